/*
 * Forwards each click of the Set button to the frame's applySettings, which checks and stores the
 * broadcast address and port.
 */
package ixledor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetButtonListener implements ActionListener {

    private DiscoveryFrame frame;

    SetButtonListener(DiscoveryFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.applySettings();
    }

}
