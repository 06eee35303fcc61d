/*
 * Collects the seven system text fields and a numeric code into an eight-entry array and passes it
 * to saveSettings. The code depends on the first changed flag found, tested in the order name,
 * description, contact, mode, phone, and on the mode combo index.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SystemSaveListener
	implements ActionListener {

	private apconfiguratorSystem system;

	SystemSaveListener(apconfiguratorSystem system) {
		this.system = system;
	}

	public final void actionPerformed(ActionEvent e) {

		/* note: blank entries are allowed */
		String[] values = new String[8];
		// Index of the selected mode; every code branch below depends on it.
		int modeSelection = system.modeCombo.getSelectedIndex();

		values[0] = system.systemNameField.getText();
		values[1] = system.locationField.getText();
		values[2] = system.contactNameField.getText();
		values[3] = system.contactEmailField.getText();
		values[4] = system.phoneField.getText();
		values[5] = system.descriptionField.getText();
		// Entry 7 holds the code. For example, name changed with selection 2 gives 6+2 = "8", and
		// no flag set with selection 0 gives "1".
		values[6] = system.objectIdField.getText();

		/* the mode code depends on which field has been changed and on the selected mode */
		if (system.nameChanged)
			values[7] = (6 + modeSelection) + "";
		else if (system.descriptionChanged)
			values[7] = (4 + modeSelection) + "";
		else if (system.contactChanged) {

			// Contact changes use a fixed table: selection 0 gives "18" and 2 gives "7". A
			// selection above 5 leaves values[7] null.
			if (modeSelection == 0)
				values[7] = 18 + "";
			else if (modeSelection == 1)
				values[7] = 14 + "";
			else if (modeSelection == 2)
				values[7] = 7 + "";
			else if (modeSelection == 3)
				values[7] = 6 + "";
			else if (modeSelection == 4)
				values[7] = 16 + "";
			else if (modeSelection == 5)
				values[7] = 17 + "";
		}
		else if (system.modeChanged) {

			// Mode changes map selections 0 to 4 onto 6, 7, 14, 15 and 16.
			if (modeSelection == 0)
				values[7] = 6 + "";
			else if (modeSelection == 1)
				values[7] = 7 + "";
			else if (modeSelection == 2)
				values[7] = 14 + "";
			else if (modeSelection == 3)
				values[7] = 15 + "";
			else if (modeSelection == 4)
				values[7] = 16 + "";
		}
		else if (system.phoneChanged) {

			// Phone changes map selections 0 to 4 onto 6, 7, 15, 16 and 17.
			if (modeSelection == 0)
				values[7] = 6 + "";
			else if (modeSelection == 1)
				values[7] = 7 + "";
			else if (modeSelection == 2)
				values[7] = 15 + "";
			else if (modeSelection == 3)
				values[7] = 16 + "";
			else if (modeSelection == 4)
				values[7] = 17 + "";
		}
		else
			values[7] = (1 + modeSelection) + "";

		// Prints the chosen code to standard error before saving.
		System.err.println(values[7]);

		system.saveSettings(values);
	}

}
