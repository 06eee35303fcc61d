package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerUpdateListener implements ActionListener
{
    private MapContainer container;

    MapContainerUpdateListener(MapContainer mapContainer)
    {
        MapContainer mp = mapContainer;
        container = mp;
    }

    public final void actionPerformed(ActionEvent e)
    {
        MapContainer mp = container;
        mp.importBackground();
    }
}
