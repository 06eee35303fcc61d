package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Title: AdvanceTuningHideListener</p>
 * <p>Description: Implementation of the ActionListener
 * to hide the advance tuning panel.
 * </p>
 */
final class AdvanceTuningHideListener implements ActionListener {
 private apconfiguratorAdvanceTuning advanceTuning;

 AdvanceTuningHideListener(apconfiguratorAdvanceTuning advanceTuning) {
  this.advanceTuning=advanceTuning;
 }

 /**
  * Hides the panel without disposing it, so its fields keep their values and it can be shown
  * again.
  */
 public final void actionPerformed(ActionEvent e) {
  advanceTuning.setVisible(false);
 }
}
// end of class
