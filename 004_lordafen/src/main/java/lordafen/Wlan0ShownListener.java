package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Loads the mesh radio's wireless values (objects 2 to 29 of row 0, the row saveSettings writes)
 * into the form each time it is shown, as MeshShownListener does for the UK page.
 */
final class Wlan0ShownListener extends ComponentAdapter {

    private apconfiguratorWlan0 wlan0;

    Wlan0ShownListener(apconfiguratorWlan0 wlan0) {
        this.wlan0 = wlan0;
    }

    public final void componentShown(ComponentEvent e) {
        apconfiguratorWlan0 p = wlan0;
        p.findAth0Index();
        // the table saveSettings writes through is configured even when the form fails to load
        p.configureTable(p.target, p.configTable);
        // The 28 slots hold objects 2 to 29, so w[k] is object k + 2; for example, w[7] is object
        // 9.
        String[] w = new String[28];
        for (int i = 0; i < w.length; i++) {
            p.target.setObjectID(".1.3.6.1.4.1" + p.oidHeader + "2.3.1.1." + (i + 2) + ".0");
            // The first failed get stops the load, leaving whatever the fields held from an
            // earlier show.
            if ((w[i] = p.target.snmpGet()) == null) {
                p.status.setStatusMsg(true, false);
                return;
            }
        }
        p.essidField.setText(w[7]);
        // Channel "0" is "auto"; otherwise the item starting with "<channel>:" is picked.
        p.frequencyCombo.setSelectedIndex(0);
        // There is no break, so if several items match, the last one stays selected.
        for (int i = 1; i < p.frequencyCombo.getItemCount(); i++) {
            if (p.frequencyCombo.getItemAt(i).toString().startsWith(w[8] + ":")) {
                p.frequencyCombo.setSelectedIndex(i);
            }
        }
        p.macAddressValue.setText(w[9].replaceAll(" ", ":"));
        // security codes 1, 2 and 4 are Open, WEP and AES (the inverse of saveSettings)
        p.securityCombo.setSelectedIndex(w[10].endsWith("(4)") ? 2 : (w[10].endsWith("(2)") ? 1 : 0));
        p.encryptionKeyField.setText(w[13]);
        p.beaconIntervalField.setText(w[15]);
        p.rtsThresholdField.setText(w[16]);
        p.fragmentThresholdField.setText(w[17]);
        p.dtimIntervalField.setText(w[18]);
        // Rate "0" is "auto"; otherwise the item starting with "<rate> " is picked.
        p.dataRateCombo.setSelectedIndex(0);
        for (int i = 1; i < p.dataRateCombo.getItemCount(); i++) {
            if (p.dataRateCombo.getItemAt(i).toString().startsWith(w[19] + " ")) {
                p.dataRateCombo.setSelectedIndex(i);
            }
        }
        // diversity is saved as index + 1, the antennas as the index itself
        p.diversityCombo.setSelectedIndex(apconfiguratorWlan0.parseAntennaIndex(w[20]));
        // The antenna combos sit one above the parsed value, while diversity uses it unshifted.
        p.txAntennaCombo.setSelectedIndex(apconfiguratorWlan0.parseAntennaIndex(w[21]) + 1);
        p.rxAntennaCombo.setSelectedIndex(apconfiguratorWlan0.parseAntennaIndex(w[22]) + 1);
        p.txPowerValue.setText(w[23]);
        p.status.setStatusMsg(true, true);
    }
}
