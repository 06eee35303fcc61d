package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the window rather than disposing of it, so it can be shown again.
 */
final class WirelessAp1CloseListener implements ActionListener {
    private apconfiguratorWirelessAp1 wirelessAp1;

    WirelessAp1CloseListener(apconfiguratorWirelessAp1 w) {
        wirelessAp1 = w;
    }

    public final void actionPerformed(final ActionEvent evt) {
        // The frame keeps its components and values, so setVisible(true) can show it again.
        wirelessAp1.setVisible(false);
    }
}
