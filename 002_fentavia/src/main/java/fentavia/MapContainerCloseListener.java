package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			MapContainer

final class MapContainerCloseListener implements ActionListener
{

	MapContainerCloseListener(MapContainer mapcontainer)
	{
		container = mapcontainer;
	}

	/**
	 * File > Close takes the close box's path: the map is closed (internalFrameClosing), then its
	 * window disposed.
	 */
	public final void actionPerformed(ActionEvent e)
	{
		container.doDefaultCloseAction();
	}

	private MapContainer container;
}
