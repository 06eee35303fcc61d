/*
 * Starts live statistics on the main frame for every action event; the event's details are not
 * read.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MeshMainFrameCommandListener implements ActionListener {
    private MeshMainFrame frame;

    MeshMainFrameCommandListener(MeshMainFrame mainFrame) {
        frame = mainFrame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.startLiveStat();
    }
}
