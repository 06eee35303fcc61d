package lordafen;

import java.awt.event.ActionEvent;

class WmeTableRefreshListener implements java.awt.event.ActionListener {

	private apconfiguratorWmeTable root;

	/**
	 * Reloads the WME table on any action from its source.
	 */
	WmeTableRefreshListener(apconfiguratorWmeTable r) {
		root = r;
	}

	public void actionPerformed(ActionEvent e) {
		// loadTable runs on the thread that delivers the action; no worker thread is started.
		root.loadTable();
	}

}
