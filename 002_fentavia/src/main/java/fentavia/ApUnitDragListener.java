/*
 * Drag handler that moves an ApUnit on its map while the map is unlocked and the meta modifier is
 * not held.
 */
package fentavia;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class ApUnitDragListener extends MouseMotionAdapter {
    private ApUnit apUnit;

    ApUnitDragListener(ApUnit apUnit) {
        this.apUnit = apUnit;
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        if (!e.isMetaDown() && !this.apUnit.mapContainer.getLocked()) {
            this.apUnit.setCursor(new Cursor(Cursor.MOVE_CURSOR));
            // The event point is relative to the unit, so adding the unit's location gives parent
            // coordinates. A unit at (100,50) dragged at (10,5) moves to (110,55).
            Point p = e.getPoint();
            Point q = this.apUnit.getLocation();
            p.translate(q.x, q.y);
            this.apUnit.setPosition(p);
            this.apUnit.mapContainer.draw();
        }
    }
}
