package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that asks the map container to import a new background image.
 */
final class MapContainerImportBackgroundListener
implements ActionListener{
	
	private MapContainer mapContainer;
	
	MapContainerImportBackgroundListener(MapContainer mapContainer){
		this.mapContainer = mapContainer;
	}
	
	/**
	 * Same action as ImportButtonListener, but for MapContainer instead of L2MapContainer; the
	 * event is not read.
	 */
	public final void actionPerformed(ActionEvent event){
		mapContainer.importBackground();
	}
}
