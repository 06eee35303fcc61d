/*
 * Handles an action by forwarding it to the window's onLogoutRequested method, with no handling of
 * its own.
 */
package bravovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {
    private BravoVel bravoVel = null;

    RefreshListener(BravoVel bravoVel) {
        this.bravoVel = bravoVel;
    }

    /**
     * Passes the logout request to the window.
     */
    public final void actionPerformed(ActionEvent evt) {
        bravoVel.onLogoutRequested();
    }
}
