/*
 * Hides the apconfiguratorSnmpd window when the bound close action fires. The window is hidden,
 * not disposed.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SnmpdCloseListener implements ActionListener {
    private apconfiguratorSnmpd snmpd;

    SnmpdCloseListener(apconfiguratorSnmpd snmpd) {
        this.snmpd = snmpd;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorSnmpd target = this.snmpd;
        target.setVisible(false);
    }
}
