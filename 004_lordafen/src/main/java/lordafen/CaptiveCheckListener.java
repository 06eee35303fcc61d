package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** enables the external server field only while its checkbox is selected */
final class CaptiveCheckListener implements ItemListener {
    /** the UI */
    private apconfiguratorCaptive captive;
    
    /** constructor */
    CaptiveCheckListener(apconfiguratorCaptive t) {
        captive=t;
    }

    /** follow the checkbox state */
    public final void itemStateChanged(final ItemEvent evt) {         
		// Runs on every item change; the field is enabled exactly while the checkbox is selected.
		apconfiguratorCaptive panel;
		panel = captive;
		panel.externalServerField.setEnabled(panel.externalLoginCheck.isSelected());
    }
}
