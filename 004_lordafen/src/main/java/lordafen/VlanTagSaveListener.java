/*
 * On an action event, runs loadGlobalSettings and then loadTable on the VLAN tag page, in that
 * order.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VlanTagSaveListener
	implements ActionListener {

	private apconfiguratorVlanTag vlanTag;

	VlanTagSaveListener(apconfiguratorVlanTag vlanTag) {
		this.vlanTag = vlanTag;
	}

	public final void actionPerformed(ActionEvent e) {
		vlanTag.loadGlobalSettings();
		vlanTag.loadTable();
	}

}
