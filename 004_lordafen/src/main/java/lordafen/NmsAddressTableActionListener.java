package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Reacts to the action combo: 1 adds, 2 edits, 3 deletes, anything else hides the form.
 */
final class NmsAddressTableActionListener implements ActionListener {

    private apconfiguratorNmsAddress nmsAddress;

    NmsAddressTableActionListener(apconfiguratorNmsAddress nmsAddress) {
        this.nmsAddress = nmsAddress;
    }

    public final void actionPerformed(ActionEvent e) {
        // Only case 3 talks to the agent; 1 and 2 just prepare the form.
        switch (nmsAddress.actionCombo.getSelectedIndex()) {
            case 1:
                nmsAddress.editPanel.setVisible(true);
                // NmsAddressActionListener compares against this text, so "Add" and "Edit" must
                // stay exactly as written.
                nmsAddress.okButton.setText("Add");
                nmsAddress.addEntryLabel.setText("Add Table Entry");
                nmsAddress.clearForm();
                break;
            case 2:
                nmsAddress.editPanel.setVisible(true);
                nmsAddress.okButton.setText("Edit");
                nmsAddress.addEntryLabel.setText("Edit Table Entry");
                nmsAddress.fillFormFromSelection();
                break;
            case 3:
                // The panel is hidden before the selection check, so it stays hidden on every
                // outcome.
                nmsAddress.editPanel.setVisible(false);
                int y = nmsAddress.table.getSelectedRow();
                if (y != -1) {
                    // Option 0 is Yes in a YES_NO dialog.
                    int delete = JOptionPane.showConfirmDialog(nmsAddress, "Delete the selected row?", "Delete?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    // Declining or closing the dialog deletes nothing and leaves the combo at
                    // index 3.
                    if (delete == JOptionPane.YES_OPTION) {
                        //click Yes
                        String oid = ".1.3.6.1.4.1" + nmsAddress.headerText + "2.42.1.1.7.";
                        // The row index is appended as the OID suffix, so this works only while
                        // table rows match their index; e.g. row 2 deletes ...2.42.1.1.7.2.
                        nmsAddress.snmpTable.deleteRow(oid + y);
                        nmsAddress.snmpTable.refreshTable();
                        nmsAddress.table.clearSelection();
                        nmsAddress.table.repaint();
                        // Going from 3 to 0 fires the combo's listeners again, which lands in the
                        // default branch.
                        nmsAddress.actionCombo.setSelectedIndex(0);
                        nmsAddress.statusHandler.setStatusMsg(false, true);
                        // The panel is hidden again after the reset, whatever those listeners did.
                        nmsAddress.editPanel.setVisible(false);
                    }
                } else {
                    JOptionPane.showMessageDialog(nmsAddress, "Please select an entry to be deleted!", "Error", JOptionPane.ERROR_MESSAGE);
                }
                break;
            default:
                nmsAddress.editPanel.setVisible(false);
                break;
        }
    }
}
