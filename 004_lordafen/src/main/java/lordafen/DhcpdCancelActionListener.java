/*
 * Cancels an edit on the owning page by resetting the action combo to its first entry and hiding
 * the edit panel.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DhcpdCancelActionListener implements ActionListener
	{
		DhcpdCancelActionListener(apconfiguratorDhcpd dhcpdObj)
		{
			owner = dhcpdObj;
		}

		public final void actionPerformed(ActionEvent e)
		{
			owner.actionCombo.setSelectedIndex(0);
			owner.editPanel.setVisible(false);
		}


	private apconfiguratorDhcpd owner;

	}
