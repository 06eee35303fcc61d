/*
 * When the SNMP page is shown, it reloads its table, then reads the enable object 2.26.1 and makes
 * nine snmpGetNext calls to fill the form. Any null reply reports failure and leaves the form
 * fields unchanged. populateDeviceList runs on every path, after the status is set.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class SnmpdShownAdapter extends ComponentAdapter
	{
		SnmpdShownAdapter(apconfiguratorSnmpd snmpdObj)
		{
			owner = snmpdObj;
		}

        @Override
        public final void componentShown(ComponentEvent e)
		{
        	String response = "";
		    String enable = "";
		    String[] comValues = new String[9];

			owner.loadTable();
			owner.target.setObjectID(".1.3.6.1.4.1"+owner.oidHeader+"2.26.1.0");
			enable = owner.target.snmpGet();

			if (enable == null)
			{
				owner.statusReporter.setStatusMsg(true,false);
				owner.populateDeviceList();
				return;
			}

			// Keeps only the second-to-last character, so a reply ending in "(1)" yields "1".
			enable = String.valueOf(enable.charAt(enable.length()-2));
			for (int i = 0; i < 9; i++)
			{
				response = owner.target.snmpGetNext();
				comValues[i] = response;
				if (response == null)
				{
					owner.statusReporter.setStatusMsg(true,false);
					owner.populateDeviceList();
					return;
				}
			}

			owner.enableSnmpCheckBox.setSelected(enable.equals("1"));

			// Version replies ending in (1), (2) or (3) select combo entries 0 to 2; any other
			// ending leaves the combo unchanged.
			if (comValues[0].endsWith("(1)"))
				owner.versionCombo.setSelectedIndex(0);
			else if (comValues[0].endsWith("(2)"))
				owner.versionCombo.setSelectedIndex(1);
			else if (comValues[0].endsWith("(3)"))
				owner.versionCombo.setSelectedIndex(2);


			owner.readOnlyCommunityField.setText(comValues[1]);
			// Each secret is also copied into its confirm field, so the pairs start out equal.
			owner.readOnlyCommunityPassword.setText(comValues[2]);
			owner.readOnlyConfirmField.setText(comValues[2]);
			owner.readWriteCommunityPassword.setText(comValues[3]);
			owner.readWriteConfirmField.setText(comValues[3]);
			owner.readWriteCommunityField.setText(comValues[4]);
			owner.portField.setText(comValues[5]);
			owner.authPassword.setText(comValues[6]);
			owner.authConfirmField.setText(comValues[6]);
			owner.privacyPassword.setText(comValues[7]);
			owner.privacyConfirmField.setText(comValues[7]);
			owner.accessControlCheckBox.setSelected(comValues[8].endsWith("(1)"));
			owner.statusReporter.setStatusMsg(true,true);
			owner.populateDeviceList();
		}


	private apconfiguratorSnmpd owner;

	}
