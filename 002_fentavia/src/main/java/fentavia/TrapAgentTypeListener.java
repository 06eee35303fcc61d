/*
 * Enables the credential fields that fit the selected SNMP version entry: index 0 allows only the
 * community password, and index 1 allows the auth and priv passwords and the user name.
 */
package fentavia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class TrapAgentTypeListener
  implements ItemListener
{
  private TrapAgentDialog adaptee;

  TrapAgentTypeListener(TrapAgentDialog dialog)
  {
    this.adaptee = dialog;
  }

  public final void itemStateChanged(ItemEvent e)
  {
    if (this.adaptee.snmpVersionCombo.getSelectedIndex() == 0)
    {
      this.adaptee.communityPasswordField.setEnabled(true);
      this.adaptee.authPasswordField.setEnabled(false);
      this.adaptee.privPasswordField.setEnabled(false);
      this.adaptee.userNameField.setEnabled(false);
    }
    else if (this.adaptee.snmpVersionCombo.getSelectedIndex() == 1)
    {
      this.adaptee.communityPasswordField.setEnabled(false);
      this.adaptee.authPasswordField.setEnabled(true);
      this.adaptee.privPasswordField.setEnabled(true);
      this.adaptee.userNameField.setEnabled(true);
    }
  }
}
