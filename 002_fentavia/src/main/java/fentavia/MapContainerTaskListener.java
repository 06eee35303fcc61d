/*
 * Each action flips the map container's lock state through toggleLock; the listener keeps no state
 * of its own.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerTaskListener implements ActionListener
{
    private MapContainer container;

    MapContainerTaskListener(MapContainer mapContainer)
    {
        container = mapContainer;
    }

    public final void actionPerformed(ActionEvent e)
    {
        container.toggleLock();
    }
}
