package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Zoom step for the L2 map: sets the zoom to a fixed 125, with false as the second argument.
 */
final class L2MapZoomInItemListener
  implements ActionListener
{
  private L2MapContainer adaptee;

  L2MapZoomInItemListener(L2MapContainer mapContainer)
  {
    this.adaptee = mapContainer;
  }

  public final void actionPerformed(ActionEvent e)
  {
    // The same 125 is passed on every press, so pressing twice does not zoom further.
    this.adaptee.zoomTo(125.0D, false);
  }
}
