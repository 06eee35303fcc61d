/*
 * Cancel handler for the HTTPD panel. It returns the action combo to index 0 and hides the edit
 * panel, leaving the form fields as they are.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HttpdCancelListener implements ActionListener {

    private apconfiguratorHttpd httpd;

    HttpdCancelListener(apconfiguratorHttpd httpd) {
        this.httpd = httpd;
    }

    public void actionPerformed(ActionEvent e) {
        httpd.actionCombo.setSelectedIndex(0);
        httpd.editPanel.setVisible(false);
    }
}
