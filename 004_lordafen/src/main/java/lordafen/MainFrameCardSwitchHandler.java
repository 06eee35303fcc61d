/*
 * Switches the main frame's card panel to the card named by the event's action command, after
 * showing a blue "Loading..." status.
 */
package lordafen;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainFrameCardSwitchHandler implements ActionListener {
	private apMainFrame mainFrame;

	MainFrameCardSwitchHandler(apMainFrame mainFrame) {
		this.mainFrame = mainFrame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The action command must match a card name. CardLayout.show does nothing for an unknown
		// name, which leaves this status text in place.
		this.mainFrame.statusField.setForeground(Color.blue);
		this.mainFrame.statusField.setText("Loading...");
		((CardLayout) this.mainFrame.cardPanel.getLayout()).show(this.mainFrame.cardPanel, e.getActionCommand());
	}
}
