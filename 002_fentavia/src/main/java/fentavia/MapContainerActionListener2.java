package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that asks the map container to import a new background image.
 */
final class MapContainerActionListener2
implements ActionListener{
	
	private MapContainer mapContainer;
	
	MapContainerActionListener2(MapContainer mapContainer){
		this.mapContainer = mapContainer;
	}
	
	public final void actionPerformed(ActionEvent event){
		mapContainer.importBackground();
	}
}
