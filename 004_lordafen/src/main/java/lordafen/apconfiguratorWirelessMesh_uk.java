/*
 * Builds a Swing form for the wireless settings of a device reached over SNMP and writes the form
 * back to that device's configuration table. The constructor stores the SNMP target and status
 * sink, then jbInit lays out the form, fills the fixed choices and attaches listeners; changing
 * the band refills the channel list. findAth0Index scans an interface table for the row named
 * "ath0" and caches its position in ath0Index. saveChanges uses that cached position to read the
 * current key settings, validates the numeric fields, turns each selection into the value the
 * table expects, writes row 0 of configTable and reports the outcome through status. The two key
 * columns are written only if findAth0Index has found the row before saveChanges runs.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;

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

public class apconfiguratorWirelessMesh_uk extends JPanel{

	/**
	 * MIB file name handed to loadMibs in configureSnmpTable.
	 */
	private String mibName = apconfiguratorConstant.MIB;
	/**
	 * Receives the success or failure report at the end of saveChanges.
	 */
	final interfaceStatus status;
	/**
	 * Spliced after the standard private-enterprise prefix ".1.3.6.1.4.1" and before a table
	 * suffix to build every OID this class uses.
	 */
	final String oidPrefix = apconfiguratorConstant.HEADER;
	/**
	 * Row of the "ath0" entry in the scanned table; -1 means it has not been found, and
	 * saveChanges then skips the key reads and the key columns.
	 */
	private int ath0Index = -1;

	private JLabel titleLabel = new JLabel();
	private JButton cancelButton = new JButton();
	private JButton saveButton = new JButton();
	private GridBagLayout mainLayout = new GridBagLayout();
	private JPanel buttonPanel = new JPanel();
	private JPanel formPanel = new JPanel();
	private JLabel macLabel = new JLabel();
	private JLabel txPowerLabel = new JLabel();
	private JLabel frequencyLabel = new JLabel();
	private JLabel essidLabel = new JLabel();
	private JLabel bandLabel = new JLabel();
	private JLabel modeLabel = new JLabel();
	private JScrollPane formScrollPane = new JScrollPane();
	/**
	 * Unlike the labels, the editable widgets and the tables are package-private, so other classes
	 * in this package can reach them.
	 */
	JLabel txPowerValue = new JLabel();
	private JLabel modeValue = new JLabel();
	JComboBox modeCombo = new JComboBox();
	JComboBox channelCombo = new JComboBox();
	JComboBox securityCombo = new JComboBox();
	JTextField essidField = new JTextField();
	private GridBagLayout formLayout = new GridBagLayout();

    SnmpTarget snmpTarget;
	/**
	 * Used only by findAth0Index; configureSnmpTable gives it this panel's target settings before
	 * each scan.
	 */
	private SnmpTable scanTable = new SnmpTable();
	/**
	 * Written by saveChanges; this class never passes it to configureSnmpTable, so it must get its
	 * host and credentials from elsewhere before saveChanges runs.
	 */
	SnmpTable configTable = new SnmpTable();
	private JLabel beaconIntervalLabel = new JLabel();
	private JLabel rtsThresholdLabel = new JLabel();
	private JLabel fragmentThresholdLabel = new JLabel();
	private JLabel dtimIntervalLabel = new JLabel();
	private JLabel dataRateLabel = new JLabel();
	private JLabel diversityLabel = new JLabel();
	private JLabel txAntennaLabel = new JLabel();
	private JLabel rxAntennaLabel = new JLabel();
	JTextField beaconIntervalField = new JTextField();
	JTextField rtsThresholdField = new JTextField();
	JTextField fragmentThresholdField = new JTextField();
	JTextField dtimIntervalField = new JTextField();
	JComboBox dataRateCombo = new JComboBox();
	JComboBox enableCombo = new JComboBox();
	JComboBox txAntennaCombo = new JComboBox();
	JComboBox rxAntennaCombo = new JComboBox();
	private JLabel encryptionKeyLabel = new JLabel();
	JLabel keyValueLabel = new JLabel();
	private JLabel changeBandLabel = new JLabel();
	JComboBox bandCombo = new JComboBox();
	private JLabel securityLabel = new JLabel();
	JTextField wepKeyField = new JTextField();

	/**
	 * Any exception from building the form is printed and swallowed, so the panel can come back
	 * only partly laid out.
	 */
	public apconfiguratorWirelessMesh_uk(SnmpTarget target, interfaceStatus statusField) {
		status = statusField;
		snmpTarget = target;
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Uses two columns, labels in column 0 and inputs in column 1, with grid rows 0 to 19; rows 15
	 * and 16 hold nothing. The fixed choice lists at the end are added after all listeners are
	 * attached.
	 */
	private void jbInit () throws Exception {
		titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
		titleLabel.setText("Mesh-Wireless Settings (UK)");
		this.setLayout(mainLayout);
		cancelButton.setText("Cancel");
		// Cancel and Save get their own listener objects, each holding this panel; Save is wired
		// to a listener that is handed the panel, and saveChanges is the method here that writes
		// to the device.
		cancelButton.addActionListener(new WirelessMeshCloseListener(this));
		saveButton.setText("Save Changes");
		saveButton.addActionListener(new WirelessMeshRefreshListener(this));
		formPanel.setLayout(formLayout);
		macLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		macLabel.setText("MAC Address");
		txPowerLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		txPowerLabel.setText("Current Tx Power (dBm)");
		frequencyLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		frequencyLabel.setText("Frequency");
		essidLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		essidLabel.setText("ESSID");
		bandLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		bandLabel.setText("Band");
		modeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		modeLabel.setText("Mode");
		changeBandLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		changeBandLabel.setText("Change Band");
		bandCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		essidField.setBorder(BorderFactory.createLoweredBevelBorder());
		wepKeyField.setBorder(BorderFactory.createLoweredBevelBorder());
		essidField.setText("");
		modeValue.setBackground(Color.white);
		modeValue.setEnabled(true);
		modeValue.setBorder(BorderFactory.createLoweredBevelBorder());
		modeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		// A listener is attached to the mode choice; because it is attached before the "802.11a"
		// item is added below, adding that item can already fire it.
		modeCombo.addItemListener(new WirelessMeshRateListener(this));
		channelCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		securityCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		txPowerValue.setText("");
		// Reacts to this panel being shown, resized or moved rather than to a form field.
		this.addComponentListener(new MeshShownListener(this));
		beaconIntervalLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		beaconIntervalLabel.setText("Beacon Interval");
		rtsThresholdLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		rtsThresholdLabel.setText("RTS Threshold");
		fragmentThresholdLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		fragmentThresholdLabel.setText("Fragment Threshold");
		dtimIntervalLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		dtimIntervalLabel.setText("DTIM Interval");
		dataRateLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		dataRateLabel.setText("Data Rate");
		diversityLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		diversityLabel.setText("Diversity");
		txAntennaLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		txAntennaLabel.setText("TX Antenna");
		rxAntennaLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		rxAntennaLabel.setText("RX Antenna");
		beaconIntervalField.setBorder(BorderFactory.createLoweredBevelBorder());
		beaconIntervalField.setText("");
		rtsThresholdField.setBorder(BorderFactory.createLoweredBevelBorder());
		rtsThresholdField.setText("");
		fragmentThresholdField.setBorder(BorderFactory.createLoweredBevelBorder());
		fragmentThresholdField.setText("");
		dtimIntervalField.setBorder(BorderFactory.createLoweredBevelBorder());
		dtimIntervalField.setText("");
		dataRateCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		enableCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		txAntennaCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		rxAntennaCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		encryptionKeyLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		encryptionKeyLabel.setText("Encryption Key");
		keyValueLabel.setText("");
		formScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		formPanel.setBorder(null);
		securityLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		securityLabel.setText("Security");
		// Attached before "Band B" and "Band C" are added, so adding the first band selects it and
		// runs choose_itemStateChanged.
		bandCombo.addItemListener(new MeshChooseListener(this));
		// Title sits in grid row 0 and the scroll pane in row 2; only the scroll pane has vertical
		// weight, so it takes all extra height.
		this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 214, 15));
		this.add(formScrollPane, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 217, 0));
		buttonPanel.add(saveButton, null);
		buttonPanel.add(cancelButton, null);
		// The form lives inside the scroll pane's viewport, and horizontal scrolling is switched
		// off above, so only vertical scrolling is possible.
		formScrollPane.getViewport().add(formPanel);
		// Grid row 0 pairs the MAC label with txPowerValue, and row 14 pairs the Tx power label
		// with keyValueLabel.
		formPanel.add(macLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(txPowerLabel, new GridBagConstraints(0, 14, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(securityCombo, new GridBagConstraints(1, 17, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
		formPanel.add(wepKeyField, new GridBagConstraints(1, 18, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 2));
		formPanel.add(changeBandLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(bandCombo, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
		formPanel.add(frequencyLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(channelCombo, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
		formPanel.add(essidLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(essidField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
		formPanel.add(bandLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(modeCombo, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
		formPanel.add(modeLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(modeValue, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
		formPanel.add(txPowerValue, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 2));
		formPanel.add(beaconIntervalLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(rtsThresholdLabel, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(fragmentThresholdLabel, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(dtimIntervalLabel, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(dataRateLabel, new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(diversityLabel, new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(txAntennaLabel, new GridBagConstraints(0, 12, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(rxAntennaLabel, new GridBagConstraints(0, 13, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		formPanel.add(beaconIntervalField, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
		formPanel.add(rtsThresholdField, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		formPanel.add(fragmentThresholdField, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		formPanel.add(dtimIntervalField, new GridBagConstraints(1, 9, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	    formPanel.add(dataRateCombo, new GridBagConstraints(1, 10, 1, 1, 1.0, 0.0
	    		,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		formPanel.add(enableCombo, new GridBagConstraints(1, 11, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		formPanel.add(txAntennaCombo, new GridBagConstraints(1, 12, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		formPanel.add(rxAntennaCombo, new GridBagConstraints(1, 13, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		formPanel.add(encryptionKeyLabel, new GridBagConstraints(0, 18, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// The button row spans both columns and has vertical weight 1, so it absorbs the form's
		// spare height below the last field.
		formPanel.add(buttonPanel, new GridBagConstraints(0, 19, 2, 1, 0.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 1));
		formPanel.add(keyValueLabel, new GridBagConstraints(1, 14, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		formPanel.add(securityLabel, new GridBagConstraints(0, 17, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		
		// The mode is fixed text, not a choice; "802.11a" is the only modeCombo item, so
		// saveChanges always writes "1" for it.
		modeValue.setText("ADHOC");
		modeCombo.addItem("802.11a");
		// Item order matters: saveChanges writes the index plus one, so Enable is 1, Disable is 2
		// and Card Default is 3.
		enableCombo.addItem("Enable");
		enableCombo.addItem("Disable");
		enableCombo.addItem("Card Default");
		// For both antenna lists saveChanges writes the raw index: Diversity 0, Port 1 is 1, Port
		// 2 is 2, Card Default 3.
		txAntennaCombo.addItem("Diversity");
		txAntennaCombo.addItem("Port 1");
		txAntennaCombo.addItem("Port 2");
		txAntennaCombo.addItem("Card Default");
		rxAntennaCombo.addItem("Diversity");
		rxAntennaCombo.addItem("Port 1");
		rxAntennaCombo.addItem("Port 2");
		rxAntennaCombo.addItem("Card Default");
		bandCombo.addItem("Band B");
		bandCombo.addItem("Band C");
		// This starting channel list must match the Band B list in choose_itemStateChanged,
		// because "Band B" is the combo's first item. Adding it may already have filled the
		// list through the item listener, so the list is cleared first.
		channelCombo.removeAllItems();
		channelCombo.addItem("100: 5.50GHz");
		channelCombo.addItem("104: 5.52GHz");
		channelCombo.addItem("108: 5.54GHz");
		channelCombo.addItem("112: 5.56GHz");
		channelCombo.addItem("116: 5.58GHz");
		channelCombo.addItem("120: 5.60GHz");
		channelCombo.addItem("124: 5.62GHz");
		channelCombo.addItem("128: 5.64GHz");
		channelCombo.addItem("132: 5.66GHz");
		channelCombo.addItem("136: 5.68GHz");
		channelCombo.addItem("140: 5.70GHz");
		// saveChanges turns these into 1, 2 and 4: Open is index 0, giving 1; WEP gives 2; AES
		// would give 3 but is bumped to 4.
		securityCombo.addItem("Open");
		securityCombo.addItem("WEP");
		securityCombo.addItem("AES");
	}
	/**
	 * Returns at the first invalid field without writing anything. Empty timing fields are first
	 * replaced by defaults, so leaving all four blank writes 100, 2346, 2346 and 1.
	 */
	final void saveChanges() {
		// read the current values of the ath0 entry
		String wepCurrentKey = "";
		String wepKeyLength_d = "";
		// Reads two columns of the cached "ath0" row with plain gets, so the current values can be
		// copied into columns 26 and 27 below.
		if (ath0Index != -1) {
			snmpTarget.setObjectID(".1.3.6.1.4.1" + oidPrefix + "2.6.1.1.9." + ath0Index);
			wepCurrentKey = snmpTarget.snmpGet();
			snmpTarget.setObjectID(".1.3.6.1.4.1" + oidPrefix + "2.6.1.1.10." + ath0Index);
			wepKeyLength_d = snmpTarget.snmpGet();
		}
		String beacon = beaconIntervalField.getText();
		String rts = rtsThresholdField.getText();
		String fragment = fragmentThresholdField.getText();
		String dtim = dtimIntervalField.getText();
		if (beacon.equals("")) beacon = "100";
		if (rts.equals("")) rts = "2346";
		if (fragment.equals("")) fragment = "2346";
		if (dtim.equals("")) dtim = "1";
		// Bounds are inclusive ranges checked by checkType: beacon 20 to 1000, RTS 256 to 2346,
		// fragment 1500 to 2346, DTIM 1 to 256.
		if(!new checkType().checkIntRange(beacon, 20, 1000)) return;
		if(!new checkType().checkIntRange(rts, 256, 2346)) return;
		if(!new checkType().checkIntRange(fragment, 1500, 2346)) return;
		if(!new checkType().checkIntRange(dtim, 1, 256)) return;
		// This parse cannot fail here, since the range check above has already accepted the text.
		// Example: "2345" is in range but odd, so the error dialog is shown and nothing is
		// written.
		int fragmentValue = Integer.parseInt(fragment);
		if(fragmentValue%2 != 0){
			JOptionPane.showMessageDialog(this,"Fragment Threshold should be an even number!","Error",JOptionPane.ERROR_MESSAGE);
			return;
		}
		// A DataException from any step aborts the remaining writes, but values already set on
		// earlier columns are not undone.
		try {
			// Re-reads the table before writing, so row 0 reflects the device's current contents.
			configTable.setTableOIDWoStart(".1.3.6.1.4.1" + oidPrefix + "2.3.1.");
			configTable.run();
			configTable.setValueAt("3", 0, 5);
			configTable.setValueAt((modeCombo.getSelectedIndex()+1)+"", 0, 6);
			configTable.setValueAt(essidField.getText(), 0, 7);
			// Takes the channel number before the colon, e.g. "149: 5.745GHz" gives "149"; text
			// with no colon is written as "0".
			String channel = channelCombo.getSelectedItem().toString();
			int splitIndex = channel.indexOf(":");
			if(splitIndex == -1) channel = "0";
			else channel  = channel.substring(0, splitIndex);
			configTable.setValueAt(channel, 0, 8);
			// The Tx power is copied from the display label unchanged, as shown on screen.
			configTable.setValueAt(txPowerValue.getText(), 0, 9);
			// Index 2 (AES) becomes 3 and is then raised to 4, so the values written are 1, 2 and
			// 4.
			int SecuritySelectedIndex = securityCombo.getSelectedIndex()+ 1;
			if(SecuritySelectedIndex == 3 ) SecuritySelectedIndex ++;
			configTable.setValueAt(SecuritySelectedIndex+"", 0, 10) ;
			
			// Only the open setting (1) leaves the key column untouched; every other setting
			// writes the text of the key field, even if it is empty.
			if(SecuritySelectedIndex == 1 ){
				//do nothing
			}else{
				configTable.setValueAt(wepKeyField.getText()+"",0, 13);
			}
			configTable.setValueAt(beacon, 0, 15);
			configTable.setValueAt(rts, 0, 16);
			configTable.setValueAt(fragment, 0, 17);
			configTable.setValueAt(dtim, 0, 18);

            // The rate item decides the value: any item containing a dot is written as "5", "auto"
            // as "0", and anything else as the text before its first space, e.g. "54 Mbps" gives
            // "54".
            String datarate = dataRateCombo.getSelectedItem().toString();
            if( datarate.indexOf(".") != -1 ){
            	configTable.setValueAt("5", 0, 19);
            }else
            if( datarate.equals("auto") ){
                configTable.setValueAt("0", 0, 19);
            }else{
                configTable.setValueAt(datarate.substring(0,datarate.indexOf(" ")), 0, 19);
            }
			configTable.setValueAt(enableCombo.getSelectedIndex()+1+"", 0, 20);
			configTable.setValueAt(txAntennaCombo.getSelectedIndex()+"", 0, 21);
			configTable.setValueAt(rxAntennaCombo.getSelectedIndex()+"", 0, 22);
			configTable.setValueAt("2", 0, 25);
			// Copies back the key read from the "ath0" row. The key-length column becomes "1" when
			// the earlier read ends with "(1)", and "2" otherwise, including when that read
			// returned null.
			if (ath0Index != -1) {
				configTable.setValueAt(wepCurrentKey, 0, 26);
				configTable.setValueAt((wepKeyLength_d != null && wepKeyLength_d.endsWith("(1)") ? "1" : "2"), 0, 27);
			}
			// The first argument is false on both paths; only the second one tells success from
			// failure.
			status.setStatusMsg( false ,true);
		}
		catch(DataException e) {
			e.printStackTrace();
			status.setStatusMsg(false, false);
		}
	}	
	/**
	 * Fills in scanTable's target settings each time, then walks column 0 of the table until it
	 * finds "ath0". On a miss or a DataException it returns -1 but leaves any index stored earlier
	 * in ath0Index unchanged.
	 */
	final int findAth0Index() {
		configureSnmpTable(snmpTarget, scanTable);
		try {
			scanTable.setTableOIDWoStart(".1.3.6.1.4.1" + oidPrefix + "2.6.1.");
			scanTable.run();
			int rows = scanTable.getRowCount();
			for (int i = 0; i < rows; i++) {
				Object value = scanTable.getValueAt(i, 0);
				// A null cell ends the scan early, so rows after a gap are never checked.
				if (value == null) break;
				// Only the first matching row counts; the assignment caches it for saveChanges and
				// also returns it.
				if (value.equals("ath0"))
					return (ath0Index = i);
			}
		}
		catch(DataException e) {
			// treated as not found
		}
		return -1;
	}
	/**
	 * Maps a trailing "(1)" to "(4)" onto a zero-based slot, e.g. "key(3)" gives 2; any other
	 * ending gives -1.
	 */
	static int parseIndexSuffix(String snmpWepKeyID) {
		if (snmpWepKeyID.endsWith("(1)"))
			return 0;
		if (snmpWepKeyID.endsWith("(2)"))
			return 1;
		if (snmpWepKeyID.endsWith("(3)"))
			return 2;
		if (snmpWepKeyID.endsWith("(4)"))
			return 3;
		return -1;
	}
	/**
	 * Copies version, community, v3 user and passwords, and host from the target, so the table
	 * queries the same device with the same credentials.
	 */
	final void configureSnmpTable(SnmpTarget target, SnmpTable table) {
		table.setSnmpVersion(target.getSnmpVersion());
		table.setCommunity(target.getCommunity());
		//SNMP v3 Options
		table.setPrincipal(target.getPrincipal());
		table.setAuthPassword(target.getAuthPassword());
		table.setPrivPassword(target.getPrivPassword());
		// The authentication protocol is a fixed constant rather than being copied from the
		// target.
		table.setAuthProtocol(21);
		table.setTargetHost(target.getTargetHost());
		
		// The extra v3 tables are built only when the copied version is 3; v1 and v2c skip this
		// step.
		if(table.getSnmpVersion() == 3){
			table.create_v3_tables();	
		}
		// A failed MIB load is ignored, so the table still runs, but without the definitions from
		// that file.
		try {
			table.loadMibs(mibName);
		}
		catch (Exception e) {
			// MIB loading failures are ignored
		}
	}
	/**
	 * Rebuilds the channel list from scratch on every item event, whether the band was selected or
	 * deselected, so the list always matches the band currently selected. Index 0 is Band B with
	 * eleven channels from 100 to 140; any other index, which in practice is only Band C, gives
	 * four channels from 149 to 161.
	 */
	public void choose_itemStateChanged(ItemEvent ie) {
		int index = bandCombo.getSelectedIndex();
		channelCombo.removeAllItems();
		// The first channel becomes selected as it is added, so after each band change saveChanges
		// would write "100" or "149" unless the user picks another channel.
		if(index == 0){//Band B
			channelCombo.addItem("100: 5.50GHz");
			channelCombo.addItem("104: 5.52GHz");
			channelCombo.addItem("108: 5.54GHz");
			channelCombo.addItem("112: 5.56GHz");
			channelCombo.addItem("116: 5.58GHz");
			channelCombo.addItem("120: 5.60GHz");
			channelCombo.addItem("124: 5.62GHz");
			channelCombo.addItem("128: 5.64GHz");
			channelCombo.addItem("132: 5.66GHz");
			channelCombo.addItem("136: 5.68GHz");
			channelCombo.addItem("140: 5.70GHz");
		}else{//Band C
			channelCombo.addItem("149: 5.745GHz");
			channelCombo.addItem("153: 5.765GHz");
			channelCombo.addItem("157: 5.785GHz");
			channelCombo.addItem("161: 5.805GHz");
		}

	}
}
