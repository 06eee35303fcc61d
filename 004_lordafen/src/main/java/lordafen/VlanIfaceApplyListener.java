/*
 * Validates the VLAN interface edit form, sends the result to the device, and copies it into the
 * interface table and the VAP lists. Validation runs as a fixed chain: address, netmask, ID range,
 * then ID uniqueness. Any failure sets fields to null, which ends in a failure status. After
 * updateVlan, four cells of the edited row are rewritten, the active and inactive VAP views and
 * the VLAN list are updated, and the edit panel is hidden.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import fentavia.checkType;

final class VlanIfaceApplyListener implements ActionListener {
    private apconfiguratorVlanIface vlanIface;

    VlanIfaceApplyListener(apconfiguratorVlanIface vlanIface) {
        this.vlanIface = vlanIface;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Editing an inactive VAP while enabledBox is at index 1 returns at once, with no status
        // change.
        if (this.vlanIface.editTitleLabel.getText().startsWith("Edit Inactive VAP") && this.vlanIface.enabledBox.getSelectedIndex() == 1) {
            return;
        }

        apconfiguratorVlanIface direct = this.vlanIface;

        checkType validator = new checkType();
        String[] fields = new String[8];
        String rawLabel = direct.editTitleLabel.getText();
        // The entry name is the last word of the title, lower-cased, so a title ending in " VLAN3"
        // gives "vlan3".
        fields[0] = rawLabel.substring(rawLabel.lastIndexOf(" ") + 1).toLowerCase();

        fields[1] = direct.ipAddressField.getText();
        if (fields[1].equals("")) {
            fields[1] = "0.0.0.0";
        }

        if (!validator.checkIPAddressType(fields[1])) {
            fields = null;
        } else {
            fields[2] = direct.netmaskField.getText();
            if (fields[2].equals("")) {
                fields[2] = "255.255.255.255";
            }
            if (!validator.checkIPAddressType(fields[2])) {
                fields = null;
            } else {
                // Combo indices are stored one-based, so index 0 becomes "1".
                fields[3] = direct.routedBox.getSelectedIndex() + 1 + "";
                fields[4] = direct.commentField.getText();
                fields[5] = direct.enabledBox.getSelectedIndex() + 1 + "";
                fields[6] = direct.modeBox.getSelectedIndex() + 1 + "";
                fields[7] = direct.idField.getText();

                // Only "vlan0" may use ID 0; every other entry needs an ID from 1 to 4095, as
                // checkIntRange applies it.
                int minId = fields[0].equals("vlan0") ? 0 : 1;
                if (!validator.checkIntRange(fields[7], minId, 4095)) {
                    fields = null;
                } else {
                    int rowCount = direct.interfaceTable.getRowCount();
                    // Column 3 holds each row's ID and column 4 its name. An equal ID on a row
                    // whose name differs, ignoring case, is a clash. The entry's own row matches
                    // its own name and passes.
                    for (int i = 0; i < rowCount; i++) {
                        String vlanId = fields[7];
                        Object idValue = direct.interfaceTable.getValueAt(i, 3);
                        if (vlanId.equals(idValue)) {
                            String labelTxt = direct.editTitleLabel.getText();
                            String ethLabel = labelTxt.substring(labelTxt.lastIndexOf(" ") + 1);
                            Object storedValue = direct.interfaceTable.getValueAt(i, 4);
                            if (!ethLabel.equalsIgnoreCase(storedValue.toString())) {
                                JOptionPane.showMessageDialog(direct, "The ID is used by other entry!", "Error", JOptionPane.ERROR_MESSAGE);
                                fields = null;
                                break;
                            }
                        }
                    }
                }
            }
        }

        String[] values = fields;
        if (values == null) {
            this.vlanIface.status.setStatusMsg(false, false);
            return;
        }

        this.vlanIface.updateVlan(values);

        apconfiguratorVlanIface instance = this.vlanIface;
        String[] data = values;

        // Dropping the first four characters of the name gives the table row, so "vlan3" edits row
        // 3.
        int rowNumber = Integer.parseInt(data[0].substring(4));
        String currentOid = instance.interfaceTable.getValueAt(rowNumber, 0).toString();
        // Keeps the row's OID text up to and including its first dot and appends the new ID, so
        // "x.12" becomes "x.20" for ID 20.
        String oidPrefix = currentOid.substring(0, currentOid.indexOf(".") + 1);

        // The comment, enabled state and ID, from values 4, 5 and 7, are written to columns 7, 8
        // and 3.
        instance.interfaceTable.setValueAt(data[4], rowNumber, 7);
        instance.interfaceTable.setValueAt(data[5], rowNumber, 8);
        instance.interfaceTable.setValueAt(data[7], rowNumber, 3);
        instance.interfaceTable.setValueAt(oidPrefix + data[7], rowNumber, 0);

        this.vlanIface.updateActiveVap(values);
        this.vlanIface.updateInactiveVap(values);
        this.vlanIface.rebuildVlanList();
        this.vlanIface.contentPanel.setVisible(false);
    }
}
