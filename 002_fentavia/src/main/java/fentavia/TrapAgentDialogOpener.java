/*
 * Each action builds a new TrapAgentDialog, passing the frame twice and false, and centres it with
 * MeshMainFrame.centerWindow.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrapAgentDialogOpener implements ActionListener {

    private MeshMainFrame frame;

    TrapAgentDialogOpener(MeshMainFrame mmfi) {
        this.frame = mmfi;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        MeshMainFrame.centerWindow(new TrapAgentDialog(frame, frame, false));
    }
}
