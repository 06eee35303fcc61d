/*
 * Gives a map unit hover and drag behaviour: entering highlights its name in red with a hand
 * cursor, leaving resets the cursor, and a press followed by a release moves the unit.
 */
package fentavia;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package fentavia:
//			L2ApUnit

final class L2ApUnitMouseListener extends MouseAdapter {
	private L2ApUnit unit;

	L2ApUnitMouseListener(L2ApUnit apUnit) {
		unit = apUnit;
	}

	/**
	 * Clicks do nothing; the unit moves only through the press and release pair.
	 */
	public final void mouseClicked(MouseEvent e) {
	}

	public final void mouseEntered(MouseEvent e) {
		unit.nameLabel.setForeground(Color.red);
		unit.setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	public final void mouseExited(MouseEvent e) {
		unit.resetCursor();
	}

	public final void mousePressed(MouseEvent e) {
		unit.rememberLocation();
	}

	public final void mouseReleased(MouseEvent e) {
		unit.dragTo(e);
	}
}
