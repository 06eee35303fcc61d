/*
 * Passes the dialog's button press to saveKey, so all saving work stays in the dialog itself.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StaticKeyDialogActionListener implements ActionListener {

    private staticKeySelectionDialog dialog;

    StaticKeyDialogActionListener(staticKeySelectionDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent e) {
        dialog.saveKey();
    }
}
