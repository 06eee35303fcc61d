package lordafen;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;

/**
 * Swaps the key widgets and enables the dependent combos according to the chosen security mode.
 */
final class WirelessAp1ModeListener implements ItemListener {
	private apconfiguratorWirelessAp1 owner;

	WirelessAp1ModeListener(apconfiguratorWirelessAp1 wirelessAp1) {
		owner = wirelessAp1;
	}

	public final void itemStateChanged(ItemEvent ie) {
		int index = owner.securityCombo.getSelectedIndex();
		// for WEP (index 1) the key button takes the key field's place in the form
		JComponent key = (index == 1) ? (JComponent) owner.selectKeyButton : owner.encryptionKeyField;
		owner.encryptionKeyField.setVisible(index != 1);
		owner.selectKeyButton.setVisible(index == 1);
		// Adding a component already in the panel moves it. Both widgets use cell (1, 21), and the
		// hidden one gives up the space.
		owner.settingsPanel.add(key, new GridBagConstraints(1, 21, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		owner.updateUI();
		// Encryption type needs index 2 or higher. 802.1x and the key need index 1 or higher, so
		// index 0 disables all three.
		owner.encryptionTypeCombo.setEnabled(index > 1);
		owner.dot1xCombo.setEnabled(index > 0);
		owner.encryptionKeyField.setEnabled(index > 0);
	}
}
