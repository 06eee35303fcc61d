package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens a modal community prompt for scanning IPs, passing the map container as its owner.
 */
final class MapContainerScanIpCommunityListener implements ActionListener {
	private MapContainer adaptee;

	MapContainerScanIpCommunityListener(MapContainer mapContainer) {
		this.adaptee = mapContainer;
	}

	public final void actionPerformed(ActionEvent e) {
		CommunityPrompt prompt;
		// Each press builds a new modal prompt owned by the main frame, with the container passed
		// in; the variable only names it for centring.
		MapContainer.centerWindow(prompt = new CommunityPrompt(
				this.adaptee.mainFrame.getthis(), "Scan-IP Community",
				true, 0, this.adaptee));
	}
}
