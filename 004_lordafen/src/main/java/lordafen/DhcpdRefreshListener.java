/*
 * Reloads the apconfiguratorDhcpd panel's table through its loadTable each time the action fires.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DhcpdRefreshListener implements ActionListener {

    private apconfiguratorDhcpd dhcpd;

    DhcpdRefreshListener(apconfiguratorDhcpd dhcpd) {
        this.dhcpd = dhcpd;
    }

    public final void actionPerformed(ActionEvent e) {
        dhcpd.loadTable();
    }
}
