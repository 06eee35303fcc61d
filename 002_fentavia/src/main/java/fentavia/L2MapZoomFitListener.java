/*
 * Forwards each action to the map container's zoom-to-fit routine without reading anything from
 * the event.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			L2MapContainer

final class L2MapZoomFitListener implements ActionListener {
	private L2MapContainer container;

	L2MapZoomFitListener(L2MapContainer mapContainer) {
		container = mapContainer;
	}

	public final void actionPerformed(ActionEvent e) {
		container.zoomFitAction();
	}
}
