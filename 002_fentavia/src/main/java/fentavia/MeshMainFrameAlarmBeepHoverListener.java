package fentavia;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hover effect for the alarm beep label: blue while the pointer is over it, black when it leaves.
 */
final class MeshMainFrameAlarmBeepHoverListener extends MouseAdapter
{
  private MeshMainFrame adaptee;

  MeshMainFrameAlarmBeepHoverListener(MeshMainFrame paramMeshMainFrame)
  {
    this.adaptee = paramMeshMainFrame;
  }

  @Override
  public final void mouseEntered(MouseEvent paramMouseEvent)
  {
    this.adaptee.alarmBeepLabel.setForeground(Color.blue);
  }

  @Override
  public final void mouseExited(MouseEvent paramMouseEvent)
  {
    this.adaptee.alarmBeepLabel.setForeground(Color.black);
  }
}
