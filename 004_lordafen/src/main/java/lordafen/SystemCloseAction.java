/*
 * Hides the whole system panel when its close action fires, without saving anything.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SystemCloseAction implements ActionListener {
  private apconfiguratorSystem system;

  SystemCloseAction(apconfiguratorSystem system) {
    this.system=system;
  }

  public final void actionPerformed(ActionEvent e) {
    system.setVisible(false);
  }
}
