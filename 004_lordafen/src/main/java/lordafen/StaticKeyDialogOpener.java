/*
 * Opens the static key selection dialog, centred on the screen, for the row selected on the
 * authentication and encryption page.
 */
package lordafen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class StaticKeyDialogOpener implements ActionListener {
	private apconfiguratorAuthEncry authEncry;

	StaticKeyDialogOpener(apconfiguratorAuthEncry authEncry) {
		this.authEncry = authEncry;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Element 10 of the selected detail row holds a row index into mainTable, from which
		// columns 1 and 13 are read. A non-numeric value throws NumberFormatException.
		int index = Integer.parseInt(((Vector) this.authEncry.detailRows.get(this.authEncry.selectedRowIndex)).get(10)
				.toString());

		String ofdm = this.authEncry.mainTable.getValueAt(index, 1).toString();
		String name = this.authEncry.mainTable.getValueAt(index, 13).toString();

		staticKeySelectionDialog dialog = new staticKeySelectionDialog(this.authEncry.statusReporter.getOwnParent(),
				ofdm, name, this.authEncry.snmpTarget, this.authEncry);
		// The position is computed from the preferred size read before pack is called.
		Dimension size = dialog.getPreferredSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		dialog.setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);
		dialog.pack();
		dialog.setVisible(true);
	}
}
