package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the RADIUS settings window when fired.
 */
final class RadiusCloseListener2 implements ActionListener {
    private apconfiguratorRadius radius;

    RadiusCloseListener2(apconfiguratorRadius radius) {
        this.radius = radius;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorRadius instance = this.radius;
        instance.setVisible(false);
    }
}
