/*
 * Hides the trap-agent dialog's setPasswordPanel and shows the jSelectNodePanel card of its card
 * panel whenever an action event arrives.
 */
package fentavia;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrapAgentBackListener
  implements ActionListener
{
  private TrapAgentDialog adaptee;

  TrapAgentBackListener(TrapAgentDialog dialog)
  {
    this.adaptee = dialog;
  }

  public final void actionPerformed(ActionEvent e)
  {
    this.adaptee.setPasswordPanel.setVisible(false);
    ((CardLayout)this.adaptee.cardPanel.getLayout()).show(this.adaptee.cardPanel, "jSelectNodePanel");
  }
}
