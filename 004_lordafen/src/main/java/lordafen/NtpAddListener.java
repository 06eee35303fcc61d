/*
 * Handles the NTP server form's OK button. "Add" writes a new row through the SNMP table and
 * "Edit" calls saveSelectedRow. Either way, the action combo then returns to its first entry.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NtpAddListener implements ActionListener {
    private apconfiguratorNtp ntp;

    NtpAddListener(apconfiguratorNtp ntp) {
        this.ntp = ntp;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        String buttonLabel = this.ntp.okButton.getText();

        if (buttonLabel.equals("Add")) {
            apconfiguratorNtp request = this.ntp;
            String[] values = this.ntp.buildRowValues();
            int rowCount = request.snmpTable.getRowCount();
            // Builds one OID per column plus one. Suffixes run from column 2 upward and the row
            // part is the current row count, so two columns and four rows give endings .2.4, .3.4
            // and .4.4.
            String[] oids = new String[request.columnNames.size() + 1];

            for (int i = 0; i < request.columnNames.size() + 1; i++) {
                String column = String.valueOf(i + 2);
                String row = String.valueOf(rowCount);
                oids[i] = ".1.3.6.1.4.1" + request.oidPrefix + "2.11.3.1." + column + "." + row;
            }

            try {
                // If adding or refreshing throws, failure is shown and the edit panel stays
                // visible.
                request.snmpTable.addRow(false, oids, values);
                request.snmpTable.refreshTable();
                request.reloadRows();
                request.statusHandler.setStatusMsg(false, true);
                request.editPanel.setVisible(false);
            } catch (Exception ex) {
                request.statusHandler.setStatusMsg(false, false);
            }
        } else if (buttonLabel.equals("Edit")) {
            this.ntp.saveSelectedRow();
        }

        // The reset runs whatever the label was.
        this.ntp.actionComboBox.setSelectedIndex(0);
    }
}
