/*
 * Button handler that asks the WAN interface panel's status object to load the page named
 * "Network".
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WanIfaceNetworkListener implements ActionListener {

    private apconfiguratorWanIface wanIface;

    WanIfaceNetworkListener(apconfiguratorWanIface wanIface) {
        this.wanIface = wanIface;
    }

    public void actionPerformed(ActionEvent e) {
        wanIface.status.loadPage("Network");
    }
}
