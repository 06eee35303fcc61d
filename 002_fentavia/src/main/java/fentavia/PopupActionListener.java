package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the L2 node popup's choice to the container.
 */
final class PopupActionListener implements ActionListener {
    private L2MapContainer container;

    PopupActionListener(L2MapContainer mc) {
        container = mc;
    }

    /**
     * The event is passed on unchanged. All handling of the choice lives in the container.
     */
    public final void actionPerformed(ActionEvent e) {
        container.handleMenuAction(e);
    }
}
