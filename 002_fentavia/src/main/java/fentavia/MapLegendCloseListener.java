package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapLegendCloseListener implements ActionListener
{
    private MapLegend dialog;

    MapLegendCloseListener(MapLegend mapLegend)
    {
        MapLegend d = mapLegend;
        dialog = d;
    }

    public final void actionPerformed(ActionEvent e)
    {
        MapLegend dlg = dialog;
        dlg.setVisible(false);
        dlg.dispose();
    }
}
