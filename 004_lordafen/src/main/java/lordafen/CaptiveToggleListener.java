/*
 * Keeps the HTTPS URL field enabled exactly while the HTTPS-allowed checkbox is selected.
 */
package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class CaptiveToggleListener
	implements ItemListener {

	private apconfiguratorCaptive captive;

	CaptiveToggleListener(apconfiguratorCaptive captive) {
		this.captive = captive;
	}

	public final void itemStateChanged(ItemEvent e) {
		// Reads the checkbox itself rather than the event, so both select and deselect events
		// resync the field.
		captive.httpsUrlField.setEnabled(captive.httpsAllowedCheck.isSelected());
	}

}
