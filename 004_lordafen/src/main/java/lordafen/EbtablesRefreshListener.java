/*
 * On an action event, asks the ebtables page to fetch its table; the listener holds only that
 * page.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EbtablesRefreshListener
	implements ActionListener {

	private apconfiguratorEbtables ebtables;

	EbtablesRefreshListener(apconfiguratorEbtables ebtables) {
		this.ebtables = ebtables;
	}

	public final void actionPerformed(ActionEvent e) {
		ebtables.fetchTable();
	}

}
