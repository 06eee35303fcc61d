package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends every command action to the main frame's startLiveStat, without looking at the event.
 */
final class MainFrameCommandListener implements ActionListener
 {
  private MeshMainFrame mainFrame;
  MainFrameCommandListener(MeshMainFrame mainFrame)
  {
   this.mainFrame = mainFrame;
  }
  public final void actionPerformed(ActionEvent e)
  {
   mainFrame.startLiveStat();
  }
 }
