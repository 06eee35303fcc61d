/*
 * A mouse click calls owner.fillFormFromSelection only while the OK button's label is exactly
 * "Edit"; under any other label the click does nothing.
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class NtpEditMouseAdapter extends MouseAdapter
{
	NtpEditMouseAdapter(apconfiguratorNtp ntpObj)
	{
		owner = ntpObj;
	}

	@Override
	public final void mouseClicked(MouseEvent e)
	{
		if(owner.okButton.getText().equals("Edit"))
			owner.fillFormFromSelection();
	}


private apconfiguratorNtp owner;

}
