/*
 * Hides the panel it was built with when the close action fires; nothing is sent to the device.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IpsecCloseListener implements ActionListener {

    private apconfiguratorIpsec ipsec;

    IpsecCloseListener(apconfiguratorIpsec ipsec) {
        this.ipsec = ipsec;
    }

    public final void actionPerformed(ActionEvent e) {
        ipsec.setVisible(false);
    }
}
