/*
 * Calls pollTable on the linked apconfiguratorPptpserver each time the bound refresh action fires,
 * so the table is polled again on demand.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PptpServerRefreshListener implements ActionListener {
    private apconfiguratorPptpserver pptpServer;

    PptpServerRefreshListener(apconfiguratorPptpserver pptpServer) {
        this.pptpServer = pptpServer;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorPptpserver server = this.pptpServer;
        server.pollTable();
    }
}
