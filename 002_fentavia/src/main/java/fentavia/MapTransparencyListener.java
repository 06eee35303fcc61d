/*
 * Opens a transparency slider dialog owned by the main frame, starting from the map pane's current
 * transparency and bound to this container, then centers it on screen.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapTransparencyListener implements ActionListener
{
    private MapContainer container;

    MapTransparencyListener(MapContainer c)
    {
        container = c;
    }

    public final void actionPerformed(ActionEvent e)
    {
        sliderDialog dlg = new sliderDialog(container.mainFrame.getthis(), "", container.mapPane.getTransparency(), container);
        MapContainer.centerWindow(dlg);
    }
}
