/*
 * Handles the DHCP panel's OK button, whose label picks the mode: "Add" appends a new SNMP table
 * row and "Edit" updates the selected row. In both cases the action combo is then reset to its
 * first entry.
 */
package lordafen;

import java.awt.event.ActionEvent;

class DhcpdActionListener implements java.awt.event.ActionListener {

	private apconfiguratorDhcpd root;

	DhcpdActionListener(apconfiguratorDhcpd root) {
		this.root = root;
	}

	public void actionPerformed(ActionEvent e) {
		if (root.okButton.getText().equals("Add")) {
			String[] data = root.buildRow();
			if (data != null) {
				// The new row's index is the current row count, so 4 existing rows give the suffix
				// ".4".
				int key = root.table.getRowCount();
				String[] oids = new String[root.columnNames.size() + 1];
				for (int i = 0; i < root.columnNames.size() + 1; i++) {
					// There is one OID per column plus one more. Each OID ends in column number i
					// + 2, so with 3 columns the columns run from 2 to 5.
					oids[i] = "." + 1 + "." + 3 + "." + 6 + "." + 1 + "." + 4
							+ "." + 1 + root.header + 2 + "." + 12 + "."
							+ 1 + "." + 1 + "." + (i + 2) + "." + key;
				}
				try {
					root.snmpTable.addRow(false, oids, data);
					root.snmpTable.refreshTable();
					root.reloadTable();
					root.status.setStatusMsg(false, true);
					root.editPanel.setVisible(false);
				} catch (Exception ex) {
					root.status.setStatusMsg(false, false);
				}
			}
		} else if (root.okButton.getText().equals("Edit")) {
			root.updateSelectedRow();
		}

		root.actionCombo.setSelectedIndex(0);
	}

}
