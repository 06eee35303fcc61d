/*
 * Calls saveMap on its MapContainer for each action event, whatever the event's source or command.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapContainerPerformListener 
implements ActionListener{
	
	private MapContainer mapContainer;
	
	MapContainerPerformListener(MapContainer mapContainer){
		this.mapContainer = mapContainer;
	}
	
	public final void actionPerformed(ActionEvent event){
		mapContainer.saveMap();
	}
}
