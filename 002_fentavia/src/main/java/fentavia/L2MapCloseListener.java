package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * File > Close of the L2 map takes the close box's path: the map is closed (internalFrameClosing),
 * then its window disposed.
 */
final class L2MapCloseListener
  implements ActionListener
{
  private L2MapContainer adaptee;

  L2MapCloseListener(L2MapContainer mapContainer)
  {
    this.adaptee = mapContainer;
  }

  public final void actionPerformed(ActionEvent e)
  {
    this.adaptee.doDefaultCloseAction();
  }
}
