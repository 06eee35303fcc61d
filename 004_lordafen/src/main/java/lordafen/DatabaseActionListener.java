package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the user table from the device.
 */
final class DatabaseActionListener implements ActionListener {
	private apconfiguratorDatabase database;

	DatabaseActionListener(apconfiguratorDatabase database) {
		this.database = database;
	}

	/**
	 * Every press reloads the whole user table; the event itself is not read.
	 */
	public final void actionPerformed(ActionEvent e) {
		database.loadUsers();
	}
}
