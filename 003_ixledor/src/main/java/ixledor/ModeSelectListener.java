/*
 * Forwards each action event from the frame's mode combo box to the frame's onModeSelected
 * handler.
 */
package ixledor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ModeSelectListener implements ActionListener {

    private DiscoveryFrame frame;

    ModeSelectListener(DiscoveryFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.onModeSelected();
    }

}
