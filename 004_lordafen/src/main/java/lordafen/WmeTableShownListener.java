/*
 * Reloads the WME table through loadTable each time the component it is attached to becomes
 * visible.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class WmeTableShownListener extends ComponentAdapter {
    private apconfiguratorWmeTable wmeTable;

    WmeTableShownListener(apconfiguratorWmeTable wmeTable) {
        this.wmeTable = wmeTable;
    }

    @Override
    public final void componentShown(ComponentEvent event) {
        apconfiguratorWmeTable table = this.wmeTable;
        table.loadTable();
    }
}
