package fentavia;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SliderDialogDragListener2 extends MouseAdapter {
    private sliderDialog dialog;

    SliderDialogDragListener2(sliderDialog sliderDialog) {
        sliderDialog sd = sliderDialog;
        dialog = sd;
    }

    @Override
    public final void mouseReleased(MouseEvent me) {
        sliderDialog d = dialog;
        MouseEvent e = me;
        {
            d.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            Point prevLeft = d.getLocation();
            Point pos = e.getPoint();
            pos.translate(prevLeft.x, prevLeft.y);
            d.setLocation(pos);
        }
    }
}
