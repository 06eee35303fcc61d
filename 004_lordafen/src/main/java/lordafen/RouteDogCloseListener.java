/*
 * Hides the apconfiguratorRouteDog window when the bound close action fires. It is hidden, not
 * disposed, so it can be shown again.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RouteDogCloseListener implements ActionListener {
    private apconfiguratorRouteDog routeDog;

    RouteDogCloseListener(apconfiguratorRouteDog routeDog) {
        this.routeDog = routeDog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorRouteDog dialog = this.routeDog;
        dialog.setVisible(false);
    }
}
