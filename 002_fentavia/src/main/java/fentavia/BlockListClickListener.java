/*
 * Click handler for the blocked list that switches the Add/Remove buttons whenever that list has a
 * selection.
 */
package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class BlockListClickListener extends MouseAdapter {
    private BlockList blockList;

    BlockListClickListener(BlockList blockList) {
        this.blockList = blockList;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        BlockList blockList;
        if (!(blockList = this.blockList).blockList.isSelectionEmpty()) {
            blockList.removeButton.setEnabled(true);
            blockList.addButton.setEnabled(false);
            // Clearing the available list keeps just one side selected, so Add stays off. A click
            // that leaves no selection changes nothing.
            blockList.availableList.clearSelection();
        }
    }
}
