/*
 * Ties the internal frame's life cycle to its L2MapContainer: closing the frame calls closeMap,
 * and activating it reports the container's name to the main window.
 */
package fentavia;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

final class L2MapContainerFrameListener
extends InternalFrameAdapter
{
	private L2MapContainer l2MapContainer;

	L2MapContainerFrameListener
	( L2MapContainer l2MapContainer )
	{
		this.l2MapContainer=l2MapContainer;
	}

	public final void internalFrameClosing(InternalFrameEvent ife)
	{
		l2MapContainer.closeMap();
	}
	public final void internalFrameActivated(InternalFrameEvent ife) {
		l2MapContainer.mainWindow.activated(l2MapContainer.getName());
	}
}
