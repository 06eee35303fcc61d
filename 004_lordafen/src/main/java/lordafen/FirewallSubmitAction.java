/*
 * Dispatches the firewall OK button by its caption. "Add" goes to addEntry, and "Edit" overwrites
 * the selected table row with readEntryInput's values. Either way, the action combo then returns
 * to its first entry.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirewallSubmitAction implements ActionListener {

  private apconfiguratorFirewall firewall;

  FirewallSubmitAction(apconfiguratorFirewall firewall) {
    this.firewall = firewall;
  }

  public final void actionPerformed(ActionEvent e) {
    apconfiguratorFirewall panel = firewall; //alias
    String caption = panel.okButton.getText();

    if (caption.equals("Add")) {
      panel.addEntry();
    }
    else if (caption.equals("Edit")) {
      //gather value
      int row = panel.ruleTable.getSelectedRow();
      String[] newRow;
      if (row != -1) {
        newRow = panel.readEntryInput();
        // A null from readEntryInput leaves the table and the open entry panel untouched, as does
        // having no row selected.
        if (newRow == null) {
          //do nothing
        }
        else {
          //refill table rows
          for (int i = 0; i < panel.columnNames.size(); i++) {
            // newRow must have at least as many elements as columnNames has entries.
            panel.snmpTable.setValueAt(newRow[i], row, i);
          }
          //refresh table
          panel.updateTable();
          //done
          panel.status.setStatusMsg(false, true);
          panel.entryPanel.setVisible(false);
        }
      }
    }

    //action box handler
    panel.actionCombo.setSelectedIndex(0);

  } //actionPerformed

}
