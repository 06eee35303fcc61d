/*
 * Routes the proceed button by its current caption, which acts as the prompt's state.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			SnmpPrompt

final class SnmpPromptButtonListener implements ActionListener
{

	SnmpPromptButtonListener(SnmpPrompt snmpprompt)
	{
		prompt = snmpprompt;
	}

	public final void actionPerformed(ActionEvent e)
	{
		// Only an exact "Proceed" starts the configurator, and only " Retry " with its spaces
		// reruns onVersionChanged; any other caption does nothing.
		if(prompt.proceedButton.getText().equals("Proceed"))
			prompt.startConfigurator();
		else
		if(prompt.proceedButton.getText().equals(" Retry "))
			prompt.onVersionChanged();
	}

	private SnmpPrompt prompt;
}
