/*
 * Reloads the NMS address table each time the component it is attached to becomes visible, so the
 * rows are fetched again on every display.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class NmsAddressShownListener extends ComponentAdapter {
    private apconfiguratorNmsAddress nmsAddress;

    NmsAddressShownListener(apconfiguratorNmsAddress nmsAddress) {
        this.nmsAddress = nmsAddress;
    }

    @Override
    public final void componentShown(ComponentEvent event) {
        apconfiguratorNmsAddress current = this.nmsAddress;
        current.loadTable();
    }
}
