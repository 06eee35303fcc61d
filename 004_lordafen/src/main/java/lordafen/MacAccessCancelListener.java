package lordafen;

import java.awt.event.ActionEvent;

/**
 * Cancels the MAC access entry form: it selects the action combo's first item and hides the entry
 * panel.
 */
class MacAccessCancelListener implements java.awt.event.ActionListener {

	private apconfiguratorMacAccess root;

	MacAccessCancelListener(apconfiguratorMacAccess root) {
		this.root = root;
	}

	public void actionPerformed(ActionEvent e) {
		root.actionCombo.setSelectedIndex(0);
		root.entryPanel.setVisible(false);
	}

}
