/*
 * On a mouse click, loads the selected row into the SNMP panel's form, but only while the OK
 * button caption is "Edit".
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SnmpdEditClick extends MouseAdapter {
  private apconfiguratorSnmpd snmpd;

  SnmpdEditClick(apconfiguratorSnmpd snmpd) {
    this.snmpd = snmpd;
  }

  @Override
  public final void mouseClicked(MouseEvent e) {
    apconfiguratorSnmpd panel = snmpd;  //alias
    if (panel.okButton.getText().equals("Edit")) {
      panel.loadSelectedRow();
    }

  }

}
