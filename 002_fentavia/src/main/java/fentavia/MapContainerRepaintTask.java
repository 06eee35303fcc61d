/*
 * Requests a repaint of the map pane when run; repaint only queues the painting.
 */
package fentavia;

final class MapContainerRepaintTask
implements Runnable
{
	private MapContainer mapContainer;

	MapContainerRepaintTask
	( MapContainer mapContainer )
	{
		this.mapContainer=mapContainer;
	}

	public final void run()
	{
		mapContainer.mapPane.repaint();	
	}
}
