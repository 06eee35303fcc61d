/*
 * On a mouse click over the component it listens to, calls the panel's f, but only while the OK
 * button caption reads "Edit".
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DhcrelayEditClick extends MouseAdapter {
  private apconfiguratorDhcrelay dhcrelay;

  DhcrelayEditClick(apconfiguratorDhcrelay dhcrelay) {
    this.dhcrelay = dhcrelay;
  }

  @Override
  public final void mouseClicked(MouseEvent e) {
    apconfiguratorDhcrelay panel = dhcrelay;    //alias
    if (panel.okButton.getText().equals("Edit")) {
      panel.f();
    }
  }
}
