package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			MeshMainFrame

final class MeshMainFrameTabListener
	implements ActionListener
{

	MeshMainFrameTabListener(MeshMainFrame meshmainframe)
	{
		frame = meshmainframe;
	}

	public final void actionPerformed(ActionEvent e)
	{
		// Switches to tab index 1 before the SNMP Get of the MIB panel, so that tab must exist.
		frame.mainTabs.setSelectedIndex(1);
		frame.mibPanel.get();
	}

	private MeshMainFrame frame;
}
