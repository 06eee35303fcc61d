/*
 * Calls saveSettings on the wlan0 page for each action event.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Wlan0RefreshListener
	implements ActionListener {

	private apconfiguratorWlan0 wlan0;

	Wlan0RefreshListener(apconfiguratorWlan0 wlan0) {
		this.wlan0 = wlan0;
	}

	public final void actionPerformed(ActionEvent e) {
		wlan0.saveSettings();
	}

}
