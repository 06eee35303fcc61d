package lordafen;

import java.awt.event.ComponentEvent;

/**
 * Calls the QoS panel's refreshTable every time the panel is shown.
 */
class QosShownListener extends java.awt.event.ComponentAdapter {

	private apconfiguratorQoS root;

	QosShownListener(apconfiguratorQoS root) {
		this.root = root;
	}

	public void componentShown(ComponentEvent event) {
		root.refreshTable();
	}

}
