/*
 * A click on the listened component hides the warning message and then disposes it, releasing its
 * native window resources.
 */
package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WarningMessageCloseListener
extends MouseAdapter
{
	private WarningMessage warningMessage;

	WarningMessageCloseListener
	( WarningMessage warningMessage )
	{
		this.warningMessage=warningMessage;
	}
	public final void mouseClicked( MouseEvent event )
	{
		warningMessage.setVisible(false);
		warningMessage.dispose();
	}
}
