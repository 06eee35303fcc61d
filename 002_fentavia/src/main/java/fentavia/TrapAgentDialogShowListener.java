/*
 * Starts sending traps when the trap agent dialog is shown with its status panel visible.
 */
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

	public final void componentShown(ComponentEvent e)
	{
		// Closing is blocked on every show; when no send starts, nothing here restores
		// HIDE_ON_CLOSE.
		dialog.setDefaultCloseOperation(TrapAgentDialog.DO_NOTHING_ON_CLOSE);
		if(dialog.statusPanel.isShowing())
		{
			dialog.doneButton.setEnabled(false);
			dialog.statusBackButton.setEnabled(false);
			try
			{
				// Done and Back stay disabled until the send thread finishes, and this half-second
				// pause runs on the thread delivering the event, before the send thread starts.
				Thread.sleep(500L);
			}
			catch(Exception ex) { }
			(new Thread(new TrapAgentSendThread(dialog))).start();
		}
	}

	private TrapAgentDialog dialog;
}
