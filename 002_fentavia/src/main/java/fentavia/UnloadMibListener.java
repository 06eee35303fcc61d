/*
 * Unloads the MIB module selected in the frame's MIB tree after a yes/no confirmation that names
 * it; with no selection nothing happens.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class UnloadMibListener implements ActionListener {
    private MeshMainFrame frame;

    UnloadMibListener(MeshMainFrame mainFrame) {
        frame = mainFrame;
    }

    public final void actionPerformed(ActionEvent e) {
        {
            if (frame.mibTree.getSelectedMibModule() != null) {
                int rc = JOptionPane.showConfirmDialog(frame, "Are you sure you want to unload\n" + frame.mibTree.getSelectedMibModule().getName() + "?",
                        "Unload MIB?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (rc == JOptionPane.YES_OPTION) {
                    try {
                        // The selected module is looked up again here by name; any exception from
                        // deleteMib is discarded, so a failed unload shows no message.
                        frame.mibTree.deleteMib(frame.mibTree.getSelectedMibModule().getName().toString());
                    } catch (Exception ex) {
                    }
                }
            }
        }
    }
}
