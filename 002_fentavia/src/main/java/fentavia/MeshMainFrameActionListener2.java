package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the map in the main frame.
 */
final class MeshMainFrameActionListener2 implements ActionListener {
    private MeshMainFrame mainFrame;

    MeshMainFrameActionListener2(MeshMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.mainFrame.openMapFile();
    }
}
