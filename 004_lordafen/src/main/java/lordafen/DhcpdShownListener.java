package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DhcpdShownListener extends ComponentAdapter {

    private apconfiguratorDhcpd dhcpd;

    DhcpdShownListener(apconfiguratorDhcpd dhcpd) {
        this.dhcpd = dhcpd;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        dhcpd.loadTable();
        dhcpd.target.setObjectID(".1.3.6.1.4.1" + dhcpd.header + "2.12.2.0");
        String status = dhcpd.target.snmpGet();
        // A null reply reports a load failure but still falls through to loadInterfaces. A reply
        // ending in "(1)" ticks the box, and any other reply clears it.
        if (status == null) {
            dhcpd.status.setStatusMsg(true, false);
        } else {
            dhcpd.enableCheckBox.setSelected(status.endsWith("(1)"));
            dhcpd.status.setStatusMsg(true, true);
        }
        dhcpd.loadInterfaces();
    }
}
