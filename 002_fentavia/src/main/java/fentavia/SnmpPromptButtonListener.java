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

	public final void actionPerformed(ActionEvent _e)
	{
		SnmpPrompt _p = prompt;
		// The button's text decides the action, so these strings must match exactly, including the
		// spaces around " Retry ".
		if(_p.proceedButton.getText().equals("Proceed"))
			_p.startConfigurator();
		else
		if(_p.proceedButton.getText().equals(" Retry "))
			_p.onVersionChanged();
	}

	private SnmpPrompt prompt;
}
