/*
 * Drives the MAC access table from the action combo. Index 1 opens a cleared Add form and index 2
 * opens the Edit form loaded from the selected entry. Index 3 deletes the selected row through
 * snmpTable after a yes/no prompt. Any other index hides the entry panel.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class MacAccessTableActionListener implements ActionListener {

    private apconfiguratorMacAccess macAccess;

    MacAccessTableActionListener(apconfiguratorMacAccess macAccess) {
        this.macAccess = macAccess;
    }

    public void actionPerformed(ActionEvent e) {
        switch (macAccess.actionCombo.getSelectedIndex()) {
            case 1:
                macAccess.entryPanel.setVisible(true);
                macAccess.okButton.setText("Add");
                macAccess.addEntryLabel.setText("Add Table Entry");
                macAccess.clearEntryForm();
                break;
            case 2:
                macAccess.entryPanel.setVisible(true);
                macAccess.okButton.setText("Edit");
                macAccess.addEntryLabel.setText("Edit Table Entry");
                macAccess.loadEntryForm();
                break;
            case 3:
                macAccess.entryPanel.setVisible(false);
                // A value of -1 means no row is selected, which leads to the error dialog below.
                int row = macAccess.macTable.getSelectedRow();
                if (row == -1) {
                    JOptionPane.showMessageDialog(macAccess, "Please select an entry to be deleted!", "Error", JOptionPane.ERROR_MESSAGE);
                } else {
                    int choice = JOptionPane.showConfirmDialog(macAccess, "Delete the selected row?", "Delete?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (choice == JOptionPane.YES_OPTION) {
                        // The view row index is appended directly; row 2 gives ".1.3.6.1.4.1" +
                        // oidHeader + "2.16.4.1.6.2".
                        String OID = ".1.3.6.1.4.1" + macAccess.oidHeader + "2.16.4.1.6." + row;
                        macAccess.snmpTable.deleteRow(OID);
                        // The table is reloaded before the selection is cleared and the table
                        // repainted.
                        macAccess.snmpTable.refreshTable();
                        macAccess.macTable.clearSelection();
                        macAccess.macTable.repaint();
                        // This resets the combo to index 0, the entry this switch treats as hiding
                        // the entry panel.
                        macAccess.actionCombo.setSelectedIndex(0);
                        macAccess.statusHandler.setStatusMsg(false, true);
                        macAccess.entryPanel.setVisible(false);
                    }
                }
                break;
            default:
                macAccess.entryPanel.setVisible(false);
        }
    }
}
