package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stops the map's topology scan (toolbar "Stop Scan" and Map > Stop Scan).
 */
final class MapScanStopListener implements ActionListener {
    private MapContainer container;

    MapScanStopListener(MapContainer mc) {
        container = mc;
    }

    public final void actionPerformed(ActionEvent e) {
        // The toolbar button and the menu item share this listener; the event source is never
        // checked.
        container.StopAction();
    }
}
