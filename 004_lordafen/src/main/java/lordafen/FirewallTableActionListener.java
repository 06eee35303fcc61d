/*
 * Drives the firewall rule table from the action combo. Index 1 opens an empty Add form and index
 * 2 opens the Edit form filled from the selected row. Index 3 deletes the selected row through
 * snmpTable after a yes/no prompt. Any other index hides the entry panel.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class FirewallTableActionListener implements ActionListener {

    private apconfiguratorFirewall firewall;

    FirewallTableActionListener(apconfiguratorFirewall firewall) {
        this.firewall = firewall;
    }

    public void actionPerformed(ActionEvent e) {
        switch (firewall.actionCombo.getSelectedIndex()) {
            case 1:
                // The same OK button serves both Add and Edit; its text is the only mode marker
                // set in this method.
                firewall.entryPanel.setVisible(true);
                firewall.okButton.setText("Add");
                firewall.addEntryLabel.setText("Add Table Entry");
                firewall.clearEntryFields();
                break;
            case 2:
                firewall.entryPanel.setVisible(true);
                firewall.okButton.setText("Edit");
                firewall.addEntryLabel.setText("Edit Table Entry");
                firewall.showSelectedRow();
                break;
            case 3:
                firewall.entryPanel.setVisible(false);
                // getSelectedRow returns -1 when nothing is selected, which shows an error instead
                // of prompting.
                int row = firewall.ruleTable.getSelectedRow();
                if (row == -1) {
                    JOptionPane.showMessageDialog(firewall, "Please select an entry to be deleted!", "Error", JOptionPane.ERROR_MESSAGE);
                } else {
                    int choice = JOptionPane.showConfirmDialog(firewall, "Delete the selected row?", "Delete?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                    if (choice == JOptionPane.YES_OPTION) {

                        // The view row index goes straight onto the end of the OID; row 3 gives
                        // ".1.3.6.1.4.1" + oidHeader + "2.15.2.1.15.3".
                        String OID = ".1.3.6.1.4.1" + firewall.oidHeader + "2.15.2.1.15." + row;

                        firewall.snmpTable.deleteRow(OID);
                        // The table is reloaded right after the delete, then the selection is
                        // cleared so it no longer points at the removed row.
                        firewall.snmpTable.refreshTable();
                        firewall.ruleTable.clearSelection();
                        firewall.ruleTable.repaint();
                        // Returns the combo to index 0, which this switch's default case treats as
                        // hiding the entry panel.
                        firewall.actionCombo.setSelectedIndex(0);

                        firewall.status.setStatusMsg(false, true);
                        firewall.entryPanel.setVisible(false);
                    }
                }
                break;
            default:
                firewall.entryPanel.setVisible(false);
        }
    }
}
