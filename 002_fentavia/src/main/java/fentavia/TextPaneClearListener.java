/*
 * Empties the container's log area by setting its text to an empty string whenever an action event
 * arrives.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TextPaneClearListener
  implements ActionListener
{
  private TextPaneContainer adaptee;

  TextPaneClearListener(TextPaneContainer container)
  {
    this.adaptee = container;
  }

  public final void actionPerformed(ActionEvent e)
  {
    this.adaptee.logArea.setText("");
  }
}
