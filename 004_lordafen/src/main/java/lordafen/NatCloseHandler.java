/*
 * Closes the NAT edit panel by resetting the action box to its first entry and hiding the panel.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NatCloseHandler implements ActionListener {
	private apconfiguratorNat nat;

	NatCloseHandler(apconfiguratorNat nat) {
		this.nat = nat;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.nat.actionBox.setSelectedIndex(0);
		this.nat.editPanel.setVisible(false);
	}
}
