/*
 * Each time the VLAN tag panel is shown, this loads the global settings first and then the table.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class VlanTagShownListener extends ComponentAdapter {

    private apconfiguratorVlanTag vlanTag;

    VlanTagShownListener(apconfiguratorVlanTag vlanTag) {
        this.vlanTag = vlanTag;
    }

    @Override
    public void componentShown(ComponentEvent e) {
        vlanTag.loadGlobalSettings();
        vlanTag.loadTable();
    }
}
