/*
 * Acts on the status page's single button, using the button's label as the state that showResult
 * left behind.
 */
package bravovel;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the dialog, or returns to the password page on retry.
 */
final class CloseButtonListener implements ActionListener {
    private LogoutClientDialog dialog;
    
    CloseButtonListener(LogoutClientDialog dialog) {
        this.dialog = dialog;
    }
    
    public final void actionPerformed(ActionEvent ev) {
        // "Close" (after success) disposes the dialog and "Retry" (after failure) goes back to the
        // "Password" card. Any other label does nothing.
        if (dialog.closeButton.getText().equals("Close")) {
            dialog.dispose();
        } else if (dialog.closeButton.getText().equals("Retry")) {
            ((CardLayout)dialog.cardPanel.getLayout()).show(dialog.cardPanel, "Password");
        }
    }
}
