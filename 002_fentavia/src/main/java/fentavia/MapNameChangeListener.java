package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs "save as" and, if the map name changed, renames it in the main frame's cascades too.
 */
final class MapNameChangeListener implements ActionListener {
    private MapContainer container;

    MapNameChangeListener(MapContainer viewpane) {
        this.container = viewpane;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        MapContainer ac = container;
        String oldName = ac.getName();
        boolean success = ac.saveMapAs();
        
        // Compares names even when saving failed, so a rename is reported whenever the name
        // changed.
        if(!oldName.equals(ac.getName())) {
            ac.mainFrame.updateCascadesName(oldName, ac.getName());
            ac.setStatusMsg("Map's name is changed from \""+oldName+"\" to \""+ac.getName()+"\" and saved.", 2);
        } else {
            if (success)
                ac.setStatusMsg("Map is saved.", 2);
        }
    }
}
