/*
 * Switches the map's labels off and applies that state to the units on the map pane.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerLabelResetListener
implements ActionListener
{
	private MapContainer mapContainer;

	MapContainerLabelResetListener
	( MapContainer mapContainer )
	{
		this.mapContainer=mapContainer;
	}

	public final void actionPerformed( ActionEvent event )
	{
		mapContainer.labelStat = false;
		int numUnit = mapContainer.mapPane.getComponentCount();
		ApUnit ap;
		// Starts at index 1, skipping the pane's first child; every later child must be an ApUnit
		// or the cast throws.
		for (int b = 1; b < numUnit; b++) {
			ap = (ApUnit) mapContainer.mapPane.getComponent(b);
			ap.changeLabelStat(mapContainer.labelStat);
		}
	}
}
