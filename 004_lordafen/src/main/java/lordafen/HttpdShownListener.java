/*
 * Each time the HTTPD panel is shown, this refreshes the access table and reads the web server
 * settings over SNMP into the form, then loads the interfaces. The values come from one get
 * followed by four get-next calls on the shared target, so the call order decides which field each
 * value lands in.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class HttpdShownListener extends ComponentAdapter {

    private apconfiguratorHttpd httpd;

    HttpdShownListener(apconfiguratorHttpd httpd) {
        this.httpd = httpd;
    }

    @Override
    public void componentShown(ComponentEvent e) {

        httpd.pollTable();
        httpd.target.setObjectID(".1.3.6.1.4.1" + httpd.header + "2.25.1.0");

        String val = httpd.target.snmpGet();

        if (val != null) {
            // The second-to-last character of the reply is the enable flag, so a reply ending in
            // "(1)" ticks the box.
            String access = val.charAt(val.length() - 2) + "";
            String values[] = new String[5];

            for (int i = 0; i < 4; i++) {
                // Each get-next walks on from the previous OID, filling the port, username,
                // password and access-control slots in turn.
                values[i] = httpd.target.snmpGetNext();
            }

            // The certificate password is read by its own OID rather than by continuing the walk.
            httpd.target.setObjectID(".1.3.6.1.4.1" + httpd.header + "2.25.7.0");
            values[4] = httpd.target.snmpGet();

            if (access.equals("1")) {
                httpd.webEnableBox.setSelected(true);
            } else {
                httpd.webEnableBox.setSelected(false);
            }

            httpd.portField.setText(values[0]);
            httpd.usernameField.setText(values[1]);
            httpd.passwordField.setText(values[2]);
            // Both confirmation fields are pre-filled with the stored value, so a later submit
            // sees matching pairs unless the user edits one.
            httpd.confirmPasswordField.setText(values[2]);

            if (values[3] != null && values[3].endsWith("(1)")) {
                httpd.accessControlBox.setSelected(true);
            } else {
                httpd.accessControlBox.setSelected(false);
            }

            httpd.certPasswordField.setText(values[4]);
            httpd.certConfirmField.setText(values[4]);
        }

        httpd.loadInterfaces();
    }
}
