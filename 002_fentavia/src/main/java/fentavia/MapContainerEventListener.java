package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerEventListener implements ActionListener {
    private MapContainer container;

    MapContainerEventListener(MapContainer mapContainer) {
        MapContainer mp = mapContainer;
        container = mp;
    }

    public final void actionPerformed(ActionEvent e) {
        container.handlePopupAction(e);
    }
}
