package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerShowBlockListListener implements ActionListener {
    private MapContainer container;

    MapContainerShowBlockListListener(MapContainer mapContainer) {
        container = mapContainer;
    }

    public final void actionPerformed(ActionEvent e) {
        // Counterpart of L2MapShowBlockListListener for MapContainer; the event is not read.
        container.showBlockList();
    }

}
