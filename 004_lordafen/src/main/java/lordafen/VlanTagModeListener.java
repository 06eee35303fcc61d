package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Shows the IP and netmask inputs only for the static type; a DHCP entry sends zero addresses.
 */
final class VlanTagModeListener implements ItemListener {

    private apconfiguratorVlanTag vlanTag;

    VlanTagModeListener(apconfiguratorVlanTag vlanTag) {
        this.vlanTag = vlanTag;
    }

    public final void itemStateChanged(final ItemEvent evt) {
        // Index 0 is the static type; any other index hides all four address widgets together.
        boolean isStatic = (vlanTag.typeCombo.getSelectedIndex() == 0);
        vlanTag.ipLabel.setVisible(isStatic);
        vlanTag.ipField.setVisible(isStatic);
        vlanTag.netmaskLabel.setVisible(isStatic);
        vlanTag.netmaskField.setVisible(isStatic);
    }
}
