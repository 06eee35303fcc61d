package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Resets the action combo and hides the NTP entry form.
 */
final class NtpActionListener implements ActionListener {
    private apconfiguratorNtp ntp;

    NtpActionListener(apconfiguratorNtp ntp) {
        this.ntp = ntp;
    }

    public final void actionPerformed(ActionEvent e) {
        // The panel is hidden directly rather than through any listener this reset triggers.
        ntp.actionComboBox.setSelectedIndex(0);
        ntp.editPanel.setVisible(false);
    }
}
