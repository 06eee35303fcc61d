/*
 * Fills the trap form from the selected row on each click, only while the OK button reads "Edit".
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TrapEditClickListener extends MouseAdapter {

	private apconfiguratorTrap trap;

	TrapEditClickListener(apconfiguratorTrap trap) {
		this.trap = trap;
	}

	@Override
	public final void mouseClicked(final MouseEvent e) {
		if (trap.okButton.getText().equals("Edit"))
			trap.fillFieldsFromRow();
	}
}
