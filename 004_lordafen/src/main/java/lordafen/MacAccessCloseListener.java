/*
 * Close button for the MAC access window. It hides the window with setVisible(false) without
 * disposing it.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MacAccessCloseListener implements ActionListener {

    private apconfiguratorMacAccess macAccess;

    MacAccessCloseListener(apconfiguratorMacAccess macAccess) {
        this.macAccess = macAccess;
    }

    public void actionPerformed(ActionEvent e) {
        macAccess.setVisible(false);
    }
}
