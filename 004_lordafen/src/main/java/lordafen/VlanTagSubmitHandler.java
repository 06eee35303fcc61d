/*
 * Submits the VLAN tag form. "Add" writes a new row over SNMP, "Edit" updates the selected entry
 * through updateEntry, and the action combo is reset afterwards either way.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VlanTagSubmitHandler implements ActionListener {
	private apconfiguratorVlanTag vlanTag;

	VlanTagSubmitHandler(apconfiguratorVlanTag vlanTag) {
		this.vlanTag = vlanTag;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		String buttonText = this.vlanTag.okButton.getText();
		if (buttonText.equals("Add")) {
			String[] row;
			if ((row = this.vlanTag.buildEntryValues()) != null) {
				// The new row uses the current row count as its index and ten column OIDs, 2 to
				// 11. With 0 rows, the OIDs end in .2.0 through .11.0.
				int rowCount = this.vlanTag.snmpTable.getRowCount();
				String[] oids = new String[10];
				for (int i = 0; i < oids.length; i++) {
					oids[i] = ".1.3.6.1.4.1" + this.vlanTag.enterpriseOid + "2.6.1.1." + (i + 2) + "." + rowCount;
				}

				try {
					this.vlanTag.snmpTable.addRow(false, oids, row);
					this.vlanTag.snmpTable.refreshTable();
					this.vlanTag.refreshRows();
					this.vlanTag.statusHandler.setStatusMsg(false, true);
					this.vlanTag.editPanel.setVisible(false);
				}
				catch (Exception ee) {
					this.vlanTag.statusHandler.setStatusMsg(false, false);
				}
			}
		}
		else if (buttonText.equals("Edit")) {
			this.vlanTag.updateEntry();
		}

		this.vlanTag.actionCombo.setSelectedIndex(0);
	}
}
