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
        L2ApUnit node = unit;
        MouseEvent e = me;
        if ((!e.isMetaDown()) && (!node.mapContainer.getLocked()))
        {
            node.setCursor(new Cursor(Cursor.MOVE_CURSOR));
            Point pos = e.getPoint();
            Point prevLeft = node.getLocation();
            pos.translate(prevLeft.x, prevLeft.y);
            node.setMapPosition(pos);
            node.mapContainer.draw();
        }
    }
}
