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
	 * Adding relays out the content panel; removal also calls refreshTileLayout first.
	 */
	public final void componentAdded(ContainerEvent e)
	{
		frame.desktopPanel.revalidate();
		frame.desktopPanel.repaint();
	}

	public final void componentRemoved(ContainerEvent e)
	{
		frame.refreshTileLayout();
		frame.desktopPanel.revalidate();
	}

	private MeshMainFrame frame;
}
