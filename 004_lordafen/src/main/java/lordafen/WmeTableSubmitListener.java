/*
 * Handles the WME form's OK button. "Add" delegates to addEntry, and "Edit" writes the parsed form
 * values into the selected SNMP table row. In both cases the action combo is reset afterwards.
 */
package lordafen;

import java.awt.event.ActionEvent;

class WmeTableSubmitListener implements java.awt.event.ActionListener {

	private apconfiguratorWmeTable root;

	WmeTableSubmitListener(apconfiguratorWmeTable r) {
		root = r;
	}

	public void actionPerformed(ActionEvent e) {

		if (root.okButton.getText().equals("Add")) {
			root.addEntry();
		} else if (root.okButton.getText().equals("Edit")) {
			int key = root.entryTable.getSelectedRow();
			if (key != -1) { // a row is selected
				String[] data = root.collectFormValues();
				if (data != null) { // data can be parsed
					// Exactly 43 columns are copied, so collectFormValues must return at least 43
					// values.
					for (int i = 0; i < 43; i++)
						root.snmpTable.setValueAt(data[i], key, i);
					root.rebuildRows();
					root.statusReceiver.setStatusMsg(false, true);
					root.addEntryPanel.setVisible(false);
				}
			}

		}
		root.actionCombo.setSelectedIndex(0);
	}

}
