/*
 * Passes 75 with false to the map container's setZoom on each action; the event's details are not
 * used.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			MapContainer

final class MapContainerZoomOutListener implements ActionListener
{

	MapContainerZoomOutListener(MapContainer mapcontainer)
	{
		container = mapcontainer;
	}

	public final void actionPerformed(ActionEvent e)
	{
		container.setZoom(75D, false);
	}

	private MapContainer container;
}
