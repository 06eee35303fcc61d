/*
 * Sets the database panel's editor mode from the action combo's index. Index 1 opens the editor
 * for adding, index 2 opens it for editing from the current selection, index 3 hides it and
 * deletes the user, and any other index hides it.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

final class DatabaseModeListener implements ActionListener {

	private apconfiguratorDatabase database;

	DatabaseModeListener(apconfiguratorDatabase database) {
		this.database = database;
	}

	public final void actionPerformed(final ActionEvent e) {
		switch (database.actionCombo.getSelectedIndex()) {
		case 1: // add
			database.editorPanel.setVisible(true);
			database.okButton.setText("Add");
			database.editTitleLabel.setText("Add Table Entry");
			// Add mode makes the username editable, opaque and bevel-bordered, undoing what the
			// edit case sets.
			database.usernameField.setEditable(true);
			database.usernameField.setOpaque(true);
			database.usernameField
					.setBorder(BorderFactory.createLoweredBevelBorder());
			database.clearFields();

			break;

		case 2: // edit
			database.editorPanel.setVisible(true);
			database.okButton.setText("Edit");
			database.editTitleLabel.setText("Edit Table Entry");
			// In edit mode the username is read-only, transparent and borderless, so it reads like
			// a label and only the other fields change.
			database.usernameField.setEditable(false);
			database.usernameField.setOpaque(false);
			database.usernameField.setBorder(null);
			database.fillFieldsFromSelection();

			break;

		case 3: // delete
			database.editorPanel.setVisible(false);
			database.deleteUser();

			break;

		default:
			database.editorPanel.setVisible(false);

			break;
		}
	}
}
