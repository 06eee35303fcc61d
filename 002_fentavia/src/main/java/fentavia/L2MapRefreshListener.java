/*
 * Action handler that calls toggleLock on the L2MapContainer it holds for every event, without
 * reading the event.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class L2MapRefreshListener implements ActionListener
 {
  private L2MapContainer l2MapContainer;
  L2MapRefreshListener(L2MapContainer l2MapContainer)
  {
   this.l2MapContainer = l2MapContainer;
  }
  public final void actionPerformed(ActionEvent ae)
  {
   l2MapContainer.toggleLock();
  }
 }
