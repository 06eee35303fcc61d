/*
 * Switches the WAN card panel back to its "Type" page. The panel must use a CardLayout with a card
 * registered under that name.
 */
package lordafen;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WanTypeCardListener implements ActionListener {
    private apconfiguratorWanIface wanIface;

    WanTypeCardListener(apconfiguratorWanIface wanIface) {
        this.wanIface = wanIface;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        CardLayout cards = (CardLayout) this.wanIface.cardPanel.getLayout();
        cards.show(this.wanIface.cardPanel, "Type");
    }
}
