/*
 * Action handler that forwards every event to the main frame's onMenuAction, passing nothing from
 * the event itself.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainFrameActionListener  implements ActionListener
 {
  private MeshMainFrame mainFrame;
  MainFrameActionListener(MeshMainFrame mainFrame)
  {
   this.mainFrame = mainFrame;
  }
  public final void actionPerformed(ActionEvent aActionEvent)
  {
   mainFrame.onMenuAction();
  }
 }
