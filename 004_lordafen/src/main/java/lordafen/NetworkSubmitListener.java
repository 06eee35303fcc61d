/*
 * Handles the network settings submit button. It reads the primary DNS, secondary DNS, domain and
 * gateway fields, and calls saveSettings only when all three address fields pass the IP address
 * check.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fentavia.checkType;

final class NetworkSubmitListener implements ActionListener {

    private apconfiguratorNetwork network;

    NetworkSubmitListener(apconfiguratorNetwork network) {
        this.network = network;
    }

    public void actionPerformed(ActionEvent e) {
        checkType checker = new checkType();
        String values[] = new String[4];

        values[0] = network.primaryDnsField.getText();
        values[1] = network.secondaryDnsField.getText();
        values[2] = network.domainField.getText();
        values[3] = network.gatewayField.getText();

        // The domain in values[2] is not checked. If any of the three addresses fails, nothing is
        // saved and this listener shows no message.
        if (checker.checkIPAddressType(values[0])
                && checker.checkIPAddressType(values[1])
                && checker.checkIPAddressType(values[3])) {
            network.saveSettings(values);
        }
    }
}
