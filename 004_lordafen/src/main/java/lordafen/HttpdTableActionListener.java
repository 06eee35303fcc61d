/*
 * Drives the HTTPD access table from the action combo. Index 1 opens a cleared Add form and index
 * 2 opens the Edit form loaded from the selected row. Index 3 deletes the selected row through
 * snmpTable after a yes/no prompt. Any other index hides the edit panel.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class HttpdTableActionListener implements ActionListener {

    private apconfiguratorHttpd httpd;

    HttpdTableActionListener(apconfiguratorHttpd httpd) {
        this.httpd = httpd;
    }

    public void actionPerformed(ActionEvent e) {
        switch (httpd.actionCombo.getSelectedIndex()) {
            case 1:
                httpd.editPanel.setVisible(true);
                httpd.okButton.setText("Add");
                httpd.addEntryLabel.setText("Add Table Entry");
                httpd.clearForm();
                break;
            case 2:
                httpd.editPanel.setVisible(true);
                httpd.okButton.setText("Edit");
                httpd.addEntryLabel.setText("Edit Table Entry");
                httpd.loadSelectedRow();
                break;
            case 3:
                httpd.editPanel.setVisible(false);
                // A value of -1 means no row is selected, so an error is shown and nothing is
                // deleted.
                int row = httpd.accessTable.getSelectedRow();
                if (row == -1) {
                    JOptionPane.showMessageDialog(httpd, "Please select an entry to be deleted!", "Error", JOptionPane.ERROR_MESSAGE);
                } else {
                    int choice = JOptionPane.showConfirmDialog(httpd, "Delete the selected row?", "Delete?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (choice == JOptionPane.YES_OPTION) {
                        // The selected view row becomes the last OID arc; row 0 gives
                        // ".1.3.6.1.4.1" + header + "2.25.6.1.8.0".
                        String OID = ".1.3.6.1.4.1" + httpd.header + "2.25.6.1.8." + row;
                        httpd.snmpTable.deleteRow(OID);
                        // The table is reloaded after the delete, and the selection is then
                        // cleared so it no longer refers to the removed row.
                        httpd.snmpTable.refreshTable();
                        httpd.accessTable.clearSelection();
                        httpd.accessTable.repaint();
                        // Index 0 is the combo entry this switch handles by hiding the edit panel.
                        httpd.actionCombo.setSelectedIndex(0);
                        httpd.status.setStatusMsg(false, true);
                        httpd.editPanel.setVisible(false);
                    }
                }
                break;
            default:
                httpd.editPanel.setVisible(false);
        }
    }
}
