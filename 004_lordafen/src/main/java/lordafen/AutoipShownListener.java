/*
 * Fills the auto-IP panel from the device over SNMP each time the panel is shown. It reads the
 * enable flag with a get, then the VLAN and mesh prefixes with two get-next calls. Any null reply
 * reports a failed read through status; otherwise status reports success.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class AutoipShownListener extends ComponentAdapter {

	private apconfiguratorAutoip autoip;

	AutoipShownListener(apconfiguratorAutoip autoip) {
		this.autoip = autoip;
	}

	@Override
	public final void componentShown(final ComponentEvent e) {
		final String value;
		final String[] values;

		// The fields are blanked first, so a failed read leaves no stale prefixes on screen.
		autoip.vlanPrefixField.setText("");
		autoip.meshPrefixField.setText("");

		autoip.target.setObjectID(".1.3.6.1.4.1" + autoip.oidHeader
				+ "2.33.1.0");
		value = autoip.target.snmpGet();

		if (value == null)
			autoip.status.setStatusMsg(true, false);

		// OK
		else {
			// The check box is ticked only when the reply text ends in "(1)".
			autoip.enableCheckBox.setSelected(value.endsWith("(1)"));
			values = new String[2];
			// These two get-next calls walk on from the enable object, so their order decides
			// which value lands in which field.
			values[0] = autoip.target.snmpGetNext();
			values[1] = autoip.target.snmpGetNext();

			if (values[0] == null || values[1] == null)
				autoip.status.setStatusMsg(true, false);

			else {
				autoip.vlanPrefixField.setText(values[0]);
				autoip.meshPrefixField.setText(values[1]);
				autoip.status.setStatusMsg(true, true);
			}
		}
	}
}
