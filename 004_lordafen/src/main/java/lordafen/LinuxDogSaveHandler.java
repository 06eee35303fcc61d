/*
 * Saves the enable flag and check interval to the device with one SNMP set per value, and reports
 * the outcome through statusHolder.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fentavia.checkType;

final class LinuxDogSaveHandler implements ActionListener {
	private apconfiguratorLinuxDog linuxDog;

	LinuxDogSaveHandler(apconfiguratorLinuxDog linuxDog) {
		this.linuxDog = linuxDog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		String[] temp = new String[2];
		temp[0] = this.linuxDog.enableCheckBox.isSelected() ? "1" : "2";
		temp[1] = this.linuxDog.intervalField.getText();

		if (temp[1].equals("")) {
			temp[1] = "60";
			// The default is written back into the field, so the form shows the value that is
			// being saved.
			this.linuxDog.intervalField.setText(temp[1]);
		}

		if (!new checkType().checkIntRange(temp[1], 10, 60)) {
			this.linuxDog.statusHolder.setStatusMsg(false, false);
			return;
		}

		for (int i = 0; i < 2; i++) {
			try {
				this.linuxDog.snmpTarget.setObjectID(".1.3.6.1.4.1" + this.linuxDog.header + "2.37." + (i + 1) + ".0");
				if (this.linuxDog.snmpTarget.snmpSet(temp[i]) == null) {
					this.linuxDog.statusHolder.setStatusMsg(false, false);
					return;
				}
			}
			catch (DataException ee) {
				this.linuxDog.statusHolder.setStatusMsg(false, false);
				return;
			}
		}

		this.linuxDog.statusHolder.setStatusMsg(false, true);
	}
}
