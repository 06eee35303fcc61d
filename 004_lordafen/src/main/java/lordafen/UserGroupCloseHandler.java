/*
 * Closes the user group edit panel by resetting the action combo to its first entry and hiding the
 * panel.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UserGroupCloseHandler implements ActionListener {
	private apconfiguratorUserGroup userGroup;

	UserGroupCloseHandler(apconfiguratorUserGroup userGroup) {
		this.userGroup = userGroup;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.userGroup.actionCombo.setSelectedIndex(0);
		this.userGroup.editPanel.setVisible(false);
	}
}
