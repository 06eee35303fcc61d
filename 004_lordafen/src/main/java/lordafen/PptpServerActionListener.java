/*
 * Drives the table's action combo. Index 0 hides the form, index 1 opens it empty for adding, and
 * index 2 opens it filled from the selected row for editing. Index 3 deletes the selected row over
 * SNMP after the user confirms.
 */
package lordafen;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

class PptpServerActionListener implements java.awt.event.ActionListener {

	private apconfiguratorPptpserver root;

	PptpServerActionListener(apconfiguratorPptpserver r) {
		root = r;
	}

	public void actionPerformed(ActionEvent e) {

		int index = root.actionCombo.getSelectedIndex();

		switch (index) {

		case 0:
			root.addPanel.setVisible(false);
			break;

		case 1:
			root.addPanel.setVisible(true);
			// The OK button's label is the mode flag that the other listeners test.
			root.okButton.setText("Add");
			root.addTitleLabel.setText("Add Table Entry");
			root.clearForm();
			break;

		case 2:
			root.addPanel.setVisible(true);
			root.okButton.setText("Edit");
			root.addTitleLabel.setText("Edit Table Entry");
			root.loadSelectedRow();
			break;

		case 3:
			root.addPanel.setVisible(false);
			int key = root.table.getSelectedRow();
			if (key == -1)// no selected row
			{
				JOptionPane
						.showMessageDialog(root,
								"Please select an entry to be deleted!",
								"Error", JOptionPane.ERROR_MESSAGE);
				// With no row selected, an error dialog is shown and the table is left untouched.
				return;
			}

			int result = JOptionPane.showConfirmDialog(root,
					"Delete the selected row?", "Delete?",
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (result != JOptionPane.YES_OPTION) // not confirmed
				return;

			// The selected view row index is appended as the last OID component, so selecting row
			// 2 deletes oidRef + "2".
			String oidRef = "." + 1 + "." + 3 + "." + 6 + "." + 1 + "." + 4
					+ "." + 1 + root.headerOid + 2 + "." + 21 + "." + 2 + "."
					+ 1 + "." + 7 + ".";
			root.snmpTable.deleteRow(oidRef + key);
			root.snmpTable.refreshTable();

			root.table.clearSelection();
			root.table.repaint();
			root.actionCombo.setSelectedIndex(0);
			root.status.setStatusMsg(false, true);
			root.addPanel.setVisible(false);
			break;

		default:
			root.addPanel.setVisible(false);
		}

	}

}
