/*
 * Drags the slider dialog with the mouse unless the meta (right) button is held down.
 */
package fentavia;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class SliderDialogDragListener
extends MouseMotionAdapter
{
	private sliderDialog dialog;

	SliderDialogDragListener
	( sliderDialog dialog )
	{
		this.dialog = dialog;
	}

	public final void mouseDragged( MouseEvent event )
	{
		if( !event.isMetaDown() )
		{
			dialog.setCursor(new Cursor(java.awt.Cursor.MOVE_CURSOR));
			// Adding the dialog's location to the dialog-relative point moves the dialog, so a
			// point of (5,8) on a dialog at (100,200) places it at (105,208).
			Point origin = event.getPoint();
			Point location = dialog.getLocation();
			origin.translate(location.x, location.y);
			dialog.setLocation(origin);
		}
	}
}
