/*
 * Disposes the block list window when its close action fires, which releases the window instead of
 * only hiding it.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BlockListCloseListener implements ActionListener {
    private BlockList blockList;

    BlockListCloseListener(BlockList bl) {
        blockList = bl;
    }

    public final void actionPerformed(ActionEvent e) {
        blockList.dispose();
    }
}
