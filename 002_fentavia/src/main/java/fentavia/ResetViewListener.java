/*
 * Button action that forwards to MeshMainFrame.showCascadeView and keeps no state besides the
 * frame.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the main frame's cascade view.
 */
final class ResetViewListener implements ActionListener {
    private MeshMainFrame mainFrame;

    ResetViewListener(MeshMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.mainFrame.showCascadeView();
    }
}
