package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the whole HTTPD panel.
 */
final class apconfiguratorHttpd_cancelButton_actionAdapter implements ActionListener {
	private apconfiguratorHttpd httpd;

	apconfiguratorHttpd_cancelButton_actionAdapter(apconfiguratorHttpd httpd) {
		this.httpd = httpd;
	}

	/**
	 * Only hides the panel. Nothing typed into it is written or cleared.
	 */
	public final void actionPerformed(ActionEvent e) {
		httpd.setVisible(false);
	}
}
