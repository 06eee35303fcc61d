/*
 * On an action event, hides the dialog's status panel and flips its card panel to the jSetPassword
 * card.
 */
package fentavia;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NMSAgentPasswordListener implements ActionListener
{
  private NMSAgentDialog adaptee;

  NMSAgentPasswordListener(NMSAgentDialog dialog)
  {
    this.adaptee = dialog;
  }

  public final void actionPerformed(ActionEvent e)
  {
    this.adaptee.statusPanel.setVisible(false);
    ((CardLayout)this.adaptee.cardPanel.getLayout()).show(this.adaptee.cardPanel, "jSetPassword");
  }
}
