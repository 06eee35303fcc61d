/*
 * Sends the NTP enable flag and the chosen time zone to applySettings. It refuses to apply while
 * the first time-zone entry is selected.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class NtpApplyListener implements ActionListener {
    private apconfiguratorNtp ntp;

    NtpApplyListener(apconfiguratorNtp ntp) {
        this.ntp = ntp;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorNtp template = this.ntp;
        String[] values = new String[2];
        String daylight = "";

        values[0] = template.enableCheckBox.isSelected() ? "1" : "2";

        if (template.daylightCheckBox.isSelected()) {
            daylight = "D";
        }

        // The zone is sent as its combo index, with "D" appended when daylight saving is ticked,
        // so index 5 with daylight gives "5D".
        values[1] = template.timezoneComboBox.getSelectedIndex() + daylight;

        // Index 0 is rejected after the values are built: an error dialog appears, failure is
        // reported, and applySettings is skipped.
        if (template.timezoneComboBox.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(template, "Please select a time zone!", "Error", JOptionPane.ERROR_MESSAGE);
            template.statusHandler.setStatusMsg(false, false);
            return;
        }

        template.applySettings(values);
    }
}
