/*
 * Runs a table fetch for the MIB panel, then revalidates its scroll pane and refreshes the table's
 * UI.
 */
package fentavia;

// Referenced classes of package fentavia:
//			MibPanel

final class MibPanelFetchThread
	implements Runnable
{

	MibPanelFetchThread(MibPanel mibpanel)
	{
		panel = mibpanel;
	}

	public final void run()
	{
		panel.fetchTable(panel.snmpTable);
		panel.tableScroll.revalidate();
		panel.dataTable.updateUI();
	}

	private MibPanel panel;
}
