/*
 * Hides the apconfiguratorWirelessLookupTable window when the bound close action fires. It is
 * hidden rather than disposed, so the same window can be shown again.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WirelessLookupCloseListener implements ActionListener {
    private apconfiguratorWirelessLookupTable lookupTable;

    WirelessLookupCloseListener(apconfiguratorWirelessLookupTable lookupTable) {
        this.lookupTable = lookupTable;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorWirelessLookupTable full = this.lookupTable;
        full.setVisible(false);
    }
}
