/*
 * Each time the panel is shown, it points the SNMP table at the trap table OID, loads the table,
 * reports the outcome and then loads the status.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ComponentEvent;

class TrapShownListener extends java.awt.event.ComponentAdapter {

	private apconfiguratorTrap root;

	TrapShownListener(apconfiguratorTrap r) {
		root = r;
	}

	public void componentShown(ComponentEvent event) {

		try {
			root.snmpTable.setTableOIDWoStart("." + 1 + "." + 3 + "." + 6 + "."
					+ 1 + "." + 4 + "." + 1 + root.header + 2 + "." + 27 + "."
					+ 10 + ".");
			root.snmpTable.run();
			root.interfaceStatus.setStatusMsg(true, true);
		} catch (DataException ex) {
			root.interfaceStatus.setStatusMsg(true, false);
		}

		// loadStatus runs whether or not the table load threw.
		root.loadStatus();
	}

}
