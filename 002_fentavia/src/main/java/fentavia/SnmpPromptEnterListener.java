/*
 * Starts the SNMP prompt's configurator when Enter is pressed; every other key is ignored.
 */
package fentavia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SnmpPromptEnterListener extends KeyAdapter
{
	private SnmpPrompt snmpPrompt;

	SnmpPromptEnterListener(SnmpPrompt snmpPrompt)
	{
		this.snmpPrompt = snmpPrompt;
	}

	public final void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			snmpPrompt.startConfigurator();
	}
}
