/*
 * Checks each address in the dialog's apAddresses list in turn over SNMP and marks the matching
 * row label in logPanel. One SnmpTable is reused for every address, and each pass advances the
 * shared progress bar. When the loop ends, the Done and Back buttons are enabled and closing the
 * dialog hides it.
 */
package fentavia;

import com.adventnet.snmp.beans.SnmpTable;

import javax.swing.JLabel;

final class AgentPollingTask implements Runnable {
    private NMSAgentDialog dialog;

    AgentPollingTask(NMSAgentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Object[] list = this.dialog.apAddresses.toArray();
        this.dialog.progressBar.setMaximum(list.length);
        SnmpTable snmpTable = new SnmpTable();
        int i = 0;
        while (i < list.length) {
            // pendingCount records the index being handled, and the label lookup and progress
            // value below both read it.
            this.dialog.pendingCount = i;
            snmpTable.setTargetHost(list[i].toString());
            // Index 0 selects version 1 with the community string, and index 1 selects version 3
            // with the user name, both passwords and auth protocol 21. Any other index leaves the
            // previous settings in place.
            if (this.dialog.snmpVersionBox.getSelectedIndex() == 0) {
                snmpTable.setSnmpVersion(1);
                snmpTable.setCommunity(this.dialog.communityField.getOtherText());
            } else if (this.dialog.snmpVersionBox.getSelectedIndex() == 1) {
                snmpTable.setSnmpVersion(3);
                snmpTable.setPrincipal(this.dialog.userNameField.getText());
                snmpTable.setPrivPassword(this.dialog.privPasswordField.getOtherText());
                snmpTable.setAuthPassword(this.dialog.authPasswordField.getOtherText());
                snmpTable.setAuthProtocol(21);
            }
            // The log panel must hold one JLabel per address, in the same order as apAddresses, or
            // this lookup fails or marks the wrong row.
            JLabel status = (JLabel) this.dialog.logPanel.getComponent(this.dialog.pendingCount);
            // A result of -1 marks the row with the cross icon at once, and an exception from
            // addNotificationEntry ends the same way.
            if (snmpTable.create_v3_tables() == -1) {
                status.setIcon(this.dialog.crossIcon);
            } else {
                try {
                    this.dialog.addNotificationEntry(snmpTable, status);
                } catch (Exception e) {
                    status.setIcon(this.dialog.crossIcon);
                }
            }
            // Progress is set to index plus one, so with 4 addresses it reads 1, 2, 3 and then 4
            // when the last address is done.
            this.dialog.progressBar.setValue(this.dialog.pendingCount + 1);
            this.dialog.progressLabel.setText(this.dialog.progressBar.getString());
            this.dialog.logPanel.repaint();
            this.dialog.progressPanel.repaint();
            // The 200 ms pause between agents lets each row update show, and an interrupt only
            // cuts that pause short.
            try {
                Thread.sleep(200);
            } catch (Exception e) {
            }
            ++i;
        }
        // The dialog cannot be left or closed away until every address has been handled.
        this.dialog.doneButton.setEnabled(true);
        this.dialog.statusBackButton.setEnabled(true);
        this.dialog.setDefaultCloseOperation(NMSAgentDialog.HIDE_ON_CLOSE);
        this.dialog.repaint();
    }
}
