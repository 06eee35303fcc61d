/*
 * Calls refreshTable on the linked apconfiguratorNtp whenever the bound refresh action fires.
 * Nothing else is changed here.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NtpRefreshListener implements ActionListener {
    private apconfiguratorNtp ntp;

    NtpRefreshListener(apconfiguratorNtp ntp) {
        this.ntp = ntp;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorNtp server = this.ntp;
        server.refreshTable();
    }
}
