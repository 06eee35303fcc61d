/*
 * On an Enter key press, passes the text of the MapContainer's currently selected scanIpCombo item
 * to setScanIp; every other key is ignored.
 */
package fentavia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class MapContainerKeyListener extends KeyAdapter
{
  private MapContainer adaptee;

  MapContainerKeyListener(MapContainer mapContainer)
  {
    this.adaptee = mapContainer;
  }

  @Override
  public final void keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      this.adaptee.setScanIp(this.adaptee.scanIpCombo.getSelectedItem().toString());
  }
}
