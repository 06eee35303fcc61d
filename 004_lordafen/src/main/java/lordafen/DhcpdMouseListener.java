/*
 * Refills the DHCP form from the clicked row, but only while the OK button reads "Edit".
 */
package lordafen;

import java.awt.event.MouseEvent;

class DhcpdMouseListener extends java.awt.event.MouseAdapter {

	private apconfiguratorDhcpd root;

	DhcpdMouseListener(apconfiguratorDhcpd root) {
		this.root = root;
	}

	public void mouseClicked(MouseEvent e) {
		if (root.okButton.getText().equals("Edit"))
			root.fillFormFromRow();
	}

}
