/*
 * Shuts down the main window when it closes. It stops all three table pollers, resets the progress
 * bar and the poll button label, and then disposes the window.
 */
package bravovel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Stops the polling when the window is closed.
 */
final class WindowCloseHandler extends WindowAdapter {
    private BravoVel bravoVel = null;
    
    WindowCloseHandler(BravoVel bravoVel) {
        this.bravoVel = bravoVel;
    }
    
    /**
     * Stops the polling when exiting
     */
    @Override
    public final void windowClosing(WindowEvent evt) {
        bravoVel.clientPoller.stopPollingTable();
        bravoVel.interfacePoller.stopPollingTable();
        bravoVel.storagePoller.stopPollingTable();            
        bravoVel.pollProgress.setIndeterminate(false);
        bravoVel.pollButton.setText("Restart Polling");
        
        // The pollers are stopped before the window is disposed, so no poll result arrives for a
        // window that is already gone.
        bravoVel.dispose();
    }
}
