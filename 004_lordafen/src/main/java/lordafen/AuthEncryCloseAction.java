/*
 * Hides the authentication and encryption edit panel and puts the action combo back on its first
 * entry.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AuthEncryCloseAction implements ActionListener {
  private apconfiguratorAuthEncry authEncry;

  AuthEncryCloseAction(apconfiguratorAuthEncry authEncry) {
    this.authEncry = authEncry;
  }

  public final void actionPerformed(ActionEvent ev) {
    apconfiguratorAuthEncry panel = authEncry; //alias

    panel.editPanel.setVisible(false);
    panel.actionCombo.setSelectedIndex(0);
  }

}
