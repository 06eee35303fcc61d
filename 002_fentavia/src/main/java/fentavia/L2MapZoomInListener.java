/*
 * Calls the container's zoomTo with 125 and false on each action; the event itself is ignored.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			L2MapContainer

final class L2MapZoomInListener implements ActionListener {
	private L2MapContainer container;

	L2MapZoomInListener(L2MapContainer mapContainer) {
		container = mapContainer;
	}

	public final void actionPerformed(ActionEvent e) {
		container.zoomTo(125D, false);
	}
}
