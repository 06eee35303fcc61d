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
        MapCustomizationTool t = tool;
        customizationTool = t;
    }

    @Override
    public final void mouseClicked(MouseEvent e)
    {
        MapCustomizationTool tool = customizationTool;
        int selectedMode = tool.modeCombo.getSelectedIndex();

        tool.nokIconLabel.setBorder(BorderFactory.createRaisedBevelBorder());
        tool.okIconLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        tool.srcField.setText(((ImageIcon) (tool.okIconLabel.getIcon())).toString());
        tool.ipForegroundLabel = tool.okIconLabel;
        // maps the selected mode to its slot in the icon array
        tool.showLegendCounter = selectedMode < 6 ? selectedMode << 1 : selectedMode + 6;
    }
}
