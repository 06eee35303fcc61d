package lordafen;

import java.awt.event.ComponentEvent;

class OspfdShownListener extends java.awt.event.ComponentAdapter {

	private apconfiguratorOspfd root;

	OspfdShownListener(apconfiguratorOspfd root) {
		this.root = root;
	}

	public void componentShown(ComponentEvent event) {
		// The empty string keeps the concatenation textual; root.oidHeader must supply its own
		// dots.
		root.target.setObjectID("." + 1 + "." + 3 + "." + 6 + "." + 1 + "."
				+ 4 + "." + 1 + "" + root.oidHeader + 2 + "." + 48 + "." + 1
				+ "." + 0);
		String pass = root.target.snmpGet();
		if (pass == null) {
			root.status.setStatusMsg(true, false);
		} else {
			// Only a reply ending in "(1)" checks the box; anything else clears it.
			if (pass.endsWith("(1)"))
				root.enableCheckBox.setSelected(true);
			else
				root.enableCheckBox.setSelected(false);
			root.status.setStatusMsg(true, true);
		}
	}

}
