/*
 * Turns label display on for the map container and passes that setting to the units on the map
 * pane.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			L2MapContainer, L2ApUnit

final class L2MapShowLabelsListener implements ActionListener {
	private L2MapContainer container;

	L2MapShowLabelsListener(L2MapContainer mapContainer) {
		container = mapContainer;
	}

	public final void actionPerformed(ActionEvent e) {
		container.labelStatus = true;
		int count = container.mapPane.getComponentCount();
		// The loop starts at index 1, so component 0 is left alone; every later component must be
		// an L2ApUnit or the cast throws ClassCastException.
		for (int i = 1; i < count; i++) {
			L2ApUnit apUnit = (L2ApUnit) container.mapPane.getComponent(i);
			apUnit.changeLabelStat(container.labelStatus);
		}
	}
}
