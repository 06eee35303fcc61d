/*
 * Writes the relay form to the device. The enable box and three numeric fields are range-checked,
 * then sent as four SNMP sets in order, and the status display reports the result.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DhcrelaySaveListener implements ActionListener {

    private apconfiguratorDhcrelay dhcrelay;

    DhcrelaySaveListener(apconfiguratorDhcrelay dhcrelay) {
        this.dhcrelay = dhcrelay;
    }

    public final void actionPerformed(ActionEvent e) {
        // Index i goes to object 2.46.(i+1).0, so the slot order must match the device's order. A
        // ticked box sends 1, an unticked one sends 2.
        String[] dhcrelayValues = new String[4];

        dhcrelayValues[0] = dhcrelay.enableCheckBox.isSelected() ? "1" : "2"; // enabled engine
        dhcrelayValues[1] = dhcrelay.portField.getText(); // udp port
        dhcrelayValues[2] = dhcrelay.hopCountField.getText(); // number of hops
        dhcrelayValues[3] = dhcrelay.packetSizeField.getText(); // max packet size

        // Any out-of-range field returns before a single set is sent. The limits are port 1–65535,
        // hops 1–255 and packet size 600–1400.
        if (!dhcrelay.typeChecker.checkIntRange(dhcrelayValues[1], 1, 65535)) {
            return;
        }
        if (!dhcrelay.typeChecker.checkIntRange(dhcrelayValues[2], 1, 255)) {
            return;
        }
        if (!dhcrelay.typeChecker.checkIntRange(dhcrelayValues[3], 600, 1400)) {
            return;
        }

        // The first failed or null set stops the loop, and objects already written stay changed.
        // For example, a failure at i = 2 leaves the new enable flag and port in place.
        for (int i = 0; i < 4; i++) {
            try {
                dhcrelay.snmpTarget.setObjectID(".1.3.6.1.4.1" + dhcrelay.oidHeader + "2.46." + (i + 1) + ".0");
                if (dhcrelay.snmpTarget.snmpSet(dhcrelayValues[i]) == null) {
                    dhcrelay.statusDisplay.setStatusMsg(false, false);
                    return;
                }
            } catch (DataException de) {
                dhcrelay.statusDisplay.setStatusMsg(false, false);
                return;
            }
        }
        dhcrelay.statusDisplay.setStatusMsg(false, true);
    }
}
