package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Title: VlanIfaceModeListener </p>
 * <p>Description: ActionListener for the mode selection.
 * </p>
 */
final class VlanIfaceModeListener implements ActionListener {
 private apconfiguratorVlanIface vlanIface;

 VlanIfaceModeListener(apconfiguratorVlanIface vlanIface) {
  this.vlanIface=vlanIface;
 }

 public final void actionPerformed(ActionEvent e) {
  // Only index 0 allows address entry. Other modes lock the fields and write fixed placeholder
  // values, which are not restored on switching back.
  if(vlanIface.modeBox.getSelectedIndex()==0) {
   //editable only for the first mode
   vlanIface.ipAddressField.setEnabled(true);
   vlanIface.netmaskField.setEnabled(true);
  } else {
   vlanIface.ipAddressField.setEnabled(false);
   vlanIface.netmaskField.setEnabled(false);
   vlanIface.ipAddressField.setText("0.0.0.0");
   vlanIface.netmaskField.setText("255.255.255.255");
  }
 }
}
//end of class
