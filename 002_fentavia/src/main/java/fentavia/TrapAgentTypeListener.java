package fentavia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Enables fields to match the selected SNMP version.
 */
final class TrapAgentTypeListener
  implements ItemListener
{
  private TrapAgentDialog adaptee;

  TrapAgentTypeListener(TrapAgentDialog paramTrapAgentDialog)
  {
    this.adaptee = paramTrapAgentDialog;
  }

  public final void itemStateChanged(ItemEvent paramItemEvent)
  {
    TrapAgentDialog localTrapAgentDialog1 = this.adaptee;
    TrapAgentDialog localTrapAgentDialog2 = localTrapAgentDialog1;
    // Index 0 uses a community string only. Index 1 uses a user name with auth and priv passwords.
    // Any other index leaves the enabled states as they were.
    if (localTrapAgentDialog2.snmpVersionCombo.getSelectedIndex() == 0)
    {
      localTrapAgentDialog2.communityPasswordField.setEnabled(true);
      localTrapAgentDialog2.authPasswordField.setEnabled(false);
      localTrapAgentDialog2.privPasswordField.setEnabled(false);
      localTrapAgentDialog2.userNameField.setEnabled(false);
    }
    else if (localTrapAgentDialog2.snmpVersionCombo.getSelectedIndex() == 1)
    {
      localTrapAgentDialog2.communityPasswordField.setEnabled(false);
      localTrapAgentDialog2.authPasswordField.setEnabled(true);
      localTrapAgentDialog2.privPasswordField.setEnabled(true);
      localTrapAgentDialog2.userNameField.setEnabled(true);
    }
  }
}
