/*
 * Writes the zero-config settings to the device: three checkboxes, each sent as "1" when selected
 * and "2" otherwise, plus the proxy port text. The port must lie in 1000..65535, or nothing is
 * sent.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ZeroconfigApplyListener
	implements ActionListener {

	private apconfiguratorZeroconfig zeroconfig;

	ZeroconfigApplyListener(apconfiguratorZeroconfig zeroconfig) {
		this.zeroconfig = zeroconfig;
	}

	public final void actionPerformed(ActionEvent e) {

		String[] values = {
			zeroconfig.zeroConfigCheckBox.isSelected() ? "1" : "2",
			zeroconfig.proxyCheckBox.isSelected() ? "1" : "2",
			zeroconfig.proxyPortField.getText(),
			zeroconfig.staticIpCheckBox.isSelected() ? "1" : "2"
		};

		if (!zeroconfig.typeChecker.checkIntRange(values[2], 1000, 65535))
			return;

		for (int i = 0; i < 4; i++) {

			// Entry i goes to suffix 2.29.(i+1).0, so the port is the third write. A null reply or
			// a DataException stops the loop without undoing earlier writes.
			String oid = ".1.3.6.1.4.1" + zeroconfig.header + "2.29." + (i + 1) + ".0";
			zeroconfig.target.setObjectID(oid);
			try {
				if (zeroconfig.target.snmpSet(values[i]) == null) {
					zeroconfig.status.setStatusMsg(false, false);
					return;
				}
			}
			catch (DataException ex) {
				zeroconfig.status.setStatusMsg(false, false);
				return;
			}
		}

		zeroconfig.status.setStatusMsg(false, true);

	}

}
