package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicks on the table load the selected row only in Edit mode.
 */
final class apconfiguratorQoS_tableEvent extends MouseAdapter {

    private apconfiguratorQoS qos;

    apconfiguratorQoS_tableEvent(apconfiguratorQoS qos) {
        this.qos = qos;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        // The button's caption is compared, so changing the "Edit" text also stops clicks from
        // loading rows.
        if (qos.okButton.getText().equals("Edit")) {
            qos.loadSelectedRow();
        }
    }
}
