/*
 * Hides the multicast page on an action event without sending anything to the device.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MulticastCloseListener
	implements ActionListener {

	private apconfiguratorMulticast multicast;

	MulticastCloseListener(apconfiguratorMulticast multicast) {
		this.multicast = multicast;
	}

	public final void actionPerformed(ActionEvent e) {
		multicast.setVisible(false);
	}

}
