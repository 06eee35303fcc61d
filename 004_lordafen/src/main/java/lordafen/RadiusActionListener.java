package lordafen;

import java.awt.event.ActionEvent;

/**
 * Reloads the RADIUS table through the panel's loadTable whenever the bound action fires.
 */
class RadiusActionListener implements java.awt.event.ActionListener {

	private apconfiguratorRadius root;

	RadiusActionListener(apconfiguratorRadius r) {
		root = r;
	}

	public void actionPerformed(ActionEvent e) {
		root.loadTable();
	}

}
