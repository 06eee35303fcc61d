package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DdnsShownListener
	extends ComponentAdapter {

	private apconfiguratorDdns ddns;

	DdnsShownListener(apconfiguratorDdns ddns) {
		this.ddns = ddns;		
	}

	public final void componentShown(ComponentEvent e){

		// Cleared first so a failed read leaves an empty form.
		ddns.usernameField.setText("");
		ddns.hostnameField.setText("");
		ddns.passwordField.setText("");
		ddns.confirmField.setText("");
		ddns.providerCombo.setSelectedIndex(0);

		/*
		 * fetch the contents of the screen as soon as the page is activated;
		 * the order is: status, provider, username, hostname, password
		 */
		String[] v = new String[5];
		ddns.target.setObjectID(".1.3.6.1.4.1" + ddns.header + "2.28.1.0");
		v[0] = ddns.target.snmpGet();
		if (v[0] == null) {
			ddns.status.setStatusMsg(true, false);
			return;
		}

		// Walk order must stay status, provider, username, hostname, password; any null aborts.
		for (int i = 1; i < v.length; i++) {
			v[i] = ddns.target.snmpGetNext();
			if (v[i] == null) {
				ddns.status.setStatusMsg(true, false);
				return;
			}
		}

		ddns.enableCheckBox.setSelected(v[0].endsWith("(1)"));
		ddns.usernameField.setText(v[2]);
		ddns.hostnameField.setText(v[3]);
		ddns.passwordField.setText(v[4]);
		ddns.confirmField.setText(v[4]); //the confirmation field shows the same password
		// Second-to-last character is the provider number, e.g. "x(2)" gives combo index 1; single
		// digits only.
		v[1] = String.valueOf(v[1].charAt(v[1].length() - 2));
		ddns.providerCombo.setSelectedIndex(Integer.parseInt(v[1]) - 1);
		ddns.status.setStatusMsg(true, true);
	}

}
