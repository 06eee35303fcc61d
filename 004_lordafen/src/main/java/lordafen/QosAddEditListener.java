package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QosAddEditListener
	implements ActionListener {

	private apconfiguratorQoS qos;

	QosAddEditListener(apconfiguratorQoS qos) {
		this.qos = qos;
	}

	public final void actionPerformed(ActionEvent e) {

		String label = qos.okButton.getText();

		/* first, get the entries supplied by the user */
		String[] rowValues;

		/* second, do error checks for the values submitted; on success, insert to the SNMP table */
		if (label.equals("Add")) {

			// A null row means the entry failed validation, so nothing is sent and the panel stays
			// open.
			if ((rowValues = qos.buildRowValues()) != null) {

				int n = qos.snmpTable.getRowCount();
				// One OID per column plus one; column indices start at 2 and the row index is the
				// current row count, e.g. 3 rows give suffix ".3".
				String[] oids = new String[qos.columnNames.size() + 1];
				for (int i = 0; i < qos.columnNames.size() + 1; i++)
					oids[i] = ".1.3.6.1.4.1" + qos.oidHeader + "2.19.10.1." + (i + 2) + "." + n;

				try {
					qos.snmpTable.addRow(false, oids, rowValues);
					qos.snmpTable.refreshTable();
					qos.reloadRows();
					qos.statusDisplay.setStatusMsg(false, true);
					qos.entryPanel.setVisible(false);
				}
				catch (Exception ex) {
					qos.statusDisplay.setStatusMsg(false, false);
				}
			}
		}
		else if (label.equals("Edit"))
			qos.saveEntry();

		// Runs for both Add and Edit, returning the action selector to its idle entry.
		qos.actionBox.setSelectedIndex(0);
	}

}
