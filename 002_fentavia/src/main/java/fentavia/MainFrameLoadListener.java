package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * SNMP Set button: writes the input value of the MIB panel to the selected object.
 */
final class MainFrameLoadListener implements ActionListener
{
	private MeshMainFrame mainFrame;

	/**
	 * Tab index 1 is taken to be the MIB tab; reordering the tabs would select another one.
	 */
	MainFrameLoadListener(MeshMainFrame mainFrame)
	{
		this.mainFrame = mainFrame;
	}

	public final void actionPerformed(ActionEvent e)
	{
		// Switches to the MIB tab first, so any error dialog appears over the MIB panel.
		mainFrame.mainTabs.setSelectedIndex(1);
		mainFrame.mibPanel.set();
	}
}
