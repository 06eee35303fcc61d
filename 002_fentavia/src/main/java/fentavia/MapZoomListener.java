/*
 * On any action, sets the map container's zoom to 75.0, passing false as the second argument.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapZoomListener implements ActionListener
{
  private MapContainer map;

  MapZoomListener(MapContainer map)
  {
    this.map = map;
  }

  public final void actionPerformed(ActionEvent actionEvent)
  {
    map.setZoom(75.0,false);
  }
}
