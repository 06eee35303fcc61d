/*
 * Passes each componentShown event unchanged to the TrapAgentDialog's this_componentShown method,
 * so the dialog itself decides what happens when it appears.
 */
package fentavia;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class TrapAgentShownListener extends ComponentAdapter
{
  private TrapAgentDialog adaptee;

  TrapAgentShownListener(TrapAgentDialog dialog)
  {
    this.adaptee = dialog;
  }

  @Override
  public final void componentShown(ComponentEvent e)
  {
    this.adaptee.this_componentShown(e);
  }
}
