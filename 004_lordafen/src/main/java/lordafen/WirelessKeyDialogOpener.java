package lordafen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reads the entry and name of the page's own row (instance 17, the second AP radio) over SNMP,
 * then opens the static key dialog with them.
 */
final class WirelessKeyDialogOpener implements ActionListener {
	private apconfiguratorWirelessAp1 wirelessAp;

	WirelessKeyDialogOpener(apconfiguratorWirelessAp1 wirelessAp) {
		this.wirelessAp = wirelessAp;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.wirelessAp.snmpTarget.setObjectID(".1.3.6.1.4.1" + this.wirelessAp.oidPrefix + "2.3.1.1.3.17");
		// A failed get is passed on to the dialog unchecked.
		String entry = this.wirelessAp.snmpTarget.snmpGet();
		this.wirelessAp.snmpTarget.setObjectID(".1.3.6.1.4.1" + this.wirelessAp.oidPrefix + "2.3.1.1.15.17");
		String name = this.wirelessAp.snmpTarget.snmpGet();

		staticKeySelectionDialog dialog = new staticKeySelectionDialog(this.wirelessAp.status.getOwnParent(), entry,
				name, this.wirelessAp.snmpTarget, this.wirelessAp);
		Dimension size = dialog.getPreferredSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centred from the preferred size before pack(), as in StaticKeyDialogOpener.
		dialog.setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);
		dialog.pack();
		dialog.setVisible(true);
	}
}
