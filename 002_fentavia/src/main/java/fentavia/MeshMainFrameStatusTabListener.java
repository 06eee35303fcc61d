package fentavia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Brings forward the map whose status tab is chosen.
 */
final class MeshMainFrameStatusTabListener implements ChangeListener {
    private MeshMainFrame mainFrame;

    MeshMainFrameStatusTabListener(MeshMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    /**
     * Fires on every selection change, setSelectedIndex included. The event itself is not read.
     */
    @Override
    public final void stateChanged(ChangeEvent e) {
        this.mainFrame.activatePreviousMap();
    }
}
