/*
 * Passes the File Exit menu action, event included, to the main frame's exit handler.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuExitListener
	implements ActionListener {

	private apMainFrame mainFrame;

	MenuExitListener(apMainFrame mainFrame) {
		this.mainFrame = mainFrame;
	}

	public final void actionPerformed(ActionEvent e) {
		mainFrame.jMenuFileExit_actionPerformed(e);
	}

}
