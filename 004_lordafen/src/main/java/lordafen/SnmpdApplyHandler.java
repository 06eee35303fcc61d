/*
 * Reloads the SNMP daemon table through loadTable when the attached control fires.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SnmpdApplyHandler implements ActionListener {
	private apconfiguratorSnmpd snmpd;

	SnmpdApplyHandler(apconfiguratorSnmpd snmpd) {
		this.snmpd = snmpd;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.snmpd.loadTable();
	}
}
