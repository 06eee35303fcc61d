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
        MapContainer mc = container;
        sliderDialog dlg = new sliderDialog(mc.mainFrame.getthis(), "", mc.mapPane.getTransparency(), mc);
        MapContainer.centerWindow(dlg);
    }
}
