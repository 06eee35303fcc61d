/*
 * Sets the apconfiguratorWanIface saveButton label back to "Configure" each time the action fires;
 * nothing else on the panel changes.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WanIfaceResetListener implements ActionListener {

    private apconfiguratorWanIface wanIface;

    WanIfaceResetListener(apconfiguratorWanIface wanIface) {
        this.wanIface = wanIface;
    }

    public final void actionPerformed(ActionEvent e) {
        wanIface.saveButton.setText("Configure");
    }
}
