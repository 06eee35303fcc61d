/*
 * Hides the panel it was built with when the close action fires; nothing is sent to the device.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class L2tpCloseListener implements ActionListener {

    private apconfiguratorL2tpc l2tp;

    L2tpCloseListener(apconfiguratorL2tpc l2tp) {
        this.l2tp = l2tp;
    }

    public final void actionPerformed(ActionEvent e) {
        l2tp.setVisible(false);
    }
}
