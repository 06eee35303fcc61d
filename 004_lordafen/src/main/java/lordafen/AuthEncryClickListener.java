/*
 * Opens the editor of the linked apconfiguratorAuthEncry whenever a mouse click reaches the
 * component this listener is registered on. The mouse button and click count are not checked.
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AuthEncryClickListener extends MouseAdapter {
    private apconfiguratorAuthEncry authEncry;

    AuthEncryClickListener(apconfiguratorAuthEncry authEncry) {
        this.authEncry = authEncry;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        apconfiguratorAuthEncry instance = this.authEncry;
        instance.openEditor();
    }
}
