/*
 * Brings the main frame's first tab, at index 0, to the front on each action.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTab0Listener implements ActionListener
{
	private MeshMainFrame mainFrame;

	SelectTab0Listener(MeshMainFrame mainFrame)
	{
		this.mainFrame = mainFrame;
	}

	public final void actionPerformed(ActionEvent e)
	{
		mainFrame.mainTabs.setSelectedIndex(0);
	}
}
