/*
 * Hides the DHCP relay page when the attached control fires, leaving its fields as they are.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DhcrelayCloseHandler implements ActionListener {
	private apconfiguratorDhcrelay dhcrelay;

	DhcrelayCloseHandler(apconfiguratorDhcrelay dhcrelay) {
		this.dhcrelay = dhcrelay;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.dhcrelay.setVisible(false);
	}
}
