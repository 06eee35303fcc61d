/*
 * Close button for the WAN interface window. It hides the window with setVisible(false) without
 * disposing it.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WanIfaceCloseListener implements ActionListener {

    private apconfiguratorWanIface wanIface;

    WanIfaceCloseListener(apconfiguratorWanIface wanIface) {
        this.wanIface = wanIface;
    }

    public void actionPerformed(ActionEvent e) {
        wanIface.setVisible(false);
    }
}
