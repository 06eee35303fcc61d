/*
 * Switches the shared status holder to the page named "DDNS" when the bound action fires.
 */
package lordafen;

import java.awt.event.ActionEvent;

class DdnsLinkListener implements java.awt.event.ActionListener {

	private apconfiguratorWanIface root;

	DdnsLinkListener(apconfiguratorWanIface r) {
		root = r;
	}

	public void actionPerformed(ActionEvent e) {
		root.status.loadPage("DDNS");
	}

}
