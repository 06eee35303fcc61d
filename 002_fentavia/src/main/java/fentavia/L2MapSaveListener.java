package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class L2MapSaveListener implements ActionListener {
	private L2MapContainer mapContainer;
	
	L2MapSaveListener(L2MapContainer mapContainer){
		this.mapContainer = mapContainer;
	}
	public final void actionPerformed(ActionEvent e) {
		String oldName = mapContainer.getName();
		boolean state = mapContainer.saveMapAs();
		// A changed name after saveMapAs means a new name was chosen, so the cascade entries must be
		// renamed too.
		if(!oldName.equals(mapContainer.getName())){
			mapContainer.mainWindow.updateCascadesName(oldName, mapContainer.getName());
			mapContainer.setStatusMsg("L2-Map's name is changed from \""+oldName+"\" to \""+mapContainer.getName()+(state ? "\" and saved." : "\", but not saved!"),state ? 2 : 1);
		}else{
			// With the name unchanged, a message is shown only when the save reported success.
			if(state)
				mapContainer.setStatusMsg("L2-Map is saved.",2);
		}
	}

}
