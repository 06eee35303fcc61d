/*
 * Shows only the credential inputs for the chosen auth type. Index 0 shows the certificate
 * password, 1 the local and remote RSA keys, and 2 the pre-shared key. Any other index, such as -1
 * when nothing is selected, hides all of them.
 */
package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class IpsecTypeChangeListener
	implements ItemListener {

	private apconfiguratorIpsec ipsec;

	IpsecTypeChangeListener(apconfiguratorIpsec ipsec) {
		this.ipsec = ipsec;
	}

	public final void itemStateChanged(ItemEvent e) {

		int index = ipsec.authTypeCombo.getSelectedIndex();

		ipsec.localCertPasswordLabel.setVisible(index == 0);
		ipsec.localCertPasswordField.setVisible(index == 0);
		ipsec.localRsaKeyLabel.setVisible(index == 1);
		ipsec.localRsaKeyField.setVisible(index == 1);
		ipsec.remoteRsaKeyLabel.setVisible(index == 1);
		ipsec.remoteRsaKeyField.setVisible(index == 1);
		ipsec.pskLabel.setVisible(index == 2);
		ipsec.pskField.setVisible(index == 2);

	}

}
