package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Hides the edit pane and reloads the tables on a separate thread each time the panel is shown.
 */
final class VlanIfaceShownListener extends ComponentAdapter {

  private apconfiguratorVlanIface vlanIface;

  VlanIfaceShownListener(apconfiguratorVlanIface vlanIface) {
    this.vlanIface = vlanIface;
  }

  @Override
  public final void componentShown(ComponentEvent e) {
    // The edit pane is hidden before the reload starts, so it never shows while the tables are
    // being replaced.
    vlanIface.contentPanel.setVisible(false);
    // A new thread is started on every show, so showing the panel again quickly can overlap two
    // loads.
    new VlanIfaceThread(vlanIface).start();
  }
}
