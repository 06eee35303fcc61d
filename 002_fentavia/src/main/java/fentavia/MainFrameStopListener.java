/*
 * When the stop-trap button is enabled, re-enables start, disables stop and calls the alarm
 * panel's stopButton_pressed with true; an action while stop is already disabled does nothing.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainFrameStopListener implements ActionListener
 {
  private MeshMainFrame mainFrame;
  MainFrameStopListener(MeshMainFrame mainFrame)
  {
   this.mainFrame = mainFrame;
  }
  public final void actionPerformed(ActionEvent ae)
  {
   if(mainFrame.stopTrapButton.isEnabled())
   {
    mainFrame.startTrapButton.setEnabled(true);
    mainFrame.stopTrapButton.setEnabled(false);
    mainFrame.alarmPanel.stopButton_pressed(true);
   }
  }
 }
