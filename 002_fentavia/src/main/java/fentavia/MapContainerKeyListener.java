package fentavia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Pressing Enter in the combo box applies the scan IP. This throws if nothing is selected.
 */
final class MapContainerKeyListener extends KeyAdapter
{
  private MapContainer adaptee;

  MapContainerKeyListener(MapContainer paramMapContainer)
  {
    this.adaptee = paramMapContainer;
  }

  @Override
  public final void keyPressed(KeyEvent paramKeyEvent)
  {
    MapContainer localMapContainer1 = this.adaptee;
    KeyEvent localKeyEvent = paramKeyEvent;
    MapContainer localMapContainer2 = localMapContainer1;
    if (localKeyEvent.getKeyCode() == 10)
      localMapContainer2.setScanIp(localMapContainer2.scanIpCombo.getSelectedItem().toString());
  }
}
