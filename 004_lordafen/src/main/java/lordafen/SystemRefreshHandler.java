/*
 * Fills the system page from SNMP each time it is shown, reading the first field with a get and
 * seven more with get-next steps. The last value is then matched against numbers in parentheses to
 * pick the mode combo index. Which set of numbers applies depends on the page's change flags,
 * which are tested in a fixed order with the first true flag winning. A failed read ends with a
 * failure status and leaves the fields cleared.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class SystemRefreshHandler extends ComponentAdapter {
	private apconfiguratorSystem system;

	SystemRefreshHandler(apconfiguratorSystem system) {
		this.system = system;
	}

	@Override
	public final void componentShown(ComponentEvent e) {
		// The fields and the combo are reset first, so a failed read shows no old data.
		this.system.systemNameField.setText("");
		this.system.locationField.setText("");
		this.system.contactNameField.setText("");
		this.system.contactEmailField.setText("");
		this.system.phoneField.setText("");
		this.system.descriptionField.setText("");
		this.system.objectIdField.setText("");
		this.system.modeCombo.setSelectedIndex(0);
		String[] results = new String[8];

		this.system.target.setObjectID(".1.3.6.1.4.1" + this.system.header + "2.1.1.0");

		results[0] = this.system.target.snmpGet();
		if (results[0] == null) {
			this.system.status.setStatusMsg(true, false);
			return;
		}
		else {
			this.system.systemNameField.setText(results[0]);
		}

		for (int i = 1; i < results.length; i++) {
			results[i] = this.system.target.snmpGetNext();
			if (results[i] == null) {
				this.system.status.setStatusMsg(true, false);
				return;
			}
		}

		this.system.locationField.setText(results[1]);
		this.system.contactNameField.setText(results[2]);
		this.system.contactEmailField.setText(results[3]);
		this.system.phoneField.setText(results[4]);
		this.system.descriptionField.setText(results[5]);
		this.system.objectIdField.setText(results[6]);

		// Matching is by substring, and the parentheses keep "(7)" from matching inside "(17)".
		// Within each branch the first match wins, so under contactChanged a value holding both
		// "(14)" and "(7)" gives index 1.
		int modeIndex = 0;
		if (this.system.nameChanged) {
			if (results[7].indexOf("(7)") != -1) {
				modeIndex = 1;
			}
			else {
				modeIndex = 0;
			}
		}
		else if (this.system.descriptionChanged) {
			if (results[7].indexOf("(5)") != -1) {
				modeIndex = 1;
			}
			else {
				modeIndex = 0;
			}
		}
		else if (this.system.contactChanged) {
			if (results[7].indexOf("(14)") != -1) {
				modeIndex = 1;
			}
			else if (results[7].indexOf("(7)") != -1) {
				modeIndex = 2;
			}
			else if (results[7].indexOf("(6)") != -1) {
				modeIndex = 3;
			}
			else if (results[7].indexOf("(16)") != -1) {
				modeIndex = 4;
			}
			else if (results[7].indexOf("(17)") != -1) {
				modeIndex = 5;
			}
			else {
				modeIndex = 0;
			}
		}
		else if (this.system.modeChanged) {
			if (results[7].indexOf("(7)") != -1) {
				modeIndex = 1;
			}
			else if (results[7].indexOf("(14)") != -1) {
				modeIndex = 2;
			}
			else if (results[7].indexOf("(15)") != -1) {
				modeIndex = 3;
			}
			else if (results[7].indexOf("(16)") != -1) {
				modeIndex = 4;
			}
			else {
				modeIndex = 0;
			}
		}
		else if (this.system.phoneChanged) {
			if (results[7].indexOf("(7)") != -1) {
				modeIndex = 1;
			}
			else if (results[7].indexOf("(15)") != -1) {
				modeIndex = 2;
			}
			else if (results[7].indexOf("(16)") != -1) {
				modeIndex = 3;
			}
			else if (results[7].indexOf("(17)") != -1) {
				modeIndex = 4;
			}
			else {
				modeIndex = 0;
			}
		}
		else {
			// With no change flag set, "(2)" to "(5)" map to indexes 1 to 4 and anything else maps
			// to 0.
			if (results[7].indexOf("(2)") != -1) {
				modeIndex = 1;
			}
			else if (results[7].indexOf("(3)") != -1) {
				modeIndex = 2;
			}
			else if (results[7].indexOf("(4)") != -1) {
				modeIndex = 3;
			}
			else if (results[7].indexOf("(5)") != -1) {
				modeIndex = 4;
			}
			else {
				modeIndex = 0;
			}
		}

		this.system.modeCombo.setSelectedIndex(modeIndex);
		this.system.status.setStatusMsg(true, true);
	}
}
