/*
 * Drives the SNMP access panel from actionCombo. Index 1 opens a cleared form in add mode, and
 * index 2 opens it in edit mode loaded with the selected row. Index 3 hides the form and deletes
 * the selected table row after confirmation. Any other index hides the form.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class SnmpdActionListener implements ActionListener {

    private apconfiguratorSnmpd snmpd;

    SnmpdActionListener(apconfiguratorSnmpd snmpd) {
        this.snmpd = snmpd;
    }

    public final void actionPerformed(ActionEvent e) {
        switch (snmpd.actionCombo.getSelectedIndex()) {

            case 1:
                snmpd.editPanel.setVisible(true);
                // The okButton label set here is the mode marker that tells add from edit.
                snmpd.okButton.setText("Add");
                snmpd.addEntryLabel.setText("Add Table Entry");
                snmpd.clearForm();
                break;
            case 2:
                snmpd.editPanel.setVisible(true);
                snmpd.okButton.setText("Edit");
                snmpd.addEntryLabel.setText("Edit Table Entry");
                snmpd.loadSelectedRow();
                break;
            case 3:
                snmpd.editPanel.setVisible(false);
                int row = snmpd.accessTable.getSelectedRow();
                // getSelectedRow returns -1 when no row is selected, so a warning is shown and
                // nothing is deleted.
                if (row == -1) {
                    JOptionPane.showMessageDialog(snmpd, "Please select an entry to be deleted!", "Error", JOptionPane.ERROR_MESSAGE);
                } else {
                    int retval = JOptionPane.showConfirmDialog(snmpd, "Delete the selected row?", "Delete?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (retval == JOptionPane.YES_OPTION) {
                        // The view row index is appended as the instance suffix. For row 0,
                        // deleteRow gets .1.3.6.1.4.1 + oidHeader + "2.26.11.1.8.0", so view rows
                        // must line up with the table's instance numbers.
                        String oid = ".1.3.6.1.4.1" + snmpd.oidHeader + "2.26.11.1.8.";
                        snmpd.snmpTable.deleteRow(oid + row);
                        snmpd.snmpTable.refreshTable();
                        snmpd.accessTable.clearSelection();
                        snmpd.accessTable.repaint();
                        // After a delete, the combo, selection and status are reset. Answering No
                        // leaves the combo on index 3.
                        snmpd.actionCombo.setSelectedIndex(0);
                        snmpd.statusReporter.setStatusMsg(false, true);
                        snmpd.editPanel.setVisible(false);
                    }
                }
                break;
            default:
                snmpd.editPanel.setVisible(false);
        }
    }
}
