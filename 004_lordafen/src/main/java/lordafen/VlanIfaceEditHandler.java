/*
 * Prepares the edit panel for the inactive VAP chosen in inactiveVapBox, clears its fields, sets
 * default combo choices and then shows the panel.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VlanIfaceEditHandler implements ActionListener {
	private apconfiguratorVlanIface vlanIface;

	VlanIfaceEditHandler(apconfiguratorVlanIface vlanIface) {
		this.vlanIface = vlanIface;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		Object selector = this.vlanIface.inactiveVapBox.getSelectedItem();
		// With nothing selected the title ends in "null", because string concatenation prints a
		// null item that way.
		this.vlanIface.editTitleLabel.setText("Edit Inactive VAP -- " + selector);
		this.vlanIface.ipAddressField.setText("");
		this.vlanIface.netmaskField.setText("");
		this.vlanIface.commentField.setText("");
		this.vlanIface.routedBox.setSelectedIndex(0);
		this.vlanIface.enabledBox.setSelectedIndex(1);
		this.vlanIface.idField.setText("");

		this.vlanIface.contentPanel.setVisible(true);
	}
}
