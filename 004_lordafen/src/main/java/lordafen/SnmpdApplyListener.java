package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import fentavia.checkType;

final class SnmpdApplyListener implements ActionListener {

    private apconfiguratorSnmpd snmpd;

    SnmpdApplyListener(apconfiguratorSnmpd snmpd) {
        this.snmpd = snmpd;
    }

    public final void actionPerformed(ActionEvent e) {

        String[] setting = new String[10];
        int errormsg = 0;

        // Flags are encoded as "1" for on and "2" for off.
        setting[0] = snmpd.enableSnmpCheckBox.isSelected() ? "1" : "2";
        // The version is the combo index plus one, so index 2 becomes "3".
        setting[1] = (snmpd.versionCombo.getSelectedIndex() + 1) + "";
        setting[2] = snmpd.readOnlyCommunityField.getText();

        // readOnlyCommunityField must parse as an integer from 1 to 65535; otherwise apply stops
        // here before anything is written.
        if (!new checkType().checkIntRange(setting[2], 1, 65535)) {
            return;
        }

        setting[3] = snmpd.readOnlyCommunityPassword.getOtherText();

        // A mismatched community confirmation blocks versions 1 and 3; version 2 goes on with
        // the unconfirmed text.
        if (!setting[3].equals(snmpd.readOnlyConfirmField.getOtherText())) {
            if (setting[1].equals("1") || setting[1].equals("3")) {
                snmpd.showReconfirmError("Community");
                return;
            }
        }

        setting[4] = snmpd.readWriteCommunityPassword.getOtherText();

        if (!setting[4].equals(snmpd.readWriteConfirmField.getOtherText())) {
            if (setting[1].equals("1") || setting[1].equals("3")) {
                snmpd.showReconfirmError("Community");
                return;
            }
        }

        setting[5] = snmpd.readWriteCommunityField.getText();
        setting[6] = snmpd.portField.getText();
        setting[7] = snmpd.authPassword.getOtherText();

        // The auth and privacy confirmations are enforced for every version except "1".
        if (!setting[7].equals(snmpd.authConfirmField.getOtherText())) {
            if (!setting[1].equals("1")) {
                snmpd.showReconfirmError("Auth Password");
                return;
            }
        }
        setting[8] = snmpd.privacyPassword.getOtherText();
        if (!setting[8].equals(snmpd.privacyConfirmField.getOtherText())) {
            if (!setting[1].equals("1")) {
                snmpd.showReconfirmError("Priv Password");
                return;
            }
        }
        setting[9] = snmpd.accessControlCheckBox.isSelected() ? "1" : "2";
        // For versions "1" and "3", each community in setting[3] and setting[4] must be 4 to 32
        // characters long; a 3-character value sets errormsg to 1.
        if (setting[1].equals("1") || setting[1].equals("3")) {
            if (setting[3].length() < 4 || setting[3].length() > 32) {
                errormsg = 1;
            } else if (setting[4].length() < 4 || setting[4].length() > 32) {
                errormsg = 1;
            }
        }

        // a community error is reported before any username or password error
        if (errormsg == 0 && (setting[1].equals("2") || setting[1].equals("3"))) {
            // Values 5 and 6 must be 8 to 50 characters long (code 2), and values 7 and 8 likewise
            // (code 3). The first failing check decides the code.
            if (setting[5].length() < 8 || setting[5].length() > 50) {
                errormsg = 2;
            } else if (setting[6].length() < 8 || setting[6].length() > 50) {
                errormsg = 2;
            } else if (setting[7].length() < 8 || setting[7].length() > 50) {
                errormsg = 3;
            } else if (setting[8].length() < 8 || setting[8].length() > 50) {
                errormsg = 3;
            }
        }

        if (errormsg == 1) {
            JOptionPane.showMessageDialog(snmpd, "The Community length must be in between 4 and 32!", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (errormsg == 2) {
            JOptionPane.showMessageDialog(snmpd, "The Username length must be in between 8 and 50!", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (errormsg == 3) {
            JOptionPane.showMessageDialog(snmpd, "The Password length must be in between 8 and 50!", "Error", JOptionPane.ERROR_MESSAGE);
        }

        // Only the first error found is shown, and any error skips every write.
        if (errormsg == 0) {
            try {
                for (int i = 0; i < 3; i++) {

                    snmpd.target.setObjectID(".1.3.6.1.4.1" + snmpd.oidHeader + "2.26." + (i + 1) + ".0");
                    // A null reply here aborts before the access flag or the version slice is
                    // written.
                    if (snmpd.target.snmpSet(setting[i]) == null) {
                        snmpd.statusReporter.setStatusMsg(false, false);
                        return;
                    }
                }

                snmpd.target.setObjectID(".1.3.6.1.4.1" + snmpd.oidHeader + "2.26.10.0");

                snmpd.target.snmpSet(setting[9]);
                int start = 0;
                int times = 0;

                if (setting[1].equals("3")) {
                    start = 3;
                    times = 6;
                } else if (setting[1].equals("1")) {
                    start = 3;
                    times = 2;
                } else if (setting[1].equals("2")) {
                    start = 5;
                    times = 4;
                }

                for (int i = start; i < start + times; i++) {
                    snmpd.target.setObjectID(".1.3.6.1.4.1" + snmpd.oidHeader + "2.26." + (i + 1) + ".0");
                    snmpd.target.snmpSet(setting[i]);
                }

                snmpd.statusReporter.setStatusMsg(false, true);
            } catch (DataException ex) {
                snmpd.statusReporter.setStatusMsg(false, false);
            }
        }
    }
}
