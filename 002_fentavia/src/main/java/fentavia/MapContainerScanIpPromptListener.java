package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerScanIpPromptListener
		implements ActionListener {
	private MapContainer adaptee;

	MapContainerScanIpPromptListener(MapContainer mapContainer) {
		this.adaptee = mapContainer;
	}

	public final void actionPerformed(ActionEvent e) {
		// Any action opens the container's scan-IP prompt; the event is not inspected.
		this.adaptee.showScanIpPrompt();
	}
}
