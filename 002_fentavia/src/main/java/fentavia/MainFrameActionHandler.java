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

  MainFrameActionHandler(MeshMainFrame mainFrame)
  {
    this.adaptee = mainFrame;
  }

  public final void actionPerformed(ActionEvent e)
  {
    this.adaptee.pollingMapSelected(e);
  }
}
