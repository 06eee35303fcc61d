package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class L2MapPortToggleListener implements ActionListener
{
    private L2MapContainer container;

    L2MapPortToggleListener(L2MapContainer mapContainer)
    {
        L2MapContainer mp = mapContainer;
        container = mp;
    }

    public final void actionPerformed(ActionEvent e)
    {
        L2MapContainer mp = container;
        mp.setStatus(mp.portOpen ? "Port closed" : " Opening port...");
        if (mp.portButton.getIcon() == mp.onlineIcon)
        {
            mp.startPort();
        }
        else
        {
            if (mp.portButton.getIcon() == mp.offlineIcon)
            {
                mp.StopAction();
            }
        }
    }
}
