/*
 * On any action it sets the prompt's ipAddress to null, then hides and disposes the prompt, so
 * later reads of ipAddress find null.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SnmpPromptCloseListener
    implements ActionListener
{
    private SnmpPrompt snmpPrompt;

    SnmpPromptCloseListener(SnmpPrompt adaptee)
    {
        this.snmpPrompt = adaptee;
    }

    public final void actionPerformed(ActionEvent e)
    {
        snmpPrompt.ipAddress = null;
        snmpPrompt.setVisible(false);
        snmpPrompt.dispose();
    }
}
