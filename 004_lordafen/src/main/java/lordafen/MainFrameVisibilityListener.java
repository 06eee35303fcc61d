/*
 * Toggles the main frame's status panel against the watched component's visibility. Showing the
 * component hides the panel and calls refreshStatus. Hiding it shows the panel again and clears
 * the poll thread's running flag.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class MainFrameVisibilityListener extends ComponentAdapter {

    private apMainFrame mainFrame;

    MainFrameVisibilityListener(apMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public void componentShown(ComponentEvent e) {
        mainFrame.statusPanel.setVisible(false);
        mainFrame.refreshStatus();
    }

    @Override
    public void componentHidden(ComponentEvent e) {
        mainFrame.statusPanel.setVisible(true);
        // This only sets the flag on pollThread; the listener does not wait for that thread.
        mainFrame.pollThread.running = false;
    }
}
