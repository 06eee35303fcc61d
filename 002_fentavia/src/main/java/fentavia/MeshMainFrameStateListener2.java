package fentavia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards layout changes to the main frame.
 */
final class MeshMainFrameStateListener2 implements ChangeListener {
    private MeshMainFrame mainFrame;

    MeshMainFrameStateListener2(MeshMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        this.mainFrame.activatePreviousMap();
    }
}
