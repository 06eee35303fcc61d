/*
 * Shows a firewall rule table read over SNMP in a Swing panel and lets the user add rules through
 * an entry form. The constructor copies the target's version, credentials and host onto a
 * long-lived SnmpTable, loads the MIB and registers the panel as that table's listener.
 * refreshTable points the table at the firewall subtree and runs it, and on alternate end-of-table
 * events tableChanged calls updateTable, which copies the SnmpTable cells into the rows vector
 * behind the JTable. Group ids and names are translated both ways through groupEntries, which
 * loadUserGroups fills, and addEntry checks the form with readEntryInput, writes a new row at the
 * next index, then rebuilds the view.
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.checkType;

public class apconfiguratorFirewall extends JPanel implements SnmpTableListener{
    private String mibName = apconfiguratorConstant.MIB;
    final String oidHeader = apconfiguratorConstant.HEADER;
    /**
     * Filled by loadUserGroups and replaced with a new Vector on each load; readEntryInput uses it
     * to turn a group name into the id it writes, and updateTable to turn a stored id back into a
     * name.
     */
    private Vector groupEntries = new Vector();
    /**
     * Flips on each end-of-table event in tableChanged, so only every other such event rebuilds
     * the view; it starts true so the first one does.
     */
    private boolean firstLoad = true;
    
	private JLabel titleLabel = new JLabel();
	private JPanel centerPanel = new JPanel();
	private BorderLayout mainLayout = new BorderLayout();
	private JPanel tablePanel = new JPanel();
	private JScrollPane tableScroll = new JScrollPane();
	private GridBagLayout mainGridLayout = new GridBagLayout();
	
	private JPanel actionPanel = new JPanel();
	
	JPanel entryPanel = new JPanel();
	private JPanel entryFieldsPanel = new JPanel();
	private BorderLayout entryLayout = new BorderLayout();
	private GridBagLayout tableLayout = new GridBagLayout();
	
	private JLabel targetLabel = new JLabel();
	private JLabel sourceIfaceLabel = new JLabel();
	private JLabel destIfaceLabel = new JLabel();
	private JLabel statusLabel = new JLabel();
	
	private JComboBox targetCombo = new JComboBox();
	private JComboBox destIfaceCombo = new JComboBox();
	private JComboBox sourceIfaceCombo = new JComboBox();
	
	private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
	private JButton arrowButton = new JButton();
	
	/**
	 * Each of these initial texts is overwritten by setText in jbInit, which the constructor
	 * calls.
	 */
	private JLabel sourceIpLabel = new JLabel("Net End");
	private JLabel sourceMaskLabel = new JLabel("Netmask");
	private JLabel destIpLabel = new JLabel("Max Lease Time");
	private JLabel destMaskLabel = new JLabel("Default Lease Time");
	private JLabel protocolLabel = new JLabel("Domain");
	private JLabel startPortLabel = new JLabel("DNS");
	private JLabel endPortLabel = new JLabel("Router");
	private JLabel userGroupLabel = new JLabel("Comment");
	
	JTable ruleTable;
	/**
	 * One SnmpTable is reused for every read and write of the firewall table; updateTable copies
	 * its cells into rows.
	 */
	SnmpTable snmpTable = new SnmpTable();
	private SnmpTableModel tableModel = new SnmpTableModel();
	/**
	 * updateTable refills this Vector in place; jbInit passed it to tableModel.setDataVector
	 * together with columnNames.
	 */
	private Vector rows = new Vector();
	/**
	 * Thirteen names; their count plus one also sizes the value and OID arrays in readEntryInput
	 * and addEntry.
	 */
	Vector columnNames = new Vector(); 
	SnmpTarget target;
	
    private JTextField destIpField = new JTextField();
    private JTextField destMaskField = new JTextField();
    private JTextField protocolField = new JTextField();
    private JTextField sourceIpField = new JTextField();
    private JTextField sourceMaskField = new JTextField();
    private JTextField startPortField = new JTextField();
    private JTextField endPortField = new JTextField();
    private JTextField commentField = new JTextField();
    
    JCheckBox firewallEnableBox = new JCheckBox();
    private JComboBox activeCombo = new JComboBox();
    
    private JPanel buttonPanel = new JPanel();
    JButton okButton = new JButton();
	
	private GridBagLayout formLayout = new GridBagLayout();
	JLabel addEntryLabel = new JLabel();
	private JPanel addHeaderPanel = new JPanel();
	private BorderLayout headerLayout = new BorderLayout();
	private JButton closeButton = new JButton();
	private JLabel actionLabel = new JLabel();
	JComboBox actionCombo = new JComboBox();
	private GridBagLayout actionLayout = new GridBagLayout();

    final interfaceStatus status;
	private JLabel commentLabel = new JLabel();
	private JComboBox groupCombo = new JComboBox();

	/**
	 * Copies the target's SNMP version, community, principal, passwords and host onto the panel's
	 * SnmpTable, then builds the UI. Failures from loadMibs and jbInit are only printed, so the
	 * panel is still constructed when either one fails.
	 */
	public apconfiguratorFirewall(SnmpTarget snmpTarget, interfaceStatus status) {
			
		this.status = status;
        this.target = snmpTarget;
        snmpTable.setSnmpVersion(target.getSnmpVersion());
        snmpTable.setCommunity(target.getCommunity());
        snmpTable.setPrincipal(target.getPrincipal());
        snmpTable.setAuthPassword(target.getAuthPassword());
        snmpTable.setPrivPassword(target.getPrivPassword());
        snmpTable.setAuthProtocol(21);
        snmpTable.setTargetHost(target.getTargetHost());

        // Only SNMP version 3 tables get create_v3_tables, after the version and credentials above
        // are set.
        if(snmpTable.getSnmpVersion() == 3) {
            snmpTable.create_v3_tables();
        }

        try {
            snmpTable.loadMibs(mibName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is registered even if the MIB fails to load, so table events still reach
        // this panel.
        snmpTable.addSnmpTableListener(this);
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
    
    /**
     * Configures every component, wires the action, item, mouse and component listeners (each one
     * is given this panel), fills the fixed combo items and lays out the panel. The entry form is
     * hidden at the end.
     */
    private void jbInit() throws Exception {
        arrowButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        refreshButton.setMargin(new Insets(2, 0, 2, 0));
        refreshButton.addActionListener(new FirewallRefreshListener(this));
        arrowButton.setMargin(new Insets(0, 0, 0, 0));
        arrowButton.setText(">>");
        arrowButton.addActionListener(new FirewallTableActionListener(this));
        firewallEnableBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        firewallEnableBox.setText("Enable Firewall Service? ");
        firewallEnableBox.addItemListener(new FirewallToggleListener(this));
        
        commentLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        commentLabel.setText("Comment");
        userGroupLabel.setText("User Group");
        groupCombo.setBorder(BorderFactory.createLoweredBevelBorder());
        
    	// Default is the first group item here and again after each loadUserGroups, and
    	// readEntryInput maps it to -1.
    	groupCombo.addItem("Default");
        
        //JTable loading
        columnNames.add("Target");columnNames.add("Source iface");columnNames.add("Destination iface");
        // The column positions set here are the indexes used by showSelectedRow and updateTable:
        // index 10 is the user group and 12 the active state.
        columnNames.add("Source IP");columnNames.add("Source Mask");columnNames.add("Destination IP");
        columnNames.add("Destination Mask");columnNames.add("Protocol");columnNames.add("Start Port");
        columnNames.add("End Port");columnNames.add("User Group");columnNames.add("Comment");
        columnNames.add("Active");
        
		tableModel.setDataVector(rows, columnNames);
		ruleTable = new JTable(tableModel);
		ruleTable.addMouseListener(new FirewallMouseListener(this));
		
		titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
		titleLabel.setRequestFocusEnabled(true);
		titleLabel.setText("Firewall");
        this.setLayout(mainGridLayout);
		centerPanel.setMaximumSize(new Dimension(32767, 32767));
		centerPanel.setLayout(mainLayout);
		tablePanel.setLayout(tableLayout);
		tablePanel.setBorder(new TitledBorder(new EtchedBorder(), "Firewall Table", 1, 2, new java.awt.Font("Dialog", java.awt.Font.BOLD, 15)));
		entryPanel.setLayout(entryLayout);
		entryFieldsPanel.setLayout(formLayout);
        
		targetLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		targetLabel.setText("Target");

		sourceIfaceLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		sourceIfaceLabel.setText("Source Iface");

		destIfaceLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		destIfaceLabel.setText("Destination Iface");
        
		statusLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		statusLabel.setText("Status");
		
        okButton.setText("OK");
        okButton.addActionListener(new FirewallSubmitAction(this));
        targetCombo.setBorder(BorderFactory.createLoweredBevelBorder());
        sourceIfaceCombo.setBorder(BorderFactory.createLoweredBevelBorder());
        destIfaceCombo.setBorder(BorderFactory.createLoweredBevelBorder());
        activeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
        
        addEntryLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
        addEntryLabel.setText("Add Table Entry");
        addHeaderPanel.setLayout(headerLayout);
        closeButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        closeButton.setMargin(new Insets(2, 5, 2, 5));
        closeButton.setText("X");
        closeButton.addActionListener(new FirewallResetListener(this));
        
        actionPanel.setLayout(actionLayout);
        actionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        actionLabel.setText("Action");
        actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
        entryPanel.setBorder(BorderFactory.createEtchedBorder());
        
		sourceMaskLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		sourceMaskLabel.setText("Source Mask");

		sourceIpLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		sourceIpLabel.setText("Source IP");

		destIpLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		destIpLabel.setText("Destination IP");

		destMaskLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		destMaskLabel.setText("Destination Mask");

		protocolLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		protocolLabel.setText("Porotcol");

		startPortLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		startPortLabel.setText("Start Port");


		endPortLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		endPortLabel.setText("End Port");
		
        userGroupLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        sourceIpField.setBorder(BorderFactory.createLoweredBevelBorder());
        destIpField.setBorder(BorderFactory.createLoweredBevelBorder());
		sourceMaskField.setBorder(BorderFactory.createLoweredBevelBorder());
		destMaskField.setBorder(BorderFactory.createLoweredBevelBorder());
		protocolField.setBorder(BorderFactory.createLoweredBevelBorder());
		startPortField.setBorder(BorderFactory.createLoweredBevelBorder());
		endPortField.setBorder(BorderFactory.createLoweredBevelBorder());
		commentField.setBorder(BorderFactory.createLoweredBevelBorder());
		// Registered on the panel itself, so it receives the panel's own component events.
		this.addComponentListener(new FirewallShownLoader(this));

		//JPANELS + FIELDS
        this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 359, 15));
        this.add(firewallEnableBox, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 359, 2));
        this.add(centerPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 10, 10), 263, 10));
        centerPanel.add(tablePanel, java.awt.BorderLayout.CENTER);
        tablePanel.add(tableScroll, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 361, 0));
        tablePanel.add(actionPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 166, 0));
        actionPanel.add(arrowButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));
        tablePanel.add(refreshButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
        actionPanel.add(actionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
        actionPanel.add(actionCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 306, 0));
        tablePanel.add(entryPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0, 0));
        entryPanel.add(entryFieldsPanel, java.awt.BorderLayout.CENTER);
        // The form is a four-column grid with labels in columns 0 and 2 and inputs in columns 1
        // and 3. Target, protocol, user group, comment and status span two columns.
        entryFieldsPanel.add(targetLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 5, 0), 10, 2));
		entryFieldsPanel.add(targetCombo, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 1), 177, 0));
        entryFieldsPanel.add(sourceIfaceLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        entryFieldsPanel.add(sourceIfaceCombo, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
        entryFieldsPanel.add(destIfaceLabel, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        entryFieldsPanel.add(destIfaceCombo, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
        entryFieldsPanel.add(sourceIpLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        entryFieldsPanel.add(sourceIpField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
        entryFieldsPanel.add(sourceMaskLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        entryFieldsPanel.add(sourceMaskField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
        entryFieldsPanel.add(destIpLabel, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        entryFieldsPanel.add(destIpField, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
        entryFieldsPanel.add(destMaskField, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
        entryFieldsPanel.add(protocolLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 3, 0, 0), 10, 2));
        entryFieldsPanel.add(protocolField, new GridBagConstraints(1, 6, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 1), 177, 2));
        entryFieldsPanel.add(startPortLabel, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        entryFieldsPanel.add(startPortField, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
        entryFieldsPanel.add(endPortLabel, new GridBagConstraints(2, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        entryFieldsPanel.add(endPortField, new GridBagConstraints(3, 7, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
        entryFieldsPanel.add(userGroupLabel, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        entryFieldsPanel.add(commentField, new GridBagConstraints(1, 10, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
        tableScroll.getViewport().add(ruleTable);
        //BOTTOM PART
        targetCombo.addItem("Allow");
        targetCombo.addItem("Deny");
        activeCombo.addItem("Enable");
        activeCombo.addItem("Disable");
        entryFieldsPanel.add(statusLabel, new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 10, 2));
        entryFieldsPanel.add(activeCombo, new GridBagConstraints(1, 11, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 157, 0));
        entryFieldsPanel.add(destMaskLabel, new GridBagConstraints(2, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        entryFieldsPanel.add(commentLabel, new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
        entryFieldsPanel.add(groupCombo, new GridBagConstraints(1, 9, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        
        entryPanel.add(buttonPanel,  java.awt.BorderLayout.SOUTH);
        buttonPanel.add(okButton, null);
        entryPanel.add(addHeaderPanel,  java.awt.BorderLayout.NORTH);
        addHeaderPanel.add(addEntryLabel,  java.awt.BorderLayout.CENTER);
        addHeaderPanel.add(closeButton,  java.awt.BorderLayout.EAST);
        // Index 0 is a prompt, not an action.
        actionCombo.addItem("Please select an action..");
        actionCombo.addItem("Add");
        actionCombo.addItem("Edit");
        actionCombo.addItem("Delete");
        
		// Hidden at start; addEntry hides it again after a successful write.
		entryPanel.setVisible(false);
    }
    
	/**
	 * Rebuilds groupCombo and groupEntries from the user group table of the given target. A
	 * temporary SnmpTable is used only to count the rows and is released straight away. Each row's
	 * name and id are then fetched one by one with snmpGet, which leaves the given target's object
	 * ID pointing at the last id read.
	 */
	final void loadUserGroups(SnmpTarget snmpTarget) {
        SnmpTable snmpTable = new SnmpTable();
        snmpTable.setSnmpVersion(snmpTarget.getSnmpVersion());
        snmpTable.setCommunity(snmpTarget.getCommunity());
        snmpTable.setPrincipal(snmpTarget.getPrincipal());
        snmpTable.setAuthPassword(snmpTarget.getAuthPassword());
        snmpTable.setPrivPassword(snmpTarget.getPrivPassword());
        snmpTable.setAuthProtocol(21);
        snmpTable.setTargetHost(snmpTarget.getTargetHost());

        if(snmpTable.getSnmpVersion() == 3) {
            snmpTable.create_v3_tables();
        }
        
        // Any failure here is swallowed, and the loop below then runs for whatever row count the
        // table reports.
        try {
			snmpTable.loadMibs(mibName);
			snmpTable.setTableOIDWoStart(".1.3.6.1.4.1"+oidHeader+"2.44.13.");
            snmpTable.run();
        } catch (Exception e) {}
        
        int entryCount = snmpTable.getRowCount();
        snmpTable.releaseResources();

    	// Default is put back first so that index 0 stays the default group for clearEntryFields.
    	groupCombo.removeAllItems();
    	groupCombo.addItem("Default");
        groupEntries = new Vector();
        
        // each group is kept as "<id>-<name>"
        for (int i=0; i<entryCount; i++){
            // Rows are fetched by indexes 0 to count-1, so this assumes the group rows are
            // numbered from zero with no gaps. Column 3 is read as the name and column 2 as the
            // id; for example, id 7 and name Admins give the combo item Admins and the entry
            // 7-Admins.
            snmpTarget.setObjectID(".1.3.6.1.4.1"+oidHeader+"2.44.13.1.3."+i);
            String entryName = snmpTarget.snmpGet();
            groupCombo.addItem(entryName);
            
            snmpTarget.setObjectID(".1.3.6.1.4.1"+oidHeader+"2.44.13.1.2."+i);
            groupEntries.add(snmpTarget.snmpGet() + "-" + entryName);
        }
    }
	
	/**
	 * Points the shared SnmpTable at the firewall table subtree and runs it, and the listener
	 * registered in the constructor receives its table events. The status gets true as its first
	 * argument, and as its second true unless run throws DataException.
	 */
	final void refreshTable(){
		try {
            snmpTable.setTableOIDWoStart(".1.3.6.1.4.1"+oidHeader+"2.15.2.");
            snmpTable.run();
            status.setStatusMsg(true,true);
		} catch (DataException e) {
			status.setStatusMsg(true,false);
		}
	}

	/**
	 * Resets every input to its first choice or to empty text. setSelectedIndex(0) throws on an
	 * empty combo, so loadInterfaces must have filled the interface combos first.
	 */
	final void clearEntryFields(){
        targetCombo.setSelectedIndex(0);
        sourceIfaceCombo.setSelectedIndex(0);destIfaceCombo.setSelectedIndex(0);
        sourceIpField.setText("");destIpField.setText("");sourceMaskField.setText("");
        destMaskField.setText("");protocolField.setText("");startPortField.setText("");
        endPortField.setText("");commentField.setText("");
        groupCombo.setSelectedIndex(0);activeCombo.setSelectedIndex(0);
	}

	/**
	 * Copies the selected table row into the form, or clears the form when no row is selected.
	 */
	final void showSelectedRow(){
		int selectedOnTable;
		if((selectedOnTable=ruleTable.getSelectedRow()) == -1){clearEntryFields();return;}
		
        // A column 0 value ending in "(1)" selects index 0 (Allow), and any other value selects
        // Deny.
        targetCombo.setSelectedIndex(((ruleTable.getValueAt(Integer.
        valueOf(selectedOnTable).intValue(),0)).toString().endsWith("(1)"))?0:1);
        
			// On these non-editable combos, setSelectedItem keeps the current choice when the cell
			// value is not one of the items, for example an interface that has not been loaded.
			sourceIfaceCombo.setSelectedItem(ruleTable.getValueAt(Integer.valueOf(selectedOnTable).intValue(),1));
			destIfaceCombo.setSelectedItem(ruleTable.getValueAt(Integer.valueOf(selectedOnTable).intValue(),2));
			sourceIpField.setText((ruleTable.getValueAt(Integer.valueOf(selectedOnTable).intValue(),3)).toString());
			sourceMaskField.setText((ruleTable.getValueAt(Integer.valueOf(selectedOnTable).intValue(),4)).toString());
			destIpField.setText((ruleTable.getValueAt(Integer.valueOf(selectedOnTable).intValue(),5)).toString());
			destMaskField.setText((ruleTable.getValueAt(Integer.valueOf(selectedOnTable).intValue(),6)).toString());
			protocolField.setText((ruleTable.getValueAt(Integer.valueOf(selectedOnTable).intValue(),7)).toString());
			startPortField.setText((ruleTable.getValueAt(Integer.valueOf(selectedOnTable).intValue(),8)).toString());
			endPortField.setText((ruleTable.getValueAt(Integer.valueOf(selectedOnTable).intValue(),9)).toString());
			// Column 10 holds the group name that updateTable resolved, which matches the
			// groupCombo items.
			groupCombo.setSelectedItem(ruleTable.getValueAt(Integer.valueOf(selectedOnTable).intValue(),10));
			commentField.setText((ruleTable.getValueAt(Integer.valueOf(selectedOnTable).intValue(),11)).toString());
			// The test is case-sensitive: only a value starting with lowercase "enable" selects
			// index 0.
			activeCombo.setSelectedIndex((((ruleTable.getValueAt(Integer.valueOf(selectedOnTable).intValue(),12)).
	        toString()).startsWith("enable"))?0:1);	
	}

	/**
	 * Writes the form as a new firewall row, sending each value to column i+2 of the table at a
	 * row index equal to the current row count.
	 */
	final void addEntry(){
		String inputString[];
		if((inputString = readEntryInput()) == null) return;
		// One OID for each value from readEntryInput, fourteen in all.
		String oidHelper[] = new String[columnNames.size()+1];
		
		int rowcounts = snmpTable.getRowCount();
		int i=0;
		while (i<columnNames.size()+1){
			// Example: with 3 rows, the OIDs run from ...2.15.2.1.2.3 for the target to
			// ...2.15.2.1.15.3 for the last value. The row count is taken as the next free index.
			oidHelper[i] = ".1.3.6.1.4.1"+oidHeader+"2.15.2.1."+(i+2)+"."+rowcounts;i++;
		}
		
		try{
			// On success the table is re-read, the view rebuilt, the status given (false, true)
			// and the form hidden. Any exception reports (false, false) and leaves the form open
			// with its input.
			snmpTable.addRow(false, oidHelper , inputString);
			snmpTable.refreshTable();
			updateTable();
			status.setStatusMsg(false,true);
			entryPanel.setVisible(false);
		}catch(Exception e){
			status.setStatusMsg(false,false);
		}
	}
	
	/**
	 * Fills both interface combos with the same names, taken from the text of each list entry
	 * before its first '='.
	 */
	final void loadInterfaces(){
		Vector obtainedInterfaces = new generateInterfaceList(target).getList();
		sourceIfaceCombo.removeAllItems();destIfaceCombo.removeAllItems();
		for(int i=0; i<obtainedInterfaces.size(); i++){
			String temp = obtainedInterfaces.get(i).toString();
			// For example, an entry "eth0=..." gives eth0. Each entry must contain '=', because
			// indexOf returns -1 otherwise and substring throws.
			sourceIfaceCombo.addItem(temp.substring(0,temp.indexOf("=")));
			// Both combos were emptied above, so item i of the source combo is the name just
			// added.
			destIfaceCombo.addItem(sourceIfaceCombo.getItemAt(i));					
		}
	}
	
	/**
	 * Builds the fourteen string values that addEntry writes, in column order, or returns null as
	 * soon as a check fails. The form itself is not changed.
	 */
	final String[] readEntryInput(){
		String[] inputString = new String[columnNames.size()+1];
        // Selected index plus one: Allow gives 1 and Deny gives 2.
        inputString[0] = targetCombo.getSelectedIndex()+1+"";
        inputString[1] = sourceIfaceCombo.getSelectedItem().toString();
        inputString[2] = destIfaceCombo.getSelectedItem().toString();
        inputString[3] = sourceIpField.getText();if(inputString[3].equals("")) inputString[3]="0.0.0.0";
        	if(!(new checkType().checkIPAddressType(inputString[3]))) return null;
        inputString[4] = sourceMaskField.getText();if(inputString[4].equals("")) inputString[4]="0.0.0.0";
        	if(!(new checkType().checkIPAddressType(inputString[4]))) return null;
        inputString[5] = destIpField.getText();if(inputString[5].equals("")) inputString[5]="0.0.0.0";
        	if(!(new checkType().checkIPAddressType(inputString[5]))) return null;
        inputString[6] = destMaskField.getText();if(inputString[6].equals("")) inputString[6]="0.0.0.0";
        	if(!(new checkType().checkIPAddressType(inputString[6]))) return null;
        // Protocol is passed on unchecked; the ports are checked further down.
        inputString[7] = protocolField.getText();
        inputString[8] = startPortField.getText();
        inputString[9] = endPortField.getText();

        inputString[10] = groupCombo.getSelectedItem().toString();
        // The group name is turned into its id. For example, Admins finds the entry 7-Admins and
        // becomes 7. Default becomes -1, and a name with no entry is written unchanged.
        if (!inputString[10].equals("Default")){
        	String userGroup;
            for (int i=0; i<groupEntries.size(); i++){
            	userGroup = groupEntries.get(i).toString();
            	if (userGroup.endsWith("-"+inputString[10])){
            		inputString[10] = userGroup.substring(0,userGroup.indexOf("-"));
                    break;
            	}
            }
        }else inputString[10] = "-1";
        
        // Each port, including an empty field, goes through checkType's range check with bounds -1
        // and 65535.
        if(!(new checkType().checkIntRange(inputString[8], -1, 65535))) return null;
        if(!(new checkType().checkIntRange(inputString[9], -1, 65535))) return null;
        
        inputString[11] = commentField.getText();
        inputString[12] = activeCombo.getSelectedIndex()+1+"";
        // The last slot is always 1.
        inputString[13] = 1+"";
        return inputString;
	}
	
    /**
     * Rebuilds rows from the SnmpTable cells and replaces the group id in column 10 with its name.
     * Any exception is printed and stops the rebuild, leaving the rows added so far.
     */
    final void updateTable(){
    	try{
        int countOfRows = snmpTable.getRowCount();
        Vector holderVector = new Vector();
        // rows is emptied before the null check below, so a table whose first cell is null leaves
        // rows empty and returns without revalidating.
        if(rows.size()>0) rows.removeAllElements();
        
        if(snmpTable.getValueAt(0,0) == null) return;
        // The table is hidden during the rebuild and shown again after revalidate, so it repaints
        // with the new rows.
        ruleTable.setVisible(false);
        
        for(int i=0; i<countOfRows; i++){
            holderVector  = new Vector();
            for(int helper=0; helper<columnNames.size(); helper++){
                // Every column except 10 is copied as it is.
                if(helper!=10) holderVector.addElement(snmpTable.getValueAt(i,helper));
                else{
                	Object groupID = snmpTable.getValueAt(i,10);
                	// A null group cell ends this row's loop, so that row keeps only its first ten
                	// values.
                	if(groupID == null) break;
                	
                	// Example: id 7 with the entry 7-Admins becomes Admins. The prefix is matched
                	// together with its '-', so 7 does not match 70-Staff. An id of -1 becomes
                	// Default, and an id with no entry is shown as the raw id.
                	if (!groupID.equals("-1")){
                        String findGroup;
                        for (int x=0; x<groupEntries.size(); x++){
                        	findGroup = groupEntries.get(x).toString();
                        	if (findGroup.startsWith(groupID + "-")){
                        		groupID = findGroup.substring(findGroup.indexOf("-")+1);
                                break;
                        	}
                        }
                	}else groupID = "Default";
                	
                	holderVector.addElement(groupID);
                }
            }
            rows.addElement(holderVector);
        }
        ruleTable.revalidate();
        ruleTable.setVisible(true);//table update thru new datavector
        
        }catch (Exception e){
        	e.printStackTrace();
        }
    }

    /**
     * Only end-of-table events are handled, and only alternate ones rebuild the view. The first
     * calls updateTable and sets firstLoad false, and the next only sets it back to true.
     */
    public void tableChanged(SnmpTableEvent event) {
        if (event.isEndOfTable()) {
        	if(firstLoad){
        		updateTable();
        		firstLoad = false;
        	}else firstLoad = true;
        }
	}
}
