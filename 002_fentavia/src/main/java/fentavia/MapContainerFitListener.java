/*
 * Forwards each action event to zoomFitAction on the MapContainer given at construction; the event
 * itself is not read.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerFitListener
  implements ActionListener
{
  private MapContainer adaptee;

  MapContainerFitListener(MapContainer mapContainer)
  {
    this.adaptee = mapContainer;
  }

  public final void actionPerformed(ActionEvent e)
  {
    this.adaptee.zoomFitAction();
  }
}
