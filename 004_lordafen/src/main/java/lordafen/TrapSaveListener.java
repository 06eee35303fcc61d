/*
 * Collects the nine trap checkboxes, master enable first, into an array of 1 for ticked or 2 for
 * unticked. The array goes to applyTrapSettings in one call.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrapSaveListener implements ActionListener {

    private apconfiguratorTrap trap;

    TrapSaveListener(apconfiguratorTrap trap) {
        this.trap = trap;
    }

    public final void actionPerformed(ActionEvent e) {
        // Slot order is fixed: enable, configuration, security, wireless, operational, flash,
        // tftp, image, auth failure. With only the master box ticked, the array is
        // 1,2,2,2,2,2,2,2,2.
        String[] trapStatus = new String[9];
        trapStatus[0] = trap.enableTrapCheck.isSelected() ? "1" : "2";
        trapStatus[1] = trap.configurationCheck.isSelected() ? "1" : "2";
        trapStatus[2] = trap.securityCheck.isSelected() ? "1" : "2";
        trapStatus[3] = trap.wirelessCheck.isSelected() ? "1" : "2";
        trapStatus[4] = trap.operationalCheck.isSelected() ? "1" : "2";
        trapStatus[5] = trap.flashCheck.isSelected() ? "1" : "2";
        trapStatus[6] = trap.tftpCheck.isSelected() ? "1" : "2";
        trapStatus[7] = trap.imageCheck.isSelected() ? "1" : "2";
        trapStatus[8] = trap.authFailureCheck.isSelected() ? "1" : "2";
        trap.applyTrapSettings(trapStatus);
    }
}
