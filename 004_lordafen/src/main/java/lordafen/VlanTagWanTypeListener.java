/*
 * Button handler that asks the VLAN tag panel's status handler to load the page named "WAN Type".
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VlanTagWanTypeListener implements ActionListener {

    private apconfiguratorVlanTag vlanTag;

    VlanTagWanTypeListener(apconfiguratorVlanTag vlanTag) {
        this.vlanTag = vlanTag;
    }

    public void actionPerformed(ActionEvent e) {
        vlanTag.statusHandler.loadPage("WAN Type");
    }
}
