package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the HTTPD access table from the device.
 */
final class apconfiguratorHttpd_refreshButton_actionAdapter implements ActionListener {
	private apconfiguratorHttpd httpd;

	apconfiguratorHttpd_refreshButton_actionAdapter(apconfiguratorHttpd httpd) {
		this.httpd = httpd;
	}

	/**
	 * Each click starts a fresh read of the table through pollTable.
	 */
	public final void actionPerformed(ActionEvent e) {
		httpd.pollTable();
	}
}
