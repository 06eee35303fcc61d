package ixledor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This passes table mouse clicks to {@link ixledor.DiscoveryFrame}'s event handler
 */
final class TableMouseListener extends MouseAdapter
{
    private DiscoveryFrame frame;

    TableMouseListener(DiscoveryFrame frame)
    {
        this.frame = frame;
    }

    @Override
    public final void mouseClicked(MouseEvent event)
    {
        // Passes every click on, without regard to button or click count, so the frame decides
        // what a click means.
        frame.jTableList_mouseClicked(event);
    }
} // end class TableMouseListener
