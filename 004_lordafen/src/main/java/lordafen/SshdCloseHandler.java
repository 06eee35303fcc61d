/*
 * Hides the SSH daemon page when the attached control fires.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SshdCloseHandler implements ActionListener {
	private apconfiguratorSshd sshd;

	SshdCloseHandler(apconfiguratorSshd sshd) {
		this.sshd = sshd;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.sshd.setVisible(false);
	}
}
