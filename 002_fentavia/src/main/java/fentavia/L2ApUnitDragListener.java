/*
 * Moves an access point unit on the map while the mouse drags it, then redraws the map; drags with
 * the meta or right button, or on a locked map, are ignored.
 */
package fentavia;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class L2ApUnitDragListener extends MouseMotionAdapter
{
    private L2ApUnit unit;

    L2ApUnitDragListener(L2ApUnit u)
    {
        unit = u;
    }

    @Override
    public final void mouseDragged(MouseEvent me)
    {
        if ((!me.isMetaDown()) && (!unit.mapContainer.getLocked()))
        {
            unit.setCursor(new Cursor(Cursor.MOVE_CURSOR));
            Point pos = me.getPoint();
            Point prevLeft = unit.getLocation();
            // getPoint is relative to the unit, so adding its location gives parent coordinates:
            // unit at (100, 50) and mouse at (5, 8) give (105, 58).
            pos.translate(prevLeft.x, prevLeft.y);
            unit.setMapPosition(pos);
            unit.mapContainer.draw();
        }
    }
}
