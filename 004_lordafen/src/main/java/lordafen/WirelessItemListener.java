package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 *
 * <p>Title: WirelessItemListener</p>
 * <p>Description: Implementation of the ItemListener that
 * refreshes the rate options of the wireless panel.
 * </p>
 */
final class WirelessItemListener implements ItemListener {
 private apconfiguratorWireless wireless;

 WirelessItemListener(apconfiguratorWireless wireless) {
  this.wireless=wireless;
 }

 /**
  * Runs on both select and deselect events, so the rate options are refreshed twice per switch.
  */
 public final void itemStateChanged(ItemEvent e) {
  wireless.refreshRateOptions();
 }
}
// end of class
