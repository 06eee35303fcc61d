package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//tab switch listener
final class TabSwitchListener implements ActionListener
{
	//frame reference
	private MeshMainFrame f;	
	
	//constructor
	TabSwitchListener(MeshMainFrame parent_f)
	{
		f = parent_f;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// Switches to the MIB tab and then deletes the selected table row.
		f.mainTabs.setSelectedIndex(1); //select the tab at index 1
		f.mibPanel.deleteRow();
	}
}
