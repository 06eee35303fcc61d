/*
 * Change listener that calls applyMsgLevel on the main frame for every change event and ignores
 * the event's source.
 */
package fentavia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class MeshMainFrameChangeListener implements ChangeListener {
    private MeshMainFrame mainFrame;

    MeshMainFrameChangeListener(MeshMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        this.mainFrame.applyMsgLevel();
    }
}
