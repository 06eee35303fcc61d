/*
 * When the agent dialog appears on its status panel, this blocks closing the dialog, disables its
 * done and back buttons, then starts a background polling task.
 */
package fentavia;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.WindowConstants;

final class DialogShownListener extends ComponentAdapter
{
	private NMSAgentDialog dialog;

	DialogShownListener(NMSAgentDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void componentShown(ComponentEvent e)
	{
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		if (dialog.statusPanel.isShowing())
		{
			dialog.doneButton.setEnabled(false);
			dialog.statusBackButton.setEnabled(false);

			// The half-second pause runs on the event thread, so the dialog is unresponsive for
			// that time.
			try{Thread.sleep(500);}catch(Exception e1){}
			new Thread( new AgentPollingTask(dialog) ).start();
		}
	}
}
