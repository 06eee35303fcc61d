/*
 * Hands each action straight to the community prompt's submit method; nothing in the event itself
 * is read.
 */
package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package fentavia:
//			CommunityPrompt

final class CommunityPromptActionListener
	implements ActionListener
{

	CommunityPromptActionListener(CommunityPrompt communityprompt)
	{
		prompt = communityprompt;
	}

	public final void actionPerformed(ActionEvent e)
	{
		prompt.submit();
	}

	private CommunityPrompt prompt;
}
