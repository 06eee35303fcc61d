/*
 * Close button for the wireless window. It hides the window with setVisible(false) without
 * disposing it.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WirelessCloseListener implements ActionListener {

    private apconfiguratorWireless_uk wirelessUk;

    WirelessCloseListener(apconfiguratorWireless_uk wirelessUk) {
        this.wirelessUk = wirelessUk;
    }

    public void actionPerformed(ActionEvent e) {
        wirelessUk.setVisible(false);
    }
}
