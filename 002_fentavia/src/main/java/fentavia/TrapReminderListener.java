/*
 * Shows a modal reminder to reboot the configured AP unit if its trap does not arrive, then closes
 * the trap agent dialog once the reminder is acknowledged.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class TrapReminderListener implements ActionListener
{
	private TrapAgentDialog trapAgentDialog;

	TrapReminderListener(TrapAgentDialog trapAgentDialog)
	{
		this.trapAgentDialog = trapAgentDialog;
	}

	public final void actionPerformed(ActionEvent e)
	{
		JOptionPane.showMessageDialog(trapAgentDialog, "If the trap is not received at the Trap Viewer, please\nreboot the AP unit you just configured.","Reminder",JOptionPane.INFORMATION_MESSAGE);
		trapAgentDialog.dispose();
	}
}
