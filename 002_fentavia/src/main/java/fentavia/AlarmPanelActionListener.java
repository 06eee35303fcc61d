/*
 * Action handler that clears the selection in the AlarmPanel given at construction, whatever the
 * event's source or command.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AlarmPanelActionListener implements ActionListener
 {
  private AlarmPanel alarmPanel;

  AlarmPanelActionListener(AlarmPanel alarmPanel)
  {
   this.alarmPanel = alarmPanel;
  }

  public final void actionPerformed(ActionEvent ae)
  {
    alarmPanel.clearSelection();
  }
 }
