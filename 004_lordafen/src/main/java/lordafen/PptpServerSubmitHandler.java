/*
 * Submits the PPTP server form. When the OK button reads "Add" it writes a new row over SNMP, and
 * when it reads "Edit" it saves the selected row; either way the action combo is then reset to its
 * first entry.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PptpServerSubmitHandler implements ActionListener {
	private apconfiguratorPptpserver pptpServer;

	PptpServerSubmitHandler(apconfiguratorPptpserver pptpServer) {
		this.pptpServer = pptpServer;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		String buttonText = this.pptpServer.okButton.getText();
		if (buttonText.equals("Add")) {
			String[] temp;
			if ((temp = this.pptpServer.readFormValues()) != null) {
				// The new row's index is the current row count, and columns 2 to 7 get one OID
				// each. With 3 rows, the OIDs end in .2.3 through .7.3.
				int index = this.pptpServer.snmpTable.getRowCount();
				String[] oids = new String[6];
				for (int i = 0; i < oids.length; i++) {
					oids[i] = ".1.3.6.1.4.1" + this.pptpServer.headerOid + "2.21.2.1." + (i + 2) + "." + index;
				}

				try {
					this.pptpServer.snmpTable.addRow(false, oids, temp);
					// Any exception here reports failure and leaves the add panel open.
					this.pptpServer.snmpTable.refreshTable();
					this.pptpServer.reloadTableData();
					this.pptpServer.status.setStatusMsg(false, true);
					this.pptpServer.addPanel.setVisible(false);
				}
				catch (Exception ee) {
					this.pptpServer.status.setStatusMsg(false, false);
				}
			}
		}
		else if (buttonText.equals("Edit")) {
			this.pptpServer.saveSelectedRow();
		}
		this.pptpServer.actionCombo.setSelectedIndex(0);
	}
}
