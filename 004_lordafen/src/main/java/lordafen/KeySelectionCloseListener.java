/*
 * Hides the key selection dialog, without disposing of it, when the bound action fires.
 */
package lordafen;

import java.awt.event.ActionEvent;

class KeySelectionCloseListener implements java.awt.event.ActionListener {

	private staticKeySelectionDialog dialog;

	KeySelectionCloseListener(staticKeySelectionDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.setVisible(false);
	}

}
