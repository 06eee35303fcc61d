package fentavia;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Drags a unit across the map unless the map is locked or the right button is held.
 */
final class ApUnitDragListener extends MouseMotionAdapter {
    private ApUnit apUnit;

    ApUnitDragListener(ApUnit apUnit) {
        this.apUnit = apUnit;
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        ApUnit apUnit = this.apUnit;
        MouseEvent mouseEvent = e;
        ApUnit apUnit2 = apUnit;
        if (!mouseEvent.isMetaDown() && !apUnit2.mapContainer.getLocked()) {
            apUnit2.setCursor(new Cursor(Cursor.MOVE_CURSOR));
            Point p = mouseEvent.getPoint();
            Point q = apUnit2.getLocation();
            // Converts the unit-relative mouse point to map coordinates before moving.
            p.translate(q.x, q.y);
            apUnit2.setPosition(p);
            apUnit2.mapContainer.draw();
        }
    }
}
