package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Title: WmeTableSelectionListener</p>
 * <p>Description: Handles the action combo for editing
 * a WME table entry.
 * </p>
 */
final class WmeTableSelectionListener implements ActionListener {
 private apconfiguratorWmeTable wmeTable;

 WmeTableSelectionListener(apconfiguratorWmeTable wmeTable) {
  this.wmeTable=wmeTable;
 }

 /**
  * Index 1 is the only action; it reuses the shared panel in edit mode. Every other index hides
  * the panel.
  */
 public final void actionPerformed(ActionEvent e) {
  switch(wmeTable.actionCombo.getSelectedIndex()) {
   case 0: wmeTable.addEntryPanel.setVisible(false);
    break;
   case 1: wmeTable.addEntryPanel.setVisible(true);
    wmeTable.okButton.setText("Edit");
    wmeTable.addEntryLabel.setText("Edit Table Entry");
    wmeTable.showSelectedRow();
    break;
   default:
    wmeTable.addEntryPanel.setVisible(false);
  }
 }
}
// end of class
