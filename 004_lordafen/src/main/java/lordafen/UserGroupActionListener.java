/*
 * Any action on the component it is registered with makes the owning panel run fetchGroups.
 */
package lordafen;

import java.awt.event.ActionListener;

final class UserGroupActionListener implements ActionListener
{
	UserGroupActionListener(apconfiguratorUserGroup usergroupObj)
	{
		owner = usergroupObj;
	}

	public final void actionPerformed(java.awt.event.ActionEvent e)
	{
		owner.fetchGroups();
	}

private apconfiguratorUserGroup owner;



}
