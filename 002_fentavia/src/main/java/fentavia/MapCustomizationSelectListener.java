/*
 * On a click, marks the nok icon as the chosen one: it gets a lowered bevel while the ok icon gets
 * a raised one, its ImageIcon's toString text fills srcField, and it becomes ipForegroundLabel.
 */
package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;

final class MapCustomizationSelectListener extends MouseAdapter
{
  private MapCustomizationTool adaptee;

  MapCustomizationSelectListener(MapCustomizationTool tool)
  {
    this.adaptee = tool;
  }

  @Override
  public final void mouseClicked(MouseEvent e)
  {
    this.adaptee.okIconLabel.setBorder(BorderFactory.createRaisedBevelBorder());
    this.adaptee.nokIconLabel.setBorder(BorderFactory.createLoweredBevelBorder());
    this.adaptee.srcField.setText(((ImageIcon)this.adaptee.nokIconLabel.getIcon()).toString());
    this.adaptee.ipForegroundLabel = this.adaptee.nokIconLabel;
    // showLegendCounter becomes twice the mode index plus one, always odd: index 0 gives 1, index
    // 2 gives 5.
    this.adaptee.showLegendCounter = (1 + (this.adaptee.modeCombo.getSelectedIndex() << 1));
  }
}
