/*
 * Rebuilds the mesh data-rate and channel combos on each item event from the mode combo, based on
 * the selected index.
 */
package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class WirelessMeshRateListener implements ItemListener {
    private apconfiguratorWirelessMesh_uk wirelessMesh;

    WirelessMeshRateListener(apconfiguratorWirelessMesh_uk wirelessMesh) {
        this.wirelessMesh = wirelessMesh;
    }

    @Override
    public final void itemStateChanged(ItemEvent event) {
        apconfiguratorWirelessMesh_uk mesh = this.wirelessMesh;
        int currentMode = mesh.modeCombo.getSelectedIndex();

        // Both combos are cleared first and then each gets "auto" as its first item, so "auto"
        // always sits at index 0.
        mesh.dataRateCombo.removeAllItems();
        mesh.channelCombo.removeAllItems();

        mesh.dataRateCombo.addItem("auto");
        mesh.channelCombo.addItem("auto");

        // Only mode index 0 gets the nine fixed rates from 6 to 54 Mbps. Other modes, and the
        // channel combo in every mode, offer "auto" alone.
        if (currentMode == 0) {
            mesh.dataRateCombo.addItem("6 Mbps");
            mesh.dataRateCombo.addItem("9 Mbps");
            mesh.dataRateCombo.addItem("11 Mbps");
            mesh.dataRateCombo.addItem("12 Mbps");
            mesh.dataRateCombo.addItem("18 Mbps");
            mesh.dataRateCombo.addItem("24 Mbps");
            mesh.dataRateCombo.addItem("36 Mbps");
            mesh.dataRateCombo.addItem("48 Mbps");
            mesh.dataRateCombo.addItem("54 Mbps");
        }
    }
}
