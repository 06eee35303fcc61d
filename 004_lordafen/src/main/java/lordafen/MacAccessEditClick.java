/*
 * Loads the selected entry into the edit form on a mouse click, only while the OK button caption
 * is "Edit"; in any other mode clicks are ignored.
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MacAccessEditClick extends MouseAdapter {
  private apconfiguratorMacAccess macAccess;


  MacAccessEditClick(apconfiguratorMacAccess macAccess) {
    this.macAccess = macAccess;
  }

  @Override
  public final void mouseClicked(MouseEvent e) {
    apconfiguratorMacAccess panel = macAccess;

    if (panel.okButton.getText().equals("Edit")) {
      panel.loadEntryForm();
    }

  } //mouseClicked

}
