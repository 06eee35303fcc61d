/*
 * Reloads the NAT table through loadNatTable when the attached control fires.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NatRefreshHandler implements ActionListener {
	private apconfiguratorNat nat;

	NatRefreshHandler(apconfiguratorNat nat) {
		this.nat = nat;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.nat.loadNatTable();
	}
}
