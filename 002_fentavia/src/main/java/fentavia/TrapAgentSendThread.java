/*
 * Configures a single SnmpTable for each agent in turn, tries to enable the trap server on it and
 * marks that agent's label, advancing the dialog's progress bar after every agent. When the loop
 * ends it re-enables Done and Back and lets the dialog hide on close again.
 */
package fentavia;

import com.adventnet.snmp.beans.SnmpTable;

import javax.swing.JLabel;

// Referenced classes of package fentavia:
//			TrapAgentDialog

final class TrapAgentSendThread
	implements Runnable
{

	TrapAgentSendThread(TrapAgentDialog trapagentdialog)
	{
		dialog = trapagentdialog;
	}

	public final void run()
	{
		Object agents[] = dialog.agents.toArray();
		dialog.progressBar.setMaximum(agents.length);
		SnmpTable agentTable = new SnmpTable();
		for(int i = 0; i < agents.length; i++)
		{
			dialog.pendingCount = i;
			agentTable.setTargetHost(agents[i].toString());
			// Index 0 sets version 1 with a community, and index 1 sets version 3 with a user,
			// passwords and auth protocol 21; any other index changes nothing, and because the
			// same table is reused, earlier settings remain.
			if(dialog.snmpVersionCombo.getSelectedIndex() == 0)
			{
				agentTable.setSnmpVersion(1);
				agentTable.setCommunity(dialog.communityPasswordField.getOtherText());
			} else
			if(dialog.snmpVersionCombo.getSelectedIndex() == 1)
			{
				agentTable.setSnmpVersion(3);
				agentTable.setPrincipal(dialog.userNameField.getText());
				agentTable.setPrivPassword(dialog.privPasswordField.getOtherText());
				agentTable.setAuthPassword(dialog.authPasswordField.getOtherText());
				agentTable.setAuthProtocol(21);
			}
			// pendingCount equals i here, so the label at index i must belong to agent i.
			JLabel currentLabel = (JLabel)dialog.nodeListPanel.getComponent(dialog.pendingCount);
			// A -1 from create_v3_tables, a false from enableTrapServer or an exception from
			// addTrapRow each mark the label with the cross icon; on success the label is left to
			// addTrapRow.
			if(agentTable.create_v3_tables() == -1)
			{
				currentLabel.setIcon(dialog.crossIcon);
			} else
			{
				if(TrapAgentDialog.enableTrapServer(agentTable))
				{
					try
					{
						dialog.addTrapRow(agentTable, currentLabel);
					}
					catch(Exception e)
					{
						currentLabel.setIcon(dialog.crossIcon);
					}
				} else
				{
					currentLabel.setIcon(dialog.crossIcon);
				}
			}
			// With four agents the bar reaches 2 of 4 after the second one, and getString gives
			// percentage text such as 50% unless the bar's string has been set.
			dialog.progressBar.setValue(dialog.pendingCount + 1);
			dialog.progressLabel.setText(dialog.progressBar.getString());
			dialog.nodeListPanel.repaint();
			dialog.progressPanel.repaint();
			try
			{
				Thread.sleep(200L);
			}
			catch(Exception e) { }
		}

		dialog.doneButton.setEnabled(true);
		dialog.statusBackButton.setEnabled(true);
		dialog.setDefaultCloseOperation(TrapAgentDialog.HIDE_ON_CLOSE);
		dialog.repaint();
	}

	private TrapAgentDialog dialog;
}
