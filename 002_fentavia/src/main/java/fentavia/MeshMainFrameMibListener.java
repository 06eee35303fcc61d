/*
 * When the watched component is shown, switches the main frame's card viewport to the jMibPanel
 * card, makes the MIB panel visible and lays it out again, and selects mibViewItem.
 */
package fentavia;

import java.awt.CardLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class MeshMainFrameMibListener extends ComponentAdapter
{
  private MeshMainFrame adaptee;

  MeshMainFrameMibListener(MeshMainFrame mainFrame)
  {
    this.adaptee = mainFrame;
  }

  @Override
  public final void componentShown(ComponentEvent e)
  {
    ((CardLayout)this.adaptee.viewPortPanel.getLayout()).show(this.adaptee.viewPortPanel, "jMibPanel");
    this.adaptee.mibPanel.setVisible(true);
    this.adaptee.mibPanel.revalidate();
    this.adaptee.mibViewItem.setSelected(true);
  }


}
