/*
 * Handles mouse clicks on the NMS address panel. A click refills the form from the current
 * selection, but only while the OK button reads "Edit".
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class NmsAddressMouseListener extends MouseAdapter {

    private apconfiguratorNmsAddress nmsAddress;

    NmsAddressMouseListener(apconfiguratorNmsAddress nmsAddress) {
        this.nmsAddress = nmsAddress;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (nmsAddress.okButton.getText().equals("Edit")) {
            nmsAddress.fillFormFromSelection();
        }
    }
}
