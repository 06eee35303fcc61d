package lordafen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 *
 * <p>Title: KeySelectionFocusListener</p>
 * <p>Description: Selects the matching key button when focus is gained.
 * </p>
 */
final class KeySelectionFocusListener extends FocusAdapter {
 private staticKeySelectionDialog keySelectionDialog;

 KeySelectionFocusListener(staticKeySelectionDialog keySelectionDialog) {
  this.keySelectionDialog=keySelectionDialog;
 }

 @Override
 public final void focusGained(FocusEvent e) {
  keySelectionDialog.key3Button.setSelected(true);
 }
}
// end of class
