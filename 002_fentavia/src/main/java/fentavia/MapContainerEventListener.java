/*
 * Passes every popup menu action, event unchanged, to the map container's handlePopupAction, which
 * does the real work.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerEventListener implements ActionListener {
    private MapContainer container;

    MapContainerEventListener(MapContainer mapContainer) {
        container = mapContainer;
    }

    public final void actionPerformed(ActionEvent e) {
        container.handlePopupAction(e);
    }
}
