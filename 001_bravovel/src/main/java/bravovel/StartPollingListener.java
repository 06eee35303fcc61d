package bravovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handler for the button that configures the SNMP target.
 */
final class StartPollingListener implements ActionListener {
    private BravoVel bravoVel = null;
    
    StartPollingListener(BravoVel bravoVel) {
        this.bravoVel = bravoVel;
    }
    
    /**
     * Lets the window configure its SNMP target.
     */
    public final void actionPerformed(ActionEvent evt) {
            // Despite its name, this listener only asks the window to configure its target; it
            // does not start polling directly.
            bravoVel.configureSnmpTarget();
    }
}
