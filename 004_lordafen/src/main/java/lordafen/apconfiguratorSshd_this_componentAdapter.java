package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Clears the port, then reads the enable flag and the port that follows it.
 */
final class apconfiguratorSshd_this_componentAdapter extends ComponentAdapter {
    private apconfiguratorSshd sshd;

    apconfiguratorSshd_this_componentAdapter(apconfiguratorSshd sshd) {
        this.sshd = sshd;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        // Cleared first so that a failed read shows no stale port.
        sshd.portField.setText("");
        sshd.target.setObjectID(".1.3.6.1.4.1" + sshd.header + "2.39.1.0");
        String enable = sshd.target.snmpGet();
        String port = (enable == null) ? null : sshd.target.snmpGetNext();
        if (port == null) {
            sshd.status.setStatusMsg(true, false);
            return;
        }
        // Ticked only when the reply text ends in "(1)". Any other reply clears the box.
        sshd.enableCheckBox.setSelected(enable.endsWith("(1)"));
        sshd.portField.setText(port);
        sshd.status.setStatusMsg(true, true);
    }
}
