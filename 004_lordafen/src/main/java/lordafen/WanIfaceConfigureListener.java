package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Title: WanIfaceConfigureListener</p>
 * <p>Description: Implementation of the ActionListener
 * that resets the save button text to "Configure".
 * </p>
 */
final class WanIfaceConfigureListener implements ActionListener {
 private apconfiguratorWanIface wanIface;

 WanIfaceConfigureListener(apconfiguratorWanIface wanIface) {
  this.wanIface=wanIface;
 }

 /**
  * Only the button text changes; nothing is sent to the agent here.
  */
 public final void actionPerformed(ActionEvent e) {
  wanIface.saveButton.setText("Configure");
 }
}
// end of class
