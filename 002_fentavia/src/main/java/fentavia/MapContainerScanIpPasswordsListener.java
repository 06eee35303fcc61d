package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerScanIpPasswordsListener implements ActionListener
{
    private MapContainer container;
    MapContainerScanIpPasswordsListener(MapContainer mapContainer)
    {
        container = mapContainer;
    }

    public final void actionPerformed (ActionEvent e)
    {
        // Forwards every action to the container's password prompt, whatever its source.
        container.showPasswordPrompt();
    }
}
