package lordafen;

import java.awt.event.FocusEvent;

class StaticKeyTwoFocusListener extends java.awt.event.FocusAdapter {

	private staticKeySelectionDialog dialog;

	StaticKeyTwoFocusListener(staticKeySelectionDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Focusing this field selects the key-2 radio button.
	 */
	public void focusGained(FocusEvent e) {
		// Any focus gain, including tabbing through, selects key 2.
		dialog.key2Button.setSelected(true);
	}

}
