package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clears the route highlight when the mouse enters the map.
 */
final class MapHighlightResetListener extends MouseAdapter {
    private L2MapContainer l2MapContainer;

    MapHighlightResetListener(L2MapContainer l2MapContainer) {
        this.l2MapContainer = l2MapContainer;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        this.l2MapContainer.mapPane.setHighLightIP("0.0.0.0");
        this.l2MapContainer.draw();
        this.l2MapContainer.routeBox.setVisible(false);
    }
}
