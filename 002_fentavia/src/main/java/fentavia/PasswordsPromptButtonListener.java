/*
 * Button listener that calls applyPasswords on the PasswordsPrompt given to its constructor.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PasswordsPromptButtonListener
    implements ActionListener {
  private PasswordsPrompt prompt;

  PasswordsPromptButtonListener(PasswordsPrompt parent) {
    prompt = parent;
  }

  public final void actionPerformed(ActionEvent e) {
    prompt.applyPasswords();
  }

}
