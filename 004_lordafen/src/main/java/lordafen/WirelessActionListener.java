/*
 * Passes the button press to the wireless panel's saveSettings; no form values are read here.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WirelessActionListener implements ActionListener {

    private apconfiguratorWireless wireless;

    WirelessActionListener(apconfiguratorWireless wireless) {
        this.wireless = wireless;
    }

    public final void actionPerformed(ActionEvent e) {
        wireless.saveSettings();
    }
}
