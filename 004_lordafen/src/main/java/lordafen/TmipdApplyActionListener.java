package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fentavia.checkType;

final class TmipdApplyActionListener implements ActionListener
	{
		TmipdApplyActionListener(apconfiguratorTmipd tmipdObj)
		{
			owner = tmipdObj;
		}

		public final void actionPerformed(ActionEvent e)
		{
			String[] comValues = new String[4];
			comValues[0] = (owner.enableCheckBox.isSelected())? "1" : "2";
			comValues[1] = owner.networkNameField.getText();
			comValues[2] = owner.mlrdIpField.getText();
			comValues[3] = (owner.networkCombo.getSelectedItem() == null) ? "" : owner.networkCombo.getSelectedItem().toString();

			if (comValues[2].equals(""))
				comValues[2] = "0.0.0.0";

			checkType re = new checkType();
			// An invalid IP simply returns: nothing is saved and no status message is shown.
			if ( re.checkIPAddressType( comValues[2]) )
				owner.saveSettings(comValues);
		}
	

	private apconfiguratorTmipd owner;

	}
