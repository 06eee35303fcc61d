/*
 * Hides and then disposes the map legend dialog when its close button fires.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapLegendCloseListener implements ActionListener
{
    private MapLegend dialog;

    MapLegendCloseListener(MapLegend mapLegend)
    {
        dialog = mapLegend;
    }

    public final void actionPerformed(ActionEvent e)
    {
        dialog.setVisible(false);
        dialog.dispose();
    }
}
