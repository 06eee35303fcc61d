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

  /**
   * Shares the main frame's label, so any other foreground set on it is replaced on hover.
   */
  MeshMainFrameAlarmBeepHoverListener(MeshMainFrame mainFrame)
  {
    this.adaptee = mainFrame;
  }

  @Override
  public final void mouseEntered(MouseEvent e)
  {
    this.adaptee.alarmBeepLabel.setForeground(Color.blue);
  }

  @Override
  public final void mouseExited(MouseEvent e)
  {
    // Restores black, not the label's previous colour, so a different starting foreground is lost
    // after one hover.
    this.adaptee.alarmBeepLabel.setForeground(Color.black);
  }
}
