package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the map container's performance analysis view.
 */
final class MapRefreshListener2 implements ActionListener
{
	private MapContainer mapContainer;

	MapRefreshListener2(MapContainer mapContainer)
	{
		this.mapContainer = mapContainer;
	}

	public final void actionPerformed(ActionEvent e)
	{
		mapContainer.showPerformanceAnalysis();
	}
}
