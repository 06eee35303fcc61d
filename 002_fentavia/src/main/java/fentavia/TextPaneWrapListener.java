/*
 * Copies the logToFileBox check state into the log area's logEnabled flag on every item change,
 * keeping the flag and the box in step.
 */
package fentavia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class TextPaneWrapListener
  implements ItemListener
{
  private TextPaneContainer adaptee;

  TextPaneWrapListener(TextPaneContainer container)
  {
    this.adaptee = container;
  }

  public final void itemStateChanged(ItemEvent e)
  {
    this.adaptee.logArea.logEnabled = this.adaptee.logToFileBox.isSelected();
  }
}
