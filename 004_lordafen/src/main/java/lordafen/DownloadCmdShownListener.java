/*
 * Resets the download command form each time its panel is shown. It blanks the TFTP address,
 * password and file name, selects the first entry of both combos, and calls setStatusMsg with both
 * flags true.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DownloadCmdShownListener extends ComponentAdapter {

	private apconfiguratorDownloadCmd downloadCmd;

	DownloadCmdShownListener(apconfiguratorDownloadCmd downloadCmd) {
		this.downloadCmd = downloadCmd;
	}

	@Override
	public final void componentShown(final ComponentEvent e) {
		downloadCmd.tftpIpField.setText("");
		downloadCmd.passwordField.setText("");
		downloadCmd.fileTypeCombo.setSelectedIndex(0);
		downloadCmd.operationTypeCombo.setSelectedIndex(0);
		downloadCmd.fileNameField.setText("");
		downloadCmd.status.setStatusMsg(true, true);
	}
}
