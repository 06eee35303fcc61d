/*
 * Sets the save button's label to "Save Changes" on each action event; nothing is sent to the
 * device.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WanIfaceChangeListener
	implements ActionListener {

	private apconfiguratorWanIface wanIface;

	WanIfaceChangeListener(apconfiguratorWanIface wanIface) {
		this.wanIface = wanIface;
	}

	public final void actionPerformed(ActionEvent e) {
		wanIface.saveButton.setText("Save Changes");
	}

}
