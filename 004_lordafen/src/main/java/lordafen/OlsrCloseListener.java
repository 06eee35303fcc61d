/*
 * Hides the apconfiguratorOlsr window it holds each time the action it is registered for fires.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OlsrCloseListener implements ActionListener {

    private apconfiguratorOlsr olsr;

    OlsrCloseListener(apconfiguratorOlsr olsr) {
        this.olsr = olsr;
    }

    public final void actionPerformed(ActionEvent e) {
        olsr.setVisible(false);
    }
}
