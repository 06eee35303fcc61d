package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel closes the prompt without a change.
 */
final class CommunityPromptCloseListener implements ActionListener {
    private CommunityPrompt prompt;

    CommunityPromptCloseListener(CommunityPrompt prompt) {
        this.prompt = prompt;
    }

    /**
     * Only disposes the prompt; none of its fields are read or applied.
     */
    public final void actionPerformed(ActionEvent e) {
        prompt.dispose();
    }
}
