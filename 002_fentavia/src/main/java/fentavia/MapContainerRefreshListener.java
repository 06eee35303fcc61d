/*
 * Answers the refresh action by asking the map container to show its block list; the event itself
 * is not read.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			MapContainer

final class MapContainerRefreshListener implements ActionListener {
	private MapContainer container;

	MapContainerRefreshListener(MapContainer mapContainer) {
		container = mapContainer;
	}

	public final void actionPerformed(ActionEvent e) {
		container.showBlockList();
	}
}
