/*
 * Starts a scan on the map container when the action fires.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			MapContainer

final class MapContainerScanListener implements ActionListener
{
	private MapContainer container;

    MapContainerScanListener(MapContainer mapContainer) {
        container = mapContainer;
    }

    public final void actionPerformed(ActionEvent e) {
        // The status text is set only when no scan is running, but startScan is called in both
        // cases.
        if(!container.scanning)
            container.setStatus(" Scan initiating...");
        container.startScan();
    }

}
