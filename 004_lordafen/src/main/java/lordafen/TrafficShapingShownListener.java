package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Reads the five scalars that applySettings writes (.19.1, .2, .3, .8 and .9) each time the panel
 * is shown.
 */
final class TrafficShapingShownListener extends ComponentAdapter {

    private apconfiguratorTrafficshaping trafficshaping;

    TrafficShapingShownListener(apconfiguratorTrafficshaping trafficshaping) {
        this.trafficshaping = trafficshaping;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        apconfiguratorTrafficshaping p = trafficshaping;
        int[] suffix = {1, 2, 3, 8, 9};
        String[] values = new String[suffix.length];
        for (int i = 0; i < suffix.length; i++) {
            p.target.setObjectID(".1.3.6.1.4.1" + p.header + "2.19." + suffix[i] + ".0");
            // The first null reply stops reading and leaves every field as it was, so no partial
            // update is shown.
            if ((values[i] = p.target.snmpGet()) == null) {
                p.status.setStatusMsg(true, false);
                return;
            }
        }
        p.enableCheckBox.setSelected(values[0].endsWith("(1)"));
        p.wanUplinkField.setText(values[1]);
        p.wanDownlinkField.setText(values[2]);
        p.userUplinkField.setText(values[3]);
        p.userDownlinkField.setText(values[4]);
        p.status.setStatusMsg(true, true);
    }
}
