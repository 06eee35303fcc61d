/*
 * Toggles table polling in the main window whenever the poll button is pressed.
 */
package bravovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handler for the poll button.
 */
final class PollButtonListener implements ActionListener {
    private BravoVel bravoVel = null;
    
    PollButtonListener(BravoVel bravoVel) {
        this.bravoVel = bravoVel;
    }

    /**
     * Toggles tables polling
     */
    public final void actionPerformed(ActionEvent evt) {
        // The toggling logic and the button's state live in togglePolling.
        bravoVel.togglePolling();
    }
    
}
