/*
 * Button action that opens a new ViewLogDialog on each click. It shows the dialog, sizes it to 400
 * by 600 and then centres it.
 */
package fentavia;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenViewLogListener implements ActionListener {
    private MeshMainFrame mainFrame;

    OpenViewLogListener(MeshMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ViewLogDialog dialog = new ViewLogDialog(this.mainFrame);
        dialog.setVisible(true);
        // Sizing comes before centring, so centerWindow works from the final 400 by 600 size.
        dialog.setSize(new Dimension(400, 600));
        MeshMainFrame.centerWindow(dialog);
    }
}
