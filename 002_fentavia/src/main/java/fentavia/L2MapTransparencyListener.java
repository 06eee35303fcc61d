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
        L2MapContainer mp = container;
        sliderDialog dlg = new sliderDialog(mp.mainWindow.getthis(), "", mp.mapPane.getTransparency(), mp);
        L2MapContainer.centerWindow(dlg);
    }
}
