/*
 * Fills the network page from SNMP each time it is shown. The primary DNS comes from a get, the
 * secondary DNS and the domain from two get-next steps, and the gateway from a separate get.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class NetworkRefreshHandler extends ComponentAdapter {
	private apconfiguratorNetwork network;

	NetworkRefreshHandler(apconfiguratorNetwork network) {
		this.network = network;
	}

	@Override
	public final void componentShown(ComponentEvent e) {
		// These three fields are cleared first, so a failed read leaves them empty instead of
		// showing old values; the gateway field is not cleared.
		this.network.primaryDnsField.setText("");
		this.network.secondaryDnsField.setText("");
		this.network.domainField.setText("");
		String[] results = new String[3];

		this.network.target.setObjectID(".1.3.6.1.4.1" + this.network.oidHeader + "2.7.1.0");

		results[0] = this.network.target.snmpGet();
		if (results[0] == null) {
			this.network.status.setStatusMsg(true, false);
			return;
		}
		else {
			this.network.primaryDnsField.setText(results[0]);
		}

		// Each get-next reads the object after the one last read, and any null ends the refresh
		// with a failure status.
		for (int i = 1; i < results.length; i++) {
			results[i] = this.network.target.snmpGetNext();
			if (results[i] == null) {
				this.network.status.setStatusMsg(true, false);
				return;
			}
		}

		this.network.secondaryDnsField.setText(results[1]);
		this.network.domainField.setText(results[2]);

		results[0] = null;
		this.network.target.setObjectID(".1.3.6.1.4.1" + this.network.oidHeader + "2.6.1.1.7.0");

		// A failed gateway read puts "Error" in the field, but the page still reports success.
		if ((results[0] = this.network.target.snmpGet()) == null) {
			results[0] = "Error";
		}

		this.network.gatewayField.setText(results[0]);

		this.network.status.setStatusMsg(true, true);
	}
}
