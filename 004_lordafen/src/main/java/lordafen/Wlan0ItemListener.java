package lordafen;

import java.awt.event.ItemEvent;

/**
 * Calls updateRateOptions on every item state change, for selection and deselection alike.
 */
class Wlan0ItemListener implements java.awt.event.ItemListener {

	private apconfiguratorWlan0 root;

	Wlan0ItemListener(apconfiguratorWlan0 root) {
		this.root = root;
	}

	public void itemStateChanged(ItemEvent e) {
		root.updateRateOptions();
	}

}
