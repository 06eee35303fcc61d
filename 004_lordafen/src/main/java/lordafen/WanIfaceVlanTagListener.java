/*
 * Button handler that asks the WAN interface panel's status object to load the page named "VLAN
 * TAG".
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WanIfaceVlanTagListener implements ActionListener {

    private apconfiguratorWanIface wanIface;

    WanIfaceVlanTagListener(apconfiguratorWanIface wanIface) {
        this.wanIface = wanIface;
    }

    public void actionPerformed(ActionEvent e) {
        wanIface.status.loadPage("VLAN TAG");
    }
}
