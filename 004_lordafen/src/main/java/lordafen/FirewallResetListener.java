/*
 * Cancels a firewall entry: resets the action combo to its first item, then hides the entry panel.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirewallResetListener
	implements ActionListener {

	private apconfiguratorFirewall firewall;

	FirewallResetListener(apconfiguratorFirewall firewall) {
		this.firewall = firewall;
	}

	public final void actionPerformed(ActionEvent e) {
		firewall.actionCombo.setSelectedIndex(0); /* reset the selection */
		firewall.entryPanel.setVisible(false);
	}

}
