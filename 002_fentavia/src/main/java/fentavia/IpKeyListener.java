/*
 * Forwards Enter key presses to the held CommunityPrompt by calling its submitIpAddress method;
 * all other keys are ignored.
 */
package fentavia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class IpKeyListener extends KeyAdapter {
    private CommunityPrompt prompt;
    IpKeyListener(CommunityPrompt prompt) {
        this.prompt = prompt;
    }
    //submits the prompt when Enter is pressed
    @Override
    public final void keyPressed(KeyEvent keyevent)
    {
        if(keyevent.getKeyCode() == KeyEvent.VK_ENTER)
            prompt.submitIpAddress();
    }
}
