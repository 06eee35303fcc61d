/*
 * Internal-frame listener for a map container: closing the frame calls closeMap, and activating it
 * reports the container's component name to the main frame's activated method.
 */
package fentavia;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

final class MapContainerFrameListener extends InternalFrameAdapter
{
  private MapContainer mapContainer;

  MapContainerFrameListener(MapContainer mapContainer)
  {
    this.mapContainer = mapContainer;
  }

  public final void internalFrameClosing(InternalFrameEvent ife)
  {
    mapContainer.closeMap();
  }

  public final void internalFrameActivated(InternalFrameEvent ife)
  {
    mapContainer.mainFrame.activated(mapContainer.getName());
  }
}
