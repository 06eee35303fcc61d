package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fits the map to the view on action.
 */
final class ZoomFitListener implements ActionListener
{
	private MapContainer mapContainer;

	ZoomFitListener(MapContainer mapContainer)
	{
		this.mapContainer = mapContainer;
	}

	public final void actionPerformed(ActionEvent e)
	{
		mapContainer.zoomFitAction();
	}
}
