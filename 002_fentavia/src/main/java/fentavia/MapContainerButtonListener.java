/*
 * Action handler that hands each event, unchanged, to its map container's
 * setScanIntervalFromEvent.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerButtonListener implements ActionListener
 {
  private MapContainer mapContainer;
  MapContainerButtonListener(MapContainer mapContainer)
  {
    this.mapContainer = mapContainer;
  }

  public final void actionPerformed(ActionEvent e)
  {
    mapContainer.setScanIntervalFromEvent(e);
  }
 }
