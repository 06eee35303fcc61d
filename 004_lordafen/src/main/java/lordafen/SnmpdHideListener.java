package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Title: SnmpdHideListener</p>
 * <p>Description: Resets the action combo and hides the edit panel.
 * </p>
 */
final class SnmpdHideListener implements ActionListener {
 private apconfiguratorSnmpd snmpd;

 SnmpdHideListener(apconfiguratorSnmpd snmpd) {
  this.snmpd=snmpd;
 }

 /**
  * Resetting to index 0 makes the next selection of an action fire a fresh event.
  */
 public final void actionPerformed(ActionEvent e) {
  snmpd.actionCombo.setSelectedIndex(0);
  snmpd.editPanel.setVisible(false);
 }
}
// end of class
