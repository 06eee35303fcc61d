/*
 * Hides the syslog page when an action event arrives, without saving anything.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SyslogCloseListener
	implements ActionListener {

	private apConfiguratorSyslog syslog;

	SyslogCloseListener(apConfiguratorSyslog syslog) {
		this.syslog = syslog;
	}

	public final void actionPerformed(ActionEvent e) {
		syslog.setVisible(false);
	}

}
