package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Title: EbtablesHideListener</p>
 * <p>Description: Resets the action combo and hides the form panel.
 * </p>
 */
final class EbtablesHideListener implements ActionListener {
 private apconfiguratorEbtables ebtables;

 EbtablesHideListener(apconfiguratorEbtables ebtables) {
  this.ebtables=ebtables;
 }

 /**
  * Resets the combo to its first entry first, so picking the same action again still fires.
  */
 public final void actionPerformed(ActionEvent e) {
  ebtables.actionCombo.setSelectedIndex(0);
  ebtables.formPanel.setVisible(false);
 }
}
//end of class
