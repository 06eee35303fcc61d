/*
 * Applies the scanIpCombo's selected item as the scan address through setScanIp on each action
 * event, the same call the Enter-key listener makes.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerSelectListener
  implements ActionListener
{
  private MapContainer adaptee;

  MapContainerSelectListener(MapContainer mapContainer)
  {
    this.adaptee = mapContainer;
  }

  public final void actionPerformed(ActionEvent e)
  {
    this.adaptee.setScanIp(this.adaptee.scanIpCombo.getSelectedItem().toString());
  }
}
