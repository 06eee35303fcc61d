package fentavia;

import java.awt.CardLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Shows the MIB card, then makes the panel visible and revalidates it, so its layout is current
 * before the toggle is synced.
 */
final class MeshMainFrameMibListener extends ComponentAdapter
{
  private MeshMainFrame adaptee;

  MeshMainFrameMibListener(MeshMainFrame paramMeshMainFrame)
  {
    this.adaptee = paramMeshMainFrame;
  }

  @Override
  public final void componentShown(ComponentEvent paramComponentEvent)
  {
    MeshMainFrame localMeshMainFrame1 = this.adaptee;
    ((CardLayout)localMeshMainFrame1.viewPortPanel.getLayout()).show(localMeshMainFrame1.viewPortPanel, "jMibPanel");
    localMeshMainFrame1.mibPanel.setVisible(true);
    localMeshMainFrame1.mibPanel.revalidate();
    localMeshMainFrame1.mibViewItem.setSelected(true);
  }


}
