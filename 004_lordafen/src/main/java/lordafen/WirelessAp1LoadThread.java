/*
 * Loads the wireless AP panel in a background thread. It reads 20 SNMP objects one at a time and
 * stops with a failure status at the first null reply. It then parses each reply into its combo,
 * field or label before reporting success.
 */
package lordafen;

final class WirelessAp1LoadThread extends Thread {
  private apconfiguratorWirelessAp1 wirelessAp1;

  WirelessAp1LoadThread(apconfiguratorWirelessAp1 wirelessAp1) {
    super();
    this.wirelessAp1=wirelessAp1;
  }

  @Override
  public final void run() {
    apconfiguratorWirelessAp1 panel = wirelessAp1; //alias

    String[] fields = new String[20];
    for (int i = 0; i < fields.length; i++) {
      // Reads column i + 7 with suffix .17, so the loop covers columns 7 to 26 of the same row.
      panel.snmpTarget.setObjectID(".1.3.6.1.4.1" + panel.oidPrefix + "2.3.1.1." + (i + 7) + ".17");
      fields[i] = panel.snmpTarget.snmpGet();
      if (fields[i] == null) {
        panel.status.setStatusMsg(true, false);
        return;
      } //if (fields[i] == null)
    } //for
    // Enumerated replies carry their number in parentheses, so a reply like "x(2)" becomes "2" and
    // selects index 1.
    fields[0] = fields[0].substring(fields[0].indexOf("(") + 1, fields[0].indexOf(")"));
    panel.modeCombo.setSelectedIndex(Integer.parseInt(fields[0]) - 1);

    fields[1] = fields[1].substring(fields[1].indexOf("(") + 1, fields[1].indexOf(")"));
    panel.bandCombo.setSelectedIndex(Integer.parseInt(fields[1]) - 1);

    panel.essidField.setText(fields[2]);

    // Channel "0" selects the first item. Otherwise the first item from index 1 whose text starts
    // with the channel and a colon, such as "6:", is chosen. No match leaves the selection
    // unchanged.
    if (!fields[3].equals("0")) {
      for (int i = 1; i < panel.channelCombo.getItemCount(); i++) {
        if (panel.channelCombo.getItemAt(i).toString().startsWith(fields[3] + ":")) {
          panel.channelCombo.setSelectedIndex(i);
          break;
        } //if (channelCombo.getItemAt(i).toString().startsWith(fields[3] + ":"))
      } //for
    } //if (!fields[3].equals("0"))
    else {
      panel.channelCombo.setSelectedIndex(0);
    }

    // Spaces in the reply become colons for display.
    panel.macAddressValueLabel.setText(fields[4].replaceAll(" ", ":"));

    fields[5] = fields[5].substring(fields[5].indexOf("(") + 1, fields[5].indexOf(")"));
    int value = Integer.parseInt(fields[5]);
    int index;
    // Codes 1, 2, 3, 5 and 6 map to combo indexes 0 to 4; code 4 and any other code fall back to
    // index 0.
    switch (value) {
      case 1:
        index = 0;
        break;
      case 2:
        index = 1;
        break;
      case 3:
        index = 2;
        break;
      case 5:
        index = 3;
        break;
      case 6:
        index = 4;
        break;
      default:
        index = 0;
    } //switch
    panel.securityCombo.setSelectedIndex(index);

    fields[7] = fields[7].substring(fields[7].indexOf("(") + 1, fields[7].indexOf(")"));
    panel.dot1xCombo.setSelectedIndex(Integer.parseInt(fields[7]) - 1);

    panel.encryptionKeyField.setText(fields[8]);

    panel.broadcastSsidCheck.setSelected(fields[9].endsWith("(1)"));

    panel.beaconIntervalField.setText(fields[10]);

    panel.rtsThresholdField.setText(fields[11]);

    panel.fragThresholdField.setText(fields[12]);

    panel.dtimIntervalField.setText(fields[13]);

    if (fields[14].equals("0") ) {
      panel.datarateCombo.setSelectedIndex(0);
    }
    else if (fields[14].equals("5")) {
      // Rate "5" selects "5.5 Mbps" by name, because the prefix match below looks for "5 " and
      // would not find it.
      panel.datarateCombo.setSelectedItem("5.5 Mbps");
    }
    else {
      for (int i = 1; i < panel.datarateCombo.getItemCount(); i++) {
        if (panel.datarateCombo.getItemAt(i).toString().startsWith(fields[14] + " ")) {
          panel.datarateCombo.setSelectedIndex(i);
          break;
        } //if (datarateCombo.getItemAt(i).toString().startsWith(fields[14] + " "))
      } //for
    } //else

    fields[15] = fields[15].substring(fields[15].indexOf("(") + 1, fields[15].indexOf(")"));
    panel.diversityCombo.setSelectedIndex(Integer.parseInt(fields[15]) - 1);

    fields[16] = fields[16].substring(fields[16].indexOf("(") + 1, fields[16].indexOf(")"));
    // Antenna codes are used as indexes without subtracting 1, so "(0)" selects index 0.
    panel.txAntennaCombo.setSelectedIndex(Integer.parseInt(fields[16]));

    fields[17] = fields[17].substring(fields[17].indexOf("(") + 1, fields[17].indexOf(")"));
    panel.rxAntennaCombo.setSelectedIndex(Integer.parseInt(fields[17]));

    //value shown is offset by 4 when a band other than the first is selected
    if (panel.bandCombo.getSelectedIndex() > 0) {

      // Uses the band index set earlier from the second reply; for example, a reply of 12 is shown
      // as 16.
      int txPower = Integer.parseInt(fields[18]);
      txPower = txPower + 4;
      fields[18] = String.valueOf(txPower);
    }

    panel.txPowerValueLabel.setText(fields[18]);


    //done
    panel.status.setStatusMsg(true, true);

  }
}
