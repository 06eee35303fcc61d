/*
 * Shows a device's virtual APs, read over SNMP, in a table and lets the user edit one row's
 * wireless and security settings and write them back. refreshData runs two SnmpTables, mainTable
 * and statusTable. Their end-of-table events arrive at tableChanged, which calls rebuildVapList on
 * alternate events to join each status row to the main-table row with the same ESSID. That join
 * fills two parallel vectors: rowData, whose three columns the JTable shows, and detailRows, which
 * keeps ten more main-table values plus the main-table row index for the same position. Choosing
 * Edit copies the selected row through getRowValues into the editor fields with populateFields;
 * saveChanges validates those fields, reads some live values, writes the row back through
 * mainTable.setValueAt and rebuilds the list. keyNo and encryptionKey come from setKeyNo and
 * setEncryptionKey, which nothing in this class calls.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.checkType;

public class apconfiguratorAuthEncry extends JPanel implements SnmpTableListener, wirelessInternalInterface {
    /**
     * Loaded into each table by configureTable; a load failure there is discarded.
     */
    private String mibName = apconfiguratorConstant.MIB;
    /**
     * Spliced between the enterprise prefix .1.3.6.1.4.1 and a table suffix in every OID built
     * here, for example prefix + oidBase + "2.4.1." for statusTable.
     */
    final String oidBase = apconfiguratorConstant.HEADER;

    /**
     * WEP key slot chosen outside this class via setKeyNo; -1 means none chosen, and saveChanges
     * refuses a WEP save while it stays -1. It also selects the OID that the key text is written
     * to.
     */
    private int keyNo = -1;
    /**
     * Key text sent with snmpSet when a WEP row is saved; it changes only through
     * setEncryptionKey.
     */
    private String encryptionKey = "";

    // Toggled on every end-of-table event, so that the list is only
    // rebuilt on every second event (two tables are loaded).

    private boolean reloadPending = true;
  
    /**
     * Position in vapTable and detailRows of the row the editor was opened for. saveChanges reads
     * detailRows at this index, so it names the intended record only while the list has not been
     * rebuilt since the editor opened.
     */
    int selectedRowIndex;
 
    /**
     * Source of the version, community, credentials and host copied into both tables, and the
     * target of the single gets and sets in saveChanges.
     */
    SnmpTarget snmpTarget;
	    
    // List containing the data shown in the main table

    private Vector columnNames = new Vector();
    /**
     * Handed to tableModel.setDataVector once in the constructor; rebuildVapList empties and
     * refills this same vector rather than replacing it. Each element is a three-value row
     * matching columnNames, and detailRows holds the hidden values for the same positions.
     */
    private Vector rowData = new Vector();

    // List containing hidden data supporting the table model

    Vector detailRows = new Vector();

    /**
     * Read at prefix + oidBase + "2.3.1."; rows are looked up by column 2 (ESSID) and read and
     * written by column number, with column 7 as ESSID, 10 as security and 26 as comment in the
     * list.
     */
    SnmpTable mainTable = new SnmpTable(); 
    /**
     * Read at prefix + oidBase + "2.4.1."; only its column 4 (ESSID) and column 8 are used, and
     * rows whose column 8 ends in "(2)" are left out of the list.
     */
    private SnmpTable statusTable = new SnmpTable();

    private JLabel titleLabel = new JLabel();
    private JPanel contentPanel = new JPanel();
    private JPanel vapPanel = new JPanel();
    private JScrollPane tableScroll = new JScrollPane();
    private SnmpTableModel tableModel = new SnmpTableModel();
    private JTable vapTable;
    private GridBagLayout vapLayout = new GridBagLayout();
    private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
    JComboBox actionCombo = new JComboBox();
    private JLabel actionLabel = new JLabel();
    private GridBagLayout actionLayout = new GridBagLayout();
    private JPanel actionPanel = new JPanel();
    private JButton nextButton = new JButton();
    private JLabel beaconIntervalLabel = new JLabel();
    private JButton saveButton = new JButton();
    private JTextField essidField = new JTextField();
    JPanel settingsPanel = new JPanel();
    private JLabel encryptionKeyLabel = new JLabel();
    private JLabel rtsThresholdLabel = new JLabel();
    JComboBox authTypeCombo = new JComboBox();
    JTextField encryptionKeyField = new JTextField();
    private JPanel bottomPanel = new JPanel();
    JComboBox broadcastSsidCombo = new JComboBox();
    private JLabel broadcastSsidLabel = new JLabel();
    JComboBox wpaTypeCombo = new JComboBox();
    JPanel editPanel = new JPanel();
    private JLabel essidLabel = new JLabel();
    private JLabel headerLabel = new JLabel();
    private GridBagLayout editLayout = new GridBagLayout();
    private GridBagLayout rootLayout = new GridBagLayout();
    private JButton clearButton = new JButton();
    private GridBagLayout contentLayout = new GridBagLayout();
    private GridBagLayout settingsLayout = new GridBagLayout();
    private JTextField fragmentThresholdField = new JTextField();
    private JTextField dtimIntervalField = new JTextField();
    private JTextField rtsThresholdField = new JTextField();
    private JLabel fragmentThresholdLabel = new JLabel();
    private JLabel dtimIntervalLabel = new JLabel();
    private JCheckBox wirelessSeparationBox = new JCheckBox();
    private JLabel securityLabel = new JLabel();
    private JLabel wpaTypeLabel = new JLabel();
    private JLabel dot1xLabel = new JLabel();
    private JTextField beaconIntervalField = new JTextField();
    private JComboBox dot1xCombo = new JComboBox();

    JComboBox dataRateCombo = new JComboBox();
    
    private JLabel warningLabel = new JLabel();
    private JLabel dataRateLabel = new JLabel();
    /**
     * Told the outcome of each refresh and save through setStatusMsg; refreshData passes true as
     * the first argument and saveChanges false, with the second argument true on success.
     */
    final interfaceStatus statusReporter;
    JButton selectKeyButton = new JButton();

    /**
     * Both tables are configured and wired to this listener before any widget is built, so their
     * setup does not depend on the layout succeeding. Everything after that sits in one try block:
     * an exception is printed and leaves the panel partly built.
     */
    public apconfiguratorAuthEncry(SnmpTarget st, interfaceStatus snmpgui) {
        super();
        this.statusReporter = snmpgui;
        this.snmpTarget = st;
        configureTable(st, mainTable);
        mainTable.addSnmpTableListener(this);
        configureTable(st, statusTable);
        statusTable.addSnmpTableListener(this);
        
        try {
            this.tableScroll.setBorder(null);
            this.addComponentListener(new AuthEncryShownListener(this));
            this.refreshButton.setMargin(new Insets(2, 0, 2, 0));
            this.refreshButton.addActionListener(new AuthEncryApplyHandler(this));
            this.actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            this.actionLabel.setText("Action");
            this.actionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.actionPanel.setLayout(this.actionLayout);
            this.nextButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
            this.nextButton.setMargin(new Insets(0, 0, 0, 0));
            this.nextButton.setText(">>");
            this.nextButton.addActionListener(new AuthEncryRefreshListener(this));
            this.beaconIntervalLabel.setText("Beacon Interval");
            this.beaconIntervalLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.saveButton.setText("Save Changes");
            this.saveButton.addActionListener(new AuthEncryActionListener(this));
            this.saveButton.setToolTipText("");
            this.essidField.setText("");
            this.essidField.setBorder(BorderFactory.createLoweredBevelBorder());
            this.essidField.setBackground(Color.white);
            this.settingsPanel.setLayout(settingsLayout);
            this.encryptionKeyLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.encryptionKeyLabel.setText("Encryption Key");
            this.rtsThresholdLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.rtsThresholdLabel.setText("RTS Threshold");
            this.authTypeCombo.setBackground(Color.white);
            this.authTypeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            this.authTypeCombo.addItemListener(new AuthEncryModeChanged(this));
            this.encryptionKeyField.setBackground(Color.white);
            this.encryptionKeyField.setBorder(BorderFactory.createLoweredBevelBorder());
            this.encryptionKeyField.setText("");
            this.broadcastSsidCombo.setBackground(Color.white);
            this.broadcastSsidCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            this.broadcastSsidLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.broadcastSsidLabel.setText("Broadcast SSID");
            this.wpaTypeCombo.setBackground(Color.white);
            this.wpaTypeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            this.editPanel.setLayout(editLayout);
            this.essidLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.essidLabel.setText("ESSID");
            this.headerLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
            this.headerLabel.setText("Wireless Configuration - Edit");
            this.editPanel.setBorder(BorderFactory.createEtchedBorder());
            this.clearButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
            this.clearButton.setMargin(new Insets(2, 5, 2, 5));
            this.clearButton.setText("X");
            this.clearButton.addActionListener(new AuthEncryCloseAction(this));
            this.vapPanel.setBorder(new TitledBorder(new EtchedBorder(), "Active Virtual AP", TitledBorder.LEFT, TitledBorder.TOP, new java.awt.Font("Dialog", java.awt.Font.BOLD, 15)));
            this.fragmentThresholdLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.fragmentThresholdLabel.setText("Fragment Threshold");
            this.dtimIntervalLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.dtimIntervalLabel.setText("DTIM Interval");
            this.wirelessSeparationBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.wirelessSeparationBox.setText("Wireless Seperation");
            this.securityLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.securityLabel.setText("Security");
            this.wpaTypeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.wpaTypeLabel.setText("WPA Type");
            this.dot1xLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.dot1xLabel.setText("802.1x");
            
            this.dtimIntervalField.setBorder(BorderFactory.createLoweredBevelBorder());
            this.dtimIntervalField.setText("");
            this.fragmentThresholdField.setBorder(BorderFactory.createLoweredBevelBorder());
            this.fragmentThresholdField.setText("");
            this.rtsThresholdField.setBorder(BorderFactory.createLoweredBevelBorder());
            this.rtsThresholdField.setText("");
            this.beaconIntervalField.setBorder(BorderFactory.createLoweredBevelBorder());
            this.beaconIntervalField.setText("");
            this.dot1xCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            this.dataRateCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            this.dataRateLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            this.dataRateLabel.setText("Data Rate");
            this.warningLabel.setForeground(Color.red);
            this.selectKeyButton.addActionListener(new StaticKeyDialogOpener(this));
            this.selectKeyButton.setText("Select Key");
            // Three column names, matching the three values rebuildVapList puts in each rowData
            // row: main-table columns 7, 10 and 26.
            columnNames.add("ESSID");
            columnNames.add("Security");
            columnNames.add("Comment");
            tableModel.setDataVector(rowData, columnNames);
            this.vapTable = new JTable(tableModel);
            // Single selection because the edit actions work on the one row from getSelectedRow;
            // reordering is disabled so view columns 0 and 1, which getRowValues reads, stay the
            // ESSID and Security columns.
            vapTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            vapTable.getTableHeader().setReorderingAllowed(false);
            vapTable.addMouseListener(new AuthEncryClickListener(this));
            this.titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
            this.titleLabel.setText("MSSID");
            this.setLayout(rootLayout);
            this.contentPanel.setLayout(contentLayout);
            this.vapPanel.setLayout(vapLayout);
            this.warningLabel.setText("Please create specific VLANs in the Security->VLAN Menu before editing the MSSID");
            this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 239, 15));
            this.add(contentPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            this.contentPanel.add(warningLabel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 5, 10), 0, 0));
            this.contentPanel.add(vapPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 5, 10), 0, 0));
            this.vapPanel.add(refreshButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            this.vapPanel.add(tableScroll, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            this.tableScroll.getViewport().add(vapTable, null);
            this.vapPanel.add(actionPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 319, 0));
            this.vapPanel.add(editPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 319, 0));
            this.actionPanel.add(actionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
            this.actionPanel.add(actionCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 306, 0));
            this.actionPanel.add(nextButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0
                    ,GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));
            this.bottomPanel.add(saveButton, null);
            this.editPanel.add(clearButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
            this.editPanel.add(headerLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 252, 5));
            this.editPanel.add(settingsPanel, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 329, 5)); 
            this.editPanel.add(bottomPanel, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 342, 0));
           
            this.settingsPanel.add(essidLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
            this.settingsPanel.add(essidField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 0, 2));
            this.settingsPanel.add(broadcastSsidLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
            this.settingsPanel.add(authTypeCombo, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 0, 0));
            this.settingsPanel.add(beaconIntervalLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
            this.settingsPanel.add(wpaTypeCombo, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 0, 0));
            this.settingsPanel.add(rtsThresholdLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
            this.settingsPanel.add(broadcastSsidCombo, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 0, 0));
            this.settingsPanel.add(encryptionKeyField, new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 0, 2));
            this.settingsPanel.add(fragmentThresholdField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            this.settingsPanel.add(dtimIntervalField, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            this.settingsPanel.add(fragmentThresholdLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            this.settingsPanel.add(dtimIntervalLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            this.settingsPanel.add(wirelessSeparationBox, new GridBagConstraints(2, 1, 2, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 0), 0, 0));
            this.settingsPanel.add(rtsThresholdField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            this.settingsPanel.add(beaconIntervalField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            this.settingsPanel.add(dot1xCombo, new GridBagConstraints(1, 1,1,1 ,0.0, 0.0
					    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            this.settingsPanel.add(dataRateCombo, new GridBagConstraints(3, 0,1,1 ,1.0, 0.0
					    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            this.settingsPanel.add(securityLabel, new GridBagConstraints(2, 2, 2, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 0), 0, 0));
            this.settingsPanel.add(wpaTypeLabel, new GridBagConstraints(2, 3, 2, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 0), 0, 0));
            this.settingsPanel.add(dot1xLabel, new GridBagConstraints(2, 4, 2, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 0), 0, 0));
            this.settingsPanel.add(encryptionKeyLabel, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 0), 10, 2));
            this.settingsPanel.add(dataRateLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
            // Item order is part of the data format: index plus one is what saveChanges writes for
            // 802.1x and broadcast SSID (Enable 1, Disable 2), actionCombo index 1 means Edit, and
            // authTypeCombo indexes 0 to 4 map to security codes 1, 2, 3, 5 and 6 in
            // populateFields and saveChanges.
            dot1xCombo.addItem("Enable");
            dot1xCombo.addItem("Disable");
            actionCombo.addItem("Please select an action..");
            actionCombo.addItem("Edit");
            authTypeCombo.addItem("Open");
            authTypeCombo.addItem("WEP");
            authTypeCombo.addItem("WPA 1");
            authTypeCombo.addItem("WPA 2");
            authTypeCombo.addItem("WPA 1&2");
            broadcastSsidCombo.addItem("Enable");
            broadcastSsidCombo.addItem("Disable");
            // The editor stays hidden until onSelectAction or openEditor opens it for a row, and a
            // successful saveChanges hides it again.
            editPanel.setVisible(false);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the flat twelve-value record that populateFields expects: slots 0 and 1 are the
     * visible ESSID and Security cells of the row, and slots 2 to 11 are detailRows elements 0 to
     * 9, that is main-table columns 11 to 19 and 25. The row index kept as element 10 is left out.
     * The row must exist in both the JTable and detailRows, which holds because rebuildVapList
     * fills them together.
     */
    private String[] getRowValues(int row) {
        String[] values = new String[12];

        values[0] = vapTable.getValueAt(row, 0).toString();
        values[1] = vapTable.getValueAt(row, 1).toString();

        values[2] = ((Vector)detailRows.get(row)).get(0).toString();
        values[3] = ((Vector)detailRows.get(row)).get(1).toString();
        values[4] = ((Vector)detailRows.get(row)).get(2).toString();
        values[5] = ((Vector)detailRows.get(row)).get(3).toString();
        values[6] = ((Vector)detailRows.get(row)).get(4).toString();
        values[7] = ((Vector)detailRows.get(row)).get(5).toString();
        values[8] = ((Vector)detailRows.get(row)).get(6).toString();
        values[9] = ((Vector)detailRows.get(row)).get(7).toString();
        values[10] = ((Vector)detailRows.get(row)).get(8).toString();
        values[11] = ((Vector)detailRows.get(row)).get(9).toString();

        return values;
    }

    /**
     * Copies connection settings from the shared target into a table; the auth protocol is fixed
     * at 21 rather than copied. SNMPv3 tables get their v3 tables created first, and any exception
     * from loadMibs is discarded so construction goes on.
     */
    private void configureTable(SnmpTarget st, SnmpTable table) {
        table.setSnmpVersion(st.getSnmpVersion());
        table.setCommunity(st.getCommunity());
        table.setPrincipal(st.getPrincipal());
        table.setAuthPassword(st.getAuthPassword());
        table.setPrivPassword(st.getPrivPassword());
        table.setAuthProtocol(21);
        table.setTargetHost(st.getTargetHost());
        if (table.getSnmpVersion() == 3)
            table.create_v3_tables();
        try {
            table.loadMibs(mibName);
        }
        catch(Exception e) {}
    }

    /**
     * Starts both table reads, main table first; if mainTable.run throws DataException the status
     * table is not run and failure is reported. The list rebuild that follows happens in
     * tableChanged, not here.
     */
    final void refreshData() {
        try {
            mainTable.setTableOIDWoStart(".1.3.6.1.4.1" + oidBase + "2.3.1.");
            mainTable.run();
            statusTable.setTableOIDWoStart(".1.3.6.1.4.1" + oidBase + "2.4.1.");
            statusTable.run();

            statusReporter.setStatusMsg(true, true);
        
        } catch(DataException de) {
            statusReporter.setStatusMsg(true, false);
        }
    }

    /**
     * Rebuilds the list from the two tables' current contents. Each status row that is not skipped
     * is matched to a main-table row by ESSID, and a status row with no match adds nothing. Any
     * exception is printed and leaves the list as far as it got.
     */
    private void rebuildVapList() {
        try {
            int rowCount = statusTable.getRowCount();
            Vector metaRow = new Vector();
            Vector detailRow = new Vector();
            String essid;

            // Both vectors are emptied together so detailRows stays parallel with rowData, index
            // for index.
            if (rowData.size() > 0) {
                rowData.removeAllElements();
                detailRows.removeAllElements();
            }
            
            // Hidden while the shared vector is rewritten, then revalidated and shown again at the
            // end of the loop.
            vapTable.setVisible(false);

            for(int i=0; i<rowCount; i++) {
                // A status row whose column 8 ends in "(2)" is excluded, so a value "x(2)" is
                // skipped while "x(1)" is kept.
                if (statusTable.getValueAt(i, 8).toString().endsWith("(2)")) continue;

                // Find the given ESSID in the main table

                essid = statusTable.getValueAt(i, 4).toString();
                // findRowByEssid returns the first main-table row with that ESSID, or -1, in which
                // case this status row adds nothing.
                int rowIndex = findRowByEssid(essid);
                if (rowIndex != -1) {
                    metaRow = new Vector();

                    detailRow = new Vector();

                    // Set up the main and detail row for this line

                    metaRow.addElement(mainTable.getValueAt(rowIndex, 7));
                    // Visible row: ESSID (column 7) and security (column 10) here, then the
                    // comment (column 26) after the details, giving three values in the order of
                    // columnNames.
                    metaRow.addElement(mainTable.getValueAt(rowIndex, 10));

                    // Hidden row: main-table columns 11 to 19 and 25 become elements 0 to 9, the
                    // order that getRowValues copies into record slots 2 to 11.
                    detailRow.addElement(mainTable.getValueAt(rowIndex, 11));
                    detailRow.addElement(mainTable.getValueAt(rowIndex, 12));
                    detailRow.addElement(mainTable.getValueAt(rowIndex, 13));
                    detailRow.addElement(mainTable.getValueAt(rowIndex, 14));
                    detailRow.addElement(mainTable.getValueAt(rowIndex, 15));
                    detailRow.addElement(mainTable.getValueAt(rowIndex, 16));
                    detailRow.addElement(mainTable.getValueAt(rowIndex, 17));
                    detailRow.addElement(mainTable.getValueAt(rowIndex, 18));
                    detailRow.addElement(mainTable.getValueAt(rowIndex, 19));
                    detailRow.addElement(mainTable.getValueAt(rowIndex, 25));
                    metaRow.addElement(mainTable.getValueAt(rowIndex, 26)); // Comment value


                    // Element 10 is the main-table row index as text; saveChanges parses it to
                    // know which main-table row to write.
                    detailRow.addElement(String.valueOf(rowIndex));
                    
                    // Add the rows to the current table model

                    rowData.addElement(metaRow);
                    detailRows.addElement(detailRow);
                }
            }

            vapTable.revalidate();
            vapTable.setVisible(true);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan of main-table column 2 for a value equal to the ESSID. The first match wins, so
     * if two rows share an ESSID only the lower index is ever used.
     */
    private int findRowByEssid(String essid) {
        int rowCount = mainTable.getRowCount();
        Object value = null;

        for (int i=0; i<rowCount; i++) {
            value = mainTable.getValueAt(i, 2);
            if (value.equals(essid)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Only end-of-table events matter, and they alternate: with reloadPending true the first event
     * rebuilds and clears it, the second only sets it again, the third rebuilds, and so on. An
     * extra end-of-table event from either table shifts which later events rebuild.
     */
    public void tableChanged(SnmpTableEvent e) {
        if (e.isEndOfTable()) {
            if (reloadPending) {
                // Rebuild the table data
                rebuildVapList();
                reloadPending = false;
            }
            else {
                reloadPending = true;
            }
        }
    }

    /**
     * Applies the action combo to the selected row. With nothing selected the combo goes back to
     * its placeholder at index 0; with Edit (index 1) the row is remembered in selectedRowIndex
     * and loaded into the now visible editor. Any other index does nothing.
     */
    final void onSelectAction() {
        int selectedRow = vapTable.getSelectedRow();
        
        if (selectedRow == -1) {
            // Reset the action combo box

            actionCombo.setSelectedIndex(0);
            return;
        }
        
        // If edit is chosen, load the current settings for the row into the fields

        if (actionCombo.getSelectedIndex() == 1) {
            selectedRowIndex = selectedRow; 
            editPanel.setVisible(true);
            populateFields(getRowValues(selectedRow));
        }
    }

    /**
     * Fills the editor from a getRowValues record and overwrites slots 1 to 3 of that array with
     * the text between their first parentheses; the array is fresh from getRowValues, so nothing
     * else sees the change. Slots 1 to 3 must contain "(" followed later by ")", or substring
     * throws.
     */
    private void populateFields(String[] row) {
        essidField.setText(row[0]);

        int authTypeIndex = 0;
        // Extract the authentication index

        row[1] = row[1].substring(row[1].indexOf("(")+1, row[1].indexOf(")"));
        row[2] = row[2].substring(row[2].indexOf("(")+1, row[2].indexOf(")"));
        row[3] = row[3].substring(row[3].indexOf("(")+1, row[3].indexOf(")"));

        // Security code to combo index: code 1 gives index 0, 2 gives 1, 3 gives 2, 5 gives 3 and
        // 6 gives 4, so a stored "x(5)" selects index 3. Any other code, 4 for instance, keeps the
        // default index 0.
        switch(Integer.parseInt(row[1])) {
            case 1:
                authTypeIndex = 0;
                break;
            case 2:
                authTypeIndex = 1;
                break;
            case 3:
                authTypeIndex = 2;
                break;
            case 5:
                authTypeIndex = 3;
                break;
            case 6:
                authTypeIndex = 4;
                break;
        }

        authTypeCombo.setSelectedIndex(authTypeIndex);
        // Broadcast code 1 selects Enable (index 0) and code 2 selects Disable (index 1).
        broadcastSsidCombo.setSelectedIndex(Integer.parseInt(row[3]) - 1);
        encryptionKeyField.setText(row[4]);
        // 802.1x is matched on the raw text: a value ending in "(1)" selects Enable, anything else
        // Disable.
        dot1xCombo.setSelectedIndex(row[5].endsWith("(1)") ? 0 : 1);
        beaconIntervalField.setText(row[6]);
        rtsThresholdField.setText(row[7]);
        fragmentThresholdField.setText(row[8]);
        dtimIntervalField.setText(row[9]);
        // Data rate is stored as a bare number. "0" selects the first item and "5" the item "5.5
        // Mbps"; any other value selects an item that starts with the number and a space, so "11"
        // would pick "11 Mbps" while "1" would not. With several matches the last one wins, and
        // with none the selection is left as it was.
        if (row[10].equals("0")) {
            dataRateCombo.setSelectedIndex(0);
        }        
        else if (row[10].equals("5")) {
            dataRateCombo.setSelectedItem("5.5 Mbps");
        }
        else {
            for (int i=1; i<dataRateCombo.getItemCount(); i++) {
                if (dataRateCombo.getItemAt(i).toString().startsWith(row[10] + " ")) {
                    dataRateCombo.setSelectedIndex(i);
                }
            }
        }
        // Checked only for a value ending in "(1)"; saveChanges writes 1 for checked and 2 for
        // unchecked.
        wirelessSeparationBox.setSelected(row[11].endsWith("(1)"));
    }
    
    /**
     * Validates the editor, then writes the edited row back to the main-table row recorded in
     * detailRows, refreshing first and copying a few per-interface values from the device into the
     * row. Every validation failure returns before any SNMP traffic and leaves the editor open.
     */
    final void saveChanges() {
        String beaconValue = beaconIntervalField.getText();
        String rtsValue = rtsThresholdField.getText();
        String fragValue = fragmentThresholdField.getText();
        String dtimValue = dtimIntervalField.getText();
        String wirelessSepValue = wirelessSeparationBox.isSelected() ? "1" : "2";
        int authSelect;
        String secValue;

        // Blank fields fall back to defaults before any check (beacon 100, RTS 2346, fragment
        // 2346, DTIM 1), so an empty fragment field passes both the range and the even test.
        checkType checker = new checkType();

        // Verify field input
        if (beaconValue.equals("")) beaconValue = "100";
        if (rtsValue.equals("")) rtsValue = "2346";
        if (fragValue.equals("")) fragValue = "2346";
        if (dtimValue.equals("")) dtimValue = "1";

        // Each value is checked against its range (beacon 20 to 1000, RTS 256 to 2346, fragment
        // 1500 to 2346, DTIM 1 to 256), and the save stops at the first failure. The fragment
        // value must also be even, so 2345 is refused and 2346 accepted.
        if (!checker.checkIntRange(beaconValue, 20, 1000)) return;
        if (!checker.checkIntRange(rtsValue, 256, 2346)) return;
        if (!checker.checkIntRange(fragValue, 1500, 2346)) return;
        if (!checker.checkIntRange(dtimValue, 1, 256)) return;

        // Ensure this is an even number
        if (Integer.parseInt(fragValue) % 2 != 0) {
            JOptionPane.showMessageDialog(this, "Fragment Threshold should be an even number!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // WEP needs a key chosen in the key dialog, or the key would be written to a wrong slot.
        if (authTypeCombo.getSelectedIndex() == 1 && keyNo == -1) {
            JOptionPane.showMessageDialog(this, "Please select a WEP key first!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        

        // Row of the main table, and the index of the interface it belongs to

        int metaIndex = Integer.parseInt(((Vector)detailRows.get(selectedRowIndex)).get(10).toString());
        // metaIndex is element 10 of the detail row, the main-table row index. Rows 17 to 32 are
        // taken as belonging to interface 17 and every other row to interface 1; metaIndex 20
        // gives 17, while 5 or 33 give 1. The interface index picks whose per-interface values are
        // fetched and which WEP key objects are used.
        int interfaceIndex = 1;

        if (metaIndex > 16 && metaIndex < 33) {
            interfaceIndex = 17;
        }

        try {
            // Perform a live refresh to ensure we are poking the right value

            mainTable.setTableOIDWoStart(".1.3.6.1.4.1" + oidBase + "2.3.1");
            // Unlike the OID set in refreshData, this table OID has no trailing dot. Any
            // end-of-table event from this run reaches tableChanged and flips reloadPending.
            mainTable.run();

            // Seven values are read from the interface's row and copied into the edited row, each
            // into main-table column n minus 2 for OID column n: 7 goes to 5, 8 to 6, 10 to 8, 22
            // to 20, 23 to 21, 24 to 22 and 26 to 24.
            snmpTarget.setObjectID(".1.3.6.1.4.1" + oidBase + "2.3.1.1.7." + interfaceIndex);
            String sec_rts_val = snmpTarget.snmpGet();
            snmpTarget.setObjectID(".1.3.6.1.4.1" + oidBase + "2.3.1.1.8." + interfaceIndex);
            String sec_frag_val = snmpTarget.snmpGet();
            snmpTarget.setObjectID(".1.3.6.1.4.1" + oidBase + "2.3.1.1.10." + interfaceIndex);
            String sec_mssid_val = snmpTarget.snmpGet();
            snmpTarget.setObjectID(".1.3.6.1.4.1" + oidBase + "2.3.1.1.22." + interfaceIndex);
            String sec_txrate_val = snmpTarget.snmpGet();
            snmpTarget.setObjectID(".1.3.6.1.4.1" + oidBase + "2.3.1.1.23." + interfaceIndex);
            String sec_txpower_val = snmpTarget.snmpGet();
            snmpTarget.setObjectID(".1.3.6.1.4.1" + oidBase + "2.3.1.1.24." + interfaceIndex);
            String sec_11de_val = snmpTarget.snmpGet();
            snmpTarget.setObjectID(".1.3.6.1.4.1" + oidBase + "2.3.1.1.26." + interfaceIndex);
            String sec_dfs_val = snmpTarget.snmpGet();
 

            mainTable.setValueAt(sec_rts_val, metaIndex, 5);
            mainTable.setValueAt(sec_frag_val, metaIndex, 6);

            // The ESSID typed in the editor replaces column 7, the value the list shows.
            mainTable.setValueAt(essidField.getText(), metaIndex, 7);
            mainTable.setValueAt(sec_mssid_val, metaIndex, 8);

            // Extract the authentication index
            authSelect = authTypeCombo.getSelectedIndex();

            // Inverse of the mapping in populateFields: combo index 0 to 4 becomes security code
            // 1, 2, 3, 5 or 6.
            if(authSelect == 0)
                authSelect = 1;
            else if(authSelect == 1)
                authSelect = 2;
            else if(authSelect == 2)
                authSelect = 3;
            else if(authSelect == 3)
                authSelect = 5;
            else if(authSelect == 4)
                authSelect = 6;

            mainTable.setValueAt(authSelect + "", metaIndex, 10);
            // Column 11 gets 2 only for code 5 (combo index 3) and 1 for every other code.
            mainTable.setValueAt((authSelect == 5 ? "2" : "1"), metaIndex, 11);
            // Combo index plus one: Enable writes 1 and Disable 2, which populateFields turns back
            // by subtracting one.
            mainTable.setValueAt((broadcastSsidCombo.getSelectedIndex()+1) + "", metaIndex, 12);
            

            // For WEP, column 13 holds the key number rather than key text. The key chosen in the
            // key dialog is written to its own object among its radio's keys: 2.45.(keyNo+1).0 for
            // wifi0 (interface 1), 2.45.(keyNo+5).0 for wifi1. For example, keyNo 1 on wifi0 gives
            // 2.45.2.0. A failure of that set is ignored, and the rest of the row is still saved.
            if(authSelect == 2){
            // Save the active key index
                secValue = keyNo + "" ;
                snmpTarget.setObjectID(".1.3.6.1.4.1" + oidBase + "2.45." + (keyNo + (interfaceIndex == 1 ? 1 : 5)) + ".0");
                try {
	      	snmpTarget.snmpSet(encryptionKey);
                } catch(DataException de) {
                }
            }
            else {
            // Save the encryption key value
                secValue = encryptionKeyField.getText();               
            }

            // Column 13 receives the key number for WEP, and the key text from the field for every
            // other security code.
            mainTable.setValueAt(secValue, metaIndex, 13);
            // Enable writes 1 and Disable 2, which populateFields reads back as a value ending in
            // "(1)" or not.
            mainTable.setValueAt((dot1xCombo.getSelectedIndex()+1) + "", metaIndex, 14);

            mainTable.setValueAt(beaconValue, metaIndex, 15);
            mainTable.setValueAt(rtsValue, metaIndex, 16);
            mainTable.setValueAt(fragValue, metaIndex, 17);
            mainTable.setValueAt(dtimValue, metaIndex, 18);


            // The chosen rate text is turned back into the number populateFields expects: an item
            // with a dot is written as 5, "auto" as 0, and otherwise the text before the first
            // space, so "11 Mbps" becomes 11. Every other item must contain a space, or substring
            // throws.
            secValue = dataRateCombo.getSelectedItem().toString();

            if (secValue.indexOf(".") != -1) {
                mainTable.setValueAt("5", metaIndex, 19);
            }
            else if (secValue.equals("auto")) {
                mainTable.setValueAt("0", metaIndex, 19);
            }
            else {
                mainTable.setValueAt(secValue.substring(0, secValue.indexOf(" ")), metaIndex, 19);
            }
            mainTable.setValueAt(sec_txrate_val, metaIndex, 20);
            mainTable.setValueAt(sec_txpower_val, metaIndex, 21);
            mainTable.setValueAt(sec_11de_val, metaIndex, 22);
            mainTable.setValueAt(sec_dfs_val, metaIndex, 24);
            mainTable.setValueAt(wirelessSepValue, metaIndex, 25);

            // After every write succeeds, the editor closes and the list is rebuilt at once from
            // the tables' contents without waiting for table events. A DataException anywhere
            // above skips the remaining writes, keeps the editor open and reports failure.
            editPanel.setVisible(false);
            
            rebuildVapList();
            statusReporter.setStatusMsg(false, true);
        } catch (DataException de1) {
            statusReporter.setStatusMsg(false, false);
        }
    } 

    /**
     * Same edit path as onSelectAction, but it returns quietly when the action is not Edit or no
     * row is selected, leaving the combo as it is.
     */
    final void openEditor() {
        if (actionCombo.getSelectedIndex() != 1) return;
       
        int selectedRow = vapTable.getSelectedRow();

        if (selectedRow == -1) {
            return;
        }
           
        // Show the editor for the selected row
       
        selectedRowIndex = selectedRow;
        editPanel.setVisible(true);

        // Populate the fields from the current record
       
        populateFields(getRowValues(selectedRow));
    }
	
    /**
     * Stores the chosen WEP key slot; any value other than -1 satisfies the check in saveChanges
     * and feeds the key OID.
     */
    public void setKeyNo(int q) {
	     keyNo =  q ;
    }

    /**
     * Stores the key text that a WEP save sends with snmpSet.
     */
    public void setEncryptionKey(String r) {
	     encryptionKey = r;
    }
}
