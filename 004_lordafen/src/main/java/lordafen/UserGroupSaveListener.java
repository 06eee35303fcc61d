/*
 * Handles the user group form's submit button. "Add" writes nine field values one at a time over
 * SNMP and then writes "1" to a tenth object, while "Edit" calls saveEntry. Both paths reset the
 * action combo.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UserGroupSaveListener implements ActionListener {
    private apconfiguratorUserGroup userGroup;

    UserGroupSaveListener(apconfiguratorUserGroup userGroup) {
        this.userGroup = userGroup;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        String activeAction = this.userGroup.submitButton.getText();

        if (activeAction.equals("Add")) {
            apconfiguratorUserGroup group = this.userGroup;
            // A null result from readFields(-1) means the fields were rejected, and it is shown as
            // a failure.
            String[] values = this.userGroup.readFields(-1);

            if (values == null) {
                group.statusReporter.setStatusMsg(false, false);
            } else {
                try {
                    // Values 0 to 8 go to sub-identifiers 1 to 9 in order, so the array must hold
                    // at least nine entries.
                    for (int i = 0; i < 9; i++) {
                        String oid = ".1.3.6.1.4.1" + group.oidHeader + "2.44." + (i + 1) + ".0";
                        group.target.setObjectID(oid);
                        group.target.snmpSet(values[i]);
                    }

                    // The tenth write happens only after all nine sets return. An exception
                    // part-way through stops the remaining writes and reports failure.
                    group.target.setObjectID(".1.3.6.1.4.1" + group.oidHeader + "2.44.10.0");
                    group.target.snmpSet("1");
                    group.snmpTable.refreshTable();
                    group.reloadRows();
                    group.statusReporter.setStatusMsg(false, true);
                    group.editPanel.setVisible(false);
                } catch (Exception ex) {
                    group.statusReporter.setStatusMsg(false, false);
                }
            }
        } else if (activeAction.equals("Edit")) {
            this.userGroup.saveEntry();
        }

        this.userGroup.actionCombo.setSelectedIndex(0);
    }
}
