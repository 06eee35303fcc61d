package fentavia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Pressing Enter (key code 10, VK_ENTER) applies the passwords, the same as confirming the dialog.
 */
final class PasswordsPromptKeyListener extends KeyAdapter
{
  private PasswordsPrompt adaptee;

  PasswordsPromptKeyListener(PasswordsPrompt paramPasswordsPrompt)
  {
    this.adaptee = paramPasswordsPrompt;
  }

  @Override
  public final void keyPressed(KeyEvent paramKeyEvent)
  {
    if (paramKeyEvent.getKeyCode() == KeyEvent.VK_ENTER)
      this.adaptee.applyPasswords();
  }
}
