/*
 * Saves the SSH daemon settings from its form, mapping an enabled box to "1" and a cleared one to
 * "2". The port text is saved only when checkIntRange accepts it for 1 to 65535; otherwise nothing
 * is saved here.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fentavia.checkType;

final class SshdPortListener implements ActionListener {

	private apconfiguratorSshd sshd;

	SshdPortListener(apconfiguratorSshd sshd) {
		this.sshd = sshd;
	}

	public final void actionPerformed(final ActionEvent e) {
		final checkType ct;
		final String[] oidParts;

		oidParts = new String[2];
		oidParts[0] = sshd.enableCheckBox.isSelected() ? "1" : "2";
		oidParts[1] = sshd.portField.getText();
		ct = new checkType();

		if (ct.checkIntRange(oidParts[1], 1, 65535)) {
			sshd.saveSettings(oidParts);
		}
	}
}
