/*
 * Fills the relay form when the panel is shown. One get reads the enable flag, then three getNext
 * calls fill port, hop count and packet size, in the same order the save listener writes them.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DhcrelayShownListener extends ComponentAdapter {

    private apconfiguratorDhcrelay dhcrelay;

    DhcrelayShownListener(apconfiguratorDhcrelay dhcrelay) {
        this.dhcrelay = dhcrelay;
    }

    public final void componentShown(ComponentEvent e) {
        // try to fetch the dhcrelay service settings
        String snmpOut;

        dhcrelay.snmpTarget.setObjectID(".1.3.6.1.4.1" + dhcrelay.oidHeader + "2.46.1.0");
        snmpOut = dhcrelay.snmpTarget.snmpGet();
        if (snmpOut == null) {
            dhcrelay.statusDisplay.setStatusMsg(true, false);
        } else {
            // The flag is the reply's second-to-last character, so a reply such as "x(1)" ticks
            // the box. A reply shorter than two characters throws from charAt.
            String serviceEnabled = String.valueOf(((String) snmpOut).charAt(((String) snmpOut).length() - 2));
            dhcrelay.enableCheckBox.setSelected(serviceEnabled.equals("1"));
            dhcrelay.portField.setText(dhcrelay.snmpTarget.snmpGetNext());
            dhcrelay.hopCountField.setText(dhcrelay.snmpTarget.snmpGetNext());
            dhcrelay.packetSizeField.setText(dhcrelay.snmpTarget.snmpGetNext());
            dhcrelay.statusDisplay.setStatusMsg(true, true);
        }
        dhcrelay.b();
        dhcrelay.a();
    }
}
