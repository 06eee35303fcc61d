/*
 * Rebuilds the alarm panel's severity filter whenever a severity check box changes.
 */
package fentavia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

// Referenced classes of package fentavia:
//			MeshMainFrame

final class MeshMainFrameFilterListener
	implements ItemListener
{

	MeshMainFrameFilterListener(MeshMainFrame meshmainframe)
	{
		frame = meshmainframe;
	}

	public final void itemStateChanged(ItemEvent e)
	{
		String filter = "";
		// Collects the indices of the selected boxes, each followed by a comma: boxes 0 and 2
		// selected give "0,2,", and none selected gives an empty string.
		for(int i = 0; i < frame.severityCheckBoxes.length; i++)
		{
			if(frame.severityCheckBoxes[i].isSelected())
                filter = filter + i + ",";
        }

		frame.alarmPanel.setFilter(filter);
	}

	private MeshMainFrame frame;
}
