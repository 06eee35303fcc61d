package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Submits the new-map dialog.
 */
final class NewMapOkListener implements ActionListener
{
  private NewMapDialog adaptee;

  NewMapOkListener(NewMapDialog paramNewMapDialog)
  {
    this.adaptee = paramNewMapDialog;
  }

  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    this.adaptee.submit();
  }
}
