/*
 * Submits the NewMapDialog on any action event, the same call the dialog's Enter-key listener
 * makes.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewMapOkListener implements ActionListener
{
  private NewMapDialog adaptee;

  NewMapOkListener(NewMapDialog dialog)
  {
    this.adaptee = dialog;
  }

  public final void actionPerformed(ActionEvent e)
  {
    this.adaptee.submit();
  }
}
