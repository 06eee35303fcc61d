/*
 * Saves the L2 map container's map each time the action fires.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveButtonListener implements ActionListener
{
	private L2MapContainer l2MapContainer;

	SaveButtonListener(L2MapContainer l2MapContainer)
	{
		this.l2MapContainer = l2MapContainer;
	}

	public final void actionPerformed(ActionEvent e)
	{
		l2MapContainer.saveMap();
	}
}
