package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerRefreshListener3 implements ActionListener {
    private MapContainer container;

    MapContainerRefreshListener3(MapContainer mapContainer) {
        container = mapContainer;
    }

    public final void actionPerformed(ActionEvent e) {
        container.showBlockList();
    }

}
