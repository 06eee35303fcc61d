/*
 * Calls the container's zoomTo with 75 and false on each action, the counterpart of the 125 used
 * for zooming in.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			L2MapContainer

final class L2MapZoomOutListener implements ActionListener {
	private L2MapContainer container;

	L2MapZoomOutListener(L2MapContainer mapContainer) {
		container = mapContainer;
	}

	public final void actionPerformed(ActionEvent e) {
		container.zoomTo(75D, false);
	}
}
