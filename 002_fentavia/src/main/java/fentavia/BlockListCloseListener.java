package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BlockListCloseListener implements ActionListener {
    private BlockList blockList;

    BlockListCloseListener(BlockList bl) {
        BlockList b = bl;
        blockList = b;
    }

    public final void actionPerformed(ActionEvent e) {
        BlockList list = blockList;

        list.dispose();
    }
}
