/*
 * Forwards an action event to b() on the page it was built with; it holds no other state.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DhcrelayReloadListener
	implements ActionListener {

	private apconfiguratorDhcrelay dhcrelay;

	DhcrelayReloadListener(apconfiguratorDhcrelay dhcrelay) {
		this.dhcrelay = dhcrelay;
	}

	public final void actionPerformed(ActionEvent e) {
		dhcrelay.b();
	}

}
