/*
 * Hands each action event to the owning panel's saveChanges, so the component it is registered on
 * triggers that save.
 */
package lordafen;

import java.awt.event.ActionListener;

final class AuthEncryActionListener implements ActionListener
	{
		AuthEncryActionListener(apconfiguratorAuthEncry authencryObj)
		{
			owner = authencryObj;
		}

		public final void actionPerformed(java.awt.event.ActionEvent e)
		{
			owner.saveChanges();
		}


	private apconfiguratorAuthEncry owner;


	}
