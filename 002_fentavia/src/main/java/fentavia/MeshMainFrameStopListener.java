package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The order of the calls matters: Start is re-enabled and Stop disabled before the monitor is told
 * to stop.
 */
final class MeshMainFrameStopListener
  implements ActionListener
{
  private MeshMainFrame adaptee;

  MeshMainFrameStopListener(MeshMainFrame paramMeshMainFrame)
  {
    this.adaptee = paramMeshMainFrame;
  }

  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    this.adaptee.startTrapButton.setEnabled(true);
    this.adaptee.stopTrapButton.setEnabled(false);
    this.adaptee.alarmPanel.stopButton_pressed(true);
  }
}
