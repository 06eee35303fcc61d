package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Handles the action selector: index 3 deletes at once, 1 and 2 open the entry panel, others hide
 * it.
 */
final class DhcpdTableActionListener
	implements ActionListener {

	private apconfiguratorDhcpd dhcpd;

	DhcpdTableActionListener(apconfiguratorDhcpd dhcpd) {
		this.dhcpd = dhcpd;
	}

	public final void actionPerformed(ActionEvent e) {

		// If the early return below were removed, index 3 would reach the switch's default and
		// only hide the panel.
		int op = dhcpd.actionCombo.getSelectedIndex();

		/* handle this type of operation immediately (deleting) */
		if (op == 3) {

			// The panel is hidden even if the delete is later cancelled or no row is selected.
			dhcpd.editPanel.setVisible(false);

			int row = 0;
			if ((row = dhcpd.table.getSelectedRow()) != -1) {

				int choice = JOptionPane.showConfirmDialog(dhcpd, "Delete the selected row?", "Delete?",
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

				// Any answer but Yes, including closing the dialog, leaves the table untouched.
				if (choice != JOptionPane.YES_OPTION)
					return;

				// The row's table index is appended directly, e.g. selected row 2 gives suffix
				// ".2".
				String oid = ".1.3.6.1.4.1" + dhcpd.header + "2.12.1.1.14.";

				// The row index is read before the delete and the selection is cleared only
				// afterwards, so the index must not change while the dialog is open.
				dhcpd.snmpTable.deleteRow(oid + row);
				dhcpd.snmpTable.refreshTable();
				dhcpd.table.clearSelection();
				dhcpd.table.repaint();
				// Changing the index from 3 to 0 fires the combo's action listeners again.
				dhcpd.actionCombo.setSelectedIndex(0); /* reset the selection */
				dhcpd.status.setStatusMsg(false, true);
				dhcpd.editPanel.setVisible(false);
			}
			else
				JOptionPane.showMessageDialog(dhcpd, "Please select an entry to be deleted!", "Error",
					JOptionPane.ERROR_MESSAGE);
			// Delete never falls through to the add/edit switch below.
			return;
		}

		/*
		 * the rest of the instructions deal with adding or editing entries; this requires us
		 * to use the Add/Edit panel below the table
		 */
		switch (op) {

			// Covers index 0 and any other unlisted index.
			default: /* no selection yet */
				dhcpd.editPanel.setVisible(false);
				break;

			case 1: /* Add Entry */

				dhcpd.editPanel.setVisible(true);
				// The button text is the mode, so "Add" and "Edit" must be spelt exactly.
				dhcpd.okButton.setText("Add");
				dhcpd.addEntryLabel.setText("Add Table Entry");
				// Add starts from an empty form, while Edit below fills it from the selected row.
				dhcpd.clearForm();
				break;

			case 2: /* Edit Entry */

				dhcpd.editPanel.setVisible(true);
				dhcpd.okButton.setText("Edit");
				dhcpd.addEntryLabel.setText("Edit Table Entry");
				// Fills the form from the currently selected table row.
				dhcpd.fillFormFromRow();
				break;

		}

	}

}
