/*
 * Writes the enable check box state to one SNMP object whenever the box changes, then reports the
 * outcome on the panel status.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class DhcpdEnableToggle implements ItemListener {
  private apconfiguratorDhcpd dhcpd;

  DhcpdEnableToggle(apconfiguratorDhcpd dhcpd) {
    this.dhcpd=dhcpd;
  }

  public final void itemStateChanged(ItemEvent e) {
    apconfiguratorDhcpd panel = dhcpd;  //alias

    panel.target.setObjectID(".1.3.6.1.4.1" + panel.header + "2.12.2.0");
    boolean result;
    try {
      // Checked sends "1" and unchecked sends "2". A null reply and a DataException both count as
      // failure.
      String value = (panel.enableCheckBox.isSelected()) ? "1" : "2";
      result = panel.target.snmpSet(value) != null;
    } catch (DataException ex) {
      result = false;
    }

    if (!result) {
      panel.status.setStatusMsg(false, false);
      return;
    }

    panel.status.setStatusMsg(false, true);
  }

}
