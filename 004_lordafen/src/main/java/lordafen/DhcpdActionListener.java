package lordafen;

import java.awt.event.ActionEvent;

class DhcpdActionListener implements java.awt.event.ActionListener {

	private apconfiguratorDhcpd root;

	DhcpdActionListener(apconfiguratorDhcpd root) {
		this.root = root;
	}

	public void actionPerformed(ActionEvent e) {
		if (root.actionButton.getText().equals("Add")) {
			String[] data = root.collectFormValues();
			if (data != null) {
				// The new row index is the current row count, for example 3 rows gives key 3.
				int key = root.table.getRowCount();
				String[] oids = new String[root.entries.size() + 1];
				// Builds one OID per entry plus one, using columns 2 upward, for example i=0 gives
				// column 2.
				for (int i = 0; i < root.entries.size() + 1; i++) {
					oids[i] = "." + 1 + "." + 3 + "." + 6 + "." + 1 + "." + 4
							+ "." + 1 + root.oidHeader + 2 + "." + 12 + "."
							+ 1 + "." + 1 + "." + (i + 2) + "." + key;
				}
				try {
					root.table.addRow(false, oids, data);
					root.table.refreshTable();
					root.refreshRows();
					root.statusDisplay.setStatusMsg(false, true);
					root.entryDialog.setVisible(false);
				} catch (Exception ex) {
					root.statusDisplay.setStatusMsg(false, false);
				}
			}
		} else if (root.actionButton.getText().equals("Edit")) {
			root.applyEdit();
		}

		// The combo resets after either path.
		root.actionCombo.setSelectedIndex(0);
	}

}
