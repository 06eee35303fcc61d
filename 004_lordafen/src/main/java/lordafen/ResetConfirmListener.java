/*
 * Asks for confirmation, then writes "1" to the reset OID over SNMP. On a null reply or an
 * exception it reports failure and stays open. On success it reports that and hides the dialog.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class ResetConfirmListener
	implements ActionListener {
	
	private apconfiguratorReset reset;

	ResetConfirmListener(apconfiguratorReset reset) {
		this.reset = reset;
	}

	public final void actionPerformed(ActionEvent e) {

		String msg = "Are you sure you want to reset the device back to its factory settings?";
		int choice = JOptionPane.showConfirmDialog(reset, msg, "Confirm Reset?", JOptionPane.YES_NO_OPTION,
			JOptionPane.WARNING_MESSAGE);

		// Only YES_OPTION proceeds, so No and closing the dialog both return without contacting
		// the device.
		if (choice != JOptionPane.YES_OPTION)
			return;

		try {
			reset.target.setObjectID(".1.3.6.1.4.1" + reset.header + "3.2.1.0");
			if (reset.target.snmpSet("1") == null) {
				// false as the first argument marks a write, as on the other set paths here.
				reset.status.setStatusMsg(false, false);
				return;
			}
		}
		catch (Exception ex) {
			reset.status.setStatusMsg(false, false);
			return;
		}

		reset.status.setStatusMsg(false, true);
		reset.setVisible(false);
	}

}
