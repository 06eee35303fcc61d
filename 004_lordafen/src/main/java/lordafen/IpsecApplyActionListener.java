/*
 * Reads the IPsec form into eleven strings and writes them by SNMP to objects 2.31.1 to 2.31.11
 * under owner.header. It skips the credentials that the chosen authentication type does not use.
 * Remote IP and subnet are checked first, and any failed check or set reports failure and stops.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fentavia.checkType;

final class IpsecApplyActionListener implements ActionListener
	{
		IpsecApplyActionListener(apconfiguratorIpsec ipsecObj)
		{
			owner = ipsecObj;
		}

		public final void actionPerformed(ActionEvent e)
		{
			String[] comValues = new String[11];
			checkType re = new checkType();
			comValues[0] = (owner.enableCheckBox.isSelected())? "1" : "2";
			// This is the combo's zero-based index plus one, so the first entry is sent as "1".
			comValues[1] = (owner.authTypeCombo.getSelectedIndex()+1)+"";
			comValues[2] = owner.localIdField.getText();
			comValues[3] = owner.remoteIdField.getText();
			comValues[4] = owner.remoteIpField.getText();
			comValues[5] = owner.remoteSubnetField.getText();
			comValues[6] = owner.remoteNetmaskField.getText();
			comValues[7] = owner.localCertPasswordField.getText();
			comValues[8] = owner.localRsaKeyField.getText();
			comValues[9] = owner.remoteRsaKeyField.getText();
			comValues[10] = owner.pskField.getText();

			for (int k = 4; k < 6; k++)
			{
				if (comValues[k].equals(""))
					comValues[k] = "0.0.0.0";
				else if (!(re.checkIPAddressType(comValues[k])))
				{
					owner.statusHolder.setStatusMsg(false, false);
					return;
				}
			}

			int selectedAuth = owner.authTypeCombo.getSelectedIndex();
			for (int i = 0; i < 11; i++)
			{
				owner.snmpTarget.setObjectID(".1.3.6.1.4.1"+owner.header+"2.31."+(i+1)+".0");
				// Auth index 0 sends only the cert password (i=7), index 1 only the two RSA keys
				// (i=8, 9), and index 2 only the pre-shared key (i=10). For example, index 2 skips
				// i=7, 8 and 9, so object 2.31.11 gets pskField.
				if ( (((selectedAuth == 0))&& ((i == 8)||(i == 9)||(i == 10))) ||
					  ((selectedAuth == 1) && ((i == 7)||(i == 10))) ||
					  ((selectedAuth == 2) && ((i == 8)||(i == 9)||(i == 7))) )
								continue;

				try
				{
					if (owner.snmpTarget.snmpSet(comValues[i]) != null)
									continue;
					else
					{
										owner.statusHolder.setStatusMsg(false, false);
										return;
					}
				}
				catch (com.adventnet.snmp.beans.DataException ex)
				{
					owner.statusHolder.setStatusMsg(false, false);
					return;
				}
			}

			owner.statusHolder.setStatusMsg(false, true);
		}


	private apconfiguratorIpsec owner;


	}
