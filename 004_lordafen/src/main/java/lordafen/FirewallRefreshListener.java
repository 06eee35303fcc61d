/*
 * Refreshes the apconfiguratorFirewall panel's table by calling its refreshTable each time the
 * registered action fires.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirewallRefreshListener implements ActionListener {

    private apconfiguratorFirewall firewall;

    FirewallRefreshListener(apconfiguratorFirewall firewall) {
        this.firewall = firewall;
    }

    public final void actionPerformed(ActionEvent e) {
        firewall.refreshTable();
    }
}
