/*
 * Calls the panel's loadTable each time the bound action fires, so the address table is rebuilt on
 * demand.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NmsAddressRefreshListener implements ActionListener {

    private apconfiguratorNmsAddress nmsAddress;

    NmsAddressRefreshListener(apconfiguratorNmsAddress nmsAddress) {
        this.nmsAddress = nmsAddress;
    }

    public final void actionPerformed(ActionEvent e) {
        nmsAddress.loadTable();
    }
}
