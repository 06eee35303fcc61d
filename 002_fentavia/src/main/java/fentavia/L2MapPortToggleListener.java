/*
 * Toggles the map container's listening port by the icon on the port button: the online icon
 * starts the port and the offline icon stops it.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class L2MapPortToggleListener implements ActionListener
{
    private L2MapContainer container;

    L2MapPortToggleListener(L2MapContainer mapContainer)
    {
        container = mapContainer;
    }

    public final void actionPerformed(ActionEvent e)
    {
        container.setStatus(container.portOpen ? "Port closed" : " Opening port...");
        // Icons are compared by identity, so the button must hold the exact icon instances; with
        // any other icon only the status text changes.
        if (container.portButton.getIcon() == container.onlineIcon)
        {
            container.startPort();
        }
        else
        {
            if (container.portButton.getIcon() == container.offlineIcon)
            {
                container.StopAction();
            }
        }
    }
}
