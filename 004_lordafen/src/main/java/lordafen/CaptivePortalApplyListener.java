/*
 * Reads the captive-portal form into a 16-slot array and calls applySettings only after every
 * numeric field passes its range check. The checks are nested, so later fields are read only once
 * earlier ones pass. Any failure leaves applySettings uncalled and shows no message.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fentavia.checkType;

final class CaptivePortalApplyListener implements ActionListener {
    private apconfiguratorCaptive captive;

    CaptivePortalApplyListener(apconfiguratorCaptive captive) {
        this.captive = captive;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorCaptive outer = this.captive;
        checkType validator = new checkType();
        // The slot order is the order applySettings receives. Checkbox flags are stored as "1"
        // when selected and "2" otherwise, and text fields are stored as typed.
        String[] values = new String[16];

        values[0] = outer.webAuthCheck.isSelected() ? "1" : "2";
        values[1] = outer.redirectAddressField.getText();
        values[2] = outer.popPushCheck.isSelected() ? "1" : "2";
        values[3] = outer.externalLoginCheck.isSelected() ? "1" : "2";
        values[4] = outer.externalServerField.getText();
        values[5] = outer.idleTimeoutField.getText();
        values[6] = outer.sessionTimeoutField.getText();

        // Both timeout fields must fall within 0 to 65535 as checkIntRange applies it.
        if (validator.checkIntRange(values[5], 0, 65535) && validator.checkIntRange(values[6], 0, 65535)) {
            values[7] = outer.httpAllowedCheck.isSelected() ? "1" : "2";
            values[8] = outer.httpUrlField.getText();
            // The three later numeric fields use a lower bound of 1000, so "80" is rejected while
            // "8080" passes.
            if (validator.checkIntRange(values[8], 1000, 65535)) {
                values[9] = outer.httpsAllowedCheck.isSelected() ? "1" : "2";
                values[10] = outer.httpsUrlField.getText();
                if (validator.checkIntRange(values[10], 1000, 65535)) {
                    values[11] = outer.webSpaceCheck.isSelected() ? "1" : "2";
                    values[12] = outer.webSpaceField.getText();
                    if (validator.checkIntRange(values[12], 1000, 65535)) {
                        // The language field is passed on as typed, without validation.
                        values[13] = outer.languageField.getText();
                        values[14] = outer.multipleLoginCheck.isSelected() ? "1" : "2";
                        values[15] = outer.login1xCheck.isSelected() ? "1" : "2";
                        outer.applySettings(values);
                    }
                }
            }
        }
    }
}
