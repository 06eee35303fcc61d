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
    PasswordsPrompt localPasswordsPrompt1 = this.adaptee;
    KeyEvent localKeyEvent = paramKeyEvent;
    PasswordsPrompt localPasswordsPrompt2 = localPasswordsPrompt1;
    if (localKeyEvent.getKeyCode() == 10)
      localPasswordsPrompt2.applyPasswords();
  }
}
