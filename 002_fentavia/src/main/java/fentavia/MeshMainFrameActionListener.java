/*
 * Holds the main frame given at construction; the event itself is never read, so every source
 * gives the same result.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to the frame's showTileView.
 */
final class MeshMainFrameActionListener implements ActionListener {

    private MeshMainFrame frame;

    MeshMainFrameActionListener(MeshMainFrame mmfx) {
        this.frame = mmfx;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        frame.showTileView();
    }
}
