/*
 * Each time the panel is shown, it clears the proxy port field and reloads zero-config settings
 * from the agent: object 2.29.1 and the three objects after it via snmpGetNext.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ZeroconfigShownAdapter extends ComponentAdapter
{
	ZeroconfigShownAdapter(apconfiguratorZeroconfig zeroconfigObj)
	{
		owner = zeroconfigObj;
	}

	@Override
	public final void componentShown(ComponentEvent e)
	{
		owner.proxyPortField.setText("");
		updateUI ();
	}

	private void updateUI()
	{
		int numEntries = 3;
		String zctemp = "";
		String[] proxy_IP_port = new String[numEntries];

		owner.target.setObjectID(".1.3.6.1.4.1" + owner.header + "2.29.1.0");
		zctemp = owner.target.snmpGet();

		// A null first reply stops before the checkboxes change, so only the cleared port field
		// reflects the failed read.
		if (zctemp == null)
		{
			owner.status.setStatusMsg(true,false);
			return;
		}

		owner.zeroConfigCheckBox.setSelected(zctemp.endsWith("(1)"));

		for (int index= 0; index < numEntries; index ++)
		{
			proxy_IP_port[index] = owner.target.snmpGetNext();
		}

		// The three replies are proxy flag, port and static-IP flag. All must be non-null;
		// otherwise nothing is applied and failure is reported.
		if (proxy_IP_port[0] != null && proxy_IP_port[1] != null && proxy_IP_port[2] != null)
		{
			owner.proxyCheckBox.setSelected(proxy_IP_port[0].endsWith("(1)"));
			owner.staticIpCheckBox.setSelected(proxy_IP_port[2].endsWith("(1)"));
			owner.proxyPortField.setText(proxy_IP_port[1]);
			owner.status.setStatusMsg(true,true);
			return;
		}

		owner.status.setStatusMsg(true,false);
	}


private apconfiguratorZeroconfig owner;

}
