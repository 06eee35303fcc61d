/*
 * Closes the entry editor by resetting the action box to its first entry and hiding the entry
 * panel; the device is not contacted.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RadiusCloseListener implements ActionListener {

    private apconfiguratorRadius radius;

    RadiusCloseListener(apconfiguratorRadius radius) {
        this.radius = radius;
    }

    public final void actionPerformed(ActionEvent e) {
        radius.actionBox.setSelectedIndex(0);
        radius.entryPanel.setVisible(false);
    }
}
