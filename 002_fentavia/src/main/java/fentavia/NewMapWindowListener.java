/*
 * Each time the new-map dialog becomes active, focus moves to its type combo box.
 */
package fentavia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class NewMapWindowListener extends WindowAdapter
{
	private NewMapDialog dialog;

	NewMapWindowListener(NewMapDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void windowActivated(WindowEvent e)
	{
		dialog.typeCombo.requestFocus();
	}
}
