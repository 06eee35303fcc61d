/*
 * Handles the DDNS page's close action: when wanVisible is set it loads the "WAN Type" page
 * through status instead of hiding the page.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DdnsCloseHandler implements ActionListener {
	private apconfiguratorDdns ddns;

	DdnsCloseHandler(apconfiguratorDdns ddns) {
		this.ddns = ddns;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (this.ddns.wanVisible) {
			this.ddns.status.loadPage("WAN Type");
		}
		else {
			this.ddns.setVisible(false);
		}
	}
}
