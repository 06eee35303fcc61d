/*
 * Shows the warning message label in blue while the mouse is over the observed component and sets
 * it back to black when the mouse leaves.
 */
package fentavia;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package fentavia:
//			MeshMainFrame

final class MeshMainFrameHoverColorListener extends MouseAdapter
{

	MeshMainFrameHoverColorListener(MeshMainFrame meshmainframe)
	{
		frame = meshmainframe;
	}

	public final void mouseEntered(MouseEvent e)
	{
		frame.warningMsgLabel.setForeground(Color.blue);
	}

	public final void mouseExited(MouseEvent e)
	{
		frame.warningMsgLabel.setForeground(Color.black);
	}

	private MeshMainFrame frame;
}
