/*
 * Shows, fills or hides an ebtables entry form depending on the action combo index: 0 and any
 * unknown index hide it, 1 shows it cleared for adding, 2 shows it through fillFormFromRow for
 * editing, and 3 deletes the selected table row over SNMP after a confirmation dialog.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 *
 * <p>Title: EbtablesActionListener</p>
 * <p>Description: Handles the action combo for adding, editing
 * and deleting table entries.
 * </p>
 */
final class EbtablesActionListener implements ActionListener {
 private apconfiguratorEbtables ebtables;

 EbtablesActionListener(apconfiguratorEbtables ebtables) {
  this.ebtables=ebtables;
 }

 public final void actionPerformed(ActionEvent e) {
  switch(ebtables.actionCombo.getSelectedIndex()) {
    case 0: ebtables.formPanel.setVisible(false);
     break;
    case 1: ebtables.formPanel.setVisible(true);
     ebtables.okButton.setText("Add");
     ebtables.addEntryLabel.setText("Add Table Entry");
     ebtables.clearForm();
     break;
    case 2: ebtables.formPanel.setVisible(true);
     ebtables.okButton.setText("Edit");
     ebtables.addEntryLabel.setText("Edit Table Entry");
     ebtables.fillFormFromRow();
     break;
    case 3:
     //hide the panel
     ebtables.formPanel.setVisible(false);
     //get the row
     int row=ebtables.entryTable.getSelectedRow();
     // getSelectedRow gives -1 when no row is selected, so the handler stops here with the combo
     // still on the delete entry.
     if(row==-1) {
      JOptionPane.showMessageDialog(ebtables,
       "Please select an entry to be deleted!",
       "Error",JOptionPane.ERROR_MESSAGE);
      return;
     }
     int reply=JOptionPane.showConfirmDialog(ebtables,
      "Delete the selected row?","Delete?",
      JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
     if(reply != JOptionPane.YES_OPTION) return;
     //delete it
     String oid=(".1.3.6.1.4.1"+ebtables.headerOid+
      "2.49.2.1.21.");
     // The table row index becomes the instance suffix; for row 3 the deleted OID ends in
     // "2.49.2.1.21.3".
     ebtables.snmpTable.deleteRow(oid+row);
     //first refresh the table
     ebtables.snmpTable.refreshTable();
     // Clearing the selection after the refresh keeps a later edit or delete from acting on the
     // old row index.
     ebtables.entryTable.clearSelection();
     ebtables.entryTable.repaint();
     //set action tool to default
     ebtables.actionCombo.setSelectedIndex(0);
     ebtables.status.setStatusMsg(false,true);
     ebtables.formPanel.setVisible(false);
     break;
    default:
     ebtables.formPanel.setVisible(false);
     break;
  }
 }
}
//end of class
