/*
 * Handles the DDNS submit button. It collects the enable flag, provider, username, hostname and
 * password into a five-slot array, and passes that array to saveDdnsValues only when the password
 * matches its confirmation.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class DdnsSubmitListener implements ActionListener {

    private apconfiguratorDdns ddns;

    DdnsSubmitListener(apconfiguratorDdns ddns) {
        this.ddns = ddns;
    }

    public void actionPerformed(ActionEvent e) {
        String values[] = new String[5];
        // The enable state is encoded as "1" when checked and "2" when unchecked.
        values[0] = ddns.enableCheckBox.isSelected() ? "1" : "2";
        // The provider is sent 1-based, so combo index 0 becomes "1" and index 2 becomes "3".
        values[1] = (ddns.providerCombo.getSelectedIndex() + 1) + "";
        values[2] = ddns.usernameField.getText();
        values[3] = ddns.hostnameField.getText();
        values[4] = "";

        String checkSrc = "";
        char[] chars = ddns.passwordField.getPassword();

        for (int i = 0; i < chars.length; i++) {
            values[4] = values[4] + chars[i];
        }

        chars = ddns.confirmField.getPassword();

        for (int i = 0; i < chars.length; i++) {
            checkSrc = checkSrc + chars[i];
        }

        // The comparison uses the exact text of both fields, so an empty password with an empty
        // confirmation counts as a match and is saved.
        if (values[4].equals(checkSrc)) {
            ddns.saveDdnsValues(values);
        } else {
            JOptionPane.showMessageDialog(ddns, "Please reconfirm your password!", "Error", JOptionPane.ERROR_MESSAGE);
            ddns.status.setStatusMsg(false, false);
        }
    }
}
