package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MeshMainFrameMenuListener implements ActionListener {
    private MeshMainFrame frame;

    MeshMainFrameMenuListener(MeshMainFrame mainFrame) {
        MeshMainFrame mf = mainFrame;
        frame = mf;
    }

    public final void actionPerformed(ActionEvent e) {
        MeshMainFrame mf = frame;
        mf.showNewMapDialog();
    }
}
