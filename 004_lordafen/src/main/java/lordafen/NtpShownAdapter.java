package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Loads the NTP server table and settings from the agent when the panel is shown.
 */
final class NtpShownAdapter extends ComponentAdapter
	{
		NtpShownAdapter(apconfiguratorNtp ntpObj)
		{
			owner = ntpObj;
		}

		@Override
		public final void componentShown(ComponentEvent e)
		{
			String status = "";
			String timezone = "";

			// The server table first, as the sibling pages do; the time-zone list is loaded once,
			// by the constructor.
			owner.refreshTable();

			owner.target.setObjectID(".1.3.6.1.4.1" + owner.oidPrefix + "2.11.1.0");
			status = owner.target.snmpGet();

			if (status != null)
			{
				// Keeps the second-to-last character, the digit inside the trailing "(n)"; for
				// example "enabled(1)" gives "1".
				status = String.valueOf(status.charAt(status.length()-2));
				timezone = owner.target.snmpGetNext();
				owner.enableCheckBox.setSelected(status.equals("1"));
				// The timezone reply is the combo index, with "D" appended when daylight saving is on
				// (as NtpApplyListener writes it).
				owner.daylightCheckBox.setSelected(timezone.endsWith("D"));
				owner.timezoneComboBox.setSelectedIndex(Integer.parseInt(timezone.replace("D", "")));
				owner.statusHandler.setStatusMsg(true,true);
			}
			else
				owner.statusHandler.setStatusMsg(true,false);
		}


	private apconfiguratorNtp owner;

	}
