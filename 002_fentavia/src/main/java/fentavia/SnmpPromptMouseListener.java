/*
 * Mouse handler on the SNMP prompt that reacts only to clicks with modifiers; plain clicks leave
 * the ipField as it is.
 */
package fentavia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SnmpPromptMouseListener extends MouseAdapter
{
  private SnmpPrompt snmpPrompt;

  SnmpPromptMouseListener(SnmpPrompt snmpPrompt)
  {
    this.snmpPrompt = snmpPrompt;
  }

  public final void mouseClicked(MouseEvent me)
  {
    // Alt+Ctrl click unlocks the field for editing
    if(me.isAltDown() && me.isControlDown())
    snmpPrompt.ipField.setEditable(true);
  }
}
