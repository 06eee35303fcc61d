package lordafen;

import java.awt.event.MouseEvent;

/**
 * Loads the clicked VLAN tag row into the form, but only while the OK button reads "Edit".
 */
class VlanTagMouseListener extends java.awt.event.MouseAdapter {

	private apconfiguratorVlanTag root;

	VlanTagMouseListener(apconfiguratorVlanTag r) {
		root = r;
	}

	public void mouseClicked(MouseEvent e) {
		if (root.okButton.getText().equals("Edit")) {
			root.loadSelectedRow();
		}
	}

}
