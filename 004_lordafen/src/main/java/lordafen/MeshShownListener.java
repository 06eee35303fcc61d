/*
 * Fills the mesh wireless form when the panel is shown. It reads 28 consecutive objects of one row
 * and stops at the first failed read. Only when every read succeeds does it decode channel, band,
 * mode, security, rates and antennas into the form's combos and fields. The configuration table is
 * set up afterwards in either case.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class MeshShownListener extends ComponentAdapter {

    private apconfiguratorWirelessMesh_uk meshUk;

    MeshShownListener(apconfiguratorWirelessMesh_uk meshUk) {
        this.meshUk = meshUk;
    }

    public final void componentShown(ComponentEvent e) {
        meshUk.findAth0Index();
        String[] wireless = new String[28];
        // the form is only filled when every value could be read
        boolean loaded = true;
        for (int i = 0; i < 28; i++) {
            // Slot i holds column i + 2, so wireless[8] comes from column 10 and wireless[23] from
            // column 25.
            meshUk.snmpTarget.setObjectID(".1.3.6.1.4.1" + meshUk.oidPrefix + "2.3.1.1." + (i + 2) + ".0");
            wireless[i] = meshUk.snmpTarget.snmpGet();
            if (wireless[i] == null) {
                meshUk.status.setStatusMsg(true, false);
                loaded = false;
                break;
            }
        }

        if (loaded) {
            // Channel 0 selects the first channel entry. Otherwise, channels 149 and up pick band
            // index 1, channels 100 to 148 pick band index 0, and lower values leave the band
            // unchanged.
            if (!wireless[8].equals("0")) {
                if (Integer.parseInt(wireless[8]) >= 149) {
                    meshUk.bandCombo.setSelectedIndex(1);
                } else if (Integer.parseInt(wireless[8]) < 149 && Integer.parseInt(wireless[8]) >= 100) {
                    meshUk.bandCombo.setSelectedIndex(0);
                }
                // Channel entries are searched from index 1 by the prefix "<channel>:". So channel
                // 36 selects an item starting "36:" and not one starting "136:".
                for (int i = 1; i < meshUk.channelCombo.getItemCount(); i++) {
                    if (((String) meshUk.channelCombo.getItemAt(i).toString()).startsWith("" + wireless[8] + ":")) {
                        meshUk.channelCombo.setSelectedIndex(i);
                        break;
                    }
                }
            } else {
                meshUk.channelCombo.setSelectedIndex(0);
            }

            meshUk.txPowerValue.setText(wireless[9].replaceAll(" ", ":"));
            meshUk.modeCombo.setSelectedIndex(apconfiguratorWirelessMesh_uk.parseIndexSuffix(wireless[6]));
            String temp;
            temp = wireless[10];
            // The security combo follows the reply's trailing number: (1) and (3) give entry 0,
            // (2) gives entry 1, (4) gives entry 2, and anything else clears the selection.
            if (temp.endsWith("(1)")) {
                meshUk.securityCombo.setSelectedIndex(0);
            } else if (temp.endsWith("(2)")) {
                meshUk.securityCombo.setSelectedIndex(1);
            } else if (temp.endsWith("(3)")) {
                meshUk.securityCombo.setSelectedIndex(0);
            } else if (temp.endsWith("(4)")) {
                meshUk.securityCombo.setSelectedIndex(2);
            } else {
                meshUk.securityCombo.setSelectedIndex(-1);
            }
            meshUk.essidField.setText(wireless[7]);
            meshUk.wepKeyField.setText(wireless[13]);
            meshUk.beaconIntervalField.setText(wireless[15]);
            meshUk.rtsThresholdField.setText(wireless[16]);
            meshUk.fragmentThresholdField.setText(wireless[17]);
            meshUk.dtimIntervalField.setText(wireless[18]);
            // Rate 0 picks the first entry. Rate 5 is set as "5.5 Mbps" because the prefix "5 "
            // would not match that item. Other rates match "<rate> ", so rate 1 does not match an
            // "11 " item.
            if (wireless[19].equals("0")) {
                meshUk.dataRateCombo.setSelectedIndex(0);
            } else if (!wireless[19].equals("5")) {
                for (int i = 1; i < meshUk.dataRateCombo.getItemCount(); i++) {
                    if (((String) meshUk.dataRateCombo.getItemAt(i).toString()).startsWith(wireless[19] + " ")) {
                        meshUk.dataRateCombo.setSelectedIndex(i);
                        break;
                    }
                }
            } else {
                meshUk.dataRateCombo.setSelectedItem("5.5 Mbps");
            }
            meshUk.enableCombo.setSelectedIndex(apconfiguratorWirelessMesh_uk.parseIndexSuffix(wireless[20]));
            // Both antenna selections sit one entry past the parsed suffix.
            meshUk.txAntennaCombo.setSelectedIndex(apconfiguratorWirelessMesh_uk.parseIndexSuffix(wireless[21]) + 1);
            meshUk.rxAntennaCombo.setSelectedIndex(apconfiguratorWirelessMesh_uk.parseIndexSuffix(wireless[22]) + 1);

            meshUk.keyValueLabel.setText(wireless[23]);
            meshUk.status.setStatusMsg(true, true);
        }
        meshUk.configureSnmpTable(meshUk.snmpTarget, meshUk.configTable);
    }
}
