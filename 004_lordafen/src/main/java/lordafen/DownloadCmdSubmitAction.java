/*
 * Gathers the download form into five strings: name, file type code, TFTP address, password and
 * operation code. It checks the name, then the address, and hands the array to applySettings.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import fentavia.checkType;

final class DownloadCmdSubmitAction implements ActionListener {
  private apconfiguratorDownloadCmd downloadCmd;

  DownloadCmdSubmitAction(apconfiguratorDownloadCmd downloadCmd) {
    this.downloadCmd = downloadCmd;
  }

  public final void actionPerformed(ActionEvent ev) {
    apconfiguratorDownloadCmd panel = downloadCmd;  //alias

    String[] data = new String[5];
    data[0] = panel.fileNameField.getText();
    data[1] = String.valueOf(panel.fileTypeCombo.getSelectedIndex() + 1);
    data[2] = panel.tftpIpField.getText();
    data[3] = "";
    char[] password = panel.passwordField.getPassword();
    for (int j = 0; j < password.length; j++)
      data[3] = data[3] + password[j];
    // The operation code is offset by the file type. Type "1" adds 1 to the operation index and
    // other types add 2, so operation index 1 becomes "2" for type "1" but "3" for type "2".
    int temp = data[1].equals("1") ? 1 : 2;
    data[4] = String.valueOf(panel.operationTypeCombo.getSelectedIndex() + temp);

    //Check fileName
    if (data[0].equals("")) {
      JOptionPane.showMessageDialog(panel, "No File Name is entered!", "Error", JOptionPane.ERROR_MESSAGE);
      panel.status.setStatusMsg(false, false);
      return;

    }
    //Check IP Address
    if (data[2].equals("")) {
      panel.tftpIpField.setText("0.0.0.0");
      data[2] = "0.0.0.0";
    }
    checkType ccheck = new checkType();
    if (!ccheck.checkIPAddressType(data[2])) {
      panel.status.setStatusMsg(false, false);
      return;
    }
    // Only file type "3" keeps the password; every other type sends an empty one.
    if (!data[1].equals("3")) {
      data[3] = "";
    }

    panel.applySettings(data);
  }
}
