/*
 * Writes the NAT enable flag to the device as soon as the checkbox changes, then shows the result
 * in the status bar.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class NatItemListener implements ItemListener {
    private apconfiguratorNat nat;

    NatItemListener(apconfiguratorNat nat) {
        this.nat = nat;
    }

    @Override
    public final void itemStateChanged(ItemEvent event) {
        apconfiguratorNat controller = this.nat;
        // The target's OID is set on every change, so the write reaches this object whatever the
        // target pointed at before.
        controller.target.setObjectID(".1.3.6.1.4.1" + controller.oidHeader + "2.17.1.0");

        try {
            // A selected box sends "1" and a cleared one sends "2".
            String newValue = controller.enableCheckBox.isSelected() ? "1" : "2";
            Object opResult = controller.target.snmpSet(newValue);

            // A null result from snmpSet counts as failure, the same as a DataException.
            if (opResult == null) {
                controller.status.setStatusMsg(false, false);
            } else {
                controller.status.setStatusMsg(false, true);
            }
        } catch (DataException ex) {
            controller.status.setStatusMsg(false, false);
        }
    }
}
