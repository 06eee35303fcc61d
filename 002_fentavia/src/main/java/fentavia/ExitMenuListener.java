/*
 * Forwards the exit menu action, together with its event, to the main frame's exit handler.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitMenuListener implements ActionListener
{
	private MeshMainFrame mainFrame;

	ExitMenuListener(MeshMainFrame mainFrame)
	{
		this.mainFrame = mainFrame;
	}

	public final void actionPerformed(ActionEvent e)
	{
		mainFrame.jMenuFileExit_actionPerformed(e);
	}
}
