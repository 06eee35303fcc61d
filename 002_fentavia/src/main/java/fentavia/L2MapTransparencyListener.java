/*
 * Opens a transparency slider dialog owned by the main window, starting from the map pane's
 * current transparency and bound to this container, then centers it.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class L2MapTransparencyListener implements ActionListener
{
    private L2MapContainer container;

    L2MapTransparencyListener(L2MapContainer mapContainer)
    {
        container = mapContainer;
    }

    public final void actionPerformed(ActionEvent e)
    {
        sliderDialog dlg = new sliderDialog(container.mainWindow.getthis(), "", container.mapPane.getTransparency(), container);
        L2MapContainer.centerWindow(dlg);
    }
}
