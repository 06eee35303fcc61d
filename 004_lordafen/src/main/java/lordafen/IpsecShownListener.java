/*
 * Refills the IPsec page each time it is shown. It clears every input, reads eleven values over
 * SNMP (one get, then ten get-next calls) and fills the page from them. If any read returns null,
 * the status shows a failed read and the inputs stay blank. Values are placed by position, so the
 * agent's order after the first OID must match the array indices.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class IpsecShownListener
	extends ComponentAdapter {

	private apconfiguratorIpsec ipsec;

	IpsecShownListener(apconfiguratorIpsec ipsec) {
		this.ipsec = ipsec;
	}

	public final void componentShown(ComponentEvent e){

		// Clearing first means a failed read leaves blank inputs rather than values from an
		// earlier showing.
		ipsec.enableCheckBox.setSelected(false);
		ipsec.authTypeCombo.setSelectedIndex(0);
		ipsec.localIdField.setText("");
		ipsec.remoteIdField.setText("");
		ipsec.remoteIpField.setText("");
		ipsec.remoteSubnetField.setText("");
		ipsec.remoteNetmaskField.setText("");
		ipsec.localRsaKeyField.setText("");
		ipsec.localCertPasswordField.setText("");
		ipsec.pskField.setText("");
		ipsec.remoteRsaKeyField.setText("");
		ipsec.pskField.setText("");

		/* read the first value, then walk the following ten with get-next */
		String[] v = new String[11];
		ipsec.snmpTarget.setObjectID(".1.3.6.1.4.1" + ipsec.header + "2.31.1.0");
		v[0] = ipsec.snmpTarget.snmpGet();
		if (v[0] == null) {
			ipsec.statusHolder.setStatusMsg(true, false);
			return;
		}

		for (int i = 1; i < v.length; i++) {
			v[i] = ipsec.snmpTarget.snmpGetNext();
			if (v[i] == null) {
				ipsec.statusHolder.setStatusMsg(true, false);
				return;
			}
		}

		ipsec.enableCheckBox.setSelected(v[0].endsWith("(1)"));

		// Maps the trailing code of the auth value to a combo index: a value ending in "(2)" gives
		// 1, and an unmatched ending keeps 0.
		int authTypeIndex = 0;
		if (v[1].endsWith("(1)"))
			authTypeIndex = 0;
		else if (v[1].endsWith("(2)"))
			authTypeIndex = 1;
		else if (v[1].endsWith("(3)"))
			authTypeIndex = 2;
		ipsec.authTypeCombo.setSelectedIndex(authTypeIndex);

		ipsec.localIdField.setText(v[2]);
		ipsec.remoteIdField.setText(v[3]);
		ipsec.remoteIpField.setText(v[4]);
		ipsec.remoteSubnetField.setText(v[5]);
		ipsec.remoteNetmaskField.setText(v[6]);
		// Index 7 goes to the certificate password and 8 to the local RSA key; a change in read
		// order must be matched here.
		ipsec.localCertPasswordField.setText(v[7]);
		ipsec.localRsaKeyField.setText(v[8]);
		ipsec.remoteRsaKeyField.setText(v[9]);
		ipsec.pskField.setText(v[10]);
		// true, true marks a read that fully succeeded.
		ipsec.statusHolder.setStatusMsg(true, true);
	}

}
