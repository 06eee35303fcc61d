/*
 * Asks apMainFrame.collapseAll to collapse the frame's own tree field each time the registered
 * action fires.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainFrameCollapseListener implements ActionListener {

    private apMainFrame mainFrame;

    MainFrameCollapseListener(apMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public final void actionPerformed(ActionEvent e) {
        mainFrame.collapseAll(mainFrame.tree);
    }
}
