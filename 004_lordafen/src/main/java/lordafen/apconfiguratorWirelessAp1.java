/*
 * Builds a Swing panel for viewing and changing the wireless settings of one access-point
 * interface over SNMP. The constructor reads a channel table from the device through a temporary
 * SnmpTable that copies the target's credentials. It then builds the form. updateRateOptions fills
 * the channel and data-rate lists for the selected band from those channel entries. saveSettings
 * turns the form into device codes, checks the numeric fields and writes each value with snmpSet
 * on the shared SnmpTarget. It reports the result through the interfaceStatus handed in at
 * construction. setKeyNo and setEncryptionKey supply the WEP key that saveSettings writes first
 * when WEP is chosen.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Color;
import java.awt.Dimension;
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
 * The listeners registered in this class each receive this panel, so its package-visible combos,
 * fields and labels are read and changed from those listener classes as well.
 */
public class apconfiguratorWirelessAp1 extends JPanel implements wirelessInternalInterface{
	private String mibName = apconfiguratorConstant.MIB;
	final String oidPrefix = apconfiguratorConstant.HEADER;
	/**
	 * Holds -1 until setKeyNo is called. saveSettings treats -1 as no WEP key chosen and refuses
	 * to save with WEP selected.
	 */
	private int keyNo = -1;
	/**
	 * Changed only through setEncryptionKey. When WEP is selected, saveSettings sends it as one
	 * SNMP set.
	 */
	private String encryptionKey = "";
	/**
	 * Filled once in the constructor with strings of the form "number: frequencyGHz".
	 * updateRateOptions parses the part before the colon as an int to sort the entries by band.
	 */
	private Vector channelEntries = new Vector();
	SnmpTarget snmpTarget;
	private JLabel titleLabel = new JLabel();
	private JScrollPane settingsScrollPane = new JScrollPane();
	JPanel settingsPanel = new JPanel();
	private JLabel macAddressLabel = new JLabel();
	JLabel macAddressValueLabel = new JLabel();
	private JLabel modeLabel = new JLabel();
	JTextField encryptionKeyField = new JTextField();
	private JLabel bandLabel = new JLabel();
	private JLabel frequencyLabel = new JLabel();
	JComboBox channelCombo = new JComboBox();
	JComboBox modeCombo = new JComboBox();
	JComboBox bandCombo = new JComboBox();
	private JPanel scrollContentPanel = new JPanel();
	private JPanel buttonPanel = new JPanel();
	private JButton saveButton = new JButton();
	private GridBagLayout settingsLayout = new GridBagLayout();
	private SnmpTableModel tableModel = new SnmpTableModel();
	private Vector columnNames = new Vector();
	private Vector rowData = new Vector();
	private GridBagLayout mainLayout = new GridBagLayout();
	/**
	 * Receives setStatusMsg(false, false) on any SNMP failure in saveSettings and
	 * setStatusMsg(false, true) only after every set succeeds.
	 */
	final interfaceStatus status;
	JComboBox diversityCombo = new JComboBox();
	JComboBox txAntennaCombo = new JComboBox();
	JComboBox rxAntennaCombo = new JComboBox();
	private JLabel diversityLabel = new JLabel();
	private JLabel txPowerLabel = new JLabel();
	private JLabel txAntennaLabel = new JLabel();
	private JLabel rxAntennaLabel = new JLabel();
	private JLabel essidLabel = new JLabel();
	JCheckBox broadcastSsidCheck = new JCheckBox();
	private JLabel beaconIntervalLabel = new JLabel();
	private JLabel rtsThresholdLabel = new JLabel();
	private JLabel fragThresholdLabel = new JLabel();
	private JLabel dtimIntervalLabel = new JLabel();
	private JLabel datarateLabel = new JLabel();
	private JLabel securityLabel = new JLabel();
	private JLabel encryptionTypeLabel = new JLabel();
	private JLabel dot1xLabel = new JLabel();
	private JLabel encryptionKeyLabel = new JLabel();
	JLabel txPowerValueLabel = new JLabel();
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
	private GridBagLayout panelLayout = new GridBagLayout();

	/**
	 * The order matters. The channel table is read before jbInit builds the combos that use it,
	 * and the table's resources are released once its rows have been copied. Any exception is
	 * printed and swallowed, so later steps, including jbInit, are skipped if an earlier one
	 * throws.
	 */
	public apconfiguratorWirelessAp1(SnmpTarget target, interfaceStatus status) {
		this.status = status;	
		snmpTarget = target;
		try {
			SnmpTable table = new SnmpTable();
			initSnmpTable(snmpTarget, table);
			loadChannelEntries(table);
			table.releaseResources();
			// The save button's action goes through WirelessAp1RefreshListener, which is given
			// this panel.
			saveButton.addActionListener(new WirelessAp1RefreshListener(this));
			// A component listener on the panel itself, given this panel as well.
			this.addComponentListener(new WirelessAp1ShownListener(this));
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A DataException from run is ignored, and the loop then copies whatever rows the table holds.
	 * Each row becomes column 0, ": ", column 1 and "GHz", so a row (36, 5.18) gives "36:
	 * 5.18GHz".
	 */
	private void loadChannelEntries(SnmpTable table) {
		try {
			table.setTableOIDWoStart(".1.3.6.1.4.1" + oidPrefix + "2.3.4.");
			table.run();
		} catch (DataException e) {}

		int rowNos = table.getRowCount();
		for (int i = 0; i < rowNos; ++i) {
			channelEntries.add(table.getValueAt(i, 0) + ": " +
							   table.getValueAt(i, 1) + "GHz");
		}
	}
	
	/**
	 * Works in three stages. It fills a 20-slot string array from the form, checks the numeric
	 * fields and then sends the array with one SNMP set per index. Any failed check or set returns
	 * early. Slots 4, 18 and 19 are never filled or sent.
	 */
	final void saveSettings() {
		String[] settings = new String[20];
		int selected;
		// Combo index plus one gives the device code, so mode "STA" at index 1 becomes "2" and
		// band "802.11g" at index 2 becomes "3".
		settings[0] = (modeCombo.getSelectedIndex() + 1) + "";
		settings[1] = (bandCombo.getSelectedIndex() + 1) + "";
		settings[2] = essidField.getText();
		// Holds the full channel label for now. It is cut down to the number before the colon just
		// before sending.
		settings[3] = channelCombo.getSelectedItem().toString();

		// Maps the five security choices to the codes 1, 2, 3, 5 and 6, so code 4 is never
		// produced. "WPA 2" at index 3 becomes 5. The result stays in selected for the WEP and WPA
		// 2 checks below.
		selected = securityCombo.getSelectedIndex();
		if (selected == 0) selected = 1;
		else if (selected == 1) selected = 2;
		else if (selected == 2) selected = 3;
		else if (selected == 3) selected = 5;
		else if (selected == 4) selected = 6;
		settings[5] = selected + "";
		// Slot 6 is "2" only for code 5 (WPA 2) and "1" for every other choice.
		settings[6] = (selected == 5? "2": "1");
		settings[7] = (dot1xCombo.getSelectedIndex() + 1) + "";
		// Code 2 is WEP. Slot 8 then carries the key number and not the key text.
		if (selected == 2) {
			if (keyNo == -1) {
				JOptionPane.showMessageDialog(this, "Please select a WEP key first!", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			// The key object's column is keyNo plus 5, so keyNo 1 writes ".2.45.6.0". This write
			// happens before the numeric fields below are validated.
			settings[8] = keyNo + "";
			//Writes the chosen WEP key into its slot on the device.
			snmpTarget.setObjectID(".1.3.6.1.4.1" + oidPrefix +
								   "2.45." + (keyNo + 5) + ".0");
			try {
				// A null response or a DataException here stops the save and reports failure.
				if (snmpTarget.snmpSet(encryptionKey) == null) {
					status.setStatusMsg(false, false);
					return;
				}
			} catch (DataException e1) {
				status.setStatusMsg(false, false);
				return;
			}
		} else {
			// For every choice other than WEP, slot 8 is the raw text of the encryption-key field,
			// empty text included.
			settings[8] = encryptionKeyField.getText();
		}
		// Checked sends "1" and unchecked sends "2".
		settings[9] = (broadcastSsidCheck.isSelected() ? "1": "2");
		settings[10] = beaconIntervalField.getText();
		settings[11] = rtsThresholdField.getText();
		settings[12] = fragThresholdField.getText();
		settings[13] = dtimIntervalField.getText();
		// Blank fields take a default before the range checks, so an empty form still passes. The
		// defaults are 100 for beacon interval, 2346 for both thresholds and 1 for DTIM.
		if (settings[10].equals("")) settings[10] = "100";
		if (settings[11].equals("")) settings[11] = "2346";
		if (settings[12].equals("")) settings[12] = "2346";
		if (settings[13].equals("")) settings[13] = "1";
		// A false result from checkIntRange ends the save before any setting in the loop is sent.
		// No status message is set from this method in that case. Ranges are beacon 20 to 1000,
		// RTS 256 to 2346, fragmentation 1500 to 2346 and DTIM 1 to 256.
		if (!(new checkType()).checkIntRange(settings[10],20,1000)) return;
		if (!(new checkType()).checkIntRange(settings[11],256,2346)) return;
		if (!(new checkType()).checkIntRange(settings[12],1500,2346)) return;
		if (!(new checkType()).checkIntRange(settings[13],1,256)) return;
		// selected is reused here for the parsed fragmentation threshold, so it no longer holds
		// the security code. An odd value such as 2345 is rejected.
		if ((selected = Integer.parseInt(settings[12])) % 2 != 0) {
			JOptionPane.showMessageDialog(this, "Fragment Threshold should be an even number!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Any label containing a dot, which in these lists is only "5.5 Mbps", becomes "5". "auto"
		// becomes "0". Any other label keeps the number before the space, so "54 Mbps" becomes
		// "54".
		settings[14] = datarateCombo.getSelectedItem().toString();
		if (settings[14].indexOf(".") != -1) settings[14] = "5";
		else if (settings[14].equals("auto")) settings[14] = "0";
		else settings[14] = settings[14].substring(0, settings[14].indexOf(" "));
		// Diversity is sent as index plus one, and the two antenna choices as the plain index, so
		// "Port 1" sends "1".
		settings[15] = (diversityCombo.getSelectedIndex() + 1) + "";
		settings[16] = txAntennaCombo.getSelectedIndex() + "";
		settings[17] = rxAntennaCombo.getSelectedIndex() + "";

		// "auto" has no colon and sends "0". "36: 5.18GHz" sends "36".
		selected = settings[3].indexOf(":");
		if (selected == -1) settings[3] = "0";
		else settings[3] = settings[3].substring(0, selected);
		try {
			// Index i goes to column 7 + i of the row ending in .17. Slot 0 goes to column 7 and
			// slot 17 to column 24, which makes 17 sets in total.
			for (int i = 0; i < 19; ++i) {
				if (i == 18 || i == 4) continue; /* no value is sent for these indices */
				snmpTarget.setObjectID(".1.3.6.1.4.1" + oidPrefix +
					"2.3.1.1." + (7 + i) + ".17");
				// The loop stops at the first null response or DataException. Values already set
				// stay on the device, and the failure status is reported.
				if (snmpTarget.snmpSet(settings[i]) == null) {
					status.setStatusMsg(false, false);
					return;
				}
			}
		} catch (DataException e) {
			status.setStatusMsg(false, false);
			return;
		}
		// Success is reported only after all 17 sets have returned a non-null response.
		status.setStatusMsg(false, true);
	}	
	
	/**
	 * Gives the table the same version, community, v3 principal, passwords and host as the shared
	 * target, so it reaches the same device. The auth protocol is fixed at 21. MIB loading errors
	 * are ignored.
	 */
	private void initSnmpTable(SnmpTarget snmpTarget, SnmpTable table) {
		table.setSnmpVersion(snmpTarget.getSnmpVersion());
		table.setCommunity(snmpTarget.getCommunity());
		table.setPrincipal(snmpTarget.getPrincipal());
		table.setAuthPassword(snmpTarget.getAuthPassword());
		table.setPrivPassword(snmpTarget.getPrivPassword());
		table.setAuthProtocol(21);
		table.setTargetHost(snmpTarget.getTargetHost());
		// For version 3 the table also needs its v3 tables created before it can be run.
		if (table.getSnmpVersion() == 3) {
			table.create_v3_tables();
		}
		try {
			table.loadMibs(mibName);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Rebuilds the channel and data-rate lists from the selected band index. Both lists are
	 * emptied and restart with "auto". Index 0 keeps channel entries numbered above 15. Indices 1
	 * and 2 keep those below 15. Other indices leave only "auto" among the rates.
	 */
	final void updateRateOptions() {
		int stdId = bandCombo.getSelectedIndex();
		String curEntry = null;
		int end = channelEntries.size();
		channelCombo.removeAllItems();
		datarateCombo.removeAllItems();
		channelCombo.addItem("auto");
		datarateCombo.addItem("auto");
		
		if (stdId == 0) { //a
			for (int j = 0; j < end; ++j) {
				curEntry = channelEntries.get(j).toString();
				// The channel number is the text before the first colon, so "36: 5.18GHz" gives 36
				// and is kept for index 0. An entry without a colon makes substring throw.
				if (Integer.parseInt(curEntry.substring(0, curEntry.indexOf(":"))) > 15)
						channelCombo.addItem(curEntry);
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
			// The return keeps index 0 out of the band 1 and 2 rate lists below.
			return;
		} else {
			for (int j = 0; j < end; ++j) {
				curEntry = channelEntries.get(j).toString();
				if (Integer.parseInt(curEntry.substring(0, curEntry.indexOf(":"))) < 15)
						channelCombo.addItem(curEntry);
			}
		}
		// Index 1 gets six rates up to 11 Mbps, and index 2 gets twelve rates up to 54 Mbps.
		if (stdId == 1) { //b
			datarateCombo.addItem("1 Mbps");
			datarateCombo.addItem("2 Mbps");
			datarateCombo.addItem("5.5 Mbps");
			datarateCombo.addItem("6 Mbps");
			datarateCombo.addItem("9 Mbps");
			datarateCombo.addItem("11 Mbps");
		} else if (stdId == 2) { //g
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

	//Component initialization
	private void jbInit() throws Exception {
		// jbInit only styles, lays out and fills the form. It reads nothing from the device, so
		// the fields start empty apart from the combo items added at its end.
		this.titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
		titleLabel.setText("AP1-Wireless Settings");
		
		// The listener is attached before the band items are added at the end of this method.
		// Swing selects the first item added to an empty combo, so that addition already reaches
		// the listener.
		bandCombo.addItemListener(new WirelessAp1ItemListener(this));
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
		txPowerValueLabel.setText("");
		cancelButton.setText("Cancel");
		// Cancel goes through WirelessAp1CloseListener, which is given this panel.
		cancelButton.addActionListener(new WirelessAp1CloseListener(this));
		essidLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		essidLabel.setText("ESSID");
		encryptionKeyField.setBackground(Color.white);
		encryptionKeyField.setBorder(BorderFactory.createLoweredBevelBorder());
		encryptionKeyField.setText("");
		broadcastSsidCheck.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		broadcastSsidCheck.setText("Broadcast SSID");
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
		// Within this class, keyNo and encryptionKey change only through setKeyNo and
		// setEncryptionKey. The dialog opened through this listener is given this panel.
		selectKeyButton.addActionListener(new WirelessKeyDialogOpener(this));
		securityCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		// As with the band combo, the listener is attached before the security items are added, so
		// the first "Open" item already triggers it.
		securityCombo.addItemListener(new WirelessAp1ModeListener(this));
		encryptionTypeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		dot1xCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		// Sets the scroll area's preferred size, which the main layout starts from. The scroll
		// pane's weights let it grow.
		settingsScrollPane.setPreferredSize(new Dimension(335, 516));
		datarateCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		scrollContentPanel.setLayout(panelLayout);
		columnNames.add("ESSID");
		columnNames.add("Security");
		columnNames.add("Comment");
		// The table model gets three column names and the rowData vector, which nothing in this
		// class adds to.
		tableModel.setDataVector(rowData, columnNames);
		this.setLayout(mainLayout);
		settingsPanel.setLayout(settingsLayout);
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

		// The main grid has one column: the title in row 0 and the scroll pane in row 1. Only row
		// 1 has a vertical weight, so extra height goes to it.
		this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 0, 15));
		this.add(settingsScrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
				, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 0, 0));
		// The scrolled content stacks the settings grid in row 0 and the button row in row 1.
		settingsScrollPane.getViewport().add(scrollContentPanel);
		scrollContentPanel.add(settingsPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// Column 0 holds the captions and column 1 the controls, paired by row number. Rows 8, 16
		// and 20 hold nothing, and GridBagLayout gives empty rows no height.
		settingsPanel.add(macAddressLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
		settingsPanel.add(macAddressValueLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 2));

		settingsPanel.add(modeLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
		settingsPanel.add(modeCombo, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(bandLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
		settingsPanel.add(bandCombo, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(channelCombo, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(diversityCombo, new GridBagConstraints(1, 12, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(txAntennaCombo, new GridBagConstraints(1, 13, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(rxAntennaCombo, new GridBagConstraints(1, 14, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		settingsPanel.add(frequencyLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
		settingsPanel.add(diversityLabel, new GridBagConstraints(0, 12, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(txPowerLabel, new GridBagConstraints(0, 15, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
		settingsPanel.add(txAntennaLabel, new GridBagConstraints(0, 13, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(rxAntennaLabel, new GridBagConstraints(0, 14, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(txPowerValueLabel, new GridBagConstraints(1, 15, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(essidLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// The broadcast checkbox spans both columns of row 4 and has no caption of its own.
		settingsPanel.add(broadcastSsidCheck, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(beaconIntervalLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(rtsThresholdLabel, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(fragThresholdLabel, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(dtimIntervalLabel, new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(datarateLabel, new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(securityLabel, new GridBagConstraints(0, 17, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(encryptionTypeLabel, new GridBagConstraints(0, 18, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(dot1xLabel, new GridBagConstraints(0, 19, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(encryptionKeyLabel, new GridBagConstraints(0, 21, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(essidField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(beaconIntervalField, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(rtsThresholdField, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(fragThresholdField, new GridBagConstraints(1, 9, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(dtimIntervalField, new GridBagConstraints(1, 10, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(datarateCombo, new GridBagConstraints(1, 11, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(securityCombo, new GridBagConstraints(1, 17, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(encryptionTypeCombo, new GridBagConstraints(1, 18, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(dot1xCombo, new GridBagConstraints(1, 19, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(encryptionKeyField, new GridBagConstraints(1, 21, 1, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		scrollContentPanel.add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
				, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		settingsPanel.add(dot1xLabel, new GridBagConstraints(0, 19, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// Null constraints leave placement to the button panel's default layout, which puts Save
		// and Cancel side by side.
		buttonPanel.add(saveButton, null);
		buttonPanel.add(cancelButton, null);
		// The order of these five items fixes the index-to-code mapping in saveSettings, where
		// index 1, "WEP", becomes code 2.
		securityCombo.addItem("Open");
		securityCombo.addItem("WEP");
		securityCombo.addItem("WPA 1");
		securityCombo.addItem("WPA 2");
		securityCombo.addItem("WPA 1&2");
		// saveSettings sends these as index plus one, from "AP" as 1 to "WDS" as 4.
		modeCombo.addItem("AP");
		modeCombo.addItem("STA");
		modeCombo.addItem("ADHOC");
		modeCombo.addItem("WDS");

		// updateRateOptions depends on this order: 0 filters channels above 15, and 1 and 2 filter
		// channels below 15 and pick their rate lists.
		bandCombo.addItem("802.11a");
		bandCombo.addItem("802.11b");
		bandCombo.addItem("802.11g");

		// Diversity is sent as index plus one. The antenna combos are sent as their zero-based
		// index, from "Diversity" as 0 to "Card Default" as 3.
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
		dot1xCombo.addItem("Enable");
		dot1xCombo.addItem("Disable");
	}

	/**
	 * Stores the key number used by the WEP branch of saveSettings. Any value other than -1 counts
	 * as a chosen key.
	 */
	public void setKeyNo(int num) {
		keyNo = num;
	}

	/**
	 * Stores the key text that saveSettings sends when WEP is selected. It is not checked here.
	 */
	public void setEncryptionKey(String key) {
		encryptionKey = key;
	}
}
