/*
 * Collects the web-server form into six strings and writes them to the agent over SNMP, one object
 * per value, under the prefix built from owner.header. The port is range-checked and both password
 * pairs must match before anything is sent. The first failed set stops the run and reports failure
 * through owner.status.
 */
package lordafen;

import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class HttpdSaveActionListener implements ActionListener
{
	HttpdSaveActionListener(apconfiguratorHttpd httpdObj)
	{
		owner = httpdObj;
	}

	public final void actionPerformed(java.awt.event.ActionEvent e)
	{
		String[] value = new String[6];

		String confirmWebPassword = "";

		value[0] = (owner.webEnableBox.isSelected() ? "1" : "2");
		value[1] = (owner.portField.getText());
		value[2] = (owner.usernameField.getText());

		// A port outside 1 to 65535, such as "0" or "70000", returns without any status message
		// from this listener.
		if((owner.validator.checkIntRange(value[1], 1, 65535)) != true)
			return;

		value[3] = "";
		char[] ch = owner.passwordField.getPassword();
		for(int i=0; i < ch.length; i++)
			value[3] += ch[i];

		char[] charConfirmWebPassword = owner.confirmPasswordField.getPassword();
		for (int i=0; i < charConfirmWebPassword.length; i++) {
			confirmWebPassword += charConfirmWebPassword[i];
		}

		value[5] = "";
		String confirmCertPassword = "";
		char[] ch1 = owner.certPasswordField.getPassword();
		for(int i=0; i < ch1.length; i++)
			value[5] += ch1[i];

		char[] charConfirmCertPassword = owner.certConfirmField.getPassword();
		for (int i=0; i < charConfirmCertPassword.length; i++) {
			confirmCertPassword += charConfirmCertPassword[i];
		}

		value[4] = (owner.accessControlBox.isSelected() ? "1" : "2");

		// The web password and the certificate password must each equal their confirm field; a
		// mismatch shows a dialog and sends nothing.
		if (!(confirmWebPassword.equals(value[3]))||!(confirmCertPassword.equals(value[5]))) {
			JOptionPane.showMessageDialog(owner,"Please reconfirm your password!","Error",JOptionPane.ERROR_MESSAGE);
			owner.status.setStatusMsg(false,false);
			return;
		}

		try {
			// value[0] to value[4] go to objects 2.25.1 to 2.25.5, so i=0 gives "...2.25.1.0".
			// value[5] goes to 2.25.7 afterwards, and 2.25.6 is not written.
			for(int i=0; i < 5; i++) {
				owner.target.setObjectID(".1.3.6.1.4.1"+owner.header+"2.25."+(i+1)+".0");
							if (owner.target.snmpSet(value[i]) != null)
				continue;
			else {
				owner.status.setStatusMsg(false,false);
				return;
			}
			}
			owner.target.setObjectID(".1.3.6.1.4.1"+owner.header+"2.25.7.0");
			owner.target.snmpSet(value[5]);
		}
		catch(com.adventnet.snmp.beans.DataException ex) {
			owner.status.setStatusMsg(false,false);
			return;
		}
		owner.status.setStatusMsg(false,true);
		}


private apconfiguratorHttpd owner;


}
