/*
 * Marks the OK icon as the one being edited when clicked. It raises the NOK label's bevel and
 * lowers the OK label's, copies the icon's text form into the source field, and makes the OK label
 * the target that ImageLoadListener updates.
 */
package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;

final class MapCustomizationIconListener extends MouseAdapter
{
    private MapCustomizationTool customizationTool;

    MapCustomizationIconListener(MapCustomizationTool tool)
    {
        customizationTool = tool;
    }

    @Override
    public final void mouseClicked(MouseEvent e)
    {
        // The mode index picks the icon slot: below 6 it is doubled, so mode 3 gives slot 6;
        // otherwise 6 is added, so mode 7 gives slot 13.
        int selectedMode = customizationTool.modeCombo.getSelectedIndex();

        customizationTool.nokIconLabel.setBorder(BorderFactory.createRaisedBevelBorder());
        customizationTool.okIconLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        customizationTool.srcField.setText(((ImageIcon) (customizationTool.okIconLabel.getIcon())).toString());
        customizationTool.ipForegroundLabel = customizationTool.okIconLabel;
        // maps the selected mode to its slot in the icon array
        customizationTool.showLegendCounter = selectedMode < 6 ? selectedMode << 1 : selectedMode + 6;
    }
}
