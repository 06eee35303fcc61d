/*
 * Calls saveSettings on the wireless AP page when an action event arrives.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WirelessAp1RefreshListener
	implements ActionListener {

	private apconfiguratorWirelessAp1 wirelessAp1;

	WirelessAp1RefreshListener(apconfiguratorWirelessAp1 wirelessAp1) {
		this.wirelessAp1 = wirelessAp1;
	}

	public final void actionPerformed(ActionEvent e) {
		wirelessAp1.saveSettings();
	}

}
