/*
 * Turns input methods back on for the new password field each time it gains keyboard focus; losing
 * focus changes nothing here.
 */
package fentavia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Referenced classes of package fentavia:
//            JNewPasswordField

final class PasswordFieldFocusListener extends FocusAdapter
{

	PasswordFieldFocusListener(JNewPasswordField jnewpasswordfield)
	{
		passwordField = jnewpasswordfield;
	}

	public final void focusGained(FocusEvent e)
	{
		passwordField.enableInputMethods(true);
	}

	private JNewPasswordField passwordField;
}
