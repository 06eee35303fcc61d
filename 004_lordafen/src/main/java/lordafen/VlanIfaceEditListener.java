/*
 * Opens the VLAN editor for the selected table row. With no row selected, the action does nothing.
 */
package lordafen;

import java.awt.event.ActionEvent;

class VlanIfaceEditListener implements java.awt.event.ActionListener {

	private apconfiguratorVlanIface root;

	VlanIfaceEditListener(apconfiguratorVlanIface root) {
		this.root = root;
	}

	public void actionPerformed(ActionEvent e) {
		int index = root.vlanTable.getSelectedRow();
		if (index == -1) // no row is selected
			return;

		// The row is loaded into the form before the panel is made visible.
		root.showSelectedVlan();
		root.contentPanel.setVisible(true);
	}

}
