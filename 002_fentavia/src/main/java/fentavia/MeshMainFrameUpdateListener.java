/*
 * Refreshes the main frame's view through updateView for every action event, ignoring the event.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MeshMainFrameUpdateListener implements ActionListener {
    private MeshMainFrame frame;

    MeshMainFrameUpdateListener(MeshMainFrame mainFrame) {
        frame = mainFrame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.updateView();
    }
}
