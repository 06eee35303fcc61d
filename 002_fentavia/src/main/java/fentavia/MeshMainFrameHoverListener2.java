package fentavia;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hover effect for the link label: blue while the pointer is over it, black when it leaves.
 */
final class MeshMainFrameHoverListener2 extends MouseAdapter
{
  private MeshMainFrame adaptee;

  MeshMainFrameHoverListener2(MeshMainFrame paramMeshMainFrame)
  {
    this.adaptee = paramMeshMainFrame;
  }

  @Override
  public final void mouseEntered(MouseEvent paramMouseEvent)
  {
    MeshMainFrame localMeshMainFrame1 = this.adaptee;
    MeshMainFrame localMeshMainFrame2 = localMeshMainFrame1;
    localMeshMainFrame2.alarmBeepLabel.setForeground(Color.blue);
  }

  @Override
  public final void mouseExited(MouseEvent paramMouseEvent)
  {
    MeshMainFrame localMeshMainFrame1 = this.adaptee;
    MeshMainFrame localMeshMainFrame2 = localMeshMainFrame1;
    localMeshMainFrame2.alarmBeepLabel.setForeground(Color.black);
  }
}
