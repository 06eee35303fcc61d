/*
 * Builds a Swing form for the wireless settings of the device interface named ath0 and writes the
 * form back over SNMP. At construction, jbInit copies the connection settings of the given
 * SnmpTarget into a fresh SnmpTable, reads the channel table into the channels list, and lays out
 * labels, fields and combo boxes. saveSettings needs the row position of ath0, which findAth0Index
 * finds and keeps in ath0Index. It then reads the current mode and security through the shared
 * target, validates the form, fetches the config table and writes the form values into its first
 * row. Outcomes go to the shared interfaceStatus object, and updateRateOptions rebuilds the rate
 * and frequency lists for the selected band.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

import fentavia.checkType;

/**
 * Fields and methods without a modifier are package-private, so other classes in the package can
 * reach them, among them the listeners that jbInit builds with this panel.
 */
public class apconfiguratorWlan0 extends JPanel {
  /**
   * Passed to loadMibs in configureTable for every table this panel sets up.
   */
  private String mib = apconfiguratorConstant.MIB;
  /**
   * Every OID here is built as the enterprises prefix .1.3.6.1.4.1, then this header, then a
   * suffix that starts with a digit, so the header must carry the dots on both of its sides.
   */
  final String oidHeader = apconfiguratorConstant.HEADER;
    /**
     * Row position of ath0 in the interface table, or -1 until findAth0Index finds it; nothing
     * here resets it, so later saves reuse the stored position without looking again.
     */
    private int ath0Index = -1;
    JTextField encryptionKeyField = new JTextField();

  // channels read from the device
  private Vector channels = new Vector();
  
  /* declarations */
  private JLabel titleLabel = new JLabel();
  private JButton cancelButton = new JButton();
  private JButton saveButton = new JButton();
  private GridBagLayout mainLayout = new GridBagLayout();
  private JPanel buttonPanel = new JPanel();
  private JPanel formPanel = new JPanel();  // add stuff to here as compared to the whole panel itself
  private JLabel macLabel = new JLabel();
  private JLabel txPowerLabel = new JLabel();
  private JLabel frequencyLabel = new JLabel();
  private JLabel essidLabel = new JLabel();
  private JLabel bandLabel = new JLabel();
  private JLabel modeLabel = new JLabel();
  private JScrollPane scrollPane = new JScrollPane();
  JLabel macAddressValue = new JLabel();
  private JLabel adhocLabel = new JLabel();
  private JLabel diversityLabel;
  private JLabel beaconIntervalLabel;
  private JLabel rtsThresholdLabel;
  private JLabel fragmentThresholdLabel;
  private JLabel dataRateLabel;
  private JLabel txAntennaLabel;
  private JLabel rxAntennaLabel;
  private JLabel encryptionKeyLabel;
  private JLabel dtimIntervalLabel;
  /**
   * jbInit adds only one band, and saveSettings writes the selected index plus one, so 802.11a is
   * sent as 1.
   */
  JComboBox bandCombo = new JComboBox();
  JComboBox frequencyCombo = new JComboBox();
  JComboBox securityCombo = new JComboBox();
  JTextField essidField = new JTextField();
  private GridBagLayout formLayout = new GridBagLayout();
  /* other variables */
  SnmpTarget target;
  /**
   * Set up again on each findAth0Index call and read nowhere else.
   */
  private SnmpTable interfaceTable = new SnmpTable();
  /**
   * Fetched and written only in saveSettings, and row 0 is the only row it changes.
   */
  SnmpTable configTable = new SnmpTable();
  /**
   * Receives the outcome of a save: setStatusMsg(false, true) after the table writes, and
   * setStatusMsg(false, false) when ath0 can't be found or a DataException occurs.
   */
  final interfaceStatus status;
  private JLabel securityLabel;
  
  JTextField beaconIntervalField = new JTextField();
  JTextField rtsThresholdField = new JTextField();
  JTextField fragmentThresholdField = new JTextField();
  JTextField dtimIntervalField = new JTextField();
  /**
   * updateRateOptions rebuilds its items, and saveSettings turns the selected text into a rate
   * number.
   */
  JComboBox dataRateCombo = new JComboBox();
  JComboBox diversityCombo = new JComboBox();
  /**
   * Both antenna combos are saved by their zero-based index, so their item order decides the
   * written values.
   */
  JComboBox txAntennaCombo = new JComboBox();
  JComboBox rxAntennaCombo = new JComboBox();
    JLabel txPowerValue = new JLabel();
    
    /**
     * The labels are created before jbInit runs because jbInit sets their fonts and text; without
     * them it would throw on the first label it touches.
     */
    public apconfiguratorWlan0(SnmpTarget target, interfaceStatus status) {
        diversityLabel = new JLabel();
        beaconIntervalLabel = new JLabel();
        rtsThresholdLabel = new JLabel();
        fragmentThresholdLabel = new JLabel();
        dataRateLabel = new JLabel();
        txAntennaLabel = new JLabel();
        rxAntennaLabel = new JLabel();
        encryptionKeyLabel = new JLabel();
        dtimIntervalLabel = new JLabel();
        securityLabel = new JLabel();
        
        // target must be assigned before jbInit, which copies its connection settings into the
        // channel table.
        this.status = status;
        this.target = target;
        
        try {
            jbInit();
        }
        
        catch (Exception e) {
            // The exception is printed and swallowed, so the caller still gets a panel even when
            // setup stopped partway, for example during the channel load.
            e.printStackTrace();
        }
    }
    
    /**
     * Appends one entry per table row, with column 0 before the colon and column 1 before GHz, so
     * a row (36, 5.18) becomes "36: 5.18GHz". Entries are appended, not replaced, so a second call
     * would add each channel twice.
     */
    private void loadChannels(SnmpTable avantetable) {
        try {
            avantetable.setTableOIDWoStart(".1.3.6.1.4.1" + oidHeader + "2.3.2.");
            avantetable.run();
        } catch (DataException dex) {
            // ignored; whatever rows are available are read below
        }
        
        // If the fetch fails with no rows, the list stays empty and updateRateOptions then offers
        // only "auto" for the frequency.
        int rows = avantetable.getRowCount();
        for (int i = 0; i < rows; i++) {
            channels.add(avantetable.getValueAt(i, 0) + ": " + avantetable.getValueAt(i, 1) + "GHz");
        }
        
        return;
    }
    
    
    //save modified data
    final void saveSettings() {
        if (this.ath0Index == -1 && this.findAth0Index() == -1) {
            status.setStatusMsg(false, false);
            return;
        }
        // mode
        this.target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.6.1.1.9." + this.ath0Index);
        // Mode and security are read from the row at ath0Index, so findAth0Index must have set it
        // first. While it is still -1, the lookup is run again and the save stops if it fails.
        String mode = this.target.snmpGet();
        
        // get the security
        this.target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.6.1.1.10." + this.ath0Index);
        // The target is shared, so its object ID is switched to column 10 of the same row just
        // before this get; later the result is only checked for a trailing "(1)".
        String security = this.target.snmpGet();
        
        // get all the values from the form and verify them
        String beaconInterval = this.beaconIntervalField.getText();
        
        String rts_threshold = this.rtsThresholdField.getText();
        
        String fragmentThreshold = this.fragmentThresholdField.getText();
        
        String dtimInterval = this.dtimIntervalField.getText();
        
        // fill w/ defaults if one or more is empty
        if (beaconInterval.equals("")) {
            // Blank fields get fixed defaults before validation, so a blank beacon interval is
            // saved as 100 and then passes the 20 to 1000 check.
            beaconInterval = "100";
        }          //beacon interval
        if (rts_threshold.equals("")) {
            rts_threshold = "2346";
        }          //rtsThreshold
        if (fragmentThreshold.equals("")) {
            fragmentThreshold = "2346";
        }          //fragmentThreshold
        if (dtimInterval.equals("")) {
            dtimInterval = "1";
        }          //dtimInterval
        
        // A false result from any of these four checks ends the save before the table is fetched,
        // and status is not updated.
        if (!new checkType().checkIntRange(beaconInterval, 20, 1000)) {
            return;
        }
        
        if (!new checkType().checkIntRange(rts_threshold, 256, 2346)) {
            return;
        }
        
        if (!new checkType().checkIntRange(fragmentThreshold, 1500, 2346)) {
            return;
        }
        
        if (!new checkType().checkIntRange(dtimInterval, 1, 256)) {
            return;
        }
        // parseInt runs only after the range check has accepted the text. For example, 1500 and
        // 2346 pass the even test, while 1501 brings up the error dialog and stops the save.
        int fragThres = Integer.parseInt(fragmentThreshold);
        if (fragThres % 2 != 0) {
            JOptionPane.showMessageDialog(this, "Fragment Threshold should be an even number!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        // A DataException from the fetch or from any write lands in the single catch below and
        // reports failure; nothing here undoes the writes made before it.
        try {
            // set oid for table
            this.configTable.setTableOIDWoStart(".1.3.6.1.4.1" + oidHeader + "2.3.1.");
            // get the table data
            this.configTable.run();
            
            // local modifications, written to the first row
            this.configTable.setValueAt("3", 0, 5);
            // Band index plus one, so the only item, 802.11a at index 0, is written as 1.
            this.configTable.setValueAt(this.bandCombo.getSelectedIndex() + 1 + "", 0, 6);
            
            // save new SSID
            this.configTable.setValueAt(this.essidField.getText(), 0, 7);  //SSID
            
            // channel number is the part before the ':'
            String channel = this.frequencyCombo.getSelectedItem().toString();
            // For "36: 5.18GHz" the colon is at 2 and the channel becomes "36"; the "auto" entry
            // has no colon and is written as channel 0.
            int delimiter = channel.indexOf(":");
            if (delimiter == -1) {
                channel = "0";
            } else {
                channel = channel.substring(0, delimiter);         //channel
            }
            // save the new channel
            this.configTable.setValueAt(channel, 0, 8);
            
            // The MAC label text is written back exactly as displayed; jbInit starts it as an
            // empty string.
            this.configTable.setValueAt(this.macAddressValue.getText(), 0, 9);  //MAC address
            
            // 1, 2 or 4 = open, wep or aes
            int sec = this.securityCombo.getSelectedIndex() + 1;    // save new security
            
            // Only the third item, index 2, is remapped. Reordering the security items would
            // change the value each choice saves.
            if (sec == 3) {
                sec = 4;
            }
            
            this.configTable.setValueAt(sec + "", 0, 10);
            
            // The key column is written only for WEP or AES. With Open, column 13 keeps whatever
            // value run fetched.
            if (sec != 1) {
                this.configTable.setValueAt(this.encryptionKeyField.getText() + "", 0, 13); //encryption key
            }
            
            // Columns 15 to 18 take beacon interval, RTS threshold, fragment threshold and DTIM
            // interval, as the validated or defaulted strings.
            this.configTable.setValueAt(beaconInterval, 0, 15);
            this.configTable.setValueAt(rts_threshold, 0, 16);
            this.configTable.setValueAt(fragmentThreshold, 0, 17);
            this.configTable.setValueAt(dtimInterval, 0, 18);
            
            String dataRate = this.dataRateCombo.getSelectedItem().toString();
            
            // min rate
            if (dataRate.indexOf(".") != -1)   // if contains a .
            {
                // Text containing a dot is written as 5, and "auto" is written as 0. Any other
                // text is cut at its first space, so "54 Mbps" becomes "54". None of the items
                // that updateRateOptions adds contains a dot.
                this.configTable.setValueAt("5", 0, 19);
            } else if (dataRate.equals("auto")) {
                this.configTable.setValueAt("0", 0, 19);    // auto to 0
            } else {
                dataRate = dataRate.substring(0, dataRate.indexOf(" "));
                this.configTable.setValueAt(dataRate, 0, 19);  //rate
            }
            
            // Diversity is written one-based (Enable 1, Disable 2, Card Default 3), while both
            // antenna combos are written zero-based (Diversity 0, Port 1 is 1, Port 2 is 2, Card
            // Default 3).
            this.configTable.setValueAt(this.diversityCombo.getSelectedIndex() + 1 + "", 0, 20);
            this.configTable.setValueAt(this.txAntennaCombo.getSelectedIndex() + "", 0, 21);
            this.configTable.setValueAt(this.rxAntennaCombo.getSelectedIndex() + "", 0, 22);
            // defaults
            this.configTable.setValueAt("2", 0, 25);
            // Mode is written back as it was read through the target at the start of the save.
            // Column 27 gets 1 when the security read ends with "(1)" and 2 otherwise, and column
            // 25 is always 2.
            this.configTable.setValueAt(mode, 0, 26);
            this.configTable.setValueAt(security.endsWith("(1)") ? "1" : "2", 0, 27);
            // set the statusMsg indicating that changes were made
            status.setStatusMsg(false, true);
        } catch (DataException ex) {
            // report the failure
            status.setStatusMsg(false, false);
        }
        
        return;
    }
    
    /**
     * Reapplies the connection settings to interfaceTable on every call, fetches the table and
     * scans column 0 in row order. The first row named ath0 has its position stored and returned,
     * so ath0 in the third row gives 2. A null name ends the scan with -1 even if ath0 comes
     * later. A failed fetch or no match also returns -1 and leaves ath0Index unchanged.
     */
    final int findAth0Index() {
        configureTable(this.target, this.interfaceTable);
        
        int athIndex;
        int rows;
        Object interfaceName = null;
        
        try {
            this.interfaceTable.setTableOIDWoStart(".1.3.6.1.4.1" + oidHeader + "2.6.1.");
            this.interfaceTable.run();
            rows = this.interfaceTable.getRowCount();
            for (int i = 0; i < rows; i++) {
                interfaceName = this.interfaceTable.getValueAt(i, 0);
                if (interfaceName == null) {
                    return -1;
                }
                
                // A match needs getValueAt to return a String that is exactly ath0, with the same
                // case and no extra spaces.
                if (interfaceName.equals("ath0")) {
                    athIndex = i;
                    this.ath0Index = athIndex;
                    return athIndex;
                }
            }
            
        } catch (DataException dex) {
            // generic err
            return -1;
        }
        
        // not found
        return -1;
    }
    
    /**
     * Maps a value ending in (1) to (4) onto index 0 to 3, so "x(2)" gives 1. Any other ending
     * gives -1, and a null argument throws NullPointerException.
     */
    static int parseAntennaIndex(String antenna) {
        int activeAntennaIndex = -1;
        if (antenna.endsWith("(1)")) {
            activeAntennaIndex = 0;
        } else if (antenna.endsWith("(2)")) {
            activeAntennaIndex = 1;
        } else if (antenna.endsWith("(3)")) {
            activeAntennaIndex = 2;
        } else if (antenna.endsWith("(4)")) {
            activeAntennaIndex = 3;
        }
        return activeAntennaIndex;
    }
    
    /**
     * Copies the version, community, principal, both passwords and the host from the target, so
     * each table reaches the same agent with the same credentials. The auth protocol is set to a
     * fixed 21 rather than copied from the target.
     */
    final void configureTable(SnmpTarget target, SnmpTable table) {
        table.setSnmpVersion(target.getSnmpVersion());
        table.setCommunity(target.getCommunity());
        table.setPrincipal(target.getPrincipal());
        table.setAuthPassword(target.getAuthPassword());
        table.setPrivPassword(target.getPrivPassword());
        table.setAuthProtocol(21);
        table.setTargetHost(target.getTargetHost());
        // Reads back the version just copied, so the v3 tables are created before the MIB load
        // only when the target uses version 3.
        if (table.getSnmpVersion() == 3) {
            table.create_v3_tables();
        }
        try {
            table.loadMibs(this.mib);
        } catch(Exception e) {
            // A failure in loadMibs is swallowed, and the caller goes on to use the table as if
            // setup had finished.
            return;
        }
    }
    
    /**
     * Clears both combos and seeds each with "auto". Only band index 0 adds channels and the nine
     * rates; any other index, including -1 when nothing is selected, leaves just "auto" in each.
     */
    final void updateRateOptions() {
        int band = this.bandCombo.getSelectedIndex();

        this.dataRateCombo.removeAllItems();
        
        this.frequencyCombo.removeAllItems();
        
        this.dataRateCombo.addItem("auto");
        this.frequencyCombo.addItem("auto");
        
        if (band == 0)      // 802.11a
	{
            for (int i = 0; i < this.channels.size(); i++) {
                String channel = this.channels.get(i).toString();
                int delimiter = channel.indexOf(":");
                // Takes the number before the colon, so "36: 5.18GHz" gives 36, which passes the
                // check below.
                int channelNumber = Integer.parseInt(channel.substring(0, delimiter));
                
                // only channels above 15 are listed for 11a
                if (channelNumber > 15) {
                    this.frequencyCombo.addItem(channel);
                }
            }
            // These labels must keep the "<number> Mbps" form, because saveSettings cuts the text
            // at the first space to get the rate.
            this.dataRateCombo.addItem("6 Mbps");
            this.dataRateCombo.addItem("9 Mbps");
            this.dataRateCombo.addItem("11 Mbps");
            this.dataRateCombo.addItem("12 Mbps");
            this.dataRateCombo.addItem("18 Mbps");
            this.dataRateCombo.addItem("24 Mbps");
            this.dataRateCombo.addItem("36 Mbps");
            this.dataRateCombo.addItem("48 Mbps");
            this.dataRateCombo.addItem("54 Mbps");
        }
        
        
        return;
    }
    
    // Component initialization
    private void jbInit() throws Exception {
        // get the channels we can choose from and set up the channels drop down
        // entries look like "<channel>: <frequency>GHz"
        SnmpTable avantetable = new SnmpTable();
        
        // The channel table is a local table, kept apart from interfaceTable and configTable, and
        // its resources are released once channels is filled.
        configureTable(this.target, avantetable);
        
        loadChannels(avantetable);
        
        // clean up
        avantetable.releaseResources();
        
        this.titleLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 20));
        this.titleLabel.setText("Mesh-Wireless Settings");
        this.setLayout(this.mainLayout);
        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(new WlanCloseActionListener(this));
        this.saveButton.setText("Save Changes");
        this.saveButton.addActionListener(new Wlan0RefreshListener(this));
        this.formPanel.setLayout(this.formLayout);
        this.macLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.macLabel.setText("MAC Address");
        this.txPowerLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.txPowerLabel.setText("Current Tx Power (dBm)");
        this.frequencyLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.frequencyLabel.setText("Frequency");
        this.essidLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.essidLabel.setText("ESSID");
        this.bandLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.bandLabel.setText("Band");
        this.modeLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.modeLabel.setText("Mode");
        
        this.essidField.setBorder(BorderFactory.createLoweredBevelBorder());
        this.essidField.setText("");
        
        this.adhocLabel.setBackground(Color.white);
        this.adhocLabel.setEnabled(true);
        this.adhocLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        this.bandCombo.setBorder(BorderFactory.createLoweredBevelBorder());
        this.bandCombo.addItemListener(new Wlan0ItemListener(this));
        this.frequencyCombo.setBorder(BorderFactory.createLoweredBevelBorder());
        this.securityCombo.setBorder(BorderFactory.createLoweredBevelBorder());
        this.macAddressValue.setText("");
        this.addComponentListener(new Wlan0ShownListener(this));
        
        this.beaconIntervalLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.beaconIntervalLabel.setText("Beacon Interval");
        this.rtsThresholdLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.rtsThresholdLabel.setText("RTS Threshold");
        this.fragmentThresholdLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.fragmentThresholdLabel.setText("Fragment Threshold");
        this.dtimIntervalLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.dtimIntervalLabel.setText("DTIM Interval");
        this.dataRateLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.dataRateLabel.setText("Data Rate");
        this.diversityLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.diversityLabel.setText("Diversity");
        this.txAntennaLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.txAntennaLabel.setText("TX Antenna");
        this.rxAntennaLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.rxAntennaLabel.setText("RX Antenna");
        
        this.beaconIntervalField.setBorder(BorderFactory.createLoweredBevelBorder());
        this.beaconIntervalField.setText("");
        this.rtsThresholdField.setBorder(BorderFactory.createLoweredBevelBorder());
        this.rtsThresholdField.setText("");
        this.fragmentThresholdField.setBorder(BorderFactory.createLoweredBevelBorder());
        this.fragmentThresholdField.setText("");
        this.dtimIntervalField.setBorder(BorderFactory.createLoweredBevelBorder());
        this.dtimIntervalField.setText("");
        
        this.dataRateCombo.setBorder(BorderFactory.createLoweredBevelBorder());
        this.diversityCombo.setBorder(BorderFactory.createLoweredBevelBorder());
        this.txAntennaCombo.setBorder(BorderFactory.createLoweredBevelBorder());
        this.rxAntennaCombo.setBorder(BorderFactory.createLoweredBevelBorder());
        
        this.encryptionKeyLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.encryptionKeyLabel.setText("Encryption Key");

        this.txPowerValue.setText("");
        // Horizontal scrolling is turned off so the form fits the viewport width; vertical
        // scrolling keeps the JScrollPane default of as-needed.
        this.scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        this.formPanel.setBorder(null);
        this.securityLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        this.securityLabel.setText("Security");
    // The main panel uses only grid rows 0 and 2: the title, and the scroll pane, whose weighty of
    // 1.0 takes all extra height.
    this.add(this.titleLabel,
             new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 214, 15));
    this.add(this.scrollPane,
             new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 217, 0));
    this.buttonPanel.add(this.saveButton, null);
    this.buttonPanel.add(cancelButton, null);
    // add all the components to the scrollPane plus the buttons
    this.scrollPane.getViewport().add(this.formPanel);
    // In the form grid, column 0 holds labels and column 1 holds values. Rows 0 to 13 hold the
    // fields, 16 and 17 hold security and key, and 18 holds the buttons; rows 14 and 15 stay
    // empty.
    this.formPanel.add(this.macLabel,
                       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    this.formPanel.add(this.txPowerLabel,
                       new GridBagConstraints(0, 13, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    this.formPanel.add(this.securityCombo,
                       new GridBagConstraints(1, 16, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
    this.formPanel.add(this.encryptionKeyField,
                       new GridBagConstraints(1, 17, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 2));
    this.formPanel.add(this.frequencyLabel,
                       new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    this.formPanel.add(this.frequencyCombo,
                       new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
    this.formPanel.add(this.essidLabel,
                       new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    this.formPanel.add(this.essidField,
                       new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
    this.formPanel.add(this.bandLabel,
                       new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    this.formPanel.add(this.bandCombo,
                       new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
    this.formPanel.add(this.modeLabel,
                       new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    this.formPanel.add(this.adhocLabel,
                       new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
    this.formPanel.add(this.macAddressValue,
                       new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 2));
    
    this.formPanel.add(this.beaconIntervalLabel,
                       new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    this.formPanel.add(this.rtsThresholdLabel,
                       new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    this.formPanel.add(this.fragmentThresholdLabel,
                       new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    this.formPanel.add(this.dtimIntervalLabel,
                       new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    this.formPanel.add(this.dataRateLabel,
                       new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    this.formPanel.add(this.diversityLabel,
                       new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    this.formPanel.add(this.txAntennaLabel,
                       new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    this.formPanel.add(this.rxAntennaLabel,
                       new GridBagConstraints(0, 12, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
    this.formPanel.add(this.beaconIntervalField,
                       new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
    this.formPanel.add(this.rtsThresholdField,
                       new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.formPanel.add(this.fragmentThresholdField,
                       new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.formPanel.add(this.dtimIntervalField,
                       new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.formPanel.add(this.dataRateCombo,
                       new GridBagConstraints(1, 9, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.formPanel.add(this.diversityCombo,
                       new GridBagConstraints(1, 10, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.formPanel.add(this.txAntennaCombo,
                       new GridBagConstraints(1, 11, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.formPanel.add(this.rxAntennaCombo,
                       new GridBagConstraints(1, 12, 1, 1, 1.0, 0.0
                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    
    
    
    this.formPanel.add(this.encryptionKeyLabel,
                       new GridBagConstraints(0, 17, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    
    
    
    
    // The button panel spans both columns and has weighty 1.0, so it takes the spare height below
    // the fields.
    this.formPanel.add(this.buttonPanel,
                       new GridBagConstraints(0, 18, 2, 1, 0.0, 1.0
                          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 1));
    this.formPanel.add(this.txPowerValue,
                       new GridBagConstraints(1, 13, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.formPanel.add(this.securityLabel,
                       new GridBagConstraints(0, 16, 1, 1, 0.0, 0.0
                          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
       
        // This label is display only; the mode that gets saved is read from the device, not taken
        // from this label.
        this.adhocLabel.setText("ADHOC");
        // The band listener was registered earlier, so when JComboBox auto-selects this first
        // item, the listener receives an item event.
        this.bandCombo.addItem("802.11a");
       
        // The item order here fixes the numbers saveSettings writes: diversity index plus one,
        // antenna index as is, and security 1, 2 or 4.
        this.diversityCombo.addItem("Enable");
        this.diversityCombo.addItem("Disable");
        this.diversityCombo.addItem("Card Default");
       
        
        this.txAntennaCombo.addItem("Diversity");
        this.txAntennaCombo.addItem("Port 1");
        this.txAntennaCombo.addItem("Port 2");
        this.txAntennaCombo.addItem("Card Default");
        
        
        this.rxAntennaCombo.addItem("Diversity");
        this.rxAntennaCombo.addItem("Port 1");
        this.rxAntennaCombo.addItem("Port 2");
        this.rxAntennaCombo.addItem("Card Default");
         
        this.securityCombo.addItem("Open");
        this.securityCombo.addItem("WEP");
        this.securityCombo.addItem("AES");
        
        return;
    }
    
    
}
