package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			L2MapContainer

final class L2MapShowBlockListListener implements ActionListener {
	private L2MapContainer container;

	/**
	 * Bound to one container for life; MapContainerShowBlockListListener does the same for
	 * MapContainer.
	 */
	L2MapShowBlockListListener(L2MapContainer mapContainer) {
		container = mapContainer;
	}

	/**
	 * Forwards the action to the layer-2 container's own showBlockList.
	 */
	public final void actionPerformed(ActionEvent e) {
		container.showBlockList();
	}
}
