package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Settings > Socket Port: asks for the port the L2 map listens on.
 */
final class SocketPortListener implements ActionListener {
    private L2MapContainer container;

    SocketPortListener(L2MapContainer mc) {
        container = mc;
    }

    /**
     * The container handles both the prompt and the new port. The event is not read.
     */
    public final void actionPerformed(ActionEvent e) {
        container.promptPort();
    }
}
