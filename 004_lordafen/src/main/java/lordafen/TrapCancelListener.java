/*
 * Cancels trap editing by resetting actionCombo to its first entry and hiding addEntryPanel each
 * time the action fires.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrapCancelListener implements ActionListener {

    private apconfiguratorTrap trap;

    TrapCancelListener(apconfiguratorTrap trap) {
        this.trap = trap;
    }

    public final void actionPerformed(ActionEvent e) {
        trap.actionCombo.setSelectedIndex(0);
        trap.addEntryPanel.setVisible(false);
    }
}
