/*
 * Hides the apconfiguratorTrafficshaping window when the bound close action fires. It is hidden
 * rather than disposed, so the same instance can be shown again.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TrafficShapingCloseListener implements ActionListener {
    private apconfiguratorTrafficshaping trafficShaping;

    TrafficShapingCloseListener(apconfiguratorTrafficshaping trafficShaping) {
        this.trafficShaping = trafficShaping;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorTrafficshaping template = this.trafficShaping;
        template.setVisible(false);
    }
}
