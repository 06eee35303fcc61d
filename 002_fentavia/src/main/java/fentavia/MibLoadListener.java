package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add Table Row button: adds a row made of the comma-separated values in the input field.
 */
final class MibLoadListener implements ActionListener
{
	private MeshMainFrame mainFrame;

	MibLoadListener(MeshMainFrame mainFrame)
	{
		this.mainFrame = mainFrame;
	}

	public final void actionPerformed(ActionEvent e)
	{
		// Switches to the MIB tab first, so any error dialog appears over the MIB panel.
		mainFrame.mainTabs.setSelectedIndex(1);
		// split(",") drops trailing empty values and trims nothing, so "a, b," gives two values,
		// "a" and " b".
		mainFrame.mibPanel.addRow(mainFrame.mibPanel.inputValueField.getText().split(","));
	}
}
