package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 *
 * <p>Title: DhcrelayActionListener</p>
 * <p>Description: Implementation of the ActionListener
 * for the action combo box. It controls the
 * adding, removal and editing of the entries.
 * </p>
 */
final class DhcrelayActionListener implements ActionListener {
 private apconfiguratorDhcrelay dhcrelay;

 DhcrelayActionListener(apconfiguratorDhcrelay dhcrelay) {
  this.dhcrelay=dhcrelay;
 }

 public final void actionPerformed(ActionEvent e) {
  // Indices: 0 none, 1 add, 2 edit, 3 delete. Anything else just hides the panel.
  switch(dhcrelay.actionCombo.getSelectedIndex()) {
    case 0: dhcrelay.addPanel.setVisible(false);
     break;
    case 1: dhcrelay.addPanel.setVisible(true);
     dhcrelay.okButton.setText("Add");
     dhcrelay.addTitleLabel.setText("Add Table Entry");
     dhcrelay.e();
     break;
    case 2: dhcrelay.addPanel.setVisible(true);
     dhcrelay.okButton.setText("Edit");
     dhcrelay.addTitleLabel.setText("Edit Table Entry");
     dhcrelay.f();
     break;
    case 3:
     //hide the panel
     dhcrelay.addPanel.setVisible(false);
     //get the row
     int row=dhcrelay.table.getSelectedRow();
     if(row==-1) {
      JOptionPane.showMessageDialog(dhcrelay,
       "Please select an entry to be deleted!",
       "Error",JOptionPane.ERROR_MESSAGE);
      return;
     }
     // Only YES (0) goes on; NO or closing the dialog leaves the entry untouched.
     int reply=JOptionPane.showConfirmDialog(dhcrelay,
      "Delete the selected row?","Delete?",
      JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
     if(reply != JOptionPane.YES_OPTION) return;
     //delete it
     String oid=(".1.3.6.1.4.1"+dhcrelay.oidHeader+
      "2.46.5.1.6.");
     // The view row is used as the instance index; for example row 0 gives "...2.46.5.1.6.0".
     dhcrelay.snmpTable.deleteRow(oid+row);
     //first refresh the table
     dhcrelay.snmpTable.refreshTable();
     dhcrelay.table.clearSelection();
     dhcrelay.table.repaint();
     //set action tool to default
     dhcrelay.actionCombo.setSelectedIndex(0);
     dhcrelay.statusDisplay.setStatusMsg(false,true);
     dhcrelay.addPanel.setVisible(false);
     break;
    default:
     dhcrelay.addPanel.setVisible(false);
     break;
  }
 }
}
//end of class DhcrelayActionListener
