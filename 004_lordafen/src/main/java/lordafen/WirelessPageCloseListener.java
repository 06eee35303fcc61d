package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the window rather than disposing of it, so it can be shown again.
 */
final class WirelessPageCloseListener implements ActionListener {
    /** the UI */
    private apconfiguratorWireless wirelessWindow;
    
    /** constructor */
    WirelessPageCloseListener(apconfiguratorWireless w) {
        wirelessWindow = w;
    }
    
    /** close the window */
    public final void actionPerformed(final ActionEvent evt) {
        // Hiding keeps the window and its field values, so it can be made visible again unchanged.
        wirelessWindow.setVisible(false);
    }    
}
