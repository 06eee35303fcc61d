/*
 * Fills the syslog page from SNMP each time it is shown. It reads five values with one get and
 * four get-next steps, then sets two check boxes, the level combo, the remote check box and the
 * remote address.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class SyslogRefreshHandler extends ComponentAdapter {
	private apConfiguratorSyslog syslog;

	SyslogRefreshHandler(apConfiguratorSyslog syslog) {
		this.syslog = syslog;
	}

	@Override
	public final void componentShown(ComponentEvent e) {
		this.syslog.remoteAddressField.setText("");
		String[] results = new String[5];

		this.syslog.snmpTarget.setObjectID(".1.3.6.1.4.1" + this.syslog.header + "2.8.1.0");
		results[0] = this.syslog.snmpTarget.snmpGet();
		if (results[0] == null) {
			this.syslog.interfaceStatus.setStatusMsg(true, false);
			return;
		}

		for (int i = 1; i < results.length; i++) {
			results[i] = this.syslog.snmpTarget.snmpGetNext();
			if (results[i] == null) {
				this.syslog.interfaceStatus.setStatusMsg(true, false);
				return;
			}
		}

		// The flag is the character before the last one, so a value ending in "(1)" gives "1" and
		// selects the box.
		results[0] = String.valueOf(results[0].charAt(results[0].length() - 2));
		this.syslog.enableSyslogCheckBox.setSelected(results[0].equals("1") ? true : false);

		results[1] = String.valueOf(results[1].charAt(results[1].length() - 2));
		this.syslog.klogCheckBox.setSelected(results[1].equals("1") ? true : false);

		// The combo index is the value minus one, so "3" selects index 2; the value must parse as
		// a plain integer.
		this.syslog.levelComboBox.setSelectedIndex(Integer.parseInt(results[2]) - 1);

		results[3] = String.valueOf(results[3].charAt(results[3].length() - 2));
		this.syslog.enableRemoteSyslogCheckBox.setSelected(results[3].equals("1") ? true : false);

		this.syslog.remoteAddressField.setText(results[4]);

		this.syslog.interfaceStatus.setStatusMsg(true, true);
	}
}
