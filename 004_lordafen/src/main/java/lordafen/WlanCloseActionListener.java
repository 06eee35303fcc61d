/*
 * Close handler that only hides the owning panel; its fields and state stay as they are for the
 * next show.
 */
package lordafen;

import java.awt.event.ActionListener;

final class WlanCloseActionListener implements ActionListener
	{
		WlanCloseActionListener(apconfiguratorWlan0 wlanPanel)
		{
			owner = wlanPanel;
		}

		public final void actionPerformed(java.awt.event.ActionEvent e)
		{
			owner.setVisible(false);//hide this instance
		}


	private apconfiguratorWlan0 owner;


	}
