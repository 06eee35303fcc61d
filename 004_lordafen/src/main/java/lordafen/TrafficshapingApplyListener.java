/*
 * Reads the enable flag and four rate fields from the apconfiguratorTrafficshaping panel and fills
 * any blank rate with a default. It passes the array to applySettings only when all four rates are
 * within range.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fentavia.checkType;

final class TrafficshapingApplyListener implements ActionListener {

    private apconfiguratorTrafficshaping trafficshaping;

    TrafficshapingApplyListener(apconfiguratorTrafficshaping trafficshaping) {
        this.trafficshaping = trafficshaping;
    }

    public final void actionPerformed(ActionEvent e) {
        String[] setting = new String[5];

        setting[0] = trafficshaping.enableCheckBox.isSelected() ? "1" : "2";
        setting[1] = trafficshaping.wanUplinkField.getText();
        setting[2] = trafficshaping.wanDownlinkField.getText();
        setting[3] = trafficshaping.userUplinkField.getText();
        setting[4] = trafficshaping.userDownlinkField.getText();

        // Defaults are filled in before validation, so an empty WAN uplink becomes "100" and
        // passes; every default lies inside its range below.
        if (setting[1].equals("")) {
            setting[1] = "100";
        }
        if (setting[2].equals("")) {
            setting[2] = "100";
        }
        if (setting[3].equals("")) {
            setting[3] = "256";
        }
        if (setting[4].equals("")) {
            setting[4] = "256";
        }

        checkType type = new checkType();

        // WAN rates must be 5 to 100, and user rates 32 to 65535. The chain stops at the first
        // failing check, and a failure applies nothing.
        if (type.checkIntRange(setting[1], 5, 100) && type.checkIntRange(setting[2], 5, 100) && type.checkIntRange(setting[3], 32, 65535) && type.checkIntRange(setting[4], 32, 65535)) {
            trafficshaping.applySettings(setting);
        }
    }
}
