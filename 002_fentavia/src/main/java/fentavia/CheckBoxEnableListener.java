/*
 * Item listener that keeps the label colour button enabled only while the show-label check box is
 * selected, on every state change.
 */
package fentavia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class CheckBoxEnableListener implements ItemListener {
    private MapCustomizationTool customizationTool;

    CheckBoxEnableListener(MapCustomizationTool customizationTool) {
        this.customizationTool = customizationTool;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        this.customizationTool.labelColorButton.setEnabled(this.customizationTool.showLabelBox.isSelected());
    }
}
