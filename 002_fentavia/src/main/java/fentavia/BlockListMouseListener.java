/*
 * On any click while the available list has a selection, enables Add, disables Remove and clears
 * the block list's selection, so the two lists are not selected together.
 */
package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class BlockListMouseListener extends MouseAdapter
{
  private BlockList blockList;
  BlockListMouseListener(BlockList blockList)
  {
   this.blockList = blockList;
  }
  public final void mouseClicked(MouseEvent me)
  {
    if(!blockList.availableList.isSelectionEmpty())
    {
    blockList.addButton.setEnabled(true);
    blockList.removeButton.setEnabled(false);
    blockList.blockList.clearSelection();
    }
  }
}
