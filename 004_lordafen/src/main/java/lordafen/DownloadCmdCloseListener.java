/*
 * Hides the download command panel when its close action fires, without reading or clearing any of
 * its fields.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DownloadCmdCloseListener implements ActionListener {
  private apconfiguratorDownloadCmd downloadCmd;

  DownloadCmdCloseListener(apconfiguratorDownloadCmd downloadCmd) {
    this.downloadCmd = downloadCmd;
  }

  public final void actionPerformed(ActionEvent ev) {
    downloadCmd.setVisible(false);
  }
}
