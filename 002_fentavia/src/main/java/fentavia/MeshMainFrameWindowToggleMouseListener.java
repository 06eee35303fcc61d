/*
 * Toggles the client properties cards on each click, giving the client properties label the expand
 * icon when the cards are hidden and the collapse icon when they are shown.
 */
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

	public final void mouseClicked(MouseEvent e)
	{
		// Visibility is tested before it changes, so each branch sets the icon for the new state.
		if(frame.propertiesCards.isVisible())
		{
			frame.clientPropertiesLabel.setIcon(frame.expandIcon);
			frame.propertiesCards.setVisible(false);
		} else
		{
			frame.clientPropertiesLabel.setIcon(frame.collapseIcon);
			frame.propertiesCards.setVisible(true);
		}
	}

	private MeshMainFrame frame;
}
