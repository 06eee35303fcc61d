/*
 * Calls updateRateOptions on the linked panel on every item event, both selection and deselection,
 * so the rate options follow the current choice.
 */
package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class WirelessAp1ItemListener implements ItemListener {
    private apconfiguratorWirelessAp1 wirelessAp1;

    WirelessAp1ItemListener(apconfiguratorWirelessAp1 wirelessAp1) {
        this.wirelessAp1 = wirelessAp1;
    }

    @Override
    public final void itemStateChanged(ItemEvent event) {
        apconfiguratorWirelessAp1 panel = this.wirelessAp1;
        panel.updateRateOptions();
    }
}
