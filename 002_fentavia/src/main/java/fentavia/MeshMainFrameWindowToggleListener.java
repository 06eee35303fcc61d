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
		if(_f.strengthCards.isVisible())
		{
			_f.clientSignalLabel.setIcon(_f.expandIcon);
			_f.strengthCards.setVisible(false);
		} else
		{
			_f.clientSignalLabel.setIcon(_f.collapseIcon);
			_f.strengthCards.setVisible(true);
		}
	}

	private MeshMainFrame frame;
}
