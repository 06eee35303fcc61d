package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;

/**
 * Clicking the second icon marks it as chosen by giving it the lowered bevel while the first icon
 * is raised.
 */
final class MapCustomizationSelectListener extends MouseAdapter
{
  private MapCustomizationTool adaptee;

  MapCustomizationSelectListener(MapCustomizationTool paramMapCustomizationTool)
  {
    this.adaptee = paramMapCustomizationTool;
  }

  @Override
  public final void mouseClicked(MouseEvent paramMouseEvent)
  {
    MapCustomizationTool localMapCustomizationTool1 = this.adaptee;
    MapCustomizationTool localMapCustomizationTool2 = localMapCustomizationTool1;
    localMapCustomizationTool2.okIconLabel.setBorder(BorderFactory.createRaisedBevelBorder());
    localMapCustomizationTool2.nokIconLabel.setBorder(BorderFactory.createLoweredBevelBorder());
    // The icon must be an ImageIcon, or the cast throws. Its toString() text is what gets copied
    // into the source field.
    localMapCustomizationTool2.srcField.setText(((ImageIcon)localMapCustomizationTool2.nokIconLabel.getIcon()).toString());
    localMapCustomizationTool2.ipForegroundLabel = localMapCustomizationTool2.nokIconLabel;
    // Gives odd values 1, 3, 5 and so on from the mode index, for example index 2 gives 5.
    localMapCustomizationTool2.showLegendCounter = (1 + (localMapCustomizationTool2.modeCombo.getSelectedIndex() << 1));
  }
}
