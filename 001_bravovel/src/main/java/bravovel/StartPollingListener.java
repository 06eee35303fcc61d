package bravovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handler for the "Logout and Block user" button.
 */
final class StartPollingListener implements ActionListener {
    private BravoVel bravoVel = null;
    
    StartPollingListener(BravoVel bravoVel) {
        this.bravoVel = bravoVel;
    }
    
    /**
     * Asks the window to log out and block the selected client.
     */
    public final void actionPerformed(ActionEvent evt) {
            // Despite its name, this listener sits on the "Logout and Block user" button; it
            // does not start polling.
            bravoVel.onBlockRequested();
    }
}
