package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the RADIUS settings window when fired.
 */
final class RadiusPageCloseListener implements ActionListener {
    private apconfiguratorRadius radius;

    RadiusPageCloseListener(apconfiguratorRadius radius) {
        this.radius = radius;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorRadius instance = this.radius;
        // This only hides the window; nothing is written to the device and the instance is kept.
        instance.setVisible(false);
    }
}
