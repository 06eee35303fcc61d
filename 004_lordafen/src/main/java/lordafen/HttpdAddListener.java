/*
 * Handles the OK button of the httpd entry form. In "Add" mode it writes a new row through the
 * SNMP table, and in "Edit" mode it passes control to saveEntry. In both cases it then resets the
 * action combo.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HttpdAddListener implements ActionListener {
    private apconfiguratorHttpd httpd;

    HttpdAddListener(apconfiguratorHttpd httpd) {
        this.httpd = httpd;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        String currentAction = this.httpd.okButton.getText();

        if (currentAction.equals("Add")) {
            apconfiguratorHttpd request = this.httpd;
            // When readForm returns null, nothing is written.
            String[] fields = this.httpd.readForm();

            if (fields != null) {
                int rowCount = request.snmpTable.getRowCount();
                // Builds one OID per column plus one extra. Column suffixes start at 2 and the row
                // suffix is the current row count, so three columns and five rows give endings
                // .2.5 through .5.5.
                String[] oids = new String[request.columnNames.size() + 1];

                for (int i = 0; i < request.columnNames.size() + 1; i++) {
                    String columnIndex = String.valueOf(i + 2);
                    String rowIndex = String.valueOf(rowCount);
                    oids[i] = ".1.3.6.1.4.1" + request.header + "2.25.6.1." + columnIndex + "." + rowIndex;
                }

                try {
                    // If addRow or either refresh throws, failure is reported and the edit panel
                    // stays visible.
                    request.snmpTable.addRow(false, oids, fields);
                    request.snmpTable.refreshTable();
                    request.refreshRows();
                    request.status.setStatusMsg(false, true);
                    request.editPanel.setVisible(false);
                } catch (Exception ex) {
                    request.status.setStatusMsg(false, false);
                }
            }
        } else if (currentAction.equals("Edit")) {
            this.httpd.saveEntry();
        }

        // This runs even when the form was rejected or the label matched neither mode.
        this.httpd.actionCombo.setSelectedIndex(0);
    }
}
