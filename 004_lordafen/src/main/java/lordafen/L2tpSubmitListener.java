/*
 * Handles the L2TP client submit button. It gathers the enable flag, LNS address, username and
 * secret into a four-slot array, and saves it only when the secret matches its confirmation.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class L2tpSubmitListener implements ActionListener {

    private apconfiguratorL2tpc l2tp;

    L2tpSubmitListener(apconfiguratorL2tpc l2tp) {
        this.l2tp = l2tp;
    }

    public void actionPerformed(ActionEvent e) {
        String values[] = new String[4];
        // "1" means enabled and "2" means disabled.
        values[0] = l2tp.enableCheckBox.isSelected() ? "1" : "2";
        values[1] = l2tp.lnsAddressField.getText();
        values[2] = l2tp.usernameField.getText();
        values[3] = "";

        String checkSrc = "";
        char[] chars;

        chars = l2tp.secretField.getPassword();

        for (int i = 0; i < chars.length; i++) {
            values[3] = values[3] + chars[i];
        }

        chars = l2tp.confirmField.getPassword();

        for (int i = 0; i < chars.length; i++) {
            checkSrc = checkSrc + chars[i];
        }

        // On a mismatch, an error dialog is shown and the status call used for failures is made;
        // nothing is saved.
        if (values[3].equals(checkSrc)) {
            l2tp.saveValues(values);
        } else {
            JOptionPane.showMessageDialog(l2tp, "Please reconfirm your password!", "Error", JOptionPane.ERROR_MESSAGE);
            l2tp.statusHolder.setStatusMsg(false, false);
        }
    }
}
