package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerActionListener3 implements ActionListener
{
    private MapContainer container;
    MapContainerActionListener3(MapContainer mapContainer)
    {
        container = mapContainer;
    }

    public final void actionPerformed (ActionEvent e)
    {
        container.showPasswordPrompt();
    }
}
