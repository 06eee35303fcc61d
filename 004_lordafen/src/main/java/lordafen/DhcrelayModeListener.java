package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Switches the shared spacer label and swaps the two inputs, so only one of them is visible at a
 * time.
 */
final class DhcrelayModeListener implements ItemListener {
    /** the UI element */
    private apconfiguratorDhcrelay dhcrelay;
    
    /** constructor */
    DhcrelayModeListener(apconfiguratorDhcrelay p) {
        dhcrelay = p;
    }

    /** do stuff when the type is changed */
    public final void itemStateChanged(final ItemEvent evt) {
        apconfiguratorDhcrelay p = dhcrelay;
        
        //first type shows the server IP field, the others the interface choice
        if (p.typeCombo.getSelectedIndex() == 0) {
            p.serverIpField.setVisible(true);
            p.interfaceCombo.setVisible(false);
            p.spacerLabel.setText("Server IP");
        } else {
            p.serverIpField.setVisible(false);
            p.interfaceCombo.setVisible(true);
            p.spacerLabel.setText("Interface");
        }        
    }
}
