/*
 * Calls onVersionChanged on the SnmpPrompt for every item event, selection and deselection alike,
 * so one combo change can trigger it twice.
 */
package fentavia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SnmpPromptItemListener
  implements ItemListener
{
  private SnmpPrompt adaptee;

  SnmpPromptItemListener(SnmpPrompt prompt)
  {
    this.adaptee = prompt;
  }

  public final void itemStateChanged(ItemEvent e)
  {
    this.adaptee.onVersionChanged();
  }
}
