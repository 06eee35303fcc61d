package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 *
 * <p>Title: FirewallMouseListener</p>
 * <p>Description: Fills the form from the clicked row while editing.
 * </p>
 */
final class FirewallMouseListener extends MouseAdapter {
 private apconfiguratorFirewall firewall;

 FirewallMouseListener(apconfiguratorFirewall firewall) {
  this.firewall=firewall;
 }

 @Override
 public final void mouseClicked(MouseEvent e) {
  // Clicks refill the form only in edit mode, detected by the button text "Edit".
  if(firewall.okButton.getText().equals("Edit")) {
   //load the values
   firewall.showSelectedRow();
  }
 }
}
//end of class...
