/*
 * Provides a Swing panel that edits a device's SNMP agent settings and its SNMP access table over
 * SNMP. The constructor copies version, credentials and host from the given SnmpTarget into an
 * SnmpTable, loads the MIB, and registers the panel as that table's listener. It then builds two
 * areas: a settings form, and an access table with a hidden edit form below it. To read the table,
 * loadTable walks the table OID, and tableChanged copies the SnmpTable cells into rowData for the
 * JTable when the walk ends. To write, buildRowFromForm validates the form into seven strings and
 * addRow writes them to new OIDs and reloads. Results go to the shared interfaceStatus, and
 * button, combo, mouse and component events go to separate listener classes that each receive this
 * panel.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.awt.Dimension;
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.JNewPasswordField;
import fentavia.checkType;

public class apconfiguratorSnmpd extends JPanel implements SnmpTableListener{
	/**
	 * Name of the MIB that the constructor passes to loadMibs.
	 */
	private String mibName=apconfiguratorConstant.MIB;	
	//OID prefix for the enterprise MIB
	final String oidHeader = apconfiguratorConstant.HEADER;
	
	/**
	 * Flipped on each end-of-table event so rows are copied only on every other one. Starting at
	 * true means the first completed walk is copied.
	 */
	private boolean skipRefresh=true;
		
		private JLabel titleLabel = new JLabel();
		private JPanel contentPanel = new JPanel();
		private BorderLayout contentLayout = new BorderLayout();
		private JPanel accessTablePanel = new JPanel();
		private JScrollPane tableScrollPane = new JScrollPane();
		private GridBagLayout mainLayout = new GridBagLayout();
		/**
		 * Created in the constructor over tableModel. Its selected row index is also used to read
		 * snmpTable directly, so both must list rows in the same order.
		 */
		JTable accessTable;
		/**
		 * Holds the walk results. Its cells are copied into rowData for display and are also read
		 * directly by loadSelectedRow.
		 */
		SnmpTable snmpTable = new SnmpTable();
		SnmpTarget target;
		private SnmpTableModel tableModel=new SnmpTableModel();
		private JLabel commentLabel = new JLabel();
		private GridBagLayout formLayout = new GridBagLayout();
		JPanel editPanel = new JPanel();
		private JLabel subnetLabel = new JLabel();
		private BorderLayout editLayout = new BorderLayout();
		private JTextField subnetField = new JTextField();
		JButton okButton = new JButton();
		private JLabel deviceLabel = new JLabel();
		private JTextField commentField = new JTextField();
		private JPanel buttonPanel = new JPanel();
		JLabel addEntryLabel = new JLabel();
		private JPanel headerPanel = new JPanel();
		private JComboBox activeCombo = new JComboBox();
		private JComboBox deviceCombo = new JComboBox();
		private JPanel formPanel = new JPanel();
		private JButton closeButton = new JButton();
		private BorderLayout editPanelLayout = new BorderLayout();
		private JLabel statusLabel = new JLabel();
		private JPanel actionPanel = new JPanel();
		private JLabel actionLabel = new JLabel();
		JComboBox actionCombo = new JComboBox();
		private GridBagLayout actionLayout = new GridBagLayout();
		private GridBagLayout tableLayout = new GridBagLayout();
		private JLabel netmaskLabel = new JLabel();
		private JLabel usingLabel = new JLabel();
		private JTextField netmaskField = new JTextField();
		private JComboBox usingCombo = new JComboBox();
		private JButton addButton = new JButton();
		private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
		/**
		 * rowData holds one Vector per displayed row and columnNames holds the six headers. The
		 * size of columnNames also fixes how many cells refreshRowData copies per row and how many
		 * OIDs addRow builds (size plus one).
		 */
		private Vector rowData=new Vector(), columnNames=new Vector();
		private JPanel saveButtonPanel = new JPanel();
		private JLabel portLabel = new JLabel();
		private GridBagLayout snmpLayout = new GridBagLayout();
		/**
		 * Receives the success or failure report from loading, adding and reconfirm errors.
		 */
		final interfaceStatus statusReporter;
		private JButton cancelButton = new JButton();
		JCheckBox enableSnmpCheckBox = new JCheckBox();
		private JButton saveButton = new JButton();
		private JPanel settingsPanel = new JPanel();
		private JLabel readOnlyCommunityLabel = new JLabel();
		private JLabel versionLabel = new JLabel();
		JTextField readOnlyCommunityField = new JTextField();
		JTextField readWriteCommunityField = new JTextField();
		JTextField portField = new JTextField();
		JCheckBox accessControlCheckBox = new JCheckBox();
		private JLabel readWriteCommunityLabel = new JLabel();
		private JLabel readOnlyUserLabel = new JLabel();
		private JLabel authPasswordLabel = new JLabel();
		private JLabel readWriteUserLabel = new JLabel();
		private JLabel privacyPasswordLabel = new JLabel();
		JNewPasswordField readOnlyCommunityPassword = new JNewPasswordField();
		JNewPasswordField readWriteCommunityPassword = new JNewPasswordField();
		JNewPasswordField authPassword = new JNewPasswordField();
		JNewPasswordField privacyPassword = new JNewPasswordField();
		JNewPasswordField readOnlyConfirmField = new JNewPasswordField();
		JNewPasswordField readWriteConfirmField = new JNewPasswordField();
		JNewPasswordField authConfirmField = new JNewPasswordField();
		JNewPasswordField privacyConfirmField = new JNewPasswordField();
		JComboBox versionCombo = new JComboBox();
		private JLabel readOnlyConfirmLabel = new JLabel();
		private JLabel readWriteConfirmLabel = new JLabel();
		private JLabel authConfirmLabel = new JLabel();
		private JLabel privacyConfirmLabel = new JLabel();


		/**
		* Construct the panel.
		*/
		public apconfiguratorSnmpd(SnmpTarget snmpTarget, interfaceStatus statusReporter)
		{
			this.statusReporter = statusReporter;		
			target=snmpTarget;
			// Credentials and host are copied into snmpTable before anything else, because table
			// creation, MIB loading and later walks all use this SnmpTable's own settings.
			snmpTable.setSnmpVersion(target.getSnmpVersion()); 
			snmpTable.setCommunity(target.getCommunity());
			snmpTable.setPrincipal(target.getPrincipal());
			snmpTable.setAuthPassword(target.getAuthPassword()); 
			snmpTable.setPrivPassword(target.getPrivPassword()); 
			// The auth protocol is set to a fixed value here, unlike the other settings, which
			// come from the target.
			snmpTable.setAuthProtocol(21);
			snmpTable.setTargetHost(target.getTargetHost());		
			// Version 3 needs its extra tables created before the MIB load and before any walk.
			if (snmpTable.getSnmpVersion() == 3) {
				 snmpTable.create_v3_tables(); 
			} 
			// The listener is added only after loadMibs returns. If loading throws, the exception
			// is caught with no action, the listener is not registered, and tableChanged is not
			// called for this table.
			try{
// Load MIB
				 snmpTable.loadMibs(mibName); 
// Add Listener
				 snmpTable.addSnmpTableListener(this); 
			}
			catch(Exception ex){
	   		}			
			try {
				portLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				portLabel.setText("Port");
				portField.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				portField.setBorder(BorderFactory.createLoweredBevelBorder());
				portField.setText("");
				cancelButton.setText("Cancel");
				// Event handling lives in separate listener classes, and each is given this panel
				// so it can reach the package-visible fields and the final methods below.
				cancelButton.addActionListener(new SnmpdCloseListener(this));
				enableSnmpCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				enableSnmpCheckBox.setText("Enable SNMP Management");
				saveButton.setText("Save changes");
				saveButton.addActionListener(new SnmpdApplyListener(this));
				settingsPanel.setLayout(snmpLayout);
				readOnlyCommunityLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				readOnlyCommunityLabel.setText("Read-Only Community");
				versionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				versionLabel.setText("Version");
				readOnlyCommunityField.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				readOnlyCommunityField.setBorder(BorderFactory.createLoweredBevelBorder());
				readOnlyCommunityField.setText("");
				readWriteCommunityField.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				readWriteCommunityField.setBorder(BorderFactory.createLoweredBevelBorder());
				readWriteCommunityField.setText("");
				accessControlCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				accessControlCheckBox.setText("Enable Access Control");
				readWriteCommunityLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				readWriteCommunityLabel.setText("Read-Write Community");
				readOnlyUserLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				readOnlyUserLabel.setText("Read-Only Username");
				readWriteUserLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				readWriteUserLabel.setText("Read-Write Username");
				authPasswordLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				authPasswordLabel.setText("Auth Password");
				privacyPasswordLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				privacyPasswordLabel.setText("Privacy Password");

				readOnlyCommunityPassword.setBorder(BorderFactory.createLoweredBevelBorder());
				readOnlyConfirmField.setBorder(BorderFactory.createLoweredBevelBorder());
				readWriteCommunityPassword.setBorder(BorderFactory.createLoweredBevelBorder());
				readWriteConfirmField.setBorder(BorderFactory.createLoweredBevelBorder());
				authPassword.setBorder(BorderFactory.createLoweredBevelBorder());
				authConfirmField.setBorder(BorderFactory.createLoweredBevelBorder());
				privacyPassword.setBorder(BorderFactory.createLoweredBevelBorder());
				privacyConfirmField.setBorder(BorderFactory.createLoweredBevelBorder());
				versionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
				versionCombo.addItemListener(new SnmpModeToggler(this));
				// The refresh button, the ">>" button and the edit form's OK button each get their
				// own handler class.
				refreshButton.addActionListener(new SnmpdApplyHandler(this));
				addButton.addActionListener(new SnmpdActionListener(this));
				okButton.addActionListener(new SnmpdSubmitListener(this));
				// Show and hide events of this panel itself go to SnmpdShownAdapter.
				this.addComponentListener(new SnmpdShownAdapter(this));
				readOnlyConfirmLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				readOnlyConfirmLabel.setText("Confirm");
				readWriteConfirmLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				readWriteConfirmLabel.setText("Confirm");
				authConfirmLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				authConfirmLabel.setText("Confirm");
				privacyConfirmLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				privacyConfirmLabel.setText("Confirm");
				closeButton.addActionListener(new SnmpdHideListener(this));
				// Header order must match the SnmpTable column order, because refreshRowData puts
				// cell j under header j and loadSelectedRow reads columns 0 to 5 by position.
				columnNames.add("Device");
				columnNames.add("Subnet");
				columnNames.add("Netmask");
				columnNames.add("Using");
				columnNames.add("Comment");
				columnNames.add("Active");
				// The item listener is attached above, so adding the first item to the empty combo
				// selects it and sends one selection event to SnmpModeToggler during construction.
				// The indexes are 0 for v1/2c, 1 for v3 and 2 for all.
				versionCombo.addItem("Version 1 or 2c");
				versionCombo.addItem("Version 3");
				versionCombo.addItem("All");
				addButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
				refreshButton.setMargin(new Insets(2, 0, 2, 0));
				addButton.setMargin(new Insets(0, 0, 0, 0));
				addButton.setText(">>");
				// rowData is still empty here; rows arrive later when a walk completes.
				tableModel.setDataVector(rowData,columnNames);
				accessTable = new JTable(tableModel);
				// Mouse events on table rows go to SnmpdEditClick.
				accessTable.addMouseListener(new SnmpdEditClick(this));
				titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
				titleLabel.setText("SNMP");
				this.setLayout(mainLayout);
				// Index 0 is Device and 1 is Network. buildRowFromForm stores the index plus one,
				// and loadSelectedRow maps a value ending in (1) back to index 0.
				usingCombo.addItem("Device");
				usingCombo.addItem("Network");
				contentPanel.setLayout(contentLayout);
				accessTablePanel.setLayout(tableLayout);
				accessTablePanel.setBorder(new TitledBorder(new EtchedBorder(), "SNMP Access Table", TitledBorder.LEFT, TitledBorder.TOP, new java.awt.Font("Dialog", java.awt.Font.BOLD, 15)));
				commentLabel.setText("Comment");
				commentLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				editPanel.setBorder(BorderFactory.createEtchedBorder());
				editPanel.setLayout(editPanelLayout);
				subnetLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				subnetLabel.setText("Subnet");
				subnetField.setBorder(BorderFactory.createLoweredBevelBorder());
				subnetField.setText("");
				okButton.setText("OK");
				deviceLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				deviceLabel.setText("Device");
				commentField.setBorder(BorderFactory.createLoweredBevelBorder());
				commentField.setText("");
				addEntryLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
				addEntryLabel.setText("Add Table Entry");
				headerPanel.setLayout(editLayout);
				activeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
				deviceCombo.setBorder(BorderFactory.createLoweredBevelBorder());
				formPanel.setLayout(formLayout);
				closeButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
				closeButton.setMargin(new Insets(2, 5, 2, 5));
				closeButton.setText("X");
				statusLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				statusLabel.setText("Status");
				tableScrollPane.setPreferredSize(new Dimension(452, 100));
				actionPanel.setLayout(actionLayout);
				actionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				actionLabel.setText("Action");
				actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
				netmaskLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				netmaskLabel.setText("Netmask");
				usingLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
				usingLabel.setText("Using");
				netmaskField.setBorder(BorderFactory.createLoweredBevelBorder());
				usingCombo.setBorder(BorderFactory.createLoweredBevelBorder());
				// The main grid puts the title in row 0 and contentPanel in row 2; contentPanel
				// holds the settings at the top and the access table in the center.
				this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 360, 15));
				this.add(contentPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 134, 10));
				contentPanel.add(accessTablePanel, BorderLayout.CENTER);
				// accessTablePanel stacks the refresh button in row 0, the table in row 1, the
				// action row in row 2 and the edit form in row 3.
				accessTablePanel.add(tableScrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), -89, 0));
				accessTablePanel.add(editPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 68, 0));
				// The edit form uses grid rows 0, 1, 2, 4, 5 and 6, with the label in column 0 and
				// the input in column 1; row 3 holds nothing.
				formPanel.add(deviceLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
				formPanel.add(deviceCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
				formPanel.add(subnetLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
				formPanel.add(subnetField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
				formPanel.add(netmaskLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
				formPanel.add(netmaskField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
				formPanel.add(usingLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
				formPanel.add(usingCombo, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
				actionPanel.add(addButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0
					,GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));
				accessTablePanel.add(refreshButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
				formPanel.add(commentLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
				formPanel.add(commentField, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
				formPanel.add(statusLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 10, 2));
				formPanel.add(activeCombo, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 157, 2));
				editPanel.add(buttonPanel, BorderLayout.SOUTH);
				buttonPanel.add(okButton, null);
				editPanel.add(headerPanel, BorderLayout.NORTH);
				editPanel.add(formPanel, BorderLayout.CENTER);
				headerPanel.add(addEntryLabel, BorderLayout.CENTER);				
				headerPanel.add(closeButton, BorderLayout.EAST);
				
				
				// Index 0 is a prompt, so the real actions are at indexes 1 to 3.
				actionCombo.addItem("Please select an action..");
				actionCombo.addItem("Add");
				actionCombo.addItem("Edit");
				actionCombo.addItem("Delete");
				accessTablePanel.add(actionPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308, 3));
				actionPanel.add(actionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
				actionPanel.add(actionCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308, 1));
				tableScrollPane.getViewport().add(accessTable, null);
				// Enable is index 0 and is stored as 1; Disable is index 1 and is stored as 2.
				activeCombo.addItem("Enable");
				activeCombo.addItem("Disable");
				// The settings grid uses rows 0 to 10 (row 6 is empty) and spans up to six
				// columns. Items are placed by explicit cell, so moving one can overlap or shift
				// its neighbours.
				settingsPanel.add(enableSnmpCheckBox, new GridBagConstraints(0, 0, 6, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 55, 0));
				settingsPanel.add(versionLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 4), 0, 0));
				settingsPanel.add(portLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 4), 0, 0));
				settingsPanel.add(readOnlyCommunityField, new GridBagConstraints(1, 2, 6, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
				settingsPanel.add(readOnlyCommunityLabel, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
				settingsPanel.add(readWriteCommunityLabel, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
				settingsPanel.add(readOnlyUserLabel, new GridBagConstraints(0, 5, 2, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
				settingsPanel.add(readWriteUserLabel, new GridBagConstraints(3, 5, 2, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 2, 0, 0), 0, 0));
				settingsPanel.add(authPasswordLabel, new GridBagConstraints(0, 7, 2, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
				settingsPanel.add(privacyPasswordLabel, new GridBagConstraints(0, 8, 2, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
				settingsPanel.add(saveButtonPanel, new GridBagConstraints(0, 10, 6, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 176, 1));
				saveButtonPanel.add(saveButton, null);
				saveButtonPanel.add(cancelButton, null);
				settingsPanel.add(accessControlCheckBox, new GridBagConstraints(0, 9, 6, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 1, 0));
				settingsPanel.add(readWriteCommunityField, new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
				settingsPanel.add(portField, new GridBagConstraints(5, 5, 1, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
				settingsPanel.add(readOnlyCommunityPassword, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
				settingsPanel.add(readOnlyConfirmField, new GridBagConstraints(4, 3, 2, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
				settingsPanel.add(readWriteCommunityPassword, new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
				settingsPanel.add(readWriteConfirmField, new GridBagConstraints(4, 4, 2, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
				settingsPanel.add(authPassword, new GridBagConstraints(2, 7, 1, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
				settingsPanel.add(authConfirmField, new GridBagConstraints(4, 7, 2, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
				settingsPanel.add(privacyPassword, new GridBagConstraints(2, 8, 1, 1, 0.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
				settingsPanel.add(privacyConfirmField, new GridBagConstraints(4, 8, 2, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
				settingsPanel.add(versionCombo, new GridBagConstraints(1, 1, 6, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
				settingsPanel.add(readOnlyConfirmLabel, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
				settingsPanel.add(readWriteConfirmLabel, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
				settingsPanel.add(authConfirmLabel, new GridBagConstraints(3, 7, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
				settingsPanel.add(privacyConfirmLabel, new GridBagConstraints(3, 8, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 3), 0, 0));
				contentPanel.add(settingsPanel, BorderLayout.NORTH);
				// In the starting state these four inputs are disabled and the edit form is
				// hidden. After a successful add, addRow hides the edit form again.
				readWriteCommunityField.setEnabled(false);
				portField.setEnabled(false);
				authPassword.setEnabled(false);
				privacyPassword.setEnabled(false);
				editPanel.setVisible(false);
			}
			catch(Exception ex) {  ex.printStackTrace();  }
	   	}

		/**
		 * Walks the table rooted at .1.3.6.1.4.1 plus oidHeader plus 2.26.11., using the settings
		 * copied in the constructor. run() fills snmpTable, and its end-of-table events reach
		 * tableChanged. Success reports (true, true) and a DataException reports (true, false);
		 * other exceptions are not caught here.
		 */
		final void loadTable()
		{
			try{			
				snmpTable.setTableOIDWoStart(".1.3.6.1.4.1"+oidHeader+"2.26.11.");
				snmpTable.run();
				statusReporter.setStatusMsg(true, true);
			}catch(DataException ex){ 
   				statusReporter.setStatusMsg(true, false);
			}
		}
		
		/**
		 * Resets the edit form to the first items and empty text. setSelectedIndex(0) throws
		 * IllegalArgumentException while a combo is empty, so populateDeviceList has to fill
		 * deviceCombo first.
		 */
		final void clearForm() {
			deviceCombo.setSelectedIndex(0);
			subnetField.setText("");
			netmaskField.setText("");
			usingCombo.setSelectedIndex(0);
			commentField.setText("");
			activeCombo.setSelectedIndex(0);
		}
	
		/**
		 * Copies the selected JTable row into the edit form by reading snmpTable at the same
		 * index. With no selection (-1) it clears the form instead.
		 */
		final void loadSelectedRow() {
			int row = accessTable.getSelectedRow();
			if (row == -1) {
				clearForm();
				return;
			}
			// If the device is not among deviceCombo's items, setSelectedItem leaves the current
			// selection unchanged.
			deviceCombo.setSelectedItem(snmpTable.getValueAt(row, 0));
			subnetField.setText(snmpTable.getValueAt(row, 1).toString());
			netmaskField.setText(snmpTable.getValueAt(row, 2).toString());
			// Enumerated cells are matched by suffix: a value ending in (1) selects index 0 and
			// any other value selects index 1. A null cell throws on toString here.
			usingCombo.setSelectedIndex(snmpTable.getValueAt(row, 3).toString().endsWith("(1)") ? 0 : 1);
			commentField.setText(snmpTable.getValueAt(row, 4).toString());
			activeCombo.setSelectedIndex(snmpTable.getValueAt(row, 5).toString().endsWith("(1)") ? 0 : 1);
		}
		
		/**
		 * Validates the form and then creates one row whose instance index equals the current row
		 * count. If the form is invalid, it returns without any status message.
		 */
		final void addRow() {
			String row[] = buildRowFromForm();
			if(row == null) {
				return;
			}
			int orows=snmpTable.getRowCount();
			// Builds seven OIDs, one per value from buildRowFromForm: column i+2 at instance
			// orows. Example with orows 3: i 0 gives the prefix plus 2.26.11.1.2.3, and i 6 gives
			// the prefix plus 2.26.11.1.8.3.
			String newRow[] = new String[columnNames.size() + 1];
			for(int i = 0; i<columnNames.size() + 1;i++) {
				newRow[i] =  ".1.3.6.1.4.1" + oidHeader + "2.26.11.1." + (i + 2) + "." + orows;
			} try {
				// On success the table is re-read, rowData is rebuilt, success is reported with
				// the first flag false, and the edit form is hidden. Any exception reports failure
				// and leaves the form open.
				snmpTable.addRow(false, newRow, row);
				snmpTable.refreshTable();
				refreshRowData();
				statusReporter.setStatusMsg(false, true);
				editPanel.setVisible(false);
			} catch(Exception ex) { 
				statusReporter.setStatusMsg(false, false);
			}
		}
		
		/**
		 * Rebuilds deviceCombo from generateInterfaceList, using each entry's text up to the first
		 * "=", so "eth0=x" gives "eth0". An entry without "=" makes indexOf return -1, and
		 * substring then throws.
		 */
		final void populateDeviceList() {
			generateInterfaceList getInterfaces = new generateInterfaceList(target);
			Vector interfaces = getInterfaces.getList();
			deviceCombo.removeAllItems();
			String item = null;
			for(int i=0;i<interfaces.size();i++) {
				item = interfaces.get(i).toString();
				deviceCombo.addItem(item.substring(0, item.indexOf("=")));
			}
		}

		/**
		 * Converts the form into seven strings in column order: device, subnet, netmask, then
		 * using and active as 1-based numbers, comment, and a constant 1 last. Returns null as
		 * soon as the subnet or netmask fails checkIPAddressType.
		 */
		final String[] buildRowFromForm() {
			checkType shell = new checkType();
			String row[] = new String[7];
			// deviceCombo must have a selection; getSelectedItem is null on an empty combo, and
			// toString would then throw.
			row[0] = deviceCombo.getSelectedItem().toString();
			row[1] = subnetField.getText();
			if(row[1].equals("")) { row[1] = "0.0.0.0"; }
			if(!shell.checkIPAddressType(row[1])) { 
				return null;
			}
			row[2] = netmaskField.getText();
			if(row[2].equals("")) { row[2] = "0.0.0.0"; }
			if(!shell.checkIPAddressType(row[2])) {
				return null;
			}
			// Combo index plus one: index 0 stores "1" and index 1 stores "2".
			row[3] = (1+usingCombo.getSelectedIndex())+"";
			row[4] = commentField.getText();
			row[5] = (1+activeCombo.getSelectedIndex())+"";
			row[6] = "1";
			return row;

		}

		/**
		 * Empties rowData and refills it from snmpTable with one Vector of six cells per row. The
		 * JTable is hidden while rowData changes and is revalidated before it is shown again.
		 */
		final void refreshRowData() //this refreshes the current rows on the table.
		{
			try{
				int ors=snmpTable.getRowCount();
				Vector row=new Vector();
				if(rowData.size()>0) {rowData.removeAllElements();}
				// A null first cell is treated as an empty result: rowData stays cleared and the
				// table's visibility is left alone.
				if(snmpTable.getValueAt(0,0)==null) {		
				}else{
					accessTable.setVisible(false);
					for (int i = 0; i < ors ; i++){
			            // A fresh Vector for each row keeps the rows from sharing cells.
			            row = new Vector();
		            	for (int j=0;j<columnNames.size();j++){
			                row.addElement(snmpTable.getValueAt(i, j));
		            	}
						rowData.addElement(row);  
					}
					accessTable.revalidate();
					accessTable.setVisible(true);
				}
			}catch(Exception e1){
				e1.printStackTrace();
			}
		}
		
		// Refreshes the rows on every other end-of-table event.
		public void tableChanged(SnmpTableEvent e) { 
			// Events that are not end-of-table are ignored. Trace: the first end sees true,
			// refreshes and sets false; the second sees false and only sets true; the third
			// refreshes again.
			if ( e.isEndOfTable() )	{
				if (skipRefresh) {
					refreshRowData();
					skipRefresh = false;
				} else {
					skipRefresh = true;
				}		
			}
		}

		/**
		 * Shows a modal error naming the field; for example, "Auth Password" gives "Please
		 * reconfirm your Auth Password!". It then reports failure with the first flag false. The
		 * dialog blocks until dismissed, so the status update happens only afterwards.
		 */
		final void showReconfirmError(String fieldName) {
				JOptionPane.showMessageDialog(this, "Please reconfirm your "+fieldName+"!", "Error", JOptionPane.ERROR_MESSAGE);
				statusReporter.setStatusMsg(false, false);
		}

}
