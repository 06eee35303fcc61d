/*
 * Sends the enable setting when the action fires: a ticked checkbox becomes 1, an unticked one 2,
 * and the value goes to the panel's setMulticast.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MulticastActionListener implements ActionListener {

    private apconfiguratorMulticast multicast;

    MulticastActionListener(apconfiguratorMulticast multicast) {
        this.multicast = multicast;
    }

    public final void actionPerformed(ActionEvent e) {
        String enableValue = multicast.enableCheckBox.isSelected() ? "1" : "2";
        multicast.setMulticast(enableValue);
    }
}
