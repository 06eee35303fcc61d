/*
 * Forwards each button action to the authentication and encryption page's onSelectAction; the
 * listener holds only that page.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AuthEncryRefreshListener
	implements ActionListener {

	private apconfiguratorAuthEncry authEncry;

	AuthEncryRefreshListener(apconfiguratorAuthEncry authEncry) {
		this.authEncry = authEncry;
	}

	public final void actionPerformed(ActionEvent e) {
		authEncry.onSelectAction();
	}

}
