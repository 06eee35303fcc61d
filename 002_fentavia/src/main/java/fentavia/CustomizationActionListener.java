/*
 * Button action that reloads the default node icons in the map customization tool, taking nothing
 * from the event.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CustomizationActionListener implements ActionListener {
    private MapCustomizationTool customizationTool;

    CustomizationActionListener(MapCustomizationTool customizationTool) {
        this.customizationTool = customizationTool;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.customizationTool.loadDefaultNodeIcons();
    }
}
