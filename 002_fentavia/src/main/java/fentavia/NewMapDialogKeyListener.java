package fentavia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Pressing Enter (key code 10) submits the new-map dialog, the same as the OK button.
 */
final class NewMapDialogKeyListener extends KeyAdapter
{
  private NewMapDialog adaptee;

  NewMapDialogKeyListener(NewMapDialog paramNewMapDialog)
  {
    this.adaptee = paramNewMapDialog;
  }

  @Override
  public final void keyPressed(KeyEvent paramKeyEvent)
  {
    if (10 == paramKeyEvent.getKeyCode())
      this.adaptee.submit();
  }
}
