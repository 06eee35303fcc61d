/*
 * When the apconfiguratorPppoe panel is shown, this clears the three credential fields and reads
 * the enable flag at 2.20.1.0. If that read succeeds, it walks the next two objects with
 * snmpGetNext into the username and password.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class PppoeShownListener extends ComponentAdapter {

    private apconfiguratorPppoe pppoe;

    PppoeShownListener(apconfiguratorPppoe pppoe) {
        this.pppoe = pppoe;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        pppoe.usernameField.setText("");
        pppoe.passwordField.setText("");
        pppoe.confirmPasswordField.setText("");
        String tmp = null;

        pppoe.snmpTarget.setObjectID(".1.3.6.1.4.1" + pppoe.header + "2.20.1.0");
        tmp = pppoe.snmpTarget.snmpGet();

        if (tmp == null) {
            pppoe.status.setStatusMsg(true, false);
        } else {
            // The box is set before the credentials are read, so it keeps this value even if a
            // later read fails.
            pppoe.enableCheck.setSelected(tmp.endsWith("(1)"));

            String[] setting = new String[2];

            setting[0] = pppoe.snmpTarget.snmpGetNext();
            setting[1] = pppoe.snmpTarget.snmpGetNext();

            // Both replies must be non-null; otherwise the fields stay blank and a load failure is
            // reported.
            if (setting[0] != null && setting[1] != null) {
                pppoe.usernameField.setText(setting[0]);
                pppoe.passwordField.setText(setting[1]);
                // The confirmation gets the same password so that the pair matches on load.
                pppoe.confirmPasswordField.setText(setting[1]);
                pppoe.status.setStatusMsg(true, true);
            } else {
                pppoe.status.setStatusMsg(true, false);
            }
        }
    }
}
