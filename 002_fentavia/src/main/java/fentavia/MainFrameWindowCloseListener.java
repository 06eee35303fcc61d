package fentavia;

import java.awt.event.WindowAdapter;

/**
 * Window listener of the main frame. Closing is handled in MeshMainFrame.processWindowEvent,
 * which asks for confirmation itself, so nothing is done here.
 */
final class MainFrameWindowCloseListener extends WindowAdapter
{
	private MeshMainFrame mainFrame;

	/**
	 * No WindowAdapter method is overridden, so every window event gets the empty default.
	 */
	MainFrameWindowCloseListener(MeshMainFrame mainFrame)
	{
		this.mainFrame = mainFrame;
	}
}
