/*
 * Handles the Back button on the logout dialog's credentials page by showing the card named in the
 * button's action command and shrinking the dialog to the size the version page uses.
 */
package bravovel;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handler for the back button of the password page.
 */
final class BackButtonListener implements ActionListener {
    private LogoutClientDialog dialog;
    BackButtonListener(LogoutClientDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ev) {
        ((CardLayout)dialog.cardPanel.getLayout()).show(dialog.cardPanel, 
            ev.getActionCommand());
        // VersionSelectListener may have enlarged the dialog to 315x215 for SNMPv3 fields, so the
        // version page's 315x170 size is restored here.
        dialog.setSize(new Dimension(315, 170));
        dialog.validate();
    }
}
