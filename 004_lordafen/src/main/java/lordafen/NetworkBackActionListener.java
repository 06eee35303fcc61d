/*
 * Back button: with wanVisible set it loads the "WAN Type" page through owner.status; otherwise it
 * just hides the owning panel.
 */
package lordafen;

import java.awt.event.ActionListener;

final class NetworkBackActionListener implements ActionListener
	{
		NetworkBackActionListener(apconfiguratorNetwork networkObj)
		{
			owner = networkObj;
		}

		public final void actionPerformed(java.awt.event.ActionEvent e)
		{
			if (owner.wanVisible) {
				owner.status.loadPage("WAN Type");
			} else {
				owner.setVisible(false);
			}
		}

	private apconfiguratorNetwork owner;
	}
