/*
 * Action handler that disposes the passwords prompt window on any event; nothing is read or saved
 * from it here.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PasswordsPromptCloseListener implements ActionListener
 {
  private PasswordsPrompt passwordsPrompt;
  PasswordsPromptCloseListener(PasswordsPrompt passwordsPrompt)
  {
   this.passwordsPrompt = passwordsPrompt;
  }
  public final void actionPerformed(ActionEvent ae)
  {
   passwordsPrompt.dispose();
  }
 }
