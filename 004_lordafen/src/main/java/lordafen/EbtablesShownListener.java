/*
 * Each time the panel is shown, it reads the enable flag over SNMP into the checkbox, then
 * refreshes the table and the interface list.
 */
package lordafen;

import java.awt.event.ComponentEvent;

class EbtablesShownListener extends java.awt.event.ComponentAdapter {

	private apconfiguratorEbtables root;

	EbtablesShownListener(apconfiguratorEbtables root) {
		this.root = root;
	}

	public void componentShown(ComponentEvent event) {
		root.target.setObjectID("." + 1 + "." + 3 + "." + 6 + "." + 1 + "."
				+ 4 + "." + 1 + root.headerOid + 2 + "." + 49 + "." + 1 + "."
				+ 0);
		String pass = root.target.snmpGet();
		if (pass == null) {
			root.status.setStatusMsg(true, false);
		} else {
			// Takes the second-to-last character, so a reply ending in "(1)" yields "1". Any other
			// value unchecks the box.
			String s = String.valueOf(pass.charAt(pass.length() - 2));
			if (s.equals("1"))
				root.enableCheckBox.setSelected(true);
			else
				root.enableCheckBox.setSelected(false);
			root.status.setStatusMsg(true, true);
		}

		// These two calls run whether or not the flag read succeeded.
		root.fetchTable();
		root.loadInterfaces();
	}

}
