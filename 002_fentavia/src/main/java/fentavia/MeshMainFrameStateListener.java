package fentavia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Referenced classes of package fentavia:
//			MeshMainFrame

final class MeshMainFrameStateListener implements ChangeListener
{

	MeshMainFrameStateListener(MeshMainFrame meshmainframe)
	{
		frame = meshmainframe;
	}

	/**
	 * Any state change on the observed component applies the beep level on the main frame.
	 */
	public final void stateChanged(ChangeEvent e)
	{
		frame.applyBeepLevel();
	}

	private MeshMainFrame frame;
}
