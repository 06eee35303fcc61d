/*
 * Rebuilds the channel list in root.frequencyBox each time the band selection in
 * root.changeBandBox changes, reading both boxes through the shared root panel.
 */
package lordafen;

import java.awt.event.ItemEvent;

class ChannelListListener implements java.awt.event.ItemListener {
	private apconfiguratorWireless_uk root;

	ChannelListListener(apconfiguratorWireless_uk Wireless_uk) {
		root = Wireless_uk;
	}

	public void itemStateChanged(ItemEvent aevent) {
		int selected = root.changeBandBox.getSelectedIndex();
		// Clearing first means each change replaces the list instead of appending to it, and the
		// box holds no items until the refill below.
		root.frequencyBox.removeAllItems();

		// Index 0 gets channels 100 to 140 in steps of 4. Every other index, not just 1, gets 149
		// to 161.
		if (selected == 0) {
			root.frequencyBox.addItem("100: 5.50GHz");
			root.frequencyBox.addItem("104: 5.52GHz");
			root.frequencyBox.addItem("108: 5.54GHz");
			root.frequencyBox.addItem("112: 5.56GHz");
			root.frequencyBox.addItem("116: 5.58GHz");
			root.frequencyBox.addItem("120: 5.60GHz");
			root.frequencyBox.addItem("124: 5.62GHz");
			root.frequencyBox.addItem("128: 5.64GHz");
			root.frequencyBox.addItem("132: 5.66GHz");
			root.frequencyBox.addItem("136: 5.68GHz");
			root.frequencyBox.addItem("140: 5.70GHz");
		} else {
			root.frequencyBox.addItem("149: 5.745GHz");
			root.frequencyBox.addItem("153: 5.765GHz");
			root.frequencyBox.addItem("157: 5.785GHz");
			root.frequencyBox.addItem("161: 5.805GHz");
		}
	}
}
