/*
 * Turns the MAC access form into two SNMP value strings and passes them to saveSettings. An
 * enabled box gives "1" and a cleared one "2"; the first filter type gives "1" and any other gives
 * "2".
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MacAccessApplyListener implements ActionListener {

	private apconfiguratorMacAccess macAccess;

	MacAccessApplyListener(apconfiguratorMacAccess macAccess) {
		this.macAccess = macAccess;
	}

	public final void actionPerformed(final ActionEvent e) {
		final String[] oidParts;

		oidParts = new String[2];
		oidParts[0] = macAccess.enableCheckBox.isSelected() ? "1" : "2";
		oidParts[1] = macAccess.filterTypeCombo.getSelectedIndex() == 0 ? "1"
				: "2";

		macAccess.saveSettings(oidParts);
	}
}
