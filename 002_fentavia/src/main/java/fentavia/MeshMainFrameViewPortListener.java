package fentavia;

import java.awt.CardLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * When the view-port component is shown, brings up its card and keeps the matching toggle selected
 * in sync.
 */
final class MeshMainFrameViewPortListener extends ComponentAdapter
{
  private MeshMainFrame adaptee;

  MeshMainFrameViewPortListener(MeshMainFrame paramMeshMainFrame)
  {
    this.adaptee = paramMeshMainFrame;
  }

  @Override
  public final void componentShown(ComponentEvent paramComponentEvent)
  {
    MeshMainFrame localMeshMainFrame1 = this.adaptee;
    ((CardLayout)localMeshMainFrame1.viewPortPanel.getLayout()).show(localMeshMainFrame1.viewPortPanel, "jViewPort");
    localMeshMainFrame1.mapViewItem.setSelected(true);
  }

}
