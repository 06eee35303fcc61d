/*
 * Applies the passwords in the PasswordsPrompt when Enter is pressed in a component carrying this
 * listener; other keys pass through.
 */
package fentavia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PasswordsPromptKeyListener extends KeyAdapter
{
  private PasswordsPrompt adaptee;

  PasswordsPromptKeyListener(PasswordsPrompt prompt)
  {
    this.adaptee = prompt;
  }

  @Override
  public final void keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
      this.adaptee.applyPasswords();
  }
}
