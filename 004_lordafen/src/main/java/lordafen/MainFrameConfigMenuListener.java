package lordafen;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;

class MainFrameConfigMenuListener implements java.awt.event.ActionListener {

	private apMainFrame root;

	MainFrameConfigMenuListener(apMainFrame root) {
		this.root = root;
	}

	/**
	 * Shows "Loading..." in blue, then switches the card named by the action command.
	 */
	public void actionPerformed(ActionEvent e) {
		root.statusField.setForeground(Color.blue);
		// The text is set before the switch, so it appears even when an unknown action command
		// leaves the current card showing.
		root.statusField.setText("Loading...");
		((CardLayout) root.cardPanel.getLayout()).show(root.cardPanel, e
				.getActionCommand());
	}

}
