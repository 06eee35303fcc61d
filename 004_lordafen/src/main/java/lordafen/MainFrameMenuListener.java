/*
 * Switches the main frame's card panel to the card named by the menu item's action command, after
 * setting a blue "Loading..." status.
 */
package lordafen;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainFrameMenuListener implements ActionListener {

    private apMainFrame mainFrame;

    MainFrameMenuListener(apMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public final void actionPerformed(ActionEvent e) {
        mainFrame.statusField.setForeground(Color.blue);
        mainFrame.statusField.setText("Loading...");
        // The cast requires cardPanel to use a CardLayout. A command that names no card leaves the
        // current card showing.
        CardLayout contentManager = (CardLayout) mainFrame.cardPanel.getLayout();
        contentManager.show(mainFrame.cardPanel, e.getActionCommand());
    }
}
