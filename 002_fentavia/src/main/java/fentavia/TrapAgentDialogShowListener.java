package fentavia;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

// Referenced classes of package fentavia:
//			TrapAgentDialog, TrapAgentSendThread

final class TrapAgentDialogShowListener extends ComponentAdapter
{

	TrapAgentDialogShowListener(TrapAgentDialog trapagentdialog)
	{
		dialog = trapagentdialog;
	}

	public final void componentShown(ComponentEvent _ce)
	{
		TrapAgentDialog _d = dialog;
		// Blocks window closing while the send runs; TrapAgentSendThread restores it at the end.
		_d.setDefaultCloseOperation(0);
		// Sending starts only when the status panel is visible; after a 500 ms pause it runs on a
		// new thread.
		if(_d.statusPanel.isShowing())
		{
			_d.doneButton.setEnabled(false);
			_d.statusBackButton.setEnabled(false);
			try
			{
				Thread.sleep(500L);
			}
			catch(Exception _e) { }
			(new Thread(new TrapAgentSendThread(_d))).start();
		}
	}

	private TrapAgentDialog dialog;
}
