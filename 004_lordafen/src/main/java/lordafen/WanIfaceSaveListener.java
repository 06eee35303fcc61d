package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;

import fentavia.checkType;

class WanIfaceSaveListener implements java.awt.event.ActionListener {

	private apconfiguratorWanIface root;

	WanIfaceSaveListener(apconfiguratorWanIface r) {
		root = r;
	}

	public void actionPerformed(ActionEvent e) {
		String IP = root.ipAddressField.getText();
		String mask = root.netmaskField.getText();

		// Both fields are validated before any SNMP write.
		if (!new checkType().checkIPAddressType(IP))
			return;

		if (!new checkType().checkIPAddressType(mask))
			return;

		try {
			String pass;
			root.snmpTarget.setObjectID("." + 1 + "." + 3 + "." + 6 + "." + 1
					+ "." + 4 + "." + 1 + root.header + 2 + "." + 6 + "." + 1
					+ "." + 1 + "." + 3 + "." + 0);
			// The mode is set to static first; if that fails, the address and mask are left
			// untouched.
			pass = root.snmpTarget.snmpSet("1"); // change to static IP
			if (pass == null) { // fail to set the mode
				root.status.setStatusMsg(false, false);
				return;
			}

			root.snmpTarget.setObjectID("." + 1 + "." + 3 + "." + 6 + "." + 1
					+ "." + 4 + "." + 1 + root.header + 2 + "." + 6 + "." + 1
					+ "." + 1 + "." + 4 + "." + 0);
			// The address and mask sets are checked the same way as the mode set.
			pass = root.snmpTarget.snmpSet(IP);
			if (pass == null) { // fail to set the address
				root.status.setStatusMsg(false, false);
				return;
			}

			root.snmpTarget.setObjectID("." + 1 + "." + 3 + "." + 6 + "." + 1
					+ "." + 4 + "." + 1 + root.header + 2 + "." + 6 + "." + 1
					+ "." + 1 + "." + 5 + "." + 0);
			pass = root.snmpTarget.snmpSet(mask);
			if (pass == null) { // fail to set the netmask
				root.status.setStatusMsg(false, false);
				return;
			}
			((CardLayout) (root.cardPanel.getLayout())).show(root.cardPanel,
					"Type"); // back to manual type
		} catch (DataException ex) {
			root.status.setStatusMsg(false, false);
			return;
		}

		// Reached only when no exception occurs.
		root.status.setStatusMsg(false, true);

	}

}
