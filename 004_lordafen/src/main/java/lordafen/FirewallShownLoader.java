/*
 * On each show, loads the user groups and then reads the enable state into the check box. It then
 * refreshes the rule table and the interface list. The table and list still load when the enable
 * read fails.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class FirewallShownLoader extends ComponentAdapter {
  private apconfiguratorFirewall firewall;

  FirewallShownLoader(apconfiguratorFirewall firewall) {
    this.firewall=firewall;
  }

  @Override
  public final void componentShown(ComponentEvent e) {

    apconfiguratorFirewall panel = firewall;    //alias

    panel.loadUserGroups(panel.target);  //load rule names for table

    //load firewall
    String state0;
    panel.target.setObjectID(".1.3.6.1.4.1" + panel.oidHeader + "2.15.1.0");
    if ( (state0 = panel.target.snmpGet()) == null) {
      panel.status.setStatusMsg(true, false);
    } else {
      // Takes the second-to-last character, so a reply ending in "(1)" yields "1" and checks the
      // box; the reply must be at least two characters long.
      state0 = String.valueOf(state0.charAt(state0.length() - 2));
      panel.firewallEnableBox.setSelected(state0.equals("1"));
      panel.status.setStatusMsg(true, true);
    }

    //load table
    panel.refreshTable();
    //load table dropdownbox
    panel.loadInterfaces();
  }


}
