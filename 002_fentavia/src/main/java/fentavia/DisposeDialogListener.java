/*
 * Action listener that simply disposes the NewMapDialog it was built with, ignoring which control
 * fired it.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisposeDialogListener implements ActionListener {
    private NewMapDialog dialog;

    DisposeDialogListener(NewMapDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.dialog.dispose();
    }
}
