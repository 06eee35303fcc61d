package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 *
 * <p>Title: CaptiveItemListener</p>
 * <p>Description: Enables the URL field when the check box is selected.
 * </p>
 */
final class CaptiveItemListener implements ItemListener {
 private apconfiguratorCaptive captive;

 CaptiveItemListener(apconfiguratorCaptive captive) {
  this.captive=captive;
 }

 /**
  * Keeps the field enabled state in step with the check box on both select and deselect.
  */
 public final void itemStateChanged(ItemEvent ie) {
  captive.httpUrlField.setEnabled(
		  captive.httpAllowedCheck.isSelected());
 }
}
//end of class
