/*
 * Builds a Swing panel that shows a device's DHCP server table, fetched over SNMP, and lets the
 * user edit it through a form. The constructor copies the SNMP settings from the target into
 * snmpTable, loads the MIB, registers the panel as the table's listener and lays out the widgets.
 * loadTable starts a fetch of the table. Each end-of-table event goes through tableChanged, which
 * copies the rows into tableData, the vector that backs the displayed JTable. For edits,
 * fillFormFromRow copies the selected row into the form, buildRow checks the form and turns it
 * into strings, and updateSelectedRow writes those strings into snmpTable cell by cell and then
 * redisplays the table. The listener objects created in the constructor receive this panel, so
 * they share its snmpTable, table, form fields and status.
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.checkType;

/*
* Draw DHCPD APP main graphic user interface of dhcp table and flags
* Set and get useing SNMP to AP's dhcpd
*/
public class apconfiguratorDhcpd 
	extends JPanel 
	implements SnmpTableListener {
	/**
	 * MIB handed to snmpTable.loadMibs in the constructor; if loading fails, the panel is still
	 * built.
	 */
	private String mib = apconfiguratorConstant.MIB;
	/**
	 * Inserted into the table OID in loadTable, after the standard enterprises prefix and before
	 * the table suffix.
	 */
	final String header = apconfiguratorConstant.HEADER;

	/**
	 * Supplies the SNMP version, credentials and host copied into snmpTable; loadInterfaces also
	 * passes it to generateInterfaceList.
	 */
	SnmpTarget target;

  	private JLabel titleLabel = new JLabel();
	private JPanel mainPanel = new JPanel();
	private BorderLayout mainLayout= new BorderLayout();
	private JPanel tablePanel = new JPanel();
	private JScrollPane tableScroll = new JScrollPane();
	private GridBagLayout rootLayout = new GridBagLayout();
	private JPanel actionPanel = new JPanel();
	JPanel editPanel = new JPanel();
	private JPanel entryPanel = new JPanel();
	private BorderLayout editLayout = new BorderLayout();
    private GridBagLayout tablePanelLayout = new GridBagLayout();
	private JLabel ifaceLabel = new JLabel();
    private JLabel subnetLabel = new JLabel();
    private JLabel netStartLabel = new JLabel();
	private JLabel statusLabel = new JLabel();
	private JComboBox ifaceCombo = new JComboBox<>();
	private JTextField netmaskField = new JTextField();
	private JTextField subnetField = new JTextField();
	
	/**
	 * Holds the fetched rows; updateSelectedRow writes edited cells into it, and reloadTable reads
	 * them back for display.
	 */
	SnmpTable snmpTable = new SnmpTable();
	JTable table;
	/**
	 * Gets tableData and columnNames through setDataVector before the JTable is created on it.
	 */
	private SnmpTableModel tableModel = new SnmpTableModel();
	/**
	 * reloadTable refills this same vector in place and never replaces it, because it is the
	 * vector the model was given.
	 */
	private Vector tableData = new Vector();
	/**
	 * Holds 12 names, and its size sets the loop bounds in buildRow, updateSelectedRow and
	 * reloadTable; the order matches the column indices used in fillFormFromRow and buildRow.
	 */
	Vector columnNames = new Vector();

    private JLabel netEndLabel = new JLabel("Net End");
    private JLabel netmaskLabel = new JLabel("Netmask");
    private JLabel maxLeaseLabel = new JLabel("Max Lease Time");
    private JLabel defaultLeaseLabel = new JLabel("Default Lease Time");
    private JLabel domainLabel = new JLabel("Domain");
    private JLabel dnsLabel = new JLabel("DNS");
    private JLabel routerLabel = new JLabel("Router");
    private JLabel commentLabel = new JLabel("Comment");
	private JTextField endIpField = new JTextField();
	private JTextField defaultLeaseField = new JTextField();
	private JTextField domainField = new JTextField();
	private JTextField startIpField = new JTextField();
	private JTextField maxLeaseField = new JTextField();
	private JTextField dnsField = new JTextField();
	private JTextField routerField = new JTextField();
	private JTextField commentField = new JTextField();

	private JComboBox activeCombo = new JComboBox<>();
	
	private JPanel southPanel = new JPanel();
  	JButton okButton = new JButton();
  	private GridBagLayout entryLayout = new GridBagLayout();
    JLabel addEntryLabel = new JLabel();
    private JPanel headerPanel = new JPanel();
    private BorderLayout headerLayout = new BorderLayout();
    private JButton closeButton = new JButton();
    private JLabel actionLabel = new JLabel();
    JComboBox actionCombo = new JComboBox<>();
    private GridBagLayout actionPanelLayout = new GridBagLayout();
    private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
    private JButton arrowButton = new JButton();
	/**
	 * Toggled by tableChanged, so only every other end-of-table event triggers a reload.
	 */
	private boolean firstEndOfTable = true;

    /**
     * Told the outcome of each operation through setStatusMsg(first flag, success).
     */
    final interfaceStatus status;
	JCheckBox enableCheckBox = new JCheckBox();
  

  	/**
  	 * Copies the SNMP settings before loadMibs and before the listener is registered, so snmpTable
  	 * is set up before any fetch runs.
  	 */
  	public apconfiguratorDhcpd(SnmpTarget target,interfaceStatus status){
    	this.target = target;
		this.status = status;
	
		snmpTable.setSnmpVersion(target.getSnmpVersion());
		snmpTable.setCommunity(target.getCommunity());
		snmpTable.setPrincipal(target.getPrincipal());
		snmpTable.setAuthPassword(target.getAuthPassword());
        snmpTable.setPrivPassword(target.getPrivPassword());
        
        // The auth protocol is set to a fixed value here rather than copied from target like the
        // other settings.
        snmpTable.setAuthProtocol(21);
		snmpTable.setTargetHost(target.getTargetHost());
        // Extra v3 tables are created only when the copied version is 3.
        if(snmpTable.getSnmpVersion() == 3)
            snmpTable.create_v3_tables();
		// If the MIB fails to load, the exception is printed, and the panel still builds with the
		// table listener registered.
		try{
			snmpTable.loadMibs(mib);
		}catch (Exception e){
			e.printStackTrace();
		}
		// From here on, every change to snmpTable reaches tableChanged on this panel.
		snmpTable.addSnmpTableListener(this);

    	// The whole widget build shares one try block; an exception stops the layout steps that
    	// follow it, is printed, and leaves a partly built panel.
    	try{ 
    		arrowButton.addActionListener(new DhcpdTableActionListener(this));
    		refreshButton.addActionListener(new DhcpdRefreshListener(this));
			enableCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            enableCheckBox.setText("Enable DHCPD service");
            enableCheckBox.addItemListener(new DhcpdEnableToggle(this));

			// The order here fixes indices 0 to 11: iface, subnet, start, end, netmask, max lease,
			// default lease, domain, DNS, router, comment, active.
			columnNames.add("iface");
		    columnNames.add("Subnet");
		    columnNames.add("Start IP");
		    columnNames.add("End IP");
		    columnNames.add("Netmask");
		    columnNames.add("Max lease");
		    columnNames.add("Default lease");
		    columnNames.add("Domain");
		    columnNames.add("DNS");
		    columnNames.add("Router");
		    columnNames.add("Comment");
			columnNames.add("Active");

			arrowButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
			refreshButton.setMargin(new Insets(2, 0, 2, 0));
			arrowButton.setMargin(new Insets(0, 0, 0, 0));
			arrowButton.setText(">>");
		
			// The model must have its data and columns before the JTable is built on it.
			tableModel.setDataVector(tableData, columnNames);
			table = new JTable(tableModel);
			// The mouse listener gets this panel, so it can reach the table and the form methods.
			table.addMouseListener(new DhcpdMouseListener(this));
			tableScroll.getViewport().add(table);

	
		  	titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
		  	titleLabel.setRequestFocusEnabled(true);
		  	titleLabel.setText("DHCP");
		  	this.setLayout(rootLayout);
		  	mainPanel.setMaximumSize(new Dimension(32767, 32767));
		
		  	mainPanel.setLayout(mainLayout);
		  	tablePanel.setLayout(tablePanelLayout);
		  	tablePanel.setBorder(new TitledBorder(new EtchedBorder(), "DHCPD Table", 1, 2, new java.awt.Font("Dialog", java.awt.Font.BOLD, 15)));
		  	editPanel.setLayout(editLayout);
		  	entryPanel.setLayout(entryLayout);
		  	ifaceLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		  	ifaceLabel.setText("Iface");
			subnetLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			subnetLabel.setText("Subnet");
			netStartLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			netStartLabel.setText("Net Start");
			statusLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			statusLabel.setText("Status");
		  	okButton.setText("OK");
		  	okButton.addActionListener(new DhcpdActionListener(this));
		  	ifaceCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			subnetField.setBorder(BorderFactory.createLoweredBevelBorder());
			subnetField.setText("");
			netmaskField.setBorder(BorderFactory.createLoweredBevelBorder());
			netmaskField.setText("");
			activeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		  	addEntryLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
		  	addEntryLabel.setText("Add Table Entry");
		  	headerPanel.setLayout(headerLayout);
		  	closeButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
		  	closeButton.setMargin(new Insets(2, 5, 2, 5));
		  	closeButton.setText("X");
			closeButton.addActionListener(new DhcpdCancelActionListener(this));
		  	actionPanel.setLayout(actionPanelLayout);
		  	actionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		  	actionLabel.setText("Action");
		  	actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		  	editPanel.setBorder(BorderFactory.createEtchedBorder());

		  	
		  	netmaskLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		  	netEndLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		  	maxLeaseLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		  	defaultLeaseLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		  	domainLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		  	dnsLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		  	routerLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		  	commentLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		  	startIpField.setBorder(BorderFactory.createLoweredBevelBorder());
		  	endIpField.setBorder(BorderFactory.createLoweredBevelBorder());
            maxLeaseField.setBorder(BorderFactory.createLoweredBevelBorder());
		  	defaultLeaseField.setBorder(BorderFactory.createLoweredBevelBorder());
		  	domainField.setBorder(BorderFactory.createLoweredBevelBorder());
		  	dnsField.setBorder(BorderFactory.createLoweredBevelBorder());
		  	routerField.setBorder(BorderFactory.createLoweredBevelBorder());
		  	commentField.setBorder(BorderFactory.createLoweredBevelBorder());

			addComponentListener(new DhcpdShownListener(this));
		 		 	
		  	/*this*/
		  	this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 359, 15));
		  	// Only the main panel gets vertical weight, so extra height goes to it and the title
		  	// keeps its natural height.
		  	this.add(mainPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 10, 10), 263, 10));
		  				  	
		  	/*tablePanel and actionPanel*/
		  	mainPanel.add(tablePanel, BorderLayout.CENTER);
		  	tablePanel.add(refreshButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
		  	// The scroll pane is the only cell with weight in both directions, so it takes the
		  	// extra space in the table panel.
		  	tablePanel.add(tableScroll, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 361, 0));
		  	tablePanel.add(actionPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 166, 0));
		  	actionPanel.add(actionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
		  	actionPanel.add(actionCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 306, 0));
		  	actionPanel.add(arrowButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));

			/*editPanel*/
		  	tablePanel.add(editPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0, 0));
		  	editPanel.add(entryPanel, BorderLayout.CENTER);
		  	// Each component carries its own gridx and gridy, so the order of the add calls does
		  	// not matter. Columns 0 to 3 hold label and field pairs: subnet and netmask share row
		  	// 1, start and end IP share row 2, the two lease fields share row 4, and the remaining
		  	// fields take one row each down to the status combo on row 11.
		  	entryPanel.add(ifaceLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 4, 0), 10, 2));
		  	entryPanel.add(ifaceCombo, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 4, 1), 177, 0));
			entryPanel.add(subnetLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			entryPanel.add(subnetField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			entryPanel.add(netStartLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
		  	entryPanel.add(netmaskField, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
		  	entryPanel.add(netEndLabel, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
		  	entryPanel.add(startIpField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
		  	entryPanel.add(netmaskLabel, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			entryPanel.add(endIpField, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			entryPanel.add(maxLeaseLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 3, 0, 0), 10, 2));
			entryPanel.add(maxLeaseField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 1), 177, 2));
			entryPanel.add(defaultLeaseField, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 1), 177, 2));
			entryPanel.add(domainLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 3, 0, 0), 10, 2));
			entryPanel.add(domainField, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 1), 177, 2));
			entryPanel.add(dnsLabel, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			entryPanel.add(dnsField, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			entryPanel.add(routerLabel, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			entryPanel.add(routerField, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			entryPanel.add(commentLabel, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			entryPanel.add(commentField, new GridBagConstraints(1, 9, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			// Index 0 is Enable and index 1 is Disable. buildRow sends index plus one, and
			// fillFormFromRow maps the cell text back to an index.
			activeCombo.addItem("Enable");
			activeCombo.addItem("Disable");
			entryPanel.add(statusLabel, new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 10, 2));
		  	entryPanel.add(activeCombo, new GridBagConstraints(1, 11, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 157, 0));
		  	entryPanel.add(defaultLeaseLabel, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 3, 0, 0), 10, 2));

		  	
		  	/*south panel*/
		  	editPanel.add(southPanel, BorderLayout.SOUTH);
		  	southPanel.add(okButton, null);
		  	
		  	/*Add Table Entry Panel*/
		  	editPanel.add(headerPanel, BorderLayout.NORTH);
		  	headerPanel.add(addEntryLabel, BorderLayout.CENTER);
		  	headerPanel.add(closeButton, BorderLayout.EAST);
		  	mainPanel.add(enableCheckBox, BorderLayout.NORTH);
			
			// Index 0 is a placeholder prompt; the real actions sit at indices 1 to 3.
			actionCombo.addItem("Please select an action..");
			actionCombo.addItem("Add");
			actionCombo.addItem("Edit");
			actionCombo.addItem("Delete");
		 	// Starts hidden; updateSelectedRow hides it again after a successful write.
		 	editPanel.setVisible(false);	
		
    	}catch(Exception e){
      		e.printStackTrace();
    	}
  	}
	
	/**
	 * Points snmpTable at the DHCP table OID and runs it. The status is reported as soon as run
	 * returns, and the rows arrive later through tableChanged events. A DataException is reported
	 * as a failure through the same status call.
	 */
	final void loadTable(){
		try{
			snmpTable.setTableOIDWoStart(".1.3.6.1.4.1" + 
				header +"2.12.1.");
			snmpTable.run();
			status.setStatusMsg(true, true);
		}catch(DataException e){
			status.setStatusMsg(true, false);
		}
	}

    /** Clear and set back to default value.
     */
	final void clearForm(){
		ifaceCombo.setSelectedIndex(0);	
		subnetField.setText("");
		netmaskField.setText("");
		startIpField.setText("");
		maxLeaseField.setText("");
        endIpField.setText("");
        defaultLeaseField.setText("");
        domainField.setText("");
	    dnsField.setText("");
	    routerField.setText("");
        commentField.setText("");
		activeCombo.setSelectedIndex(0);
	}

    /** Read data from table
     */
	final void fillFormFromRow(){
		int row;
		if((row = table.getSelectedRow()) == -1) {
			this.clearForm();
			return;
		}
		
		// On a combo that cannot be edited, a value not in its list leaves the current selection
		// unchanged.
		ifaceCombo.setSelectedItem(table.getValueAt(row, 0));
		// Each cell is converted with toString, so every cell from 1 to 11 of the row must be
		// non-null.
		subnetField.setText(table.getValueAt(row, 1).toString());
		startIpField.setText(table.getValueAt(row, 2).toString());
		endIpField.setText(table.getValueAt(row, 3).toString());
		netmaskField.setText(table.getValueAt(row, 4).toString());
        maxLeaseField.setText(table.getValueAt(row, 5).toString());
		defaultLeaseField.setText(table.getValueAt(row, 6).toString());
        domainField.setText(table.getValueAt(row, 7).toString());
		dnsField.setText(table.getValueAt(row, 8).toString());
		routerField.setText(table.getValueAt(row, 9).toString());
        commentField.setText(table.getValueAt(row, 10).toString());
		// startsWith is case-sensitive: "enable" or "enabled(1)" selects index 0, and any other
		// text, such as "Enable", selects Disable.
		activeCombo.setSelectedIndex(table.getValueAt(row, 11).toString().startsWith("enable")? 0:1);		
	}

    /** Write data to table
     */ 
	final void updateSelectedRow() {
		int row;
		// With no selection, nothing happens and the edit panel stays open.
		if((row = table.getSelectedRow()) == -1) return;
		String[] tmp;
		// If buildRow rejects the input, the method returns quietly, the panel stays visible, and
		// no status is reported.
		if((tmp = buildRow()) == null) return;
		// The loop runs over the 12 column names, so only tmp[0] to tmp[11] are written; tmp[12]
		// from buildRow is not sent.
		for(int i = 0; i < columnNames.size(); ++i)
			snmpTable.setValueAt(tmp[i], row , i);
		// The display is rebuilt from snmpTable right away instead of waiting for a table event.
		reloadTable();
		this.status.setStatusMsg(false, true);
		editPanel.setVisible(false);
	}

    /** Read interface list and write the interface names in combo box
     */
	final void loadInterfaces(){
		generateInterfaceList gen = new generateInterfaceList(target);
		Vector list = gen.getList();
		// Clearing first keeps repeated calls from adding duplicate names.
		ifaceCombo.removeAllItems();
		String item = null;
		for(int i = 0; i < list.size(); ++i){
			item = list.get(i).toString();
			// Keeps the text before the first '=': "eth0=something" becomes "eth0". An entry with
			// no '=' gives indexOf -1, and substring then throws StringIndexOutOfBoundsException.
			ifaceCombo.addItem(item.substring(0, item.indexOf("=")));
		}
	}

	/**
	 * Returns null at the first field that fails a check, and callers treat null as "abort".
	 * Otherwise it returns the row as strings, in the same column order as columnNames.
	 */
	final String[] buildRow(){
		// The checkType object decides which values pass.
		checkType check = new checkType();
		// Sized one more than the column count, so there are 13 slots: 0 to 11 mirror the columns
		// and 12 holds an extra value.
		String tmp[] = new String [this.columnNames.size() + 1];
		// getSelectedItem returns null on an empty combo, so loadInterfaces must have filled it
		// first.
		tmp[0] = ifaceCombo.getSelectedItem().toString();
		tmp[1] = subnetField.getText();
		if(tmp[1].equals("")) tmp[1] = "0.0.0.0";
		if(!check.checkIPAddressType(tmp[1])) return null;
		tmp[2] = startIpField.getText();
		if(tmp[2].equals("")) tmp[2] = "0.0.0.0";
		if(!check.checkIPAddressType(tmp[2])) return null;
		tmp[3] = endIpField.getText();
		if(tmp[3].equals("")) tmp[3] = "0.0.0.0";
		if(!check.checkIPAddressType(tmp[3])) return null;
		tmp[4] = netmaskField.getText();
		if(tmp[4].equals("")) tmp[4] = "0.0.0.0";
		if(!check.checkIPAddressType(tmp[4])) return null;

		// The lease fields get no default: each must pass checkIntRange with bounds 600 and 864000
		// as typed, even when empty.
		tmp[5] = maxLeaseField.getText();
		tmp[6] = defaultLeaseField.getText();
		if(!check.checkIntRange(tmp[5], 600, 864000)) return null;
		if(!check.checkIntRange(tmp[6], 600, 864000)) return null;
		// Domain and comment are taken as typed, with no check.
		tmp[7] = domainField.getText();
		tmp[8] = dnsField.getText();
		if(tmp[8].equals("")) tmp[8] = "0.0.0.0";
		if(!check.checkIPAddressType(tmp[8])) return null;
		tmp[9] = routerField.getText();
		if(tmp[9].equals("")) tmp[9] = "0.0.0.0";
		if(!check.checkIPAddressType(tmp[9])) return null;
        tmp[10] = commentField.getText();
        // Turns the combo index into a 1-based code: Enable (0) becomes "1" and Disable (1)
        // becomes "2".
        tmp[11] = (activeCombo.getSelectedIndex() + 1) + "";
		
		// Always "1"; updateSelectedRow does not write this slot.
		tmp[12] = "1";
		return tmp;
	}

    /** Copy the SNMP table rows into the displayed table
     */
	final void reloadTable() {
		try{
			int rows     = snmpTable.getRowCount();
			Vector data  = new Vector();
			Vector curr  = null;
			// Clearing comes before the empty check, so an empty SNMP table also empties the
			// display.
			if(tableData.size() > 0) tableData.removeAllElements();
			// A null first cell means no rows; the method returns before hiding the table, so it
			// stays visible and empty.
			if(snmpTable.getValueAt(0, 0) == null) return;
			// The table is hidden while its backing vector is refilled, and shown again after
			// revalidate.
			table.setVisible(false);
			for(int row = 0; row < rows; ++row){
				// A new Vector is created for each row, so rows do not share storage.
				curr = new Vector();
				for(int col = 0; col < columnNames.size(); ++col)
					curr.addElement(snmpTable.getValueAt(row, col));
				tableData.addElement(curr);
			}
			table.revalidate();
			table.setVisible(true);	
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Only end-of-table events matter. The first one reloads and clears the flag, and the next one
	 * only sets it again. So the 1st, 3rd, 5th and later odd events reload, and the even ones do
	 * nothing.
	 */
	public void tableChanged(SnmpTableEvent event){
	    if(event.isEndOfTable()) {
	        if(this.firstEndOfTable) {
                reloadTable();
                this.firstEndOfTable = false;
	        } else
	            this.firstEndOfTable = true;
		}
    }
}
