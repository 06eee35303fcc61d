/*
 * Hides the apconfiguratorZeroconfig window when the bound close action fires. It is hidden, not
 * disposed, so it can be shown again.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ZeroconfigCloseListener implements ActionListener {
    private apconfiguratorZeroconfig zeroconfig;

    ZeroconfigCloseListener(apconfiguratorZeroconfig zeroconfig) {
        this.zeroconfig = zeroconfig;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorZeroconfig comp = this.zeroconfig;
        comp.setVisible(false);
    }
}
