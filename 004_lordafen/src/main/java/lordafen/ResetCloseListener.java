/*
 * Hides the reset dialog on an action event without sending anything to the device.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetCloseListener
	implements ActionListener {
	
	private apconfiguratorReset reset;

	ResetCloseListener(apconfiguratorReset reset) {
		this.reset = reset;
	}

	public final void actionPerformed(ActionEvent e) {
		reset.setVisible(false);
	}

}
