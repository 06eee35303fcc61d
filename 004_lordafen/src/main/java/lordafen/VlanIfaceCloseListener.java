/*
 * Hides only the panel's content area when the close action fires, leaving the outer panel visible
 * and the device untouched.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VlanIfaceCloseListener implements ActionListener {

    private apconfiguratorVlanIface vlanIface;

    VlanIfaceCloseListener(apconfiguratorVlanIface vlanIface) {
        this.vlanIface = vlanIface;
    }

    public final void actionPerformed(ActionEvent e) {
        vlanIface.contentPanel.setVisible(false);
    }
}
