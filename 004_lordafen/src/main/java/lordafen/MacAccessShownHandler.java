/*
 * On show, reads two consecutive SNMP objects, the enable flag and then the filter type, into the
 * panel. It then loads the table, which happens even if either read fails.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class MacAccessShownHandler extends ComponentAdapter {

  private apconfiguratorMacAccess macAccess;

  MacAccessShownHandler(apconfiguratorMacAccess macAccess) {
    this.macAccess = macAccess;
  }

  @Override
  public final void componentShown(ComponentEvent e) {
    apconfiguratorMacAccess panel = macAccess;  //alias

    String state0;
    String state1;
    panel.target.setObjectID(".1.3.6.1.4.1" + panel.oidHeader + "2.16.1.0");
    if ( (state0 = panel.target.snmpGet()) == null) {
      panel.statusHandler.setStatusMsg(true, false);
    } else if ( (state1 = panel.target.snmpGetNext()) == null) {
      panel.statusHandler.setStatusMsg(true, false);
    } else {
      // Each reply's second-to-last character is used, so "...(2)" gives "2". A filter type of "1"
      // selects combo index 0, and anything else selects index 1.
      state0 = String.valueOf(state0.charAt(state0.length() - 2));
      state1 = String.valueOf(state1.charAt(state1.length() - 2));

      panel.enableCheckBox.setSelected(state0.equals("1"));
      panel.filterTypeCombo.setSelectedIndex( (state1.equals("1")) ? 0 : 1);
      panel.statusHandler.setStatusMsg(true, true);
    }

    //load table
    panel.loadTable();

  }
}
