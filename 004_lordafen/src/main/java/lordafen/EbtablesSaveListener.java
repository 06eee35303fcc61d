/*
 * Writes the enable checkbox to one SNMP scalar and reports the result as a set on the status
 * holder.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;

class EbtablesSaveListener implements java.awt.event.ActionListener {

	private apconfiguratorEbtables root;

	EbtablesSaveListener(apconfiguratorEbtables root) {
		this.root = root;
	}

	public void actionPerformed(ActionEvent e) {
		root.target.setObjectID("." + 1 + "." + 3 + "." + 6 + "." + 1 + "."
				+ 4 + "." + 1 + root.headerOid + 2 + "." + 49 + "." + 1 + "."
				+ 0);

		try {
			// Checked is sent as "1" and unchecked as "2", the same values the shown listener
			// reads back.
			String enabled = "2";
			if (root.enableCheckBox.isSelected())
				enabled = "1";
			String pass = root.target.snmpSet(enabled);
			// A null reply is reported as a failure, the same as a DataException.
			if (pass == null)
				root.status.setStatusMsg(false, false);
			else
				root.status.setStatusMsg(false, true);
		} catch (DataException ex) {
			root.status.setStatusMsg(false, false);
		}

	}

}
