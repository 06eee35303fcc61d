/*
 * Forwards a click on the Block User button to the dialog's blockUser method, which runs the SNMP
 * check and block set.
 */
package bravovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handler for the block user button.
 */
final class BlockUserListener implements ActionListener {
    private LogoutClientDialog dialog;

    BlockUserListener(LogoutClientDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ev) {
        dialog.blockUser();
    }
}
