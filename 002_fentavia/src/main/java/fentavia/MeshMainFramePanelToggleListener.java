/*
 * Shows or hides the alarm settings body on each click, then gives the live-stat toggle label the
 * collapse icon if the body is now visible and the expand icon otherwise.
 */
package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package fentavia:
//			MeshMainFrame

final class MeshMainFramePanelToggleListener extends MouseAdapter
{

	MeshMainFramePanelToggleListener(MeshMainFrame meshmainframe)
	{
		frame = meshmainframe;
	}

	public final void mouseClicked(MouseEvent e)
	{
		frame.alarmSettingsBody.setVisible(!frame.alarmSettingsBody.isVisible());
		frame.liveStatToggleLabel.setIcon(frame.alarmSettingsBody.isVisible() ? frame.collapseIcon : frame.expandIcon);
	}

	private MeshMainFrame frame;
}
