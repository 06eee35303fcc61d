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
    if (paramKeyEvent.getKeyCode() == KeyEvent.VK_ENTER)
      this.adaptee.setScanIp(this.adaptee.scanIpCombo.getSelectedItem().toString());
  }
}
