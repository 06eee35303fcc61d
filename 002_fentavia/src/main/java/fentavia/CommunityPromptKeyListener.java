package fentavia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Enter in the port or display-name field submits the prompt.
 */
final class CommunityPromptKeyListener extends KeyAdapter {
    private CommunityPrompt prompt;

    CommunityPromptKeyListener(CommunityPrompt prompt) {
        this.prompt = prompt;
    }

    /**
     * Every key press is passed on; this listener itself does not check for Enter.
     */
    public final void keyPressed(KeyEvent e) {
        prompt.handleEnterKey(e);
    }
}
