/*
 * Each time the wireless panel is shown, starts a new WirelessPageLoadThread, so loading runs off
 * the event thread and every show begins another load.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class WirelessShownStarter extends ComponentAdapter {

  private apconfiguratorWireless wireless;

  WirelessShownStarter(apconfiguratorWireless wireless) {
    this.wireless = wireless;
  }

  @Override
  public final void componentShown(ComponentEvent e) {
    apconfiguratorWireless panel = wireless; //Alias

    WirelessPageLoadThread thrd = new WirelessPageLoadThread(panel);
    thrd.start();
  }
}
