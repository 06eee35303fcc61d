/*
 * Appends every entry of the available model to the block model in order, then empties the
 * available model and sets both models back on their lists.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BlockListMoveAllListener implements ActionListener
{
  private BlockList blockList;
  BlockListMoveAllListener(BlockList blockList)
  {
   this.blockList = blockList;
  }

  public final void actionPerformed(ActionEvent ae)
  {
    int size = blockList.availableModel.getSize();
    for(int i=0; i<size; i++)
    {
      blockList.blockModel.addElement(blockList.availableModel.elementAt(i));
    }
    // Clearing after the copy keeps the indices stable while the loop reads them.
    blockList.availableModel.removeAllElements();
    blockList.availableList.setModel(blockList.availableModel);
    blockList.blockList.setModel(blockList.blockModel);
  }
}
