package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Title: AboutMenuListener</p>
 * <p>Description: Forwards the Help/About menu action to the main frame.
 * </p>
 */
final class AboutMenuListener implements ActionListener {
 private apMainFrame mainFrame;

 AboutMenuListener(apMainFrame mainFrame) {
  this.mainFrame=mainFrame;
 }

 /**
  * The event is passed on unchanged, so the frame's handler sees the original source.
  */
 public final void actionPerformed(ActionEvent e) {
  mainFrame.jMenuHelpAbout_actionPerformed(e);
 }
}
//end of class
