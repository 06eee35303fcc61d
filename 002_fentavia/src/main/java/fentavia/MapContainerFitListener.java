package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Zooms the map so that it fits the view.
 */
final class MapContainerFitListener
  implements ActionListener
{
  private MapContainer adaptee;

  MapContainerFitListener(MapContainer paramMapContainer)
  {
    this.adaptee = paramMapContainer;
  }

  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    this.adaptee.zoomFitAction();
  }
}
