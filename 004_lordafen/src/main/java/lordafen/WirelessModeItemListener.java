/*
 * Reacts to changes in the security combo by choosing which encryption controls are enabled. It
 * also decides whether the key field or the key button occupies grid cell (1, 21) of formPanel.
 */
package lordafen;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class WirelessModeItemListener implements ItemListener
{
	WirelessModeItemListener(apconfiguratorWireless wirelessObj)
	{
		owner = wirelessObj;
	}

	public final void itemStateChanged(ItemEvent ie)
	{
		boolean encrytionType = false;
		boolean dot1x = false;
		boolean wepType = false;

		int index = owner.securityCombo.getSelectedIndex();

		// Index 0 disables all three controls, and index 1 enables dot1x and the key field. Any
		// other index, including -1 when nothing is selected, enables all three.
		if (index == 0)
		{
			encrytionType = false;
			dot1x = false;
			wepType = false;
		}
		else if (index == 1)
		{
			encrytionType = false;
			dot1x = true;
			wepType = true;
		}
		else
		{
			encrytionType = true;
			dot1x = true;
			wepType = true;
		}

		// the key button takes the key field's place in the form
		if(index == 1)
		{
			owner.encryptionKeyField.setVisible(false);
			owner.selectKeyButton.setVisible(true);
			// Re-adding the component puts it at cell (1, 21) with the same constraints while the
			// other one is hidden; updateUI then refreshes the changed layout.
			owner.formPanel.add(owner.selectKeyButton,new GridBagConstraints(1,21,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));

		}
		else
		{
			owner.selectKeyButton.setVisible(false);
			owner.encryptionKeyField.setVisible(true);
			owner.formPanel.add(owner.encryptionKeyField,new GridBagConstraints(1,21,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));
		}

		owner.updateUI();

		owner.encryptionTypeCombo.setEnabled(encrytionType);
		owner.dot1xCombo.setEnabled(dot1x);
		owner.encryptionKeyField.setEnabled(wepType);
}


private apconfiguratorWireless owner;

}
