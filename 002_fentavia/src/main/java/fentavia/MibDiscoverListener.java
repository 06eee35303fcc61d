package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Load Table button: walks the selected MIB table into the MIB panel.
 */
final class MibDiscoverListener implements ActionListener
{
	private MeshMainFrame mainFrame;

	MibDiscoverListener(MeshMainFrame mainFrame)
	{
		this.mainFrame = mainFrame;
	}

	/**
	 * loadTable takes no argument, so the table it walks comes from the MIB panel's own state.
	 */
	public final void actionPerformed(ActionEvent e)
	{
		// Switches to the MIB tab first, so any error dialog appears over the MIB panel.
		mainFrame.mainTabs.setSelectedIndex(1);
		mainFrame.mibPanel.loadTable();
	}
}
