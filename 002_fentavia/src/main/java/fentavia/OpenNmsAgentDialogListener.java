/*
 * Button action that builds a new NMSAgentDialog for the main frame on each click and passes it to
 * centerWindow. No reference to it is kept here.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenNmsAgentDialogListener implements ActionListener {
    private MeshMainFrame mainFrame;

    OpenNmsAgentDialogListener(MeshMainFrame mmf) {
        this.mainFrame = mmf;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        MeshMainFrame.centerWindow(new NMSAgentDialog(this.mainFrame));
    }
}
