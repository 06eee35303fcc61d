/*
 * Builds a Swing panel for the wireless settings of one SNMP-managed access point and writes the
 * edited values back to the agent. On construction it copies the connection settings of the given
 * SnmpTarget into a temporary SnmpTable, reads the channel table into channelList as "number:
 * frequencyGHz" strings, then lays out the form and fills the fixed combo boxes.
 * refreshRateOptions rebuilds the channel and data-rate combos for the selected band from
 * channelList. saveSettings turns the form into numbered string values, checks some of them and
 * sets them one by one on the shared SnmpTarget. Button, item and component events go to separate
 * listener classes that are built with this panel, and the result of a save is reported through
 * the interfaceStatus listener.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import fentavia.checkType;

/**
 * Panel whose state is the controls themselves plus the WEP key choice in keyNo and encryptionKey
 * and the channel strings in channelList, all read when saveSettings runs.
 */
public class apconfiguratorWireless extends JPanel implements wirelessInternalInterface{
    /**
     * MIB name handed to SnmpTable.loadMibs in copySnmpSettings; a failed load there is ignored.
     */
    private String mibName=apconfiguratorConstant.MIB;
    /**
     * OID fragment inserted after .1.3.6.1.4.1 in every OID built here; the code appends parts
     * such as "2.3.3." right after it, so it has to carry its own leading and trailing dots.
     */
    final String oidHeader=apconfiguratorConstant.HEADER;
    
    /**
     * Index of the chosen WEP key, -1 until setKeyNo is called; saveSettings stores it as setting
     * 8 and addresses the key object with keyNo+1.
     */
    private int keyNo=-1;
    /**
     * Key text that saveSettings sends to the agent only when security is WEP; it stays empty
     * until setEncryptionKey is called.
     */
    private String encryptionKey="";
    /**
     * Each entry has the form "channel: frequencyGHz". It is filled once in the constructor and
     * never cleared, and both refreshRateOptions and saveSettings parse the number before the
     * colon.
     */
    private Vector channelList=new Vector();//used to keep a list of available channels

    /**
     * saveSettings changes its object ID before every write, so afterwards it still points at the
     * last object written.
     */
    SnmpTarget snmpTarget;//the SnmpTarget used to read and write the settings
    private JLabel titleLabel = new JLabel();
    private JScrollPane scrollPane = new JScrollPane();
    JPanel formPanel = new JPanel();
    private JLabel macAddressLabel = new JLabel();
    JLabel macAddressValue = new JLabel();
    private JLabel modeLabel = new JLabel();
    JTextField encryptionKeyField = new JTextField();
    private JLabel bandLabel = new JLabel();
    private JLabel frequencyLabel = new JLabel();
    /**
     * Holds "auto" followed by the channelList entries for the selected band, rebuilt by
     * refreshRateOptions; saveSettings reduces the selection to its bare channel number.
     */
    JComboBox channelCombo = new JComboBox();
    JComboBox modeCombo = new JComboBox();
    JComboBox bandCombo = new JComboBox();
    private JPanel contentPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
    private JButton saveButton = new JButton();
    private GridBagLayout formLayout = new GridBagLayout();
    private SnmpTableModel tableModel=new SnmpTableModel();
    private Vector columnNames=new Vector();
    private Vector rowData=new Vector();
    private GridBagLayout mainLayout=new GridBagLayout();
    /**
     * Receives the outcome of saveSettings through setStatusMsg; the second argument is true only
     * when every write returned a value.
     */
    final interfaceStatus statusListener;
    JComboBox diversityCombo = new JComboBox();
    JComboBox txAntennaCombo = new JComboBox();
    JComboBox rxAntennaCombo = new JComboBox();
    private JLabel diversityLabel = new JLabel();
    private JLabel txPowerLabel = new JLabel();
    private JLabel txAntennaLabel = new JLabel();
    private JLabel rxAntennaLabel = new JLabel();
    private JLabel essidLabel = new JLabel();
    JCheckBox broadcastSsidCheckBox = new JCheckBox();
    private JLabel beaconIntervalLabel = new JLabel();
    private JLabel rtsThresholdLabel = new JLabel();
    private JLabel fragThresholdLabel = new JLabel();
    private JLabel dtimIntervalLabel = new JLabel();
    private JLabel datarateLabel = new JLabel();
    private JLabel securityLabel = new JLabel();
    private JLabel encryptionTypeLabel = new JLabel();
    private JLabel dot1xLabel = new JLabel();
    private JLabel encryptionKeyLabel = new JLabel();
    JLabel messageLabel = new JLabel();
    private JButton cancelButton = new JButton();
    JTextField essidField = new JTextField();
    JTextField beaconIntervalField = new JTextField();
    JTextField rtsThresholdField = new JTextField();
    JTextField fragThresholdField = new JTextField();
    JTextField dtimIntervalField = new JTextField();
    JComboBox datarateCombo = new JComboBox();
    JComboBox securityCombo = new JComboBox();
    JComboBox encryptionTypeCombo = new JComboBox();
    JComboBox dot1xCombo = new JComboBox();
    JButton selectKeyButton = new JButton();
    private GridBagLayout contentLayout=new GridBagLayout();

    /**
     * Everything after the two field assignments runs inside one try block, so an exception at any
     * step prints a stack trace and leaves the panel with only the earlier steps done.
     */
    public apconfiguratorWireless(SnmpTarget snmpTarget,interfaceStatus statusListener) {

        super();
        this.statusListener=statusListener;
        this.snmpTarget=snmpTarget;
        try {
            //Prepare the SnmpTable for loading channels,
            //copy all the settings from the snmpTarget to the table object
            SnmpTable table=new SnmpTable();
            // Copies version, credentials and host into the table and loads the MIB, so the table
            // queries the same agent the target later writes to.
            copySnmpSettings(snmpTarget,table);
            // Fills channelList once; later band changes only filter this list and do not query
            // the agent again.
            loadChannelList(table);
            // The table is local to the constructor; after release only the strings copied into
            // channelList remain.
            table.releaseResources();//free up the SnmpTable object;

            //add the components listeners
            saveButton.addActionListener(new WirelessActionListener(this));
            // Like the save and cancel button listeners, this component listener is built with
            // this panel as its only argument.
            addComponentListener(new WirelessShownStarter(this));
            // Registered before securityCombo gets its items, so adding "Open", which an empty
            // JComboBox selects automatically, can already notify this listener.
            securityCombo.addItemListener(new WirelessModeItemListener(this));
                    
            diversityCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            txAntennaCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            rxAntennaCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            diversityLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            diversityLabel.setText("Diversity");
            txPowerLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            txPowerLabel.setText("Base Tx Power (dBm)");
            txAntennaLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            txAntennaLabel.setText("Tx Antenna");
            rxAntennaLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            rxAntennaLabel.setText("RxAntenna");
            messageLabel.setText("");
            cancelButton.setText("Cancel");
            cancelButton.addActionListener(new WirelessPageCloseListener(this));
            essidLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            essidLabel.setText("ESSID");
            encryptionKeyField.setBackground(Color.white);
            encryptionKeyField.setBorder(BorderFactory.createLoweredBevelBorder());
            encryptionKeyField.setText("");
            broadcastSsidCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            broadcastSsidCheckBox.setText("Broadcast SSID");
            beaconIntervalLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            beaconIntervalLabel.setText("Beacon Interval");
            rtsThresholdLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            rtsThresholdLabel.setText("RTS Threshold");
            fragThresholdLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            fragThresholdLabel.setText("Fragmentation Threshold");
            dtimIntervalLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            dtimIntervalLabel.setText("DTIM Interval");
            datarateLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            datarateLabel.setText("Datarate");
            securityLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            securityLabel.setText("Security");
            encryptionTypeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            encryptionTypeLabel.setText("Encryption Type");
            dot1xLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            dot1xLabel.setText("802.1x");
            encryptionKeyLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            encryptionKeyLabel.setText("Encryption Key");
            essidField.setBorder(BorderFactory.createLoweredBevelBorder());
            essidField.setText("");
            beaconIntervalField.setBorder(BorderFactory.createLoweredBevelBorder());
            beaconIntervalField.setText("");
            rtsThresholdField.setBorder(BorderFactory.createLoweredBevelBorder());
            rtsThresholdField.setText("");
            fragThresholdField.setBorder(BorderFactory.createLoweredBevelBorder());
            fragThresholdField.setText("");
            dtimIntervalField.setBorder(BorderFactory.createLoweredBevelBorder());
            dtimIntervalField.setText("");
            selectKeyButton.setText("Select Key");
            selectKeyButton.addActionListener(new WirelessKeyDialogListener(this));
            securityCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            encryptionTypeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            dot1xCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            scrollPane.setPreferredSize(new java.awt.Dimension(335, 516
            ));datarateCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            contentPanel.setLayout(contentLayout);
            columnNames.add("ESSID");
            columnNames.add("Security");
            columnNames.add("Comment");
            tableModel.setDataVector(rowData,columnNames);
            titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
            titleLabel.setText("AP0-Wireless Settings");
            this.setLayout(mainLayout);
            formPanel.setLayout(formLayout);
            macAddressLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            macAddressLabel.setText("MAC Address");
            modeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            modeLabel.setText("Mode");
            bandLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            bandLabel.setText("Band");
            frequencyLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            frequencyLabel.setText("Frequency");
            saveButton.setText("Save Changes");
            modeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            bandCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            channelCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            //***********************arrange the components

            this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 15, 0, 10), 0, 15));
            // The main layout has two rows: the title at row 0 with no vertical weight and the
            // scroll pane at row 1 with weight 1.0, so extra height goes to the scroll pane.
            this.add(scrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 15, 0, 10), 0, 0));
            // The scroll pane's view is contentPanel, which stacks formPanel in row 0 over
            // buttonPanel in row 1.
            scrollPane.getViewport().add(contentPanel);
            contentPanel.add(formPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
            // formPanel uses column 0 for labels and column 1 for editors, each pair sharing a row
            // number. Rows 8, 16 and 20 hold no component, and GridBagLayout gives empty rows no
            // height, so they leave no gap.
            formPanel.add(macAddressLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 10, 3));
            formPanel.add(macAddressValue, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 2));
            formPanel.add(modeLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 10, 3));
            formPanel.add(modeCombo, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(bandLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 10, 3));
            formPanel.add(bandCombo, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            // The channel combo sits in row 5 beside frequencyLabel, which is added further down;
            // GridBagLayout places by constraints, not by the order of add calls.
            formPanel.add(channelCombo, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(diversityCombo, new GridBagConstraints(1, 12, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(txAntennaCombo, new GridBagConstraints(1, 13, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(rxAntennaCombo, new GridBagConstraints(1, 14, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(frequencyLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 10, 3));
            formPanel.add(diversityLabel, new GridBagConstraints(0, 12, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            // Row 15 pairs txPowerLabel in column 0 with messageLabel in column 1.
            formPanel.add(txPowerLabel, new GridBagConstraints(0, 15, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 10, 0));
            formPanel.add(txAntennaLabel, new GridBagConstraints(0, 13, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(rxAntennaLabel, new GridBagConstraints(0, 14, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(messageLabel, new GridBagConstraints(1, 15, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(essidLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            // The check box spans both columns (gridwidth 2) in row 4, so its own text serves as
            // its label.
            formPanel.add(broadcastSsidCheckBox, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(beaconIntervalLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(rtsThresholdLabel, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(fragThresholdLabel, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(dtimIntervalLabel, new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(datarateLabel, new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(securityLabel, new GridBagConstraints(0, 17, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(encryptionTypeLabel, new GridBagConstraints(0, 18, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(dot1xLabel, new GridBagConstraints(0, 19, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(encryptionKeyLabel, new GridBagConstraints(0, 21, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(essidField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(beaconIntervalField, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(rtsThresholdField, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(fragThresholdField, new GridBagConstraints(1, 9, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(dtimIntervalField, new GridBagConstraints(1, 10, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(datarateCombo, new GridBagConstraints(1, 11, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(securityCombo, new GridBagConstraints(1, 17, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(encryptionTypeCombo, new GridBagConstraints(1, 18, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(dot1xCombo, new GridBagConstraints(1, 19, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(encryptionKeyField, new GridBagConstraints(1, 21, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            // buttonPanel gets weight 1.0 in both directions inside contentPanel, so spare space
            // in the view goes to it rather than to the form.
            contentPanel.add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(dot1xLabel, new GridBagConstraints(0, 19, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
            // buttonPanel keeps the default FlowLayout of JPanel, which ignores the null
            // constraint and puts the buttons side by side in add order.
            buttonPanel.add(saveButton, null);
            buttonPanel.add(cancelButton, null);
            //****************************inserting combo items**************
            securityCombo.addItem("Open");
            securityCombo.addItem("WEP");
            securityCombo.addItem("WPA 1");
            securityCombo.addItem("WPA 2");
            securityCombo.addItem("WPA 1&2");
            // The band listener is attached before the band items below, so the automatic
            // selection of 802.11a as the first added item can already reach it.
            bandCombo.addItemListener(new WirelessItemListener(this));
            // saveSettings writes mode index plus one as setting 0, so AP is 1 and WDS is 4.
            modeCombo.addItem("AP");
            modeCombo.addItem("STA");
            modeCombo.addItem("ADHOC");
            modeCombo.addItem("WDS");
            // refreshRateOptions filters on this index: 0 keeps channels above 15, while 1 and 2
            // keep channels below 15 and differ only in data rates; saveSettings writes index plus
            // one.
            bandCombo.addItem("802.11a");
            bandCombo.addItem("802.11b");
            bandCombo.addItem("802.11g");
            // Diversity is written as index plus one (Enable 1, Card Default 3), while the two
            // antenna combos below are written as their raw index (Diversity 0, Card Default 3).
            diversityCombo.addItem("Enable");
            diversityCombo.addItem("Disable");
            diversityCombo.addItem("Card Default");
            txAntennaCombo.addItem("Diversity");
            txAntennaCombo.addItem("Port 1");
            txAntennaCombo.addItem("Port 2");
            txAntennaCombo.addItem("Card Default");
            rxAntennaCombo.addItem("Diversity");
            rxAntennaCombo.addItem("Port 1");
            rxAntennaCombo.addItem("Port 2");
            rxAntennaCombo.addItem("Card Default");
            encryptionTypeCombo.addItem("TKIP");
            encryptionTypeCombo.addItem("AES");
            // Written as index plus one: Enable 1, Disable 2.
            dot1xCombo.addItem("Enable");
            dot1xCombo.addItem("Disable");

        } catch (Exception e) {
            // The exception is only printed; the constructor still returns a panel, possibly
            // without its layout or combo items.
            e.printStackTrace();
        }
    }
    /**
     * Scan the channel list from the AP and store it in a java vector
     * @param table the SnmpTable object which is used for snmp gets
     */
    private void loadChannelList(SnmpTable table){
        // Reads the columns under the channel table OID. A DataException is swallowed, and the
        // loop below then adds whatever rows the table holds, possibly none.
        try{
            table.setTableOIDWoStart(".1.3.6.1.4.1"+oidHeader+"2.3.3.");
            table.run();
        }catch(DataException e){}

        // Each row becomes "column0: column1GHz", for example values 36 and 5.18 give "36:
        // 5.18GHz"; the colon is what refreshRateOptions and saveSettings later split on.
        for(int i=0;i<table.getRowCount();i++){
            channelList.add(table.getValueAt(i,0)+": "+table.getValueAt(i,1)+"GHz");
        }
    }
    /**
     * Save the settings back to the SNMP agent
     */
    final void saveSettings() {
        String[] setting;
        // Twenty slots, of which 4, 18 and 19 are never filled or written.
        setting=new String[20];
        setting[0]=(modeCombo.getSelectedIndex()+1)+""; //mode, plus 1 because there is no 0!
        setting[1]=(bandCombo.getSelectedIndex()+1)+""; //band
        setting[2]=essidField.getText(); //ESSID
        // Needs a selected item; refreshRateOptions always adds "auto" first, so after it has run
        // the combo is never empty. The full text, such as "36: 5.18GHz", is cut down to the
        // number further below.
        setting[3]=channelCombo.getSelectedItem().toString(); //channel
                // Maps the combo index to the agent code: 0 to 1, 1 to 2, 2 to 3, 3 to 5, 4 to 6;
                // code 4 is never produced.
                int temp=securityCombo.getSelectedIndex();/*security*/
                if(temp==0)  //open
                    temp=1;
                else if(temp==1) //WEP
                    temp=2;
                else if(temp==2) //WPA
                    temp=3;
                else if(temp==3) //WPA2
                    temp=5;
                else if(temp==4) //WPA 1&2
                    temp=6;
        setting[5]=temp+"";//security
        // Setting 6 is 2 only for WPA 2 (code 5) and 1 for every other choice, including WPA 1&2.
        setting[6]= (temp==5)?2+"":1+"";
        // Index plus one: Enable gives 1, Disable gives 2.
        setting[7]=(dot1xCombo.getSelectedIndex()+1)+"";
                // Only WEP sends the key to its own object: with keyNo 2, for example,
                // encryptionKey goes to ...2.45.3.0 and "2" is stored as setting 8.
                if(temp==2){//if using WEP, save the value back to the device, and set the snmp entry to the right number
                    setting[8]=(keyNo)+"";
                    // This write happens before the numeric checks below, so the key is already on
                    // the agent even if a later check returns early.
                    snmpTarget.setObjectID(".1.3.6.1.4.1"+oidHeader+"2.45."+(keyNo+1)+".0");//save the key
                    try{
                        // A DataException here is dropped and the save goes on with the other
                        // settings.
                        snmpTarget.snmpSet(encryptionKey);
                    }catch(DataException e){
                    }
                }
                else{//not using WEP, just use what's in the textfield
                    setting[8]=encryptionKeyField.getText();
                }
        // Checked is sent as 1, unchecked as 2.
        setting[9]=broadcastSsidCheckBox.isSelected()?"1":"2";
        setting[10]=beaconIntervalField.getText();
        setting[11]=rtsThresholdField.getText();
        setting[12]=fragThresholdField.getText();
        setting[13]=dtimIntervalField.getText();

        //check for empty fields and put in default values if they're blank
        if(setting[10].equals(""))
            setting[10]="100";
        if(setting[11].equals(""))
            setting[11]="2346";
        if(setting[12].equals(""))
            setting[12]="2346";
        if(setting[13].equals(""))
            setting[13]="1";

        //check for validity in integer fields
        if(!new checkType().checkIntRange(setting[10],20,1000))
            return;
        // Together with the beacon check above (20 to 1000), the bounds passed are RTS 256 to
        // 2346, fragmentation 1500 to 2346 and DTIM 1 to 256; a failed check returns with no table
        // write and without calling statusListener.
        if(!new checkType().checkIntRange(setting[11],256,2346))
            return;
        if(!new checkType().checkIntRange(setting[12],1500,2346))
            return;
        if(!new checkType().checkIntRange(setting[13],1,256))
            return;
        // Parsed only after the range check passed; 2346 is accepted, while 2345 passes the range
        // but is rejected here with an error dialog.
        int fragThres=Integer.parseInt(setting[12]);//also check if the Frag. Threshold field is even number
        if((fragThres%2)!=0){
            JOptionPane.showMessageDialog(this,"Fragment Threshold should be an even number!","Error",JOptionPane.ERROR_MESSAGE);
            return;
        }
                
                //the data rate is shown with its unit, which would break the MIB schema if not trimmed
                setting[14]=datarateCombo.getSelectedItem().toString();//data rate
                if(setting[14].indexOf(".")!=-1){//has a pt. => 5.5Mbps; special case
                    // 5.5 Mbps is the only listed rate with a point, and it is sent as 5.
                    setting[14]="5";
                }
                else if(setting[14].equals("auto")){
                    // The "auto" entry that refreshRateOptions always adds first is sent as 0.
                    setting[14]="0";
                }
                else{
                    // Other entries keep the text before the first space, so "54 Mbps" gives "54".
                    setting[14]=setting[14].substring(0,setting[14].indexOf(" "));
                }
        setting[15]=(diversityCombo.getSelectedIndex()+1)+"";//diversity
        // Unlike diversity, the antenna settings are the raw combo index with no plus one.
        setting[16]=(txAntennaCombo.getSelectedIndex())+"";//tx antenna
        setting[17]=(rxAntennaCombo.getSelectedIndex())+"";//rx antenna
                
                //get the number of the channel selected
                int colonLoc=setting[3].indexOf(":");
                if(colonLoc==-1){//no ":" in the chosen channel, as with "auto"
                    setting[3]="0";//set it to auto, which is 0
                }
                else{
                    setting[3]=setting[3].substring(0,colonLoc);//trim away the frequency part
                }

        //set the settings back to the agent
        try {
                    // With 20 slots the loop runs i from 0 to 18 and skips 4 and 18, so settings 0
                    // to 3 and 5 to 17 go out in that order.
                    for(int i=0;i<(setting.length-1);i++){//the last entry is never filled
                        if((i!=18)&&(i!=4)){//skip the entries that are not filled
                            // The column number is i+7, so setting 0 (mode) goes to ...2.3.1.1.7.1
                            // and setting 17 (rx antenna) to ...2.3.1.1.24.1.
                            snmpTarget.setObjectID(".1.3.6.1.4.1"+oidHeader+"2.3.1.1."+(i+7)+".1");
                            Object o= snmpTarget.snmpSet(setting[i]);
                            // A null result stops the loop at once: earlier writes stay applied on
                            // the agent and the later ones are not sent.
                            if(o==null){
                                statusListener.setStatusMsg(false, false);
                                return;
                            }
                        }
                    }
        } catch (DataException ex) {
                    // A DataException from any write ends the save the same way as a null result.
                    statusListener.setStatusMsg(false, false);
                    return;
        }
        // Reached only when every write returned a non-null result.
        statusListener.setStatusMsg(false, true);
    }

    /**
     * copy the community,snmpversion,target host from the SnmpTarget to the SnmpTable
     * and load the mibs
     * @param target
     * @param table
     */
    private void copySnmpSettings(SnmpTarget target,SnmpTable table){
        // The version is copied first because the v3 check below reads it back from the table.
        table.setSnmpVersion(target.getSnmpVersion());
        table.setCommunity(target.getCommunity());
        table.setPrincipal(target.getPrincipal());
        table.setAuthPassword(target.getAuthPassword());
        table.setPrivPassword(target.getPrivPassword());
        // The authentication protocol is fixed at 21 rather than copied from the target.
        table.setAuthProtocol(21);
        table.setTargetHost(target.getTargetHost());
        // v3 tables are created only for SNMP version 3, after the credentials above are set.
        if(table.getSnmpVersion()==3)
            table.create_v3_tables();
        try{
            // Any exception from loading the MIB is ignored and the method returns normally.
            table.loadMibs(mibName);
        }catch(Exception e){}
    }
    /**
     * Shows different rates/channel list for the band that's currently selected in the combo box
     */
    final void refreshRateOptions(){
        // An index of -1, with no band selected, falls to the else branch: channels below 15 and
        // no rate but "auto".
        int band=bandCombo.getSelectedIndex();
                String temp;
        // Both combos are emptied and refilled on every call, so any earlier channel and rate
        // choice is lost; "auto" always goes first, and saveSettings turns it into 0.
        channelCombo.removeAllItems();
        datarateCombo.removeAllItems();
        
        channelCombo.addItem("auto");
        datarateCombo.addItem("auto");
        
        if(band==0){ //a, only show channels w/ freq.>4.9GHz
                        for(int i=0;i<channelList.size();i++){
                            temp=channelList.get(i).toString();//get the list item as a String
                            // Parses the text before the colon, so "36: 5.18GHz" gives 36; a
                            // non-numeric channel value would throw NumberFormatException out of
                            // this method.
                            int chnNo=Integer.parseInt(
                                    temp.substring(0,temp.indexOf(":")));//get the channel no.
                            // Channel 15 passes neither this test nor the one in the else branch,
                            // so it is never offered.
                            if(chnNo>15)//only show channels w/ num >15
                                channelCombo.addItem(temp);
                        }
            datarateCombo.addItem("6 Mbps");
            datarateCombo.addItem("9 Mbps");
            datarateCombo.addItem("11 Mbps");
            datarateCombo.addItem("12 Mbps");
            datarateCombo.addItem("18 Mbps");
            datarateCombo.addItem("24 Mbps");
            datarateCombo.addItem("36 Mbps");
            datarateCombo.addItem("48 Mbps");
            datarateCombo.addItem("54 Mbps");
        }
        else{//b&g, only show channels w/ freq.<4.9GHz
                        for(int i=0;i<channelList.size();i++){
                            temp=channelList.get(i).toString();//get the list item as a String
                            int chnNo=Integer.parseInt(
                                    temp.substring(0,temp.indexOf(":")));//get the channel no.
                            if(chnNo<15)//only show channels w/ num <15
                                channelCombo.addItem(temp);
                        }
        
            // Bands b and g share the same channel filter and differ only in their rate lists: b
            // offers 6 rates, g offers 12.
            if(band==1){//band b
                datarateCombo.addItem("1 Mbps");
                datarateCombo.addItem("2 Mbps");
                datarateCombo.addItem("5.5 Mbps");
                datarateCombo.addItem("6 Mbps");
                datarateCombo.addItem("9 Mbps");
                datarateCombo.addItem("11 Mbps");
            }

            else if(band==2){//band g
                datarateCombo.addItem("1 Mbps");
                datarateCombo.addItem("2 Mbps");
                datarateCombo.addItem("5.5 Mbps");
                datarateCombo.addItem("6 Mbps");
                datarateCombo.addItem("9 Mbps");
                datarateCombo.addItem("11 Mbps");
                datarateCombo.addItem("12 Mbps");
                datarateCombo.addItem("18 Mbps");
                datarateCombo.addItem("24 Mbps");
                datarateCombo.addItem("36 Mbps");
                datarateCombo.addItem("48 Mbps");
                datarateCombo.addItem("54 Mbps");
            }
        }
    }
    /**
     * 选择的key
     * @param keyNo
     */
    public void setKeyNo(int keyNo) {
        // saveSettings uses this value only when security is WEP.
        this.keyNo=keyNo;
    }

    /**
     * Stores the key text that saveSettings writes to the agent, only when WEP is selected, under
     * the object chosen by keyNo.
     */
    public void setEncryptionKey(String key) {
        this.encryptionKey=key;
    }

}
