/*
 * Forwards every action event to the QoS page's refreshTable method.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QosRefreshListener
	implements ActionListener {

	private apconfiguratorQoS qos;

	QosRefreshListener(apconfiguratorQoS qos) {
		this.qos = qos;
	}

	public final void actionPerformed(ActionEvent e) {
		qos.refreshTable();
	}

}
