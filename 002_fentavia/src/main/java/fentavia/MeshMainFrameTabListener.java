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

	public final void actionPerformed(ActionEvent _a)
	{
		MeshMainFrame _f = frame;
		// Switches to tab index 1 before the SNMP Get of the MIB panel, so that tab must exist.
		_f.mainTabs.setSelectedIndex(1);
		_f.mibPanel.get();
	}

	private MeshMainFrame frame;
}
