package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerRefreshListener3 implements ActionListener {
    private MapContainer container;

    MapContainerRefreshListener3(MapContainer mapContainer) {
        MapContainer mp = mapContainer;
        container = mp;
    }

    public final void actionPerformed(ActionEvent e) {
        MapContainer mp = container;
        mp.showBlockList();
    }

}
