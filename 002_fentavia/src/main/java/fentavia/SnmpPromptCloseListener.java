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
        SnmpPrompt ad = snmpPrompt;
        ad.ipAddress = null;
        ad.setVisible(false);
        ad.dispose();
    }
}
