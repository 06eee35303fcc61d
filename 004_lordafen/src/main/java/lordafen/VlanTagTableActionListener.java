/*
 * Drives the VLAN tag table from the action combo. Index 1 opens a cleared Add form and index 2
 * opens the Edit form loaded from the selected row. Index 3 deletes an entry after a yes/no
 * prompt. Unlike the other tables, the delete key comes from the panel's rowKeys list rather than
 * from the view row number.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

final class VlanTagTableActionListener implements ActionListener {

    private apconfiguratorVlanTag vlanTag;

    VlanTagTableActionListener(apconfiguratorVlanTag vlanTag) {
        this.vlanTag = vlanTag;
    }

    public void actionPerformed(ActionEvent e) {
        switch (vlanTag.actionCombo.getSelectedIndex()) {
            case 1:
                vlanTag.editPanel.setVisible(true);
                vlanTag.okButton.setText("Add");
                vlanTag.formTitleLabel.setText("Add Table Entry");
                vlanTag.clearForm();
                break;
            case 2:
                vlanTag.editPanel.setVisible(true);
                vlanTag.okButton.setText("Edit");
                vlanTag.formTitleLabel.setText("Edit Table Entry");
                vlanTag.loadSelectedRow();
                break;
            case 3:
                vlanTag.editPanel.setVisible(false);

                int tableRow = vlanTag.vlanTable.getSelectedRow();
                // This stays -1 when nothing is selected, which routes to the error dialog below.
                int row1 = -1;
                if (tableRow != -1) {
                    // The element at the selected view row is a Vector whose slot 0 holds the
                    // entry index, parsed as an int. If view row 1 maps to a key of 7, the delete
                    // targets 7.
                    Vector row = (Vector) vlanTag.rowKeys.get(tableRow);
                    row1 = Integer.parseInt(row.get(0).toString());
                }

                if (row1 == -1) {
                    JOptionPane.showMessageDialog(vlanTag, "Please select an entry to be deleted!", "Error", JOptionPane.ERROR_MESSAGE);
                } else {
                    int choice = JOptionPane.showConfirmDialog(vlanTag, "Delete the selected row?", "Delete?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                    if (choice == JOptionPane.YES_OPTION) {

                        // For a key of 7, this gives ".1.3.6.1.4.1" + enterpriseOid +
                        // "2.6.1.1.11.7".
                        String OID = ".1.3.6.1.4.1" + vlanTag.enterpriseOid + "2.6.1.1.11." + row1;
                        vlanTag.snmpTable.deleteRow(OID);
                        // The table is reloaded after the delete; it is repainted before the
                        // selection is cleared.
                        vlanTag.snmpTable.refreshTable();
                        vlanTag.vlanTable.repaint();
                        vlanTag.vlanTable.clearSelection();
                        // Index 0 is the combo entry this switch handles by hiding the edit panel.
                        vlanTag.actionCombo.setSelectedIndex(0);
                        vlanTag.statusHandler.setStatusMsg(false, true);
                        vlanTag.editPanel.setVisible(false);
                    }
                }

                break;
            default:
                vlanTag.editPanel.setVisible(false);
        }
    }
}
