/*
 * When the panel is shown, it clears the form and fills it from four consecutive SNMP values. The
 * first is read with get and the other three with get-next, each walking on from the one before.
 */
package lordafen;

import java.awt.event.ComponentEvent;

class L2tpcShownListener extends java.awt.event.ComponentAdapter {

	private apconfiguratorL2tpc root;

	L2tpcShownListener(apconfiguratorL2tpc r) {
		root = r;
	}

	public void componentShown(ComponentEvent event) {
		// Clearing up front leaves the fields empty if any of the four reads fails and the method
		// returns early.
		root.lnsAddressField.setText("");
		root.usernameField.setText("");
		root.secretField.setText("");
		root.confirmField.setText("");

		String pass[] = new String[4];

		root.snmpTarget.setObjectID("." + 1 + "." + 3 + "." + 6 + "." + 1
				+ "." + 4 + "." + 1 + root.header + 2 + "." + 32 + "." + 1
				+ "." + 0);
		pass[0] = root.snmpTarget.snmpGet();
		if (pass[0] == null) {
			root.statusHolder.setStatusMsg(true, false);
			return;
		}

		for (int i = 1; i < 4; i++) {
			pass[i] = root.snmpTarget.snmpGetNext();
			if (pass[i] == null) {
				root.statusHolder.setStatusMsg(true, false);
				return;
			}
		}

		// A first value ending in "(1)" checks the box. Any other value unchecks it.
		if (pass[0].endsWith("(1)"))
			root.enableCheckBox.setSelected(true);
		else
			root.enableCheckBox.setSelected(false);

		root.lnsAddressField.setText(pass[1]);
		root.usernameField.setText(pass[2]);
		root.secretField.setText(pass[3]);
		// The confirm field gets the same secret, so the two fields match when the panel loads.
		root.confirmField.setText(pass[3]);

		root.statusHolder.setStatusMsg(true, true);
	}

}
