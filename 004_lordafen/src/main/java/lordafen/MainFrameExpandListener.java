/*
 * Action handler that passes the main frame's own tree to its expandAll method.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainFrameExpandListener implements ActionListener {

    private apMainFrame mainFrame;

    MainFrameExpandListener(apMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public void actionPerformed(ActionEvent e) {
        mainFrame.expandAll(mainFrame.tree);
    }
}
