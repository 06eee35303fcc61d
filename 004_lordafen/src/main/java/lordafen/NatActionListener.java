/*
 * Runs the entry form's OK button, whose label chooses between adding a new entry and writing the
 * form back over the selected table row.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NatActionListener implements ActionListener {

    private apconfiguratorNat nat;

    NatActionListener(apconfiguratorNat nat) {
        this.nat = nat;
    }

    public final void actionPerformed(ActionEvent e) {
        String mode = nat.okButton.getText();
        if (mode.equals("Add")) {
            nat.addEntry();
        } else if (mode.equals("Edit")) {
            int y = nat.natTable.getSelectedRow();
            // If no row is selected, or readFormValues returns null, nothing changes and the edit
            // panel stays open.
            if (y != -1) {
                String[] nattmp = nat.readFormValues();
                if (nattmp != null) {
                    for (int i = 0; i < nat.columnNames.size(); i++) {
                        nat.snmpTable.setValueAt(nattmp[i], y, i);
                    }
                    nat.refreshTableModel();
                    nat.status.setStatusMsg(false, true);
                    nat.editPanel.setVisible(false);
                }
            }
        }
        // The action box returns to its first entry on every path.
        nat.actionBox.setSelectedIndex(0);
    }
}
