package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class RebootListener implements ActionListener {

    private apconfiguratorReboot reboot;

    RebootListener(apconfiguratorReboot reboot) {
        this.reboot = reboot;
    }

    public final void actionPerformed(ActionEvent e) {
        int retval = JOptionPane.showConfirmDialog(reboot, "Are you sure you want to reboot the device?", "Confirm Reboot?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        if (retval == JOptionPane.YES_OPTION) {
            try {
                reboot.target.setObjectID(".1.3.6.1.4.1" + reboot.header + "3.1.1.0");
                // A null reply returns before shutDown, so a refused write leaves everything
                // running. Answering No skips the whole block.
                if (reboot.target.snmpSet("1") == null) {
                    reboot.status.setStatusMsg(false, false);
                    return;
                }
                reboot.status.shutDown();
            } catch (Exception ex) {
                reboot.status.setStatusMsg(false, false);
                return;
            }

            reboot.status.setStatusMsg(false, true);
            reboot.setVisible(false);
        }
    }
}
