/*
 * Cancels an edit on the database panel: it selects the action combo's first entry and hides the
 * editor panel.
 */
package lordafen;

import java.awt.event.ActionEvent;

class DatabaseCancelListener implements java.awt.event.ActionListener {

	private apconfiguratorDatabase root;

	DatabaseCancelListener(apconfiguratorDatabase r) {
		root = r;
	}

	public void actionPerformed(ActionEvent e) {
		root.actionCombo.setSelectedIndex(0);
		root.editorPanel.setVisible(false);
	}

}
