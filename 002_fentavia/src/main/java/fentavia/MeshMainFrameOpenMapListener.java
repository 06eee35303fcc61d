package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens a saved map file in the main frame.
 */
final class MeshMainFrameOpenMapListener implements ActionListener {
    private MeshMainFrame mainFrame;

    MeshMainFrameOpenMapListener(MeshMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    /**
     * All file choosing and loading happens in the frame's openMapFile. This only forwards the
     * click.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.mainFrame.openMapFile();
    }
}
