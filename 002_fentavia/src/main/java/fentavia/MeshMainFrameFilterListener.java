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
		MeshMainFrame _f = frame;
		String _filter = "";
		// Builds a list of checked severity indices, each followed by a comma, e.g. checks 0 and 2
		// give "0,2,"; none checked gives "".
		for(int i = 0; i < _f.severityCheckBoxes.length; i++)
		{
			if(_f.severityCheckBoxes[i].isSelected())
                _filter = _filter + i + ",";
        }

		_f.alarmPanel.setFilter(_filter);
	}

	private MeshMainFrame frame;
}
