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
	 * Closing disposes the whole map container window.
	 */
	public final void actionPerformed(ActionEvent e)
	{
		MapContainer _c = container;
		_c.dispose();
	}

	private MapContainer container;
}
