package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class L2MapZoomFitItemListener implements ActionListener
{
    private L2MapContainer container;

    L2MapZoomFitItemListener(L2MapContainer mc)
    {
        container = mc;
    }

    public final void actionPerformed(ActionEvent e)
    {
        // Runs the L2 container's zoom-fit on any action; the event is not read.
        container.zoomFitAction();
    }
}
