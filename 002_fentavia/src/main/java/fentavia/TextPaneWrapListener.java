package fentavia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Turns file logging on or off to match the checkbox.
 */
final class TextPaneWrapListener
  implements ItemListener
{
  private TextPaneContainer adaptee;

  TextPaneWrapListener(TextPaneContainer paramTextPaneContainer)
  {
    this.adaptee = paramTextPaneContainer;
  }

  public final void itemStateChanged(ItemEvent paramItemEvent)
  {
    this.adaptee.logArea.logEnabled = this.adaptee.logToFileBox.isSelected();
  }
}
