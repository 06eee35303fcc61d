/*
 * Disposes the given agent dialog whenever the action this listener is registered for fires, which
 * closes that dialog.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCloseListener implements ActionListener
{
  private NMSAgentDialog dialog;

  DialogCloseListener(NMSAgentDialog nMSAgentDialog)
  {
    dialog = nMSAgentDialog;
  }

  public final void actionPerformed(ActionEvent ae)
  {
    dialog.dispose();
  }
}
