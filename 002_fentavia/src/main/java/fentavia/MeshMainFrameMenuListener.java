/*
 * Opens the main frame's new map dialog for every action event; the event itself is not read.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MeshMainFrameMenuListener implements ActionListener {
    private MeshMainFrame frame;

    MeshMainFrameMenuListener(MeshMainFrame mainFrame) {
        frame = mainFrame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.showNewMapDialog();
    }
}
