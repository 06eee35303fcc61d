/*
 * Each time the wireless panel is shown, this creates and starts a new WirelessLoadThread for it.
 * The listener returns without waiting for that thread to finish.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class WirelessShownListener extends ComponentAdapter {

    private apconfiguratorWireless_uk wirelessUk;

    WirelessShownListener(apconfiguratorWireless_uk wirelessUk) {
        this.wirelessUk = wirelessUk;
    }

    @Override
    public void componentShown(ComponentEvent e) {
        WirelessLoadThread wlt = new WirelessLoadThread(wirelessUk);
        wlt.start();
    }
}
