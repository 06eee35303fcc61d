package fentavia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Referenced classes of package fentavia:
//			SnmpPrompt

final class SnmpPromptCommunityEnterListener extends KeyAdapter
{

	SnmpPromptCommunityEnterListener(SnmpPrompt snmpprompt)
	{
		prompt = snmpprompt;
	}

	/**
	 * Only key presses are handled. Other keys in the community field do nothing here.
	 */
	public final void keyPressed(KeyEvent e)
	{
		// Key code 10 is Enter, which starts the configurator like the Proceed button.
		if(e.getKeyCode() == KeyEvent.VK_ENTER)
			prompt.startConfigurator();
	}

	private SnmpPrompt prompt;
}
