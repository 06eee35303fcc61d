package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package fentavia:
//			MeshMainFrame

final class MeshMainFrameWindowToggleMouseListener extends MouseAdapter
{

	MeshMainFrameWindowToggleMouseListener(MeshMainFrame meshmainframe)
	{
		frame = meshmainframe;
	}

	public final void mouseClicked(MouseEvent _me)
	{
		MeshMainFrame _f = frame;
		// Sets the icon to match the state being switched to, then toggles the left panel.
		if(_f.propertiesCards.isVisible())
		{
			_f.clientPropertiesLabel.setIcon(_f.expandIcon);
			_f.propertiesCards.setVisible(false);
		} else
		{
			_f.clientPropertiesLabel.setIcon(_f.collapseIcon);
			_f.propertiesCards.setVisible(true);
		}
	}

	private MeshMainFrame frame;
}
