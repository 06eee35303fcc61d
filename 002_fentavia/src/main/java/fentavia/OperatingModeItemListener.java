package fentavia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Shows the icons of the operating mode chosen in the customization tool, in the same slots the
 * icon listeners use: modes 0 to 5 have an accessible and an inaccessible icon, later modes one.
 * The selection is cleared, so Update never writes into the slot of the mode shown before.
 */
final class OperatingModeItemListener implements ItemListener
{
    private MapCustomizationTool customizationTool;

    OperatingModeItemListener(MapCustomizationTool tool)
    {
        customizationTool = tool;
    }

    public final void itemStateChanged(ItemEvent e)
    {
        int selectedMode = customizationTool.modeCombo.getSelectedIndex();
        boolean pair = selectedMode < 6;
        // Mode m below 6 uses slots 2m and 2m+1. Mode 6 and later use slot m+6, so mode 8 is slot
        // 14, right after the twelve pair slots.
        customizationTool.okIconLabel.setIcon(customizationTool.nodeIcons[pair ? selectedMode << 1 : selectedMode + 6]);
        if (pair)
        {
            customizationTool.nokIconLabel.setIcon(customizationTool.nodeIcons[1 + (selectedMode << 1)]);
        }
        // For single-icon modes the inaccessible icon is hidden rather than set, so the hidden
        // label may still hold an older icon.
        customizationTool.nokIconLabel.setVisible(pair);
        customizationTool.inaccessibleLabel.setVisible(pair);
        customizationTool.ipForegroundLabel = null;
    }
}
