/*
 * Submits the SNMPD access form according to the OK button's text. "Add" calls addRow, and "Edit"
 * writes the six form values into the selected table row. In every case the action combo is reset
 * to index 0 afterwards.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SnmpdSubmitListener implements ActionListener {

	private apconfiguratorSnmpd snmpd;

	SnmpdSubmitListener(apconfiguratorSnmpd snmpd) {
		this.snmpd = snmpd;
	}

	public final void actionPerformed(final ActionEvent e) {
		final int selectedRow;
		final String[] rowData;
		String title;

		title = snmpd.okButton.getText();

		if (title.equals("Add"))
			snmpd.addRow();

		else if (title.equals("Edit")) {
			selectedRow = snmpd.accessTable.getSelectedRow();

			// With no row selected, an edit does nothing beyond the combo reset.
			if (selectedRow != -1) {
				rowData = snmpd.buildRowFromForm();

				// When buildRowFromForm returns null, the table, status and edit panel are all
				// left unchanged.
				if (rowData != null) { // valid data
					for (int i = 0; i < 6; ++i)
						snmpd.snmpTable.setValueAt(rowData[i], selectedRow, i);

					snmpd.refreshRowData();
					snmpd.statusReporter.setStatusMsg(false, true);
					snmpd.editPanel.setVisible(false);
				}
			}
		}

		snmpd.actionCombo.setSelectedIndex(0);
	}
}
