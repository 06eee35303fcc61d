/*
 * Submits the community prompt when Enter is pressed in the listened component; every other key is
 * passed over.
 */
package fentavia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class CommunityPromptEnterKeyListener
extends KeyAdapter
{
	private CommunityPrompt prompt;

	CommunityPromptEnterKeyListener
	( CommunityPrompt prompt )
	{
		this.prompt=prompt;
	}
	public final void keyPressed( KeyEvent event )
	{
		if(event.getKeyCode()==KeyEvent.VK_ENTER)
        {
			prompt.submitCommunity();
        }
	}
}
