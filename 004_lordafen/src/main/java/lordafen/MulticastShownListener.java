/*
 * When the multicast page is shown, reads one value over SNMP and ticks the enable box only if it
 * ends in "(1)". A null read reports failure and leaves the box unchanged.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class MulticastShownListener
	extends ComponentAdapter {

	private apconfiguratorMulticast multicast;

	MulticastShownListener(apconfiguratorMulticast multicast) {
		this.multicast = multicast;
	}

	public final void componentShown(ComponentEvent e) {

		multicast.target.setObjectID(".1.3.6.1.4.1" + multicast.oidHeader + "2.47.1.0");
		String v5 = multicast.target.snmpGet();
		if (v5 == null) {
			multicast.status.setStatusMsg(true, false);
			return;
		}

		multicast.enableCheckBox.setSelected(v5.endsWith("(1)"));
		multicast.status.setStatusMsg(true, true);

	}

}
