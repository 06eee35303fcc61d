/*
 * Acts on the QoS panel's action box. Index 1 opens the entry form cleared for adding, index 2
 * opens it loaded from the selected row, index 3 deletes the selected row after a confirmation,
 * and any other index hides the form.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class QoSActionListener implements ActionListener {

	private apconfiguratorQoS qos;

	QoSActionListener(apconfiguratorQoS qos) {
		this.qos = qos;
	}

	public final void actionPerformed(final ActionEvent e) {
		final int selectedRow;
		final String oid;

		switch (qos.actionBox.getSelectedIndex()) {
		case 1: // add
			qos.entryPanel.setVisible(true);
			qos.okButton.setText("Add");
			qos.entryTitleLabel.setText("Add Table Entry");
			qos.clearForm();

			break;

		case 2: // edit
			qos.entryPanel.setVisible(true);
			qos.okButton.setText("Edit");
			qos.entryTitleLabel.setText("Edit Table Entry");
			qos.loadSelectedRow();

			break;

		case 3: // delete
			qos.entryPanel.setVisible(false);
			selectedRow = qos.qosTable.getSelectedRow();

			// getSelectedRow gives -1 when no row is selected; the error dialog then ends the case
			// without deleting anything.
			if (selectedRow == -1) {
				JOptionPane.showMessageDialog(qos,
						"Please select an entry to be deleted!", "Error",
						JOptionPane.ERROR_MESSAGE);

				break;
			}

			if (JOptionPane.showConfirmDialog(qos, "Delete the selected row?",
					"Delete?", JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
				// The table row index is appended to this base, so deleting row 4 targets the OID
				// ending in "2.19.10.1.9.4".
				oid = ".1.3.6.1.4.1" + qos.oidHeader + "2.19.10.1.9.";
				qos.snmpTable.deleteRow(oid + selectedRow);
				// The table is refreshed and the selection cleared after the delete, so no view
				// row still points at the removed entry.
				qos.snmpTable.refreshTable();
				qos.qosTable.clearSelection();
				qos.qosTable.repaint();
				// Resetting the action box and hiding the form leave the panel in its idle state
				// after a confirmed delete.
				qos.actionBox.setSelectedIndex(0);
				qos.statusDisplay.setStatusMsg(false, true);
				qos.entryPanel.setVisible(false);
			}

			break;

		default:
			qos.entryPanel.setVisible(false);

			break;
		}

	}

}
