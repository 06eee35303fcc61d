/*
 * Calls applySettings on the wireless page whenever an action event is delivered.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WirelessUkRefreshListener
	implements ActionListener {

	private apconfiguratorWireless_uk wirelessUk;

	WirelessUkRefreshListener(apconfiguratorWireless_uk wirelessUk) {
		this.wirelessUk = wirelessUk;
	}

	public final void actionPerformed(ActionEvent e) {
		wirelessUk.applySettings();
	}

}
