/*
 * Closes the QoS entry panel by resetting the action box to its first entry and hiding the panel.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QosCloseHandler implements ActionListener {
	private apconfiguratorQoS qos;

	QosCloseHandler(apconfiguratorQoS qos) {
		this.qos = qos;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.qos.actionBox.setSelectedIndex(0);
		this.qos.entryPanel.setVisible(false);
	}
}
