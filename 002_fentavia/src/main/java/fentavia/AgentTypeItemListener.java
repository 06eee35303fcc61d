/*
 * Switches which credential fields of the agent dialog can be edited whenever the SNMP version
 * selection changes, enabling either the community field or the user name and password fields.
 */
package fentavia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AgentTypeItemListener implements ItemListener
{
	private NMSAgentDialog dialog;

	AgentTypeItemListener(NMSAgentDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void itemStateChanged(ItemEvent e)
	{
		// Index 0 allows only the community string; index 1 allows only the user name and the auth
		// and priv passwords; any other index leaves every field as it was.
		if ( dialog.snmpVersionBox.getSelectedIndex() == 0 )
		{
			dialog.communityField.setEnabled(true);
			dialog.authPasswordField.setEnabled(false);
			dialog.privPasswordField.setEnabled(false);
			dialog.userNameField.setEnabled(false);
		}
		else if ( dialog.snmpVersionBox.getSelectedIndex() == 1 )
		{
			dialog.communityField.setEnabled(false);
			dialog.authPasswordField.setEnabled(true);
			dialog.privPasswordField.setEnabled(true);
			dialog.userNameField.setEnabled(true);
		}
	}
}
