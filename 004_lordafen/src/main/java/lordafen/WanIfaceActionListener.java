/*
 * Serves one button with two roles, chosen by its label. "Save Changes" writes "2" to a single WAN
 * object over SNMP and reports the result. "Configure" switches the card panel to the PPPoE or
 * Static page according to the radio selection. Any other label does nothing.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WanIfaceActionListener implements ActionListener {
    private apconfiguratorWanIface wanIface;

    WanIfaceActionListener(apconfiguratorWanIface wanIface) {
        this.wanIface = wanIface;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (this.wanIface.saveButton.getText().equals("Save Changes")) {
            String oid = ".1.3.6.1.4.1" + this.wanIface.header + "2.6.1.1.3.0";
            // The OID is set on the shared target just before the write, so the set always reaches
            // this object.
            this.wanIface.snmpTarget.setObjectID(oid);

            try {
                Object opResult = this.wanIface.snmpTarget.snmpSet("2");

                // A non-null result means success; a null result or a DataException is shown as
                // failure.
                if (opResult != null) {
                    this.wanIface.status.setStatusMsg(false, true);
                } else {
                    this.wanIface.status.setStatusMsg(false, false);
                }
            } catch (DataException ex) {
                this.wanIface.status.setStatusMsg(false, false);
            }
        } else if (this.wanIface.saveButton.getText().equals("Configure")) {
            String targetCard;

            // Any state other than pppoeRadio being selected leads to the Static card.
            if (this.wanIface.pppoeRadio.isSelected()) {
                targetCard = "PPPoE";
            } else {
                targetCard = "Static";
            }

            CardLayout cards = (CardLayout) this.wanIface.cardPanel.getLayout();
            cards.show(this.wanIface.cardPanel, targetCard);
        }
    }
}
