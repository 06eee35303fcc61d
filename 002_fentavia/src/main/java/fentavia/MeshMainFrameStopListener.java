/*
 * Returns the trap controls to idle: enables the start button, disables the stop button, and calls
 * the alarm panel's stopButton_pressed with true.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MeshMainFrameStopListener
  implements ActionListener
{
  private MeshMainFrame adaptee;

  MeshMainFrameStopListener(MeshMainFrame mainFrame)
  {
    this.adaptee = mainFrame;
  }

  public final void actionPerformed(ActionEvent e)
  {
    this.adaptee.startTrapButton.setEnabled(true);
    this.adaptee.stopTrapButton.setEnabled(false);
    this.adaptee.alarmPanel.stopButton_pressed(true);
  }
}
