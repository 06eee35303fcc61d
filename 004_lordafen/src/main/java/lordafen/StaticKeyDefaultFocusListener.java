/*
 * Selects key1Button in the static key dialog when the component this listener watches gains
 * focus. Moving focus there therefore also marks key1Button as chosen.
 */
package lordafen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class StaticKeyDefaultFocusListener extends FocusAdapter {
    private staticKeySelectionDialog staticKeyDialog;

    StaticKeyDefaultFocusListener(staticKeySelectionDialog staticKeyDialog) {
        this.staticKeyDialog = staticKeyDialog;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        staticKeySelectionDialog dialog = this.staticKeyDialog;
        dialog.key1Button.setSelected(true);
    }
}
