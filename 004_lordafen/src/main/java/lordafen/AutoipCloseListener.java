/*
 * Hides the apconfiguratorAutoip window it was built with each time the action it listens to
 * fires.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AutoipCloseListener implements ActionListener {

    private apconfiguratorAutoip autoip;

    AutoipCloseListener(apconfiguratorAutoip autoip) {
        this.autoip = autoip;
    }

    public final void actionPerformed(ActionEvent e) {
        autoip.setVisible(false);
    }
}
