/*
 * On each mouse click, copies the selected row into the apconfiguratorHttpd form, but only while
 * okButton reads "Edit". In add mode, clicks leave the form untouched.
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HttpdEditMouseListener extends MouseAdapter {

    private apconfiguratorHttpd httpd;

    HttpdEditMouseListener(apconfiguratorHttpd httpd) {
        this.httpd = httpd;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        if (httpd.okButton.getText().equals("Edit")) {
            httpd.loadSelectedRow();
        }
    }
}
