package fentavia;

// Referenced classes of package fentavia:
//			MibPanel

final class MibPanelRefreshThread
	implements Runnable
{

	MibPanelRefreshThread(MibPanel mibpanel)
	{
		panel = mibpanel;
	}

	/**
	 * Refreshes the MIB panel fields when run.
	 */
	public final void run()
	{
		panel.loadTable();
	}

	private MibPanel panel;
}
