package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Zoom step: sets the map zoom to a fixed 125, with false as the second argument.
 */
final class MapContainerZoomInButtonListener
  implements ActionListener
{
  private MapContainer adaptee;

  MapContainerZoomInButtonListener(MapContainer mapContainer)
  {
    this.adaptee = mapContainer;
  }

  public final void actionPerformed(ActionEvent e)
  {
    // The same 125 is passed every time, so a second press leaves the zoom unchanged.
    this.adaptee.setZoom(125.0D, false);
  }
}
