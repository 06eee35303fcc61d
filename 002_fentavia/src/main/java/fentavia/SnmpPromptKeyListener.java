/*
 * Starts the SNMP prompt's configurator on an Enter key press and ignores all other keys, the same
 * behaviour as the Enter listener.
 */
package fentavia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SnmpPromptKeyListener extends KeyAdapter
{
	private SnmpPrompt snmpPrompt;

	SnmpPromptKeyListener(SnmpPrompt snmpPrompt)
	{
		this.snmpPrompt = snmpPrompt;
	}

	public final void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			snmpPrompt.startConfigurator();
	}
}
