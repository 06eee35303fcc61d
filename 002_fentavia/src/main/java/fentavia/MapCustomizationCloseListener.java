/*
 * Disposes the MapCustomizationTool window whenever an action event arrives; the listener does
 * nothing else.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MapCustomizationCloseListener
  implements ActionListener
{
  private MapCustomizationTool adaptee;

  MapCustomizationCloseListener(MapCustomizationTool tool)
  {
    this.adaptee = tool;
  }

  public final void actionPerformed(ActionEvent e)
  {
    this.adaptee.dispose();
  }
}
