/*
 * Refreshes the authentication and encryption page through refreshData when the attached control
 * fires.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AuthEncryApplyHandler implements ActionListener {
	private apconfiguratorAuthEncry authEncry;

	AuthEncryApplyHandler(apconfiguratorAuthEncry authEncry) {
		this.authEncry = authEncry;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.authEncry.refreshData();
	}
}
