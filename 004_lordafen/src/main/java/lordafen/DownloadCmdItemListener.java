/*
 * Keeps the operation list and the password field in step with the chosen file type each time that
 * combo changes.
 */
package lordafen;

import java.awt.event.ItemEvent;

class DownloadCmdItemListener implements java.awt.event.ItemListener {

	private apconfiguratorDownloadCmd root;

	DownloadCmdItemListener(apconfiguratorDownloadCmd root) {
		this.root = root;
	}

	public void itemStateChanged(ItemEvent e) {
		root.operationTypeCombo.removeAllItems();
		// Only file type 0 offers "Download". The two upload choices are always added, so every
		// other type sees just those two.
		if (root.fileTypeCombo.getSelectedIndex() == 0)
			root.operationTypeCombo.addItem("Download");
		root.operationTypeCombo.addItem("Upload");
		root.operationTypeCombo.addItem("Upload and Reboot");
		// The password is cleared and disabled for every type except index 2.
		if (root.fileTypeCombo.getSelectedIndex() != 2) {
			root.passwordField.setText("");
			root.passwordField.setEnabled(false);
		} else {
			root.passwordField.setEnabled(true);
		}

	}

}
