package ixledor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Arrow-key listener class used when navigating through the table rows
 */
final class ArrowKeyListener extends KeyAdapter
{
    private DiscoveryFrame frame;

    ArrowKeyListener(DiscoveryFrame frame)
    {
        this.frame = frame;
    }

    @Override
    public final void keyPressed(KeyEvent ke)
    {
        // nothing to move when no row is selected
        if (frame.table.getSelectedRow() == -1)
            return;
        // Only up and down arrows move the selection one row; every other key is ignored here.
        if (ke.getKeyCode() == KeyEvent.VK_DOWN)
            frame.moveSelection(1, false);
        else if (ke.getKeyCode() == KeyEvent.VK_UP)
            frame.moveSelection(-1, false);
    } // keyPressed()
} // end class ArrowKeyListener
