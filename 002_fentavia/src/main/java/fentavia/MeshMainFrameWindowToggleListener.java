package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package fentavia:
//			MeshMainFrame

final class MeshMainFrameWindowToggleListener extends MouseAdapter
{

	MeshMainFrameWindowToggleListener(MeshMainFrame meshmainframe)
	{
		frame = meshmainframe;
	}

	public final void mouseClicked(MouseEvent _me)
	{
		MeshMainFrame _f = frame;
		// Sets the icon to match the state being switched to, then toggles the right panel.
		if(_f.rightPanel.isVisible())
		{
			_f.rightToggleLabel.setIcon(_f.closedIcon);
			_f.rightPanel.setVisible(false);
		} else
		{
			_f.rightToggleLabel.setIcon(_f.openIcon);
			_f.rightPanel.setVisible(true);
		}
	}

	private MeshMainFrame frame;
}
