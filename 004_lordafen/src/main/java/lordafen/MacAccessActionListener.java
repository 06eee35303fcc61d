package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Title: MacAccessActionListener</p>
 * <p>Description: Reloads the MAC access table.
 * </p>
 */
final class MacAccessActionListener implements ActionListener {
 private apconfiguratorMacAccess macAccess;
 
 MacAccessActionListener(apconfiguratorMacAccess macAccess) {
  this.macAccess=macAccess;
 }

 /**
  * Every action reloads the whole table from the agent, whatever the event.
  */
 public final void actionPerformed(ActionEvent e) {
  macAccess.loadTable();
 }
}
// end of class
