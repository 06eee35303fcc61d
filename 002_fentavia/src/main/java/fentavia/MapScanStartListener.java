/*
 * Starts a scan on the map container; the initiating status is posted only when no scan is
 * running, but startScan is called either way.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapScanStartListener implements ActionListener {
    private MapContainer container;

    MapScanStartListener(MapContainer mc) {
        container = mc;
    }

    public final void actionPerformed(ActionEvent e) {
        if (!container.scanning) {
            container.setStatus(" Scan initiating...");
        }

        container.startScan();
    }
}
