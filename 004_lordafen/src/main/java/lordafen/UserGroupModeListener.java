/*
 * Sets the user group panel's mode from the action combo's index. Index 1 shows the entry form
 * cleared for adding, index 2 shows it filled from the selection, index 3 hides it and deletes the
 * entry, and any other index hides it. The submit button's text records which mode is active.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UserGroupModeListener implements ActionListener {

	private apconfiguratorUserGroup userGroup;

	UserGroupModeListener(apconfiguratorUserGroup userGroup) {
		this.userGroup = userGroup;
	}

	public final void actionPerformed(final ActionEvent e) {
		switch (userGroup.actionCombo.getSelectedIndex()) {
		case 1:
			userGroup.editPanel.setVisible(true);
			userGroup.submitButton.setText("Add");
			userGroup.entryTitleLabel.setText("Add Table Entry");
			userGroup.clearFields();

			break;

		case 2:
			userGroup.editPanel.setVisible(true);
			userGroup.submitButton.setText("Edit");
			userGroup.entryTitleLabel.setText("Edit Table Entry");
			userGroup.fillFieldsFromSelection();

			break;

		case 3:
			userGroup.editPanel.setVisible(false);
			userGroup.deleteEntry();

			break;

		default:
			userGroup.editPanel.setVisible(false);

			break;
		}
	}
}
