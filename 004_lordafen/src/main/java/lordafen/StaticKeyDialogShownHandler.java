/*
 * Loads the dialog's keys through loadKeys each time the static key selection dialog is shown.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class StaticKeyDialogShownHandler extends ComponentAdapter {
	private staticKeySelectionDialog dialog;

	StaticKeyDialogShownHandler(staticKeySelectionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void componentShown(ComponentEvent e) {
		this.dialog.loadKeys();
	}
}
