/*
 * Each action event calls toggleLock on the MapContainer it was built with; nothing is reloaded
 * here.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerReloadListener
implements ActionListener
{
	private MapContainer mapContainer;

	MapContainerReloadListener
	( MapContainer mapContainer )
	{
		this.mapContainer=mapContainer;
	}

	public final void actionPerformed( ActionEvent event )
	{
		mapContainer.toggleLock();
	}
}
