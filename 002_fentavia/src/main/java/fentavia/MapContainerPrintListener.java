/*
 * Prints the MapContainer's mapPane with PrintTask.printComponent on each action event, passing
 * the container as the second argument.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerPrintListener
  implements ActionListener
{
  private MapContainer adaptee;

  MapContainerPrintListener(MapContainer mapContainer)
  {
    this.adaptee = mapContainer;
  }

  public final void actionPerformed(ActionEvent e)
  {
    PrintTask.printComponent(this.adaptee.mapPane, this.adaptee);
  }
}
