package lordafen;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** change panels on the card layout upon select of the option */
final class MainFrameCardListener implements ActionListener {
    /** the main panel */
    private apMainFrame mainFrame;
    
    /** constructor */
    MainFrameCardListener(apMainFrame a) {
        mainFrame = a;
    }
    
    /** change panels on the card layout upon select of the option */
    public final void actionPerformed(final ActionEvent e) {
        // Shows "Loading..." in blue while the chosen card loads; the action command must match a
        // card name in the layout.
        apMainFrame p = mainFrame;
        
        //notify the user that we are changing panels
        p.statusField.setForeground(Color.BLUE);
        p.statusField.setText("Loading...");

        //change panels
        CardLayout cl = (CardLayout)(p.cardPanel.getLayout());
        cl.show(p.cardPanel, e.getActionCommand());        
    }
}
