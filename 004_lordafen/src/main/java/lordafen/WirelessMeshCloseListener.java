/*
 * Hides the wireless mesh page on an action event and leaves the page instance in place for reuse.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WirelessMeshCloseListener
	implements ActionListener {

	private apconfiguratorWirelessMesh_uk wirelessMesh;

	WirelessMeshCloseListener(apconfiguratorWirelessMesh_uk wirelessMesh) {
		this.wirelessMesh = wirelessMesh;
	}

	public final void actionPerformed(ActionEvent e) {
		wirelessMesh.setVisible(false);
	}

}
