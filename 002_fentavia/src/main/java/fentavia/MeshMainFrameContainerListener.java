package fentavia;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

// Referenced classes of package fentavia:
//			MeshMainFrame

final class MeshMainFrameContainerListener extends ContainerAdapter
{

	MeshMainFrameContainerListener(MeshMainFrame meshmainframe)
	{
		frame = meshmainframe;
	}

	/**
	 * Adding relays out the content panel; removal also calls refreshLayout first.
	 */
	public final void componentAdded(ContainerEvent _ce)
	{
		MeshMainFrame _f = frame;
		_f.contentPanel.revalidate();
		_f.contentPanel.repaint();
	}

	public final void componentRemoved(ContainerEvent _ce)
	{
		MeshMainFrame _f = frame;
		_f.refreshLayout();
		_f.contentPanel.revalidate();
	}

	private MeshMainFrame frame;
}
