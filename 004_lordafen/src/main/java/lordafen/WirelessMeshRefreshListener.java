/*
 * Calls saveChanges on the linked apconfiguratorWirelessMesh_uk whenever the bound action fires.
 * Nothing is reloaded by this listener itself.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WirelessMeshRefreshListener implements ActionListener {
    private apconfiguratorWirelessMesh_uk wirelessMesh;

    WirelessMeshRefreshListener(apconfiguratorWirelessMesh_uk wirelessMesh) {
        this.wirelessMesh = wirelessMesh;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        apconfiguratorWirelessMesh_uk mesh = this.wirelessMesh;
        mesh.saveChanges();
    }
}
