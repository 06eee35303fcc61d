package lordafen;

import java.awt.CardLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Reads the WAN type from the device and selects the matching radio button and save button label.
 */
final class WanIfaceTypeShownListener extends ComponentAdapter {

    private apconfiguratorWanIface wanIface;

    WanIfaceTypeShownListener(apconfiguratorWanIface wanIface) {
        this.wanIface = wanIface;
    }

    @Override
    public void componentShown(ComponentEvent e) {
        // The header is spliced between the fixed prefix and the object path, so it must begin and
        // end with a dot for the OID to be well formed.
        wanIface.snmpTarget.setObjectID(".1.3.6.1.4.1" + wanIface.header + "2.6.1.1.3.0");
        String val = wanIface.snmpTarget.snmpGet();
        if (val != null) {
            // The value ends with the enumerated code in parentheses: (1) static, (2) DHCP, (3)
            // PPPoE.
            if (val.endsWith("(1)")) {
                wanIface.staticRadio.setSelected(true);
                // Static and PPPoE need more setup, so the button reads Configure; DHCP saves
                // directly.
                wanIface.saveButton.setText("Configure");
            } else if (val.endsWith("(2)")) {
                wanIface.dhcpRadio.setSelected(true);
                wanIface.saveButton.setText("Save Changes");
            } else if (val.endsWith("(3)")) {
                wanIface.pppoeRadio.setSelected(true);
                wanIface.saveButton.setText("Configure");
            }

            // A value with none of the three codes leaves the radios and button text as they were,
            // yet still reports a successful load.
            wanIface.status.setStatusMsg(true, true);
        } else {
            // A null get marks the load as failed, but the "Type" card is still shown below.
            wanIface.status.setStatusMsg(true, false);
        }

        // The cast holds only while cardPanel uses a CardLayout; any other layout throws
        // ClassCastException.
        CardLayout layout = (CardLayout) wanIface.cardPanel.getLayout();
        layout.show(wanIface.cardPanel, "Type");
    }
}
