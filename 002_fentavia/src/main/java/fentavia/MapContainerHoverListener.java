package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * On entry, resets the highlight, redraws the map and hides the route box.
 */
final class MapContainerHoverListener
extends MouseAdapter
{
	private MapContainer mapContainer;

	MapContainerHoverListener
	( MapContainer mapContainer )
	{
		this.mapContainer=mapContainer;
	}
	public final void mouseEntered( MouseEvent event )
	{
		mapContainer.mapPane.setHighLightIP("0.0.0.0");
		mapContainer.draw();
		mapContainer.routeBox.setVisible(false);
	}
}
