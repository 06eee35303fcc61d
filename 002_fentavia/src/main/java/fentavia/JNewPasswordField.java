/*
 * Password field that adds a focus listener to itself at construction and can return what was
 * typed as a String.
 */
package fentavia;

import javax.swing.JPasswordField;

public class JNewPasswordField extends JPasswordField {

    public JNewPasswordField() {
        super();
        try {
            addFocusListener(new PasswordFieldFocusListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the chars from getPassword one at a time; an empty field gives an empty String.
     */
    public String getOtherText() {
        char[] fullPass = this.getPassword();
        String fPass = "";
        for (int i = 0; i < fullPass.length; i++) {
            fPass = fPass + fullPass[i];
        }
        return fPass;
    }
}
