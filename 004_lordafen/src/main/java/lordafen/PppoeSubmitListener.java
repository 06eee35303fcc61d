/*
 * Collects the PPPoE enable flag, user name and password into a three-element array. It hands the
 * array to the panel's applySettings only when the password equals its confirmation.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class PppoeSubmitListener implements ActionListener {
    /** the UI */
    private apconfiguratorPppoe pppoe;

    /** constructor */
    PppoeSubmitListener(apconfiguratorPppoe a) {
        pppoe = a;
    }
    
    /** what to do when submit button is pressed */
    public final void actionPerformed(final ActionEvent evt) {
        apconfiguratorPppoe p = pppoe;
        
        //build argument values
        String[] s = new String[3];    
        //status
        s[0] = (p.enableCheck.isSelected() ? "1" : "2");
        //user name
        s[1] = p.usernameField.getText();
        //password must be confirmed
        String confirm = "";
        // The password is rebuilt from the char array one character at a time, which gives "" for
        // an empty field.
        s[2] = "";
        char[] passw = p.passwordField.getPassword();
        for (int i=0; i<passw.length; i++) {
            s[2] += passw[i];            
        }

        char[] tempconfirm = p.confirmPasswordField.getPassword();
        for (int i=0; i<tempconfirm.length; i++) {
            confirm += tempconfirm[i];            
        }
        // A mismatch, including one empty field beside a filled one, shows an error dialog,
        // reports failure and skips applySettings. Two empty fields pass.
        if (!s[2].equals(confirm)) {
            JOptionPane.showMessageDialog(
                p, 
                "Please reconfirm your password!", 
                "Error", 
                JOptionPane.ERROR_MESSAGE
            );
            p.status.setStatusMsg(false, false);
            return;
        }            
        
        //set values to snmp
        p.applySettings(s);
    }
}
