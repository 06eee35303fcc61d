package lordafen;

/**
 * Reads 20 consecutive wireless columns of row 1, column numbers 7 through 26, and fills the
 * wireless panel.
 */
final class WirelessPageLoadThread extends Thread {
    /** the UI element */
    private apconfiguratorWireless wireless;
    
    /** constructor */
    WirelessPageLoadThread(apconfiguratorWireless w) {
        super();
        
        wireless = w;
    }

    /** get the data */
    @Override
    public final void run() {
        apconfiguratorWireless p = wireless;

        //variables
        String args[] = new String[20];
        int i;

        //load data from AP to UI
        for(i=0; i<args.length; i++) {
            // Column is i+7, so args[0] holds column 7 and args[19] column 26.
            p.snmpTarget.setObjectID(".1.3.6.1.4.1" + p.oidHeader + "2.3.1.1." + (i+7) + ".1");
            // Each column is its own get, so the 20 reads are sequential round trips.
            args[i] = p.snmpTarget.snmpGet();
            // Any single failed read aborts before the UI is touched, so the panel is never half
            // filled.
            if (args[i] == null) {
                p.statusListener.setStatusMsg(true, false);
                return;
            }
        }
        
        //system mode
        args[0] = args[0].substring(args[0].indexOf("(")+1, args[0].indexOf(")"));
        // The number between the parentheses is one-based and the combo index is zero-based, so
        // "(3)" selects index 2.
        p.modeCombo.setSelectedIndex(Integer.parseInt(args[0]) - 1);

        //band/mode
        args[1] = args[1].substring(args[1].indexOf("(")+1, args[1].indexOf(")"));
        p.bandCombo.setSelectedIndex(Integer.parseInt(args[1]) - 1);

        //ESSID
        p.essidField.setText(args[2]);

        //channel
        if (!args[3].equals("0")) {
            //find channel that matches channel value
            for (i=1; i<p.channelCombo.getItemCount(); i++) {
                // A channel item matches when its text starts with the number followed by ":".
                if (p.channelCombo.getItemAt(i).toString().startsWith(args[3] + ":")) {
                    // The first matching item wins; if nothing matches, the selection stays as it
                    // was.
                    p.channelCombo.setSelectedIndex(i);
                    break;
                }        
            }
        } else {
            // Channel "0" selects the first item.
            p.channelCombo.setSelectedIndex(0);
        }            

        //mac address
        p.macAddressValue.setText(args[4].replaceAll(" ", ":"));

        //security mode
        args[5] = args[5].substring(args[5].indexOf("(")+1, args[5].indexOf(")"));
        int mode = 0;
        // Value 4 has no combo entry, so it and any other unlisted value fall back to index 0.
        switch (Integer.parseInt(args[5])) {
            // Codes above 4 shift down by two to close the gap, so 5 becomes index 3 and 6 becomes
            // index 4.
            case 1: mode = 0; break;
            case 2: mode = 1; break;
            case 3: mode = 2; break;
            case 5: mode = 3; break;
            case 6: mode = 4; break;
        }
        p.securityCombo.setSelectedIndex(mode);

        //dot1x authorization
        args[7] = args[7].substring(args[7].indexOf("(")+1, args[7].indexOf(")"));
        p.dot1xCombo.setSelectedIndex(Integer.parseInt(args[7]) - 1);

        //encryption key
        p.encryptionKeyField.setText(args[8]);

        //broadcast SSID
        p.broadcastSsidCheckBox.setSelected(args[9].endsWith("(1)"));

        //beacon interval
        p.beaconIntervalField.setText(args[10]);

        //RTS threshold
        p.rtsThresholdField.setText(args[11]);

        //frag threshold
        p.fragThresholdField.setText(args[12]);

        //DTIM interval
        p.dtimIntervalField.setText(args[13]);

        //Data rate
        if (args[14].equals("0")) {
            // Rate "0" selects the first item.
            p.datarateCombo.setSelectedIndex(0);
        } else if (args[14].equals("5")) {
            // Value "5" is matched by its full label because a prefix of "5 " would not match "5.5
            // Mbps".
            p.datarateCombo.setSelectedItem("5.5 Mbps");
        } else {                
            //find rate that matches data rate value
            for (i=1; i<p.datarateCombo.getItemCount(); i++) {
                // The trailing space keeps "1" from matching an item that starts with "11 ".
                if (p.datarateCombo.getItemAt(i).toString().startsWith(args[14] + " ")) {
                    p.datarateCombo.setSelectedIndex(i);
                    break;
                }        
            }
        }

        //diversity
        args[15] = args[15].substring(args[15].indexOf("(")+1, args[15].indexOf(")"));
        p.diversityCombo.setSelectedIndex(Integer.parseInt(args[15]) - 1);

        //tx antenna
        args[16] = args[16].substring(args[16].indexOf("(")+1, args[16].indexOf(")"));
        // Antenna values are used as the index directly, unlike the other enumerations, which are
        // shifted down by one.
        p.txAntennaCombo.setSelectedIndex(Integer.parseInt(args[16]));

        //rx antenna
        args[17] = args[17].substring(args[17].indexOf("(")+1, args[17].indexOf(")"));
        p.rxAntennaCombo.setSelectedIndex(Integer.parseInt(args[17]));

        //status message
        p.messageLabel.setText(args[18]);

        //UI READY!!!
        p.statusListener.setStatusMsg(true, true);    
    }
}
