package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the reboot page without sending anything to the device.
 */
final class RebootCloseListener
	implements ActionListener {

	private apconfiguratorReboot reboot;

	RebootCloseListener(apconfiguratorReboot reboot) {
		this.reboot = reboot;
	}

	public final void actionPerformed(ActionEvent e) {
		// The page is only hidden, not disposed, so it can be shown again as it was.
		reboot.setVisible(false);
	}

}
