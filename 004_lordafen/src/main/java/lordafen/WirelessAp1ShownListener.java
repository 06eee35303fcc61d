package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Starts the wireless load on a separate thread each time the panel is shown.
 */
final class WirelessAp1ShownListener extends ComponentAdapter {

  private apconfiguratorWirelessAp1 wirelessAp1;

  WirelessAp1ShownListener(apconfiguratorWirelessAp1 wirelessAp1) {
    this.wirelessAp1 = wirelessAp1;
  }

  @Override
  public final void componentShown(ComponentEvent e) {
    // Every show starts a fresh load thread, which fills the panel in from off the event thread.
    new WirelessAp1LoadThread(wirelessAp1).start();
  }
}
