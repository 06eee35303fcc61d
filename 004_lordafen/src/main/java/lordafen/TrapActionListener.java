package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Title: TrapActionListener</p>
 * <p>Description: Implementation of the ActionListener
 * to add/edit the SNMP trap table.
 * </p>
 */
final class TrapActionListener implements ActionListener {
 private apconfiguratorTrap trap;

 TrapActionListener(apconfiguratorTrap trap) {
  this.trap=trap;
 }

 /**
  * The OK button text decides the mode, so it must read exactly "Add" or "Edit"; any other text
  * only resets the combo.
  */
 public final void actionPerformed(ActionEvent e) {
  String command=trap.okButton.getText();
  if(command.equals("Add")) {
   trap.addTableEntry();
  } else if(command.equals("Edit")) {
   //first, get the selected row
   int row=trap.trapTable.getSelectedRow();
   // With no row selected, nothing is written and the panel stays open, but the combo is still
   // reset below.
   if(row!=-1) {
    //fill up new values
    String values[]=trap.readEntryFields();
    if(values!=null) {
     // Assumes readEntryFields returns at least eight values, one per table column; a shorter
     // array throws here.
     for(int i=0;i<8;i++) {
      trap.snmpTable.setValueAt(values[i],row,i);
     }
     //finally refresh
     trap.refreshTable();
     trap.interfaceStatus.setStatusMsg(false,true);
     trap.addEntryPanel.setVisible(false);
    }
   }
  }
  //set selected index to 0
  trap.actionCombo.setSelectedIndex(0);
 }
}
// end of class
