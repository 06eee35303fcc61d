/*
 * Toggles the signal strength cards on each click, giving the client signal label the expand icon
 * when the cards are hidden and the collapse icon when they are shown.
 */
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

	public final void mouseClicked(MouseEvent e)
	{
		// Visibility is tested before it changes, so each branch sets the icon for the new state.
		if(frame.strengthCards.isVisible())
		{
			frame.clientSignalLabel.setIcon(frame.expandIcon);
			frame.strengthCards.setVisible(false);
		} else
		{
			frame.clientSignalLabel.setIcon(frame.collapseIcon);
			frame.strengthCards.setVisible(true);
		}
	}

	private MeshMainFrame frame;
}
