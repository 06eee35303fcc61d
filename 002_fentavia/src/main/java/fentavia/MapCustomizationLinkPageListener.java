package fentavia;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			MapCustomizationTool

final class MapCustomizationLinkPageListener implements ActionListener
{

	MapCustomizationLinkPageListener(MapCustomizationTool maptool)
	{
		tool = maptool;
	}

	public final void actionPerformed(ActionEvent _e)
	{
		MapCustomizationTool _t = tool;
		((CardLayout)_t.cardPanel.getLayout()).show(_t.cardPanel, "RadioLink1Page");
		_t.cardPanel.repaint();
		_t.cardPanel.revalidate();
	}

	private MapCustomizationTool tool;
}
