package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Title: NmsAddressHideListener</p>
 * <p>Description: Resets the action combo and hides the edit panel.
 * </p>
 */
final class NmsAddressHideListener implements ActionListener {
 private apconfiguratorNmsAddress nmsAddress;

 NmsAddressHideListener(apconfiguratorNmsAddress nmsAddress) {
  this.nmsAddress=nmsAddress;
 }

 /**
  * The combo is reset before the panel is hidden, so the next choice of a non-default entry fires
  * a change again.
  */
 public final void actionPerformed(ActionEvent e) {
  nmsAddress.actionCombo.setSelectedIndex(0);
  nmsAddress.editPanel.setVisible(false);
 }
}
// end of class
