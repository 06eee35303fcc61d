/*
 * Reacts to encryptionTypeBox changes by enabling cipherBox, dot1xBox and bssidField according to
 * the index. It also shows either bssidField or the key button in grid cell (1, 21) of
 * settingsPanel.
 */
package lordafen;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class WirelessUkModeItemListener implements ItemListener
{
	WirelessUkModeItemListener(apconfiguratorWireless_uk WirelessudkObj)
	{
		owner = WirelessudkObj;
	}

	public final void itemStateChanged(ItemEvent ie)
	{
		boolean encrytionType = false;
		boolean dot1x = false;
		boolean WepType = false;

		int index = owner.encryptionTypeBox.getSelectedIndex();
		// Index 0 disables all three, and index 1 enables dot1xBox and bssidField but not
		// cipherBox. Index 2 or higher, or -1 with no selection, enables all three.
		if (index == 0)
		{
			encrytionType = false;
			dot1x = false;
			WepType = false;
		}
		else if (index == 1)
		{
			encrytionType = false;
			dot1x = true;
			WepType = true;
		}
		else
		{
			encrytionType = true;
			dot1x = true;
			WepType = true;
		}

		// the key button takes the field's place in the form
		if(index == 1)
		{
			owner.bssidField.setVisible(false);
			owner.selectKeyButton.setVisible(true);
			owner.settingsPanel.add(owner.selectKeyButton,new GridBagConstraints(1,21,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));
		}
		else
		{
			owner.selectKeyButton.setVisible(false);
			owner.bssidField.setVisible(true);
			owner.settingsPanel.add(owner.bssidField,new GridBagConstraints(1,21,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));
		}

		// This runs after the swap, so the panel redraws with whichever component now sits in the
		// cell.
		owner.updateUI();

		owner.cipherBox.setEnabled(encrytionType);
		owner.dot1xBox.setEnabled(dot1x);
		owner.bssidField.setEnabled(WepType);
}


private apconfiguratorWireless_uk owner;

}
