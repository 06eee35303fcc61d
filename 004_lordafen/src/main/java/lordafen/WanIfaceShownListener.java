/*
 * Fills the address form when the panel is shown. A first get on the address object checks that
 * the device answers. The address and netmask objects then fill the two fields.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class WanIfaceShownListener extends ComponentAdapter {

    private apconfiguratorWanIface wanIface;

    WanIfaceShownListener(apconfiguratorWanIface wanIface) {
        this.wanIface = wanIface;
    }

    public final void componentShown(ComponentEvent e) {
        wanIface.snmpTarget.setObjectID(".1.3.6.1.4.1" + wanIface.header + "2.6.1.1.4.0");
        String env = wanIface.snmpTarget.snmpGet();
        if (env == null) {
            wanIface.status.setStatusMsg(true, false);
        } else {
            // The target still points at the address object, so this get reads that object again
            // before the netmask OID is set.
            wanIface.ipAddressField.setText(wanIface.snmpTarget.snmpGet());
            wanIface.snmpTarget.setObjectID(".1.3.6.1.4.1" + wanIface.header + "2.6.1.1.5.0");
            wanIface.netmaskField.setText(wanIface.snmpTarget.snmpGet());
            wanIface.status.setStatusMsg(true, true);
        }
    }
}
