/*
 * Action handler that calls saveMap on its MapContainer for every event, whatever its source.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerActionListener
 implements ActionListener
{
 private MapContainer mapContainer;
  MapContainerActionListener(MapContainer mapContainer)
  {
   this.mapContainer = mapContainer;
  }
  public final void actionPerformed(ActionEvent ae)
  {
   mapContainer.saveMap();
  }
}
