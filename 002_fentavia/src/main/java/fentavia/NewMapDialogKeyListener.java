/*
 * Submits the NewMapDialog when key code 10, which is KeyEvent.VK_ENTER, is pressed; other keys
 * are ignored.
 */
package fentavia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class NewMapDialogKeyListener extends KeyAdapter
{
  private NewMapDialog adaptee;

  NewMapDialogKeyListener(NewMapDialog dialog)
  {
    this.adaptee = dialog;
  }

  @Override
  public final void keyPressed(KeyEvent e)
  {
    if (10 == e.getKeyCode())
      this.adaptee.submit();
  }
}
