package ixledor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This passes action events to {@link ixledor.DiscoveryFrame#handleMenuAction}
 */
final class EventDelegateListener implements ActionListener
{
    /**
     * Owning frame; every action event is handed to it unchanged.
     */
    private DiscoveryFrame frame;

    EventDelegateListener(DiscoveryFrame frame)
    {
        this.frame = frame;
    }

    /**
     * Performs no filtering, so the frame's handler must sort out the source itself.
     */
    public final void actionPerformed(ActionEvent event)
    {
        frame.handleMenuAction(event);
    }
} // end class EventDelegateListener
