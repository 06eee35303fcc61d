/*
 * Each time the panel is shown, it reads the enable flag over SNMP, sets the checkbox from it and
 * reports the read result on the status holder.
 */
package lordafen;

import java.awt.event.ComponentEvent;

class OspfdShownListener extends java.awt.event.ComponentAdapter {

	private apconfiguratorOspfd root;

	OspfdShownListener(apconfiguratorOspfd root) {
		this.root = root;
	}

	public void componentShown(ComponentEvent event) {
		// The empty string keeps the concatenation textual; root.header must supply its own
		// dots.
		root.snmpTarget.setObjectID("." + 1 + "." + 3 + "." + 6 + "." + 1 + "."
				+ 4 + "." + 1 + "" + root.header + 2 + "." + 48 + "." + 1
				+ "." + 0);
		String pass = root.snmpTarget.snmpGet();
		if (pass == null) {
			root.status.setStatusMsg(true, false);
		} else {
			// A reply ending in "(1)" checks the box. Any other reply unchecks it.
			if (pass.endsWith("(1)"))
				root.enableCheck.setSelected(true);
			else
				root.enableCheck.setSelected(false);
			root.status.setStatusMsg(true, true);
		}
	}

}
