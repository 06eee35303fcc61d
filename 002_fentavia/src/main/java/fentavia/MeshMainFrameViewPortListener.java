/*
 * When the watched component is shown, switches the card viewport to the jViewPort card and
 * selects mapViewItem, mirroring what the MIB listener does for its card.
 */
package fentavia;

import java.awt.CardLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class MeshMainFrameViewPortListener extends ComponentAdapter
{
  private MeshMainFrame adaptee;

  MeshMainFrameViewPortListener(MeshMainFrame mainFrame)
  {
    this.adaptee = mainFrame;
  }

  @Override
  public final void componentShown(ComponentEvent e)
  {
    ((CardLayout)this.adaptee.viewPortPanel.getLayout()).show(this.adaptee.viewPortPanel, "jViewPort");
    this.adaptee.mapViewItem.setSelected(true);
  }

}
