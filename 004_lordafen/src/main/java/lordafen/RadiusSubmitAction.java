/*
 * Dispatches the OK button by caption. "Add" calls addEntry, and "Edit" copies buildEntry's result
 * into the selected server table row. The action box returns to index 0 afterwards in every case.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RadiusSubmitAction implements ActionListener {
  private apconfiguratorRadius radius;

  RadiusSubmitAction(apconfiguratorRadius radius) {
    this.radius=radius;
  }

  public final void actionPerformed(ActionEvent e) {
    apconfiguratorRadius panel = radius;

    String caption = panel.okButton.getText();

    if (caption.equals("Add")) {
      panel.addEntry();
    }
    else if (caption.equals("Edit")) {
      //gather values
      int index = panel.serverTable.getSelectedRow();
      String[] result;

      if (index != -1) {
        result = panel.buildEntry();

        // A null result keeps the entry panel open and the table untouched, as does having no row
        // selected.
        if (result == null) {
          //do nothing
        }
        else {
          //refill the table rows
          for (int i = 0; i < 6; i++) {
            // Exactly six columns are written, so buildEntry must return at least six values.
            panel.snmpTable.setValueAt(result[i], index, i);
          }
          //refresh the table
          panel.refreshTableRows();

          //done
          panel.status.setStatusMsg(false, true);
          panel.entryPanel.setVisible(false);
        }//else
      }

    } //else if (caption.equals("Edit"))

    //action box handler
    panel.actionBox.setSelectedIndex(0);
  }
}
