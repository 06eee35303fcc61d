/*
 * Hides the whole PPPoE panel when its close action fires, touching none of its fields.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PppoeCloseAction implements ActionListener {
  private apconfiguratorPppoe pppoe;

  PppoeCloseAction(apconfiguratorPppoe pppoe) {
    this.pppoe=pppoe;
  }

  public final void actionPerformed(ActionEvent e) {
    pppoe.setVisible(false);
  }
}
