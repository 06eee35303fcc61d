/*
 * Opens the static key dialog. It reads two values of instance 1 from the device and hands them,
 * together with the shared SNMP target and the wireless panel, to a new dialog. It then centres
 * that dialog on screen.
 */
package lordafen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StaticKeyDialogOpenListener implements ActionListener {

    private apconfiguratorWireless_uk wirelessUk;

    StaticKeyDialogOpenListener(apconfiguratorWireless_uk wirelessUk) {
        this.wirelessUk = wirelessUk;
    }

    public final void actionPerformed(ActionEvent e) {
        // build strings needed by the static wep key dialog
        wirelessUk.snmpTarget.setObjectID(".1.3.6.1.4.1" + wirelessUk.header + "2.3.1.1.3.1");
        // Each get's result, null included, is passed to the dialog as is.
        String interfaceName = wirelessUk.snmpTarget.snmpGet();
        wirelessUk.snmpTarget.setObjectID(".1.3.6.1.4.1" + wirelessUk.header + "2.3.1.1.15.1");
        String keyIndex = wirelessUk.snmpTarget.snmpGet();
        staticKeySelectionDialog keyDialog =
                new staticKeySelectionDialog(wirelessUk.statusHandler.getOwnParent(),
                interfaceName,
                keyIndex,
                wirelessUk.snmpTarget,
                wirelessUk);

        Dimension dialogSize = keyDialog.getPreferredSize();
        Dimension frameSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centring uses the preferred size, which pack then applies. A 400 by 300 dialog on a 1280
        // by 1024 screen lands at (440, 362).
        keyDialog.setLocation((frameSize.width - dialogSize.width) / 2, (frameSize.height - dialogSize.height) / 2);
        keyDialog.pack();
        keyDialog.setVisible(true);
    }
}
