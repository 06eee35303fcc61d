/*
 * Resets the PPTP server action combo to its first entry, then hides the add panel while the rest
 * of the page stays visible.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PptpserverCloseAction implements ActionListener {
  private apconfiguratorPptpserver pptpserver;

  PptpserverCloseAction(apconfiguratorPptpserver pptpserver) {
    this.pptpserver = pptpserver;
  }

  public final void actionPerformed(ActionEvent e) {
    apconfiguratorPptpserver panel = pptpserver;

    panel.actionCombo.setSelectedIndex(0);
    panel.addPanel.setVisible(false);

  }

}
