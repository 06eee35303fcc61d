/*
 * Refills the RADIUS form from the selection on each mouse click, but only while the OK button
 * reads "Edit"; in add mode clicks change nothing.
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RadiusEditClickListener extends MouseAdapter {

	private apconfiguratorRadius radius;

	RadiusEditClickListener(apconfiguratorRadius radius) {
		this.radius = radius;
	}

	@Override
	public final void mouseClicked(final MouseEvent e) {
		if (radius.okButton.getText().equals("Edit"))
			radius.fillFormFromSelection();
	}
}
