/*
 * Hides the OSPF page on an action event; nothing is sent to the device.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OspfdCloseListener
	implements ActionListener {

	private apconfiguratorOspfd ospfd;

	OspfdCloseListener(apconfiguratorOspfd ospfd) {
		this.ospfd = ospfd;
	}

	public final void actionPerformed(ActionEvent e) {
		ospfd.setVisible(false);
	}

}
