package lordafen;

import java.awt.event.ActionEvent;

/**
 * Cancels the route entry form: it selects the action combo's first item and hides the entry
 * panel.
 */
class RouteCancelListener implements java.awt.event.ActionListener {

	private apconfiguratorRoute root;

	RouteCancelListener(apconfiguratorRoute root) {
		this.root = root;
	}

	public void actionPerformed(ActionEvent e) {
		root.actionCombo.setSelectedIndex(0);
		root.entryPanel.setVisible(false);
	}

}
