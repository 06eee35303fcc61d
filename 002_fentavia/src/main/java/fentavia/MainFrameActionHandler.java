package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends every action event to MeshMainFrame.pollingMapSelected, which dispatches by event.
 */
final class MainFrameActionHandler
  implements ActionListener
{
  private MeshMainFrame adaptee;

  MainFrameActionHandler(MeshMainFrame paramMeshMainFrame)
  {
    this.adaptee = paramMeshMainFrame;
  }

  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    this.adaptee.pollingMapSelected(paramActionEvent);
  }
}
