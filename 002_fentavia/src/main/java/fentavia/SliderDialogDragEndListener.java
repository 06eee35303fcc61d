package fentavia;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Ends a drag of the slider dialog: the cursor is reset and the dialog jumps to the release point.
 */
final class SliderDialogDragEndListener extends MouseAdapter {
    private sliderDialog dialog;

    SliderDialogDragEndListener(sliderDialog sliderDialog) {
        dialog = sliderDialog;
    }

    @Override
    public final void mouseReleased(MouseEvent me) {
        {
            dialog.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            Point prevLeft = dialog.getLocation();
            Point pos = me.getPoint();
            // The release point is relative to the dialog, so adding its location gives screen
            // coordinates. Released at (10,5) on a dialog at (200,100), it moves to (210,105).
            pos.translate(prevLeft.x, prevLeft.y);
            dialog.setLocation(pos);
        }
    }
}
