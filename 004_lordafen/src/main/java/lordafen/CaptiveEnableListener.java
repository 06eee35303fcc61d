/*
 * Keeps the web space field enabled only while the web space check box is selected, updating on
 * every item change it receives.
 */
package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class CaptiveEnableListener implements ItemListener {

	private apconfiguratorCaptive captive;

	CaptiveEnableListener(apconfiguratorCaptive captive) {
		this.captive = captive;
	}

	public final void itemStateChanged(final ItemEvent e) {
		captive.webSpaceField.setEnabled(captive.webSpaceCheck.isSelected());
	}
}
