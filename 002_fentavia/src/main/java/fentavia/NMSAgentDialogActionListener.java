/*
 * Forwards each action to the NMS agent dialog's validateAndShowSetPassword, which does all the
 * handling; the event is not read.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			NMSAgentDialog

final class NMSAgentDialogActionListener
	implements ActionListener
{

	NMSAgentDialogActionListener(NMSAgentDialog nmsagentdialog)
	{
		dialog = nmsagentdialog;
	}

	public final void actionPerformed(ActionEvent e)
	{
		dialog.validateAndShowSetPassword();
	}

	private NMSAgentDialog dialog;
}
