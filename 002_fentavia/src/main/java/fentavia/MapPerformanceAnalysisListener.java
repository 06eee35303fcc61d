package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the map container's performance analysis view.
 */
final class MapPerformanceAnalysisListener implements ActionListener
{
	private MapContainer mapContainer;

	MapPerformanceAnalysisListener(MapContainer mapContainer)
	{
		this.mapContainer = mapContainer;
	}

	public final void actionPerformed(ActionEvent e)
	{
		// MapContainer counterpart of L2MapPerformanceAnalysisListener; the event is not read.
		mapContainer.showPerformanceAnalysis();
	}
}
