package fentavia;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the password panel and returns to the node selection card.
 */
final class TrapAgentBackListener
  implements ActionListener
{
  private TrapAgentDialog adaptee;

  TrapAgentBackListener(TrapAgentDialog paramTrapAgentDialog)
  {
    this.adaptee = paramTrapAgentDialog;
  }

  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    TrapAgentDialog localTrapAgentDialog1 = this.adaptee;
    TrapAgentDialog localTrapAgentDialog2 = localTrapAgentDialog1;
    localTrapAgentDialog2.setPasswordPanel.setVisible(false);
    ((CardLayout)localTrapAgentDialog2.cardPanel.getLayout()).show(localTrapAgentDialog2.cardPanel, "jSelectNodePanel");
  }
}
