/*
 * Moves the selected entry of the available list into the block list model and sets both models
 * back on their lists; with no selection nothing changes.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BlockListAddListener implements ActionListener
{
  private BlockList blockList;
  BlockListAddListener(BlockList blockList)
  {
   this.blockList = blockList;
  }

  public final void actionPerformed(ActionEvent ae)
  {
    Object selected;
    if(!blockList.availableList.isSelectionEmpty())
    {
      // With several entries selected, only the first one moves.
      selected = blockList.availableList.getSelectedValue();
      blockList.availableModel.removeElement(selected);
      blockList.blockModel.addElement(selected);
      blockList.availableList.setModel(blockList.availableModel);
      blockList.blockList.setModel(blockList.blockModel);
    }
  }
}
