/*
 * Hides the tmipd page on an action event; nothing is sent to the device.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TmipdCloseListener
	implements ActionListener {

	private apconfiguratorTmipd tmipd;

	TmipdCloseListener(apconfiguratorTmipd tmipd) {
		this.tmipd = tmipd;
	}

	public final void actionPerformed(ActionEvent e) {
		tmipd.setVisible(false);
	}

}
