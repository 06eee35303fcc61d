/*
 * Brings the main frame's tab at index 2, the third tab, to the front on each action.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTab2Listener implements ActionListener
{
	private MeshMainFrame mainFrame;

	SelectTab2Listener(MeshMainFrame mainFrame)
	{
		this.mainFrame = mainFrame;
	}

	public final void actionPerformed(ActionEvent e)
	{
		mainFrame.mainTabs.setSelectedIndex(2);
	}
}
