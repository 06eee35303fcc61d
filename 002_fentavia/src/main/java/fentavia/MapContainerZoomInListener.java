/*
 * Passes 125 with false to the map container's setZoom on each action; the event's details are not
 * used.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			MapContainer

final class MapContainerZoomInListener implements ActionListener {
	private MapContainer container;

	MapContainerZoomInListener(MapContainer mapContainer) {
		container = mapContainer;
	}

	public final void actionPerformed(ActionEvent e) {
		container.setZoom(125D, false);
	}
}
