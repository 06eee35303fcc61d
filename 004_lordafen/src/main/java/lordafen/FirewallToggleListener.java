package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 *
 * <p>Title: FirewallToggleListener</p>
 * <p>Description: Sends the firewall check box state to the agent.
 * </p>
 */
final class FirewallToggleListener implements ItemListener {
 private apconfiguratorFirewall firewall;

 FirewallToggleListener(apconfiguratorFirewall firewall) {
  this.firewall=firewall;
 }

 /**
  * Fires on both select and deselect. Any reply from the set counts as success; a null reply or a
  * DataException falls through to the failure status.
  */
 public final void itemStateChanged(ItemEvent ie) {
  firewall.target.setObjectID(
   ".1.3.6.1.4.1"+firewall.oidHeader+"2.15.1.0");
  try {
   //selected sends "1", otherwise "2"
   if(firewall.target.snmpSet((firewall.
    firewallEnableBox.isSelected()?"1":"2"))!=null) {
    firewall.status.setStatusMsg(false,true);
    return;
   }
  } catch(DataException d){}
  firewall.status.setStatusMsg(false,false);
 }
}
// end of class
