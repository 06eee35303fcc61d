/*
 * Shows the clicked VLAN in the form only while the edit title starts with "Edit Active VAP". In
 * any other edit mode, clicks are ignored.
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class VlanIfaceClickListener extends MouseAdapter {
    private apconfiguratorVlanIface vlanIface;

    VlanIfaceClickListener(apconfiguratorVlanIface vlanIface) {
        this.vlanIface = vlanIface;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        apconfiguratorVlanIface instance = this.vlanIface;
        String title = instance.editTitleLabel.getText();

        if (title.startsWith("Edit Active VAP")) {
            instance.showSelectedVlan();
        }
    }
}
