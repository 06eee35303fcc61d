/*
 * Selects key0Button in the static key dialog when the component this listener watches gains
 * focus. Moving focus there therefore also marks key0Button as chosen.
 */
package lordafen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class StaticKeyPrimaryFocusListener extends FocusAdapter {
    private staticKeySelectionDialog staticKeyDialog;

    StaticKeyPrimaryFocusListener(staticKeySelectionDialog staticKeyDialog) {
        this.staticKeyDialog = staticKeyDialog;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        staticKeySelectionDialog dialog = this.staticKeyDialog;
        dialog.key0Button.setSelected(true);
    }
}
