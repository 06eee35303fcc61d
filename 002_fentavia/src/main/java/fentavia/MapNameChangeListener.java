/*
 * Saves the map through saveMapAs and reports the outcome. If the name changed, the main frame is
 * told the old and new names, and the message is type 2 when saved or type 1 when not saved.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapNameChangeListener implements ActionListener {
    private MapContainer container;

    MapNameChangeListener(MapContainer viewpane) {
        this.container = viewpane;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String oldName = container.getName();
        boolean success = container.saveMapAs();
        
        // The name is read before and after saveMapAs, because the name can change during that
        // call.
        if(!oldName.equals(container.getName())) {
            container.mainFrame.updateCascadesName(oldName, container.getName());
            container.setStatusMsg("Map's name is changed from \""+oldName+"\" to \""+container.getName()+(success ? "\" and saved." : "\", but not saved!"), success ? 2 : 1);
        } else {
            // With the name unchanged, a failed save shows no message.
            if (success)
                container.setStatusMsg("Map is saved.", 2);
        }
    }
}
