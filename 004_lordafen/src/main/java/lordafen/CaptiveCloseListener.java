/*
 * Hides the whole captive panel when its close action fires, without saving or resetting anything
 * first.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CaptiveCloseListener implements ActionListener {
  private apconfiguratorCaptive captive;

  CaptiveCloseListener(apconfiguratorCaptive captive) {
    this.captive=captive;
  }

  public final void actionPerformed(ActionEvent e) {
    captive.setVisible(false);
  }
}
