/*
 * Each time the reboot page is shown, marks its status as a successful read without contacting the
 * device.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class RebootShownListener
	extends ComponentAdapter {

	private apconfiguratorReboot reboot;

	RebootShownListener(apconfiguratorReboot reboot) {
		this.reboot = reboot;
	}

	public final void componentShown(ComponentEvent e){
			reboot.status.setStatusMsg(true, true);
	}

}
