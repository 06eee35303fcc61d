/*
 * Prints the map pane of the L2 map container and passes the container to the print task as well.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintComponentListener implements ActionListener
{
	private L2MapContainer l2MapContainer;

	PrintComponentListener(L2MapContainer l2MapContainer)
	{
		this.l2MapContainer = l2MapContainer;
	}

	public final void actionPerformed(ActionEvent e)
	{
		PrintTask.printComponent(l2MapContainer.mapPane, l2MapContainer);
	}
}
