/*
 * Switches the trap form between two field sets by version index. Index 0 enables the community
 * and confirm fields and disables the user name and both password pairs. Any other index does the
 * reverse.
 */
package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class TrapModeToggler implements ItemListener {
  private apconfiguratorTrap trap;

  TrapModeToggler(apconfiguratorTrap trap) {
    this.trap = trap;
  }

  public final void itemStateChanged(ItemEvent ev) {
    apconfiguratorTrap panel = trap;  //alias

    int index = panel.versionCombo.getSelectedIndex();

    boolean enable = (index == 0);

    panel.communityField.setEnabled(enable);
    panel.communityConfirmField.setEnabled(enable);
    panel.userNameField.setEnabled(!enable);
    panel.authPasswordField.setEnabled(!enable);
    panel.privPasswordField.setEnabled(!enable);
    panel.authPasswordConfirmField.setEnabled(!enable);
    panel.privPasswordConfirmField.setEnabled(!enable);

  }
}
