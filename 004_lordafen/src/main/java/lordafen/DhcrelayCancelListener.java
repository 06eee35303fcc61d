/*
 * Cancels the relay add form: it selects the action combo's first entry and hides the add panel.
 */
package lordafen;

import java.awt.event.ActionEvent;

class DhcrelayCancelListener implements java.awt.event.ActionListener {

	private apconfiguratorDhcrelay root;

	DhcrelayCancelListener(apconfiguratorDhcrelay root) {
		this.root = root;
	}

	public void actionPerformed(ActionEvent e) {
		root.actionCombo.setSelectedIndex(0);
		root.addPanel.setVisible(false);
	}

}
