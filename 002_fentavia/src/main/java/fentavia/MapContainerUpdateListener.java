/*
 * Starts the map container's background image import on each action; the listener holds only the
 * container reference.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerUpdateListener implements ActionListener
{
    private MapContainer container;

    MapContainerUpdateListener(MapContainer mapContainer)
    {
        container = mapContainer;
    }

    public final void actionPerformed(ActionEvent e)
    {
        container.importBackground();
    }
}
