/*
 * On show, reads the NAT enable value and sets the box and status, then loads the NAT table even
 * when that read failed.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class NatShownListener
	extends ComponentAdapter {

	private apconfiguratorNat nat;

	NatShownListener(apconfiguratorNat nat) {
		this.nat = nat;
	}

	public final void componentShown(ComponentEvent e){

		String oid = ".1.3.6.1.4.1" + nat.oidHeader + "2.17.1.0";
		nat.target.setObjectID(oid);
		String nf = nat.target.snmpGet();
		if (nf == null)
			nat.status.setStatusMsg(true, false);
		else {
			// Keeps the second-to-last character, the digit inside a trailing "(n)": "...(1)"
			// gives "1" and checks the box.
			nf = String.valueOf(nf.charAt(nf.length() - 2));
			nat.enableCheckBox.setSelected(nf.equals("1"));
			nat.status.setStatusMsg(true, true);
		}

		nat.loadNatTable();

	}

}
