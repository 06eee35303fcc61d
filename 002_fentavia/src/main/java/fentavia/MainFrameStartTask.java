package fentavia;

/**
 * Runs the SNMP walk of the MIB panel on the event thread, after the wait text is shown.
 */
final class MainFrameStartTask implements Runnable
{
	private MeshMainFrame mainFrame;

	MainFrameStartTask(MeshMainFrame mainFrame)
	{
		this.mainFrame = mainFrame;
	}

	public final void run()
	{
		// Runs on the event thread, so the interface stays blocked until the walk returns.
		mainFrame.mibPanel.walk();
	}
}
