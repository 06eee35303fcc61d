/*
 * Lists and edits a device's user group table over SNMP inside a Swing panel. The constructor
 * copies the connection settings of the given SnmpTarget into an SnmpTable, registers the panel as
 * that table's listener, and builds a defaults form, a group list with an action combo, and a
 * hidden add/edit form. fetchGroups starts the table read, and tableChanged answers end-of-table
 * events by copying the SnmpTable into rowData and indexData through reloadRows. saveEntry and
 * deleteEntry write single scalar objects under the same OID branch through the SnmpTarget and
 * report the outcome to statusReporter; both act on the selected JTable row, whose position must
 * line up with indexData.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.checkType;

/**
 * The panel is its own SnmpTableListener, so once the constructor has registered it, the SnmpTable
 * delivers its events to tableChanged.
 */
public class apconfiguratorUserGroup extends JPanel implements SnmpTableListener {

	/**
	 * Used only by readFields to range-check the speed limits and timeouts.
	 */
	final checkType validator = new checkType();
	private String mib;
	/**
	 * Concatenated between ".1.3.6.1.4.1" and "2.44..." with no dots added, so this value has to
	 * supply the dot after the prefix and the dot before 2.44.
	 */
	final String oidHeader;
	private JLabel titleLabel;
	private JPanel listPanel;
	private BorderLayout listLayout;
	private JPanel groupListPanel;
	private JScrollPane tableScroll;
	private GridBagLayout mainLayout;
	SnmpTarget target;
	SnmpTable snmpTable;
	private JTable table;
	private SnmpTableModel tableModel;
	private JPanel settingsPanel;
	private JPanel actionPanel;
	JPanel editPanel;
	private JPanel formPanel;
	private BorderLayout editLayout;
	private GridBagLayout groupListLayout;
	private JLabel groupNameLabel;
	private JLabel uploadLimitLabel;
	private JLabel languageLabel;
	private JLabel downloadLimitLabel;
	private JLabel idleTimeoutLabel;
	private JLabel sessionTimeoutLabel;
	private JLabel redirectUrlLabel;
	private JLabel commentLabel;
	private JTextField uploadField;
	private JTextField languageField;
	private JTextField groupNameField;
	private JTextField downloadField;
	private JTextField idleTimeoutField;	
	private JTextField sessionTimeoutField;	
	private JTextField redirectUrlField;	
	private JTextField commentField;
	private JPanel buttonPanel;
	JButton submitButton;	
	private GridBagLayout formLayout;
	JLabel entryTitleLabel;
	private JPanel entryHeaderPanel;
	private BorderLayout entryHeaderLayout;
	private JButton closeButton;
	private JLabel actionLabel;
	JComboBox actionCombo;
	private GridBagLayout actionLayout;
	private JButton selectButton;
	private JButton refreshButton;	
	/**
	 * Vector of row vectors, each holding eight values in the order of columnNames. This is the
	 * vector handed to tableModel.setDataVector, and reloadRows refills it in place rather than
	 * passing a new one.
	 */
	private Vector rowData;
	/**
	 * Column 0 of each SnmpTable row, kept out of the visible table. Entry i belongs to visible
	 * row i and is the key that readFields and deleteEntry send to the agent.
	 */
	private Vector indexData;
	private Vector columnNames;
	/**
	 * Starts true so that the first end-of-table event reloads the rows; tableChanged flips it on
	 * every end-of-table event.
	 */
	private boolean firstLoad;
	/**
	 * fetchGroups passes true as the first argument and the write methods pass false; the second
	 * argument is true on success and false on failure.
	 */
	final interfaceStatus statusReporter;
	private JLabel groupSettingsLabel;
	private JLabel defaultSessionLabel;
	private JLabel defaultIdleLabel;
	private JLabel defaultDownloadLabel;
	private JLabel redirectLabel;
	JTextField defaultIdleField;
	JTextField redirectField;
	JTextField defaultSessionField;
	JTextField defaultUploadField;
	JTextField defaultDownloadField;
	private JPanel defaultButtonPanel;
	private GridBagLayout settingsLayout;
	private JButton cancelButton;	
	private JButton okButton;
	private JLabel defaultUploadLabel;

	/**
	 * Only fields and layout are set up here; no SNMP request is sent until fetchGroups or a write
	 * method runs.
	 */
	public apconfiguratorUserGroup(SnmpTarget snmpTarget,interfaceStatus interfaceStatus2) {
	
		mib = apconfiguratorConstant.MIB;
		oidHeader = apconfiguratorConstant.HEADER;
		titleLabel = new JLabel();
		listPanel = new JPanel();
		listLayout = new BorderLayout();
		groupListPanel = new JPanel();
		tableScroll = new JScrollPane();
		mainLayout = new GridBagLayout();
		snmpTable = new SnmpTable();
		tableModel = new SnmpTableModel();
		settingsPanel = new JPanel();
		actionPanel = new JPanel();
		editPanel = new JPanel();
		formPanel = new JPanel();
		editLayout = new BorderLayout();
		groupListLayout = new GridBagLayout();
		groupNameLabel = new JLabel();
		uploadLimitLabel = new JLabel();
		languageLabel = new JLabel();
		downloadLimitLabel = new JLabel();
		idleTimeoutLabel = new JLabel();
		sessionTimeoutLabel = new JLabel();
		redirectUrlLabel = new JLabel();
		commentLabel = new JLabel();
		uploadField = new JTextField();
		languageField = new JTextField();
		groupNameField = new JTextField();
		downloadField = new JTextField();
		idleTimeoutField = new JTextField();
		sessionTimeoutField = new JTextField();
		redirectUrlField = new JTextField();
		commentField = new JTextField();
		buttonPanel = new JPanel();
		submitButton = new JButton();
		formLayout = new GridBagLayout();
		entryTitleLabel = new JLabel();
		entryHeaderPanel = new JPanel();
		entryHeaderLayout = new BorderLayout();
		closeButton = new JButton();
		actionLabel = new JLabel();
		actionCombo = new JComboBox();
		actionLayout = new GridBagLayout();
		selectButton = new JButton();
		refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));		
		rowData = new Vector();
		indexData = new Vector();
		columnNames = new Vector();
		firstLoad = true;
		groupSettingsLabel = new JLabel();
		defaultSessionLabel = new JLabel();
		defaultIdleLabel = new JLabel();
		defaultDownloadLabel = new JLabel();
		redirectLabel = new JLabel();
		defaultIdleField = new JTextField();
		redirectField = new JTextField();
		defaultSessionField = new JTextField();
		defaultUploadField = new JTextField();
		defaultDownloadField = new JTextField();
		defaultButtonPanel = new JPanel();
		settingsLayout = new GridBagLayout();
		cancelButton = new JButton();
		okButton = new JButton();
		defaultUploadLabel = new JLabel();
		
		target = snmpTarget;
		statusReporter = interfaceStatus2;
		
		//set up SNMP Table
		this.snmpTable.setSnmpVersion(this.target.getSnmpVersion());
		this.snmpTable.setCommunity(this.target.getCommunity());
		this.snmpTable.setPrincipal(this.target.getPrincipal());
		this.snmpTable.setAuthPassword(this.target.getAuthPassword());
		this.snmpTable.setPrivPassword(this.target.getPrivPassword());
		this.snmpTable.setAuthProtocol(21);
		this.snmpTable.setTargetHost(this.target.getTargetHost());
		// The v3 tables are created only when the copied version is 3.
		if(this.snmpTable.getSnmpVersion() == 3) {
			snmpTable.create_v3_tables();
		}
		// Both calls share one try with an empty catch, so if loadMibs throws, the listener is
		// never registered, tableChanged is never called by this table, and nothing reports the
		// failure.
		try {
			this.snmpTable.loadMibs(this.mib);
			this.snmpTable.addSnmpTableListener(this);
		}
		catch(Exception ex) { }
		
		// initialize gui objects
		try {		
			// Each listener class receives this panel as its constructor argument.
			selectButton.addActionListener(new UserGroupModeListener(this));
			refreshButton.addActionListener(new UserGroupActionListener(this));
			settingsPanel.setLayout(settingsLayout);
			groupSettingsLabel.setFont(new Font("Dialog", Font.BOLD, 14));
			groupSettingsLabel.setText("Default Group Settings");
			defaultSessionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			defaultSessionLabel.setText("Default Session Timeout");
			defaultIdleLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			defaultIdleLabel.setText("Default Idle Timeout");
			defaultDownloadLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			defaultDownloadLabel.setText("Default Download Speed Limit");
			redirectLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			redirectLabel.setText("Redirect to URL");
			defaultIdleField.setBorder(BorderFactory.createLoweredBevelBorder());
			defaultIdleField.setText("");
			defaultUploadField.setBorder(BorderFactory.createLoweredBevelBorder());
			defaultUploadField.setText("");
			defaultSessionField.setBorder(BorderFactory.createLoweredBevelBorder());
			defaultSessionField.setText("");
			defaultDownloadField.setBorder(BorderFactory.createLoweredBevelBorder());
			defaultDownloadField.setText("");
			redirectField.setBorder(BorderFactory.createLoweredBevelBorder());
			redirectField.setText("");
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(new UserGroupCloseListener(this));
			okButton.setText("OK");
			okButton.addActionListener(new UserGroupSubmitListener(this));
			groupNameField.setBorder(BorderFactory.createLoweredBevelBorder());
			idleTimeoutField.setBorder(BorderFactory.createLoweredBevelBorder());
			sessionTimeoutField.setBorder(BorderFactory.createLoweredBevelBorder());
			redirectUrlField.setBorder(BorderFactory.createLoweredBevelBorder());
			commentField.setBorder(BorderFactory.createLoweredBevelBorder());
			idleTimeoutLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			idleTimeoutLabel.setText("Idle Timeout");
			sessionTimeoutLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			sessionTimeoutLabel.setText("Session Timeout");
			redirectUrlLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			redirectUrlLabel.setText("Redirect to URL");
			commentLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			commentLabel.setText("Comment");
			defaultUploadLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			defaultUploadLabel.setText("Default Upload Speed Limit");
			// Eight names for the eight values reloadRows puts in each row; SNMP column 0, the
			// index, has no visible column.
			columnNames.add("Name");
			columnNames.add("Language");
			columnNames.add("Upload");
			columnNames.add("Download");
			columnNames.add("Idle Timeout");
			columnNames.add("Session Timeout");
			columnNames.add("URL");
			columnNames.add("Comment");
			selectButton.setFont(new Font("Dialog", Font.BOLD, 11));
			refreshButton.setMargin(new Insets(2, 0, 2, 0));
			selectButton.setMargin(new Insets(0, 0, 0, 0));
			selectButton.setText(">>");
			// The model gets the rowData vector itself, which reloadRows later refills.
			tableModel.setDataVector(this.rowData, this.columnNames);
			table = new JTable(tableModel);
			table.addMouseListener(new UserGroupEditClickListener(this));
			titleLabel.setFont(new Font("Dialog", Font.BOLD, 20));
			titleLabel.setRequestFocusEnabled(true);
			titleLabel.setText("User Group");
			this.setLayout(mainLayout);
			listPanel.setMaximumSize(new Dimension(32767, 32767));
			listPanel.setLayout(listLayout);
			groupListPanel.setLayout(groupListLayout);
			groupListPanel.setBorder(new TitledBorder(new EtchedBorder(), "User Group List", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 15)));
			editPanel.setLayout(editLayout);
			formPanel.setLayout(formLayout);
			groupNameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			groupNameLabel.setText("Group Name");
			uploadLimitLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			uploadLimitLabel.setText("Upload Limit");
			downloadLimitLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			downloadLimitLabel.setText("Download Limit");
			submitButton.setText("OK");
			submitButton.addActionListener(new UserGroupSaveListener(this));
			uploadField.setBorder(BorderFactory.createLoweredBevelBorder());
			downloadField.setBorder(BorderFactory.createLoweredBevelBorder());
			entryTitleLabel.setFont(new Font("Dialog", Font.BOLD, 13));
			entryTitleLabel.setText("Add Table Entry");
			entryHeaderPanel.setLayout(entryHeaderLayout);
			closeButton.setFont(new Font("Dialog", Font.BOLD, 11));
			closeButton.setMargin(new Insets(2, 5, 2, 5));
			closeButton.setText("X");
			closeButton.addActionListener(new UserGroupCloseHandler(this));
			actionPanel.setLayout(actionLayout);
			actionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			actionLabel.setText("Action");
			actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			editPanel.setBorder(BorderFactory.createEtchedBorder());
			languageLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			languageLabel.setText("Language");
			languageField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.addComponentListener(new UserGroupShownListener(this));
			// Main layout rows: 0 title, 1 defaults panel, 2 group list. Only the list row has
			// weighty 1.0, so it alone takes extra height.
			this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 359, 15));
			this.add(settingsPanel, new GridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 10, 10), 263, 0));
			settingsPanel.add(groupSettingsLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 6));
			settingsPanel.add(defaultUploadField, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 183, 2));
			settingsPanel.add(defaultDownloadLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 4, 6));
			settingsPanel.add(defaultDownloadField, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 183, 2));
			settingsPanel.add(defaultIdleLabel, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 6));
			settingsPanel.add(defaultIdleField, new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 183, 2));
			settingsPanel.add(defaultSessionLabel, new GridBagConstraints(0, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 6));
			this.add(listPanel, new GridBagConstraints(0, 2, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 10, 10), 263, 10));
			listPanel.add(groupListPanel, BorderLayout.CENTER);
			actionPanel.add(selectButton, new GridBagConstraints(2, 0, 1, 1, 0.0D, 1.0D, GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));
			groupListPanel.add(refreshButton, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
			groupListPanel.add(tableScroll, new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 361, 0));
			groupListPanel.add(actionPanel, new GridBagConstraints(0, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 166, 0));
			actionPanel.add(actionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
			actionPanel.add(actionCombo, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 306, 0));
			groupListPanel.add(editPanel, new GridBagConstraints(0, 3, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0, 0));
			editPanel.add(formPanel, BorderLayout.CENTER);
			formPanel.add(groupNameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			formPanel.add(groupNameField, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 0, 2));
			formPanel.add(languageLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			formPanel.add(languageField, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			tableScroll.getViewport().add(table);
			formPanel.add(uploadLimitLabel, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			formPanel.add(uploadField, new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			formPanel.add(downloadLimitLabel, new GridBagConstraints(0, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			formPanel.add(downloadField, new GridBagConstraints(1, 4, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 157, 2));
			formPanel.add(idleTimeoutLabel, new GridBagConstraints(0, 5, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			formPanel.add(idleTimeoutField, new GridBagConstraints(1, 5, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 0, 2));
			formPanel.add(sessionTimeoutLabel, new GridBagConstraints(0, 6, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			formPanel.add(sessionTimeoutField, new GridBagConstraints(1, 6, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			tableScroll.getViewport().add(table);
			formPanel.add(redirectUrlLabel, new GridBagConstraints(0, 7, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			formPanel.add(redirectUrlField, new GridBagConstraints(1, 7, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			formPanel.add(commentLabel, new GridBagConstraints(0, 8, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 10, 2));
			formPanel.add(commentField, new GridBagConstraints(1, 8, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 157, 2));
			editPanel.add(buttonPanel, BorderLayout.SOUTH);
			buttonPanel.add(submitButton, null);
			editPanel.add(entryHeaderPanel, BorderLayout.NORTH);
			entryHeaderPanel.add(entryTitleLabel, BorderLayout.CENTER);
			entryHeaderPanel.add(closeButton, BorderLayout.EAST);
			settingsPanel.add(defaultSessionField, new GridBagConstraints(1, 4, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 183, 2));
			settingsPanel.add(redirectLabel, new GridBagConstraints(0, 5, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 6));
			settingsPanel.add(redirectField, new GridBagConstraints(1, 5, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 183, 2));
			settingsPanel.add(defaultButtonPanel, new GridBagConstraints(0, 6, 2, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 177, 0));
			defaultButtonPanel.add(okButton, null);
			defaultButtonPanel.add(cancelButton, null);
			settingsPanel.add(defaultUploadLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
			
			// The prompt must stay at index 0, because deleteEntry resets the combo to that index
			// after a delete.
			actionCombo.addItem("Please select an action..");
			actionCombo.addItem("Add");
			actionCombo.addItem("Edit");
			actionCombo.addItem("Delete");
			// The edit form starts hidden, and saveEntry and deleteEntry hide it again after a
			// successful write.
			editPanel.setVisible(false);		
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Points the table at the 2.44.13 branch and runs it. Success is reported only when run
	 * returns without a DataException; other exceptions propagate to the caller.
	 */
	final void fetchGroups() {
		try {
			snmpTable.setTableOIDWoStart(".1.3.6.1.4.1" + oidHeader + "2.44.13.");
			snmpTable.run();
			statusReporter.setStatusMsg(true, true);
		}
		catch(DataException ex) {
			statusReporter.setStatusMsg(true, false);
		}
	}
	
	/**
	 * Empties the eight edit-form fields only; the default-settings fields keep their text.
	 */
	final void clearFields() {
		groupNameField.setText("");
		languageField.setText("");
		uploadField.setText("");
		downloadField.setText("");
		idleTimeoutField.setText("");
		sessionTimeoutField.setText("");
		redirectUrlField.setText("");
		commentField.setText("");
	}
	
	/**
	 * Copies the selected row's eight visible columns into the form in column order, or clears the
	 * form when no row is selected. Column 0 here is the group name, not the SNMP index, which
	 * stays in indexData.
	 */
	final void fillFieldsFromSelection() {
		int currentRow = -1;
		if((currentRow = table.getSelectedRow()) == -1) {
			clearFields();
		}
		else {
			groupNameField.setText(table.getValueAt(currentRow, 0).toString());
			languageField.setText(table.getValueAt(currentRow, 1).toString());
			uploadField.setText(table.getValueAt(currentRow, 2).toString());
			downloadField.setText(table.getValueAt(currentRow, 3).toString());
			idleTimeoutField.setText(table.getValueAt(currentRow, 4).toString());
			sessionTimeoutField.setText(table.getValueAt(currentRow, 5).toString());
			redirectUrlField.setText(table.getValueAt(currentRow, 6).toString());
			commentField.setText(table.getValueAt(currentRow, 7).toString());			
		}		
	}
	
	/**
	 * Without a selected row this returns silently, so the readFields(-1) branch is never reached
	 * from here.
	 */
	final void saveEntry() {
		int currentRow=-1;
		if((currentRow = table.getSelectedRow()) == -1) {
			return;
		}
		String[] entryData = this.readFields(currentRow);
		// A null result means an empty required field or an out-of-range number, and it is
		// reported as a failed write.
		if(entryData == null) {
			this.statusReporter.setStatusMsg(false, false);
		}
		else {
			try {
				for(int i=0; i<9; i++) {
					target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.44."+(i+1)+".0");
					target.snmpSet(entryData[i]);
				}
				
				target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.44.11.0");
				target.snmpSet("1");				
				snmpTable.refreshTable();
				reloadRows();
				
				this.statusReporter.setStatusMsg(false, true);
				this.editPanel.setVisible(false);
			}
			catch(Exception ex) {
				this.statusReporter.setStatusMsg(false, false);
			}
		}		
	}
	
	/**
	 * Needs a selected row, otherwise it shows an error dialog. Only a YES answer to the
	 * confirmation goes on; NO or closing the dialog leaves everything unchanged.
	 */
	final void deleteEntry() {
		int currentRow = -1;
		if((currentRow = table.getSelectedRow()) == -1) {
			JOptionPane.showMessageDialog(this, "Please select an entry to be deleted!", "Error", JOptionPane.ERROR_MESSAGE);
		}
		else {
			int opt = -1;
			opt = JOptionPane.showConfirmDialog(this, "Delete the selected row?", "Delete?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			if(opt == JOptionPane.YES_OPTION) {
				try {
					String gname = indexData.get(currentRow).toString();
					target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.44.1.0");
					target.snmpSet(gname);
					target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.44.12.0");
					target.snmpSet("1");
					// There is no reloadRows call here, so the deleted row stays in rowData until
					// reloadRows runs again, for example from tableChanged.
					snmpTable.refreshTable();			
					table.clearSelection();
					table.repaint();
					actionCombo.setSelectedIndex(0);
					statusReporter.setStatusMsg(false, true);
					this.editPanel.setVisible(false);
				}
				catch(Exception ex) {
					statusReporter.setStatusMsg(false, false);
				}		
			}
		}
	}
	
	/**
	 * Builds nine strings in the order saveEntry writes them, with the index in n[0]. For row -1
	 * the index is the last known index plus one, so a last entry of "7" gives "8". That branch
	 * needs indexData to be non-empty and its last entry to parse as an int; otherwise get or
	 * parseInt throws.
	 */
	final String[] readFields(int row) {
		String n[] = new String[9];
		if(row != -1) {
			n[0] = indexData.get(row).toString();
		}
		else {
			n[0] = indexData.get(indexData.size() - 1).toString();
			n[0] = "" + (Integer.parseInt(n[0]) + 1);
		}
		n[1] = groupNameField.getText();
		n[2] = languageField.getText();
		n[3] = uploadField.getText();
		n[4] = downloadField.getText();
		n[5] = idleTimeoutField.getText();
		n[6] = sessionTimeoutField.getText();
		n[7] = redirectUrlField.getText();
		n[8] = commentField.getText();
		// Only n[0] through n[6], from the index up to the session timeout, must be non-empty. The
		// redirect URL n[7] and the comment n[8] may be blank. The first empty field shows one
		// dialog and ends the method with null.
		for(int i=0; i<7; i++) {
			if(n[i].equals("")) {
				JOptionPane.showMessageDialog(this, "Incomplete Data!", "Error", JOptionPane.ERROR_MESSAGE);
				return null;
			}
		}
		// Upload and download are checked against 32 and 1024, and idle and session timeouts
		// against 0 and 300000. For example, a download limit of "16" fails. This method shows no
		// dialog on a range failure; it just returns null.
		if(!(validator.checkIntRange(n[3], 32, 1024) && validator.checkIntRange(n[4], 32, 1024) && validator.checkIntRange(n[5], 0, 300000) && validator.checkIntRange(n[6], 0, 300000))) {     					
			return null;			
		}
		return n;
	}
	
	/**
	 * Rebuilds rowData and indexData from the SnmpTable's current contents; the JTable sees the
	 * change through the shared rowData vector.
	 */
	final void reloadRows() {
		try {
			int rc = snmpTable.getRowCount();
			Vector tempRowData = new Vector();
			Vector rv = null;
			// Both vectors are filled in lockstep, so their sizes match, and testing rowData alone
			// decides whether both need clearing.
			if(rowData.size() > 0) {
				rowData.removeAllElements();
				indexData.removeAllElements();
			}
			// A null first cell is taken as an empty table. Both vectors are already cleared, and
			// the JTable has not been hidden yet, so it stays visible with no rows.
			if(snmpTable.getValueAt(0,0) == null) {
				return;
			}
			// The JTable is hidden while its backing vector changes, then revalidated and shown
			// again.
			table.setVisible(false);
			for(int i=0; i<rc; i++) {
				rv = new Vector();
				// Each SnmpTable row has nine columns. Column j = 0 goes to indexData, and j = 1
				// to 8 fill the visible row, so SNMP column 1 becomes visible column 0 (Name).
				for(int j=0; j<9; j++) {					
					if(j != 0) {
						rv.addElement(snmpTable.getValueAt(i,j));
					}
					else {
						indexData.addElement(snmpTable.getValueAt(i,j));
					}
				}
				rowData.addElement(rv);
			}
			table.revalidate();
			table.setVisible(true);
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}	
	}
	
	/**
	 * Events other than end-of-table are ignored. End-of-table events alternate: the first reloads
	 * and clears firstLoad, the second only sets it again, the third reloads, and so on, so the
	 * rows are rebuilt on every other end-of-table event.
	 */
	public void tableChanged(SnmpTableEvent s) {
		if(!s.isEndOfTable()) {
			return;
		}		
		if(firstLoad) {
			reloadRows();
			firstLoad = false;
		}
		else {
			firstLoad = true;
		}
	}
	
}
