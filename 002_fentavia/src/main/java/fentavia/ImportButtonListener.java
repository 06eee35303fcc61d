package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Imports a background image into the L2 map (toolbar button and File > Import Background).
 */
final class ImportButtonListener implements ActionListener {
    private L2MapContainer container;

    ImportButtonListener(L2MapContainer mc) {
        container = mc;
    }

    /**
     * The toolbar button and the menu item share this listener; the event is not inspected.
     */
    public final void actionPerformed(ActionEvent e) {
        container.importBackground();
    }
}
