/*
 * Hides the apconfiguratorTrap window when the bound close action fires. The window is hidden, not
 * disposed.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrapCloseListener implements ActionListener {
    private apconfiguratorTrap trap;

    TrapCloseListener(apconfiguratorTrap trap) {
        this.trap = trap;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorTrap instance = this.trap;
        instance.setVisible(false);
    }
}
