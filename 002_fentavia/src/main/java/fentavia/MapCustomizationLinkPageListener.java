/*
 * Brings the radio-link page of the customization tool's card panel to the front when the action
 * fires.
 */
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

	public final void actionPerformed(ActionEvent e)
	{
		((CardLayout)tool.cardPanel.getLayout()).show(tool.cardPanel, "RadioLink1Page");
		// The card panel's layout must be a CardLayout, or the cast above throws
		// ClassCastException; repaint and revalidate then redraw the newly shown card.
		tool.cardPanel.repaint();
		tool.cardPanel.revalidate();
	}

	private MapCustomizationTool tool;
}
