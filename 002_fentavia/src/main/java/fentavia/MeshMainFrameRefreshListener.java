/*
 * Calls the main frame's stopPolling for every action event; the event contents are not used.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MeshMainFrameRefreshListener implements ActionListener {
    private MeshMainFrame frame;

    MeshMainFrameRefreshListener(MeshMainFrame mainFrame) {
        frame = mainFrame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.stopPolling();
    }
}
