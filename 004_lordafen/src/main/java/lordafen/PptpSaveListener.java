/*
 * Validates the server address and the client start and stop addresses, then writes the enable
 * flag and those three addresses as four SNMP scalar sets, in order. One combined result is
 * reported at the end.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;

import fentavia.checkType;

class PptpSaveListener implements java.awt.event.ActionListener {

	private apconfiguratorPptpserver root;

	PptpSaveListener(apconfiguratorPptpserver r) {
		root = r;
	}

	public void actionPerformed(ActionEvent e) {
		String pass;
		String[] data = new String[4];

		checkType checkIP = new checkType();

		// The enable flag is sent as "1" when the box is checked and "2" otherwise.
		String enS = "2";

		if (root.enableCheckBox.isSelected())
			enS = "1";

		data[0] = enS;

		data[1] = root.serverIpField.getText();
		// A failed address check returns before any SNMP write and shows no status message.
		if (!checkIP.checkIPAddressType(data[1]))
			return;

		data[2] = root.clientStartField.getText();
		if (!checkIP.checkIPAddressType(data[2]))
			return;

		data[3] = root.clientStopField.getText();
		if (!checkIP.checkIPAddressType(data[3]))
			return;

		try {
			// The four writes share one prefix and differ only in the column after 21. Column 1
			// holds the flag and columns 3, 4 and 5 hold the addresses. Column 2 is not written
			// here.
			root.target.setObjectID("." + 1 + "." + 3 + "." + 6 + "." + 1
					+ "." + 4 + "." + 1 + root.headerOid + 2 + "." + 21 + "."
					+ 1 + "." + 0);
			// Each set is checked for null; if one fails nothing further is written.
			pass = root.target.snmpSet(data[0]);
			if (pass == null) {
				root.status.setStatusMsg(false, false);
				return;
			}

			root.target.setObjectID("." + 1 + "." + 3 + "." + 6 + "." + 1
					+ "." + 4 + "." + 1 + root.headerOid + 2 + "." + 21 + "."
					+ 3 + "." + 0);
			// Success is reported only if every set returns a reply.
			pass = root.target.snmpSet(data[1]);
			if (pass == null) {
				root.status.setStatusMsg(false, false);
				return;
			}

			root.target.setObjectID("." + 1 + "." + 3 + "." + 6 + "." + 1
					+ "." + 4 + "." + 1 + root.headerOid + 2 + "." + 21 + "."
					+ 4 + "." + 0);
			pass = root.target.snmpSet(data[2]);
			if (pass == null) {
				root.status.setStatusMsg(false, false);
				return;
			}

			root.target.setObjectID("." + 1 + "." + 3 + "." + 6 + "." + 1
					+ "." + 4 + "." + 1 + root.headerOid + 2 + "." + 21 + "."
					+ 5 + "." + 0);
			pass = root.target.snmpSet(data[3]);
			if (pass == null) {
				root.status.setStatusMsg(false, false);
				return;
			}

			root.status.setStatusMsg(false, true);
		} catch (DataException ex) {
			// A DataException from any set also reports failure. Sets that already succeeded are
			// not undone.
			root.status.setStatusMsg(false, false);
		}
	}
}
