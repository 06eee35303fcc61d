/*
 * Handles the user group submit button. It reads four default limits plus a redirect value, checks
 * that the limits are non-empty and within range, and then writes all five over SNMP, one OID at a
 * time. The result is reported through statusReporter: the second argument is false on every
 * failure path and true once all five sets have run.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class UserGroupSubmitListener implements ActionListener {

    private apconfiguratorUserGroup userGroup;

    UserGroupSubmitListener(apconfiguratorUserGroup userGroup) {
        this.userGroup = userGroup;
    }

    public void actionPerformed(ActionEvent e) {
        String groupSettings[] = new String[5];
        groupSettings[0] = userGroup.defaultUploadField.getText();
        groupSettings[1] = userGroup.defaultDownloadField.getText();
        groupSettings[2] = userGroup.defaultIdleField.getText();
        groupSettings[3] = userGroup.defaultSessionField.getText();
        groupSettings[4] = userGroup.redirectField.getText();
        boolean valid;

        // All four limit fields must be non-empty; the redirect field may be left empty.
        if (!groupSettings[0].equals("") && !groupSettings[1].equals("")
                && !groupSettings[2].equals("") && !groupSettings[3].equals("")) {
            // Upload and download must fall within 32..1024, and the idle and session values
            // within 0..300000. For example, an upload of 2000 fails and nothing is sent.
            valid = userGroup.validator.checkIntRange(groupSettings[0], 32, 1024)
                    && userGroup.validator.checkIntRange(groupSettings[1], 32, 1024)
                    && userGroup.validator.checkIntRange(groupSettings[2], 0, 300000)
                    && userGroup.validator.checkIntRange(groupSettings[3], 0, 300000);
        } else {
            JOptionPane.showMessageDialog(userGroup, "Value is empty!", "Error", JOptionPane.ERROR_MESSAGE);
            valid = false;
        }

        if (!valid) {
            userGroup.statusReporter.setStatusMsg(false, false);
            return;
        }

        // The sets run in a fixed order on the shared target. An exception stops the remaining
        // sets, while values already set stay in place because nothing undoes them.
        try {
            userGroup.target.setObjectID(".1.3.6.1.4.1" + userGroup.oidHeader + "2.19.8.0");
            userGroup.target.snmpSet(groupSettings[0]);
            userGroup.target.setObjectID(".1.3.6.1.4.1" + userGroup.oidHeader + "2.19.9.0");
            userGroup.target.snmpSet(groupSettings[1]);
            userGroup.target.setObjectID(".1.3.6.1.4.1" + userGroup.oidHeader + "2.23.6.0");
            userGroup.target.snmpSet(groupSettings[2]);
            userGroup.target.setObjectID(".1.3.6.1.4.1" + userGroup.oidHeader + "2.23.7.0");
            userGroup.target.snmpSet(groupSettings[3]);
            // The redirect value is sent without any check.
            userGroup.target.setObjectID(".1.3.6.1.4.1" + userGroup.oidHeader + "2.23.2.0");
            userGroup.target.snmpSet(groupSettings[4]);
        } catch (Exception ex) {
            userGroup.statusReporter.setStatusMsg(false, false);
            return;
        }
        userGroup.statusReporter.setStatusMsg(false, true);
    }
}
