package ixledor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refresh button listener.
 */
final class RefreshActionListener implements ActionListener
{
    private DiscoveryFrame frame;

    RefreshActionListener(DiscoveryFrame frame)
    {
        this.frame = frame;
    }

    /**
     * Each press calls resetDefaults on the owning frame, with no other action here.
     */
    public final void actionPerformed(ActionEvent event)
    {
        frame.resetDefaults();
    }
} // end class RefreshActionListener
