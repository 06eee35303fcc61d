/*
 * Shows the device's route table read over SNMP and offers a form for adding entries. refresh
 * points snmpTable at the route table and runs it, and the SNMP bean reports back through
 * tableChanged. On alternate end-of-table events, tableChanged calls refreshRows, which copies
 * five of the fetched columns into the rows Vector behind routeTable. Adding goes readEntry, which
 * validates the form into eight strings, then addRow, which builds one OID per column, writes the
 * row and refreshes. loadSelectedRow fills the form from snmpTable using the selected routeTable
 * index; the two line up because refreshRows copies rows in order. Buttons, table clicks and
 * component events are handled by listener classes built with this panel.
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.checkType;

/** Class to manage routes */

public class apconfiguratorRoute extends JPanel implements SnmpTableListener {
		
	private String mibName = apconfiguratorConstant.MIB;
	final String header = apconfiguratorConstant.HEADER;
	private boolean tableLoadPending = true;  // toggled on each end-of-table event; rows are reloaded every other time
	private JLabel titleLabel = new JLabel();
	private JPanel contentPanel = new JPanel();
	private BorderLayout contentLayout = new BorderLayout();
	private JPanel tablePanel = new JPanel();
	private JScrollPane tableScroll = new JScrollPane();
	private GridBagLayout mainLayout = new GridBagLayout();
	JTable routeTable;
	/**
	 * Holds the fetched rows; code here reads columns 0 to 6 as subnet, netmask, gateway, device,
	 * direct/indirect, comment and enable state.
	 */
	SnmpTable snmpTable = new SnmpTable ();
	SnmpTarget target;
	/**
	 * Receives rows and columnNames once in the constructor; refreshRows later edits that same
	 * rows Vector in place instead of handing the model a new one.
	 */
	private SnmpTableModel tableModel = new SnmpTableModel ();
	private JLabel commentLabel = new JLabel();
	private GridBagLayout fieldsLayout = new GridBagLayout();
	JPanel entryPanel = new JPanel();
	private JLabel netmaskLabel = new JLabel();
	private BorderLayout buttonLayout = new BorderLayout();
	private JTextField netmaskField = new JTextField();
	JButton okButton = new JButton();
	private JLabel subnetLabel = new JLabel();
	private JTextField commentField = new JTextField();
	private JPanel okPanel = new JPanel();
	JLabel addEntryLabel = new JLabel();
	private JPanel headerPanel = new JPanel();
	private JComboBox enableCombo = new JComboBox();
	private JTextField subnetField = new JTextField();
	private JPanel entryFieldsPanel = new JPanel();
	private JButton clearButton = new JButton();
	private BorderLayout entryLayout = new BorderLayout();
	private JLabel statusLabel = new JLabel();
	private JPanel actionPanel = new JPanel();
	private JLabel actionLabel = new JLabel();
	JComboBox actionCombo = new JComboBox();
	private GridBagLayout actionLayout = new GridBagLayout();
	private GridBagLayout tableLayout = new GridBagLayout();
	private JLabel gatewayLabel = new JLabel();
	private JLabel deviceLabel = new JLabel();
	private JLabel directLabel = new JLabel();
	private JTextField gatewayField = new JTextField();
	/**
	 * The constructor adds no items to this combo, yet clearFields selects index 0 and readEntry
	 * calls toString on the selected item, so it must hold at least one entry before either runs.
	 */
	JComboBox deviceCombo = new JComboBox();
	private JComboBox directCombo = new JComboBox();
	private JButton arrowButton = new JButton();
	private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
	/**
	 * Each element is a five-item Vector in the order of columnNames.
	 */
	private Vector rows = new Vector ();
	private Vector columnNames = new Vector ();
	final interfaceStatus status;
		
	public apconfiguratorRoute (SnmpTarget target, interfaceStatus status) {
		
		this.status = status;
		this.target = target;
		
		/** Initialize the SNMP table interface */
		snmpTable.setSnmpVersion(target.getSnmpVersion());
		// Like the version, the credentials and host are copied from the shared target so the
		// table bean addresses the same device.
		snmpTable.setCommunity(target.getCommunity());
		snmpTable.setPrincipal(target.getPrincipal());
		snmpTable.setAuthPassword(target.getAuthPassword());
		snmpTable.setPrivPassword(target.getPrivPassword());
		// The authentication protocol is set to a fixed value here rather than copied from the
		// target.
		snmpTable.setAuthProtocol(21);
		snmpTable.setTargetHost(target.getTargetHost());
	
		// The extra v3 tables are created only for version 3 sessions.
		if (snmpTable.getSnmpVersion() == 3) {
			
			snmpTable.create_v3_tables();
		}
	
		// If loading the MIB throws, the exception is ignored and the listener registration is
		// skipped too, so tableChanged is never called and the route table stays empty.
		try {
			
			/** Load the mib and register as a snmp table listener */
			snmpTable.loadMibs (mibName);
			snmpTable.addSnmpTableListener(this);

		}			
		catch (Exception e) { } // ignored
		
		try {
			
			refreshButton.addActionListener(new RouteActionListener (this));
			arrowButton.addActionListener(new RouteTableActionListener (this));
			
			// These five headers match the five values refreshRows puts in each row; "Using" shows
			// fetched column 4 and "Active" shows column 6.
			columnNames.add ("Subnet"); 
			columnNames.add ("Netmask"); 
			columnNames.add ("Using");
			columnNames.add ("Comment");
			columnNames.add ("Active");
			
			arrowButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
			refreshButton.setMargin(new Insets(2, 0, 2, 0));
			arrowButton.setMargin(new Insets(0, 0, 0, 0));
			arrowButton.setText(">>");
			tableModel.setDataVector (rows, columnNames);
			routeTable = new JTable (tableModel);
			routeTable.addMouseListener(new RouteEditClickListener (this));
			titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
			titleLabel.setText("Route");
			this.setLayout(mainLayout);
			
			// Index 0 is Direct and 1 is Indirect; readEntry sends index+1, and loadSelectedRow
			// maps a fetched value ending in "(1)" back to index 0.
			directCombo.addItem ("Direct (Device)");
			directCombo.addItem ("Indirect (Gateway)");
			contentPanel.setLayout(contentLayout);
			tablePanel.setLayout(tableLayout);
			tablePanel.setBorder(new TitledBorder(new EtchedBorder(), "Route Table", TitledBorder.LEFT, TitledBorder.TOP,
                    new java.awt.Font("Dialog", java.awt.Font.BOLD, 15)));
			commentLabel.setText("Comment");
			commentLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			entryPanel.setBorder(BorderFactory.createEtchedBorder());
			entryPanel.setLayout(entryLayout);
			netmaskLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			netmaskLabel.setText("Netmask");
			netmaskField.setBorder(BorderFactory.createLoweredBevelBorder());
			netmaskField.setText("");
			okButton.setText("OK");
			okButton.addActionListener(new RouteSubmitListener(this));
			subnetLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			subnetLabel.setText("Subnet");
			commentField.setBorder(BorderFactory.createLoweredBevelBorder());
			commentField.setText("");
			addEntryLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
			addEntryLabel.setText("Add Table Entry");
			headerPanel.setLayout(buttonLayout);
			enableCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			subnetField.setBorder(BorderFactory.createLoweredBevelBorder());
			subnetField.setText("");
			entryFieldsPanel.setLayout(fieldsLayout);
			clearButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
			clearButton.setMargin(new Insets(2, 5, 2, 5));
			clearButton.setText("X");
			clearButton.addActionListener(new RouteCancelListener (this));
			statusLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			statusLabel.setText("Status");
			tableScroll.setPreferredSize(new Dimension(452, 100));
			actionPanel.setLayout(actionLayout);
			actionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			actionLabel.setText("Action");
			actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			gatewayLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			gatewayLabel.setText("Gateway");
			deviceLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			deviceLabel.setText("Device");
			directLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			directLabel.setText("Direct");
			gatewayField.setBorder(BorderFactory.createLoweredBevelBorder());
			deviceCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			directCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			/** Register a component listener on this panel */
			this.addComponentListener(new RouteInterfaceListListener (this));
			
			// In the main grid the title is in row 0 and the content in row 2, with row 1 empty;
			// only the content row has vertical weight.
			this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 360, 15));
			this.add(contentPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 134, 10));
			contentPanel.add(tablePanel, java.awt.BorderLayout.CENTER);
			// tablePanel rows are the refresh button 0, the scrolling table 1, the action selector
			// 2 and the entry form 3.
			tablePanel.add(tableScroll, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), -89, 0));
			tablePanel.add(entryPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 68, 0));
			// Each form row pairs a label in column 0 with a stretching input in column 1: subnet
			// 0, netmask 1, gateway 2, device 3, direct 4, comment 6, status 7. Row 5 holds
			// nothing and collapses to zero height.
			entryFieldsPanel.add(subnetLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			entryFieldsPanel.add(subnetField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			entryFieldsPanel.add(netmaskLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			entryFieldsPanel.add(netmaskField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			entryFieldsPanel.add(gatewayLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			entryFieldsPanel.add(gatewayField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			entryFieldsPanel.add(deviceLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			entryFieldsPanel.add(deviceCombo, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			entryFieldsPanel.add(directLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			entryFieldsPanel.add(directCombo, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			actionPanel.add(arrowButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0
			,GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));
			tablePanel.add(refreshButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
			entryFieldsPanel.add(commentLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			entryFieldsPanel.add(commentField, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			entryFieldsPanel.add(statusLabel, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 10, 2));
			entryFieldsPanel.add(enableCombo, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 157, 2));
			// The entry area uses a BorderLayout: the title and the "X" button on top, the fields
			// in the middle and the OK button at the bottom.
			entryPanel.add(okPanel, java.awt.BorderLayout.SOUTH);
			okPanel.add(okButton,null);
			entryPanel.add(headerPanel, java.awt.BorderLayout.NORTH);
			entryPanel.add(entryFieldsPanel, java.awt.BorderLayout.CENTER);
			headerPanel.add(addEntryLabel, java.awt.BorderLayout.CENTER);
			headerPanel.add(clearButton, java.awt.BorderLayout.EAST);
			// Index 0 is a prompt, not an action, and Add, Edit and Delete follow at 1 to 3; no
			// listener is attached to this combo in this class.
			actionCombo.addItem ("Please select an action..");
			actionCombo.addItem ("Add");
			actionCombo.addItem ("Edit");
			actionCombo.addItem ("Delete");
			tablePanel.add(actionPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308, 3));
			actionPanel.add(actionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
			actionPanel.add(actionCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308, 1));
			tableScroll.getViewport().add(routeTable, null);
			// Index 0 is Enable and 1 is Disable; readEntry sends index+1, so Enable is sent as
			// "1" and Disable as "2".
			enableCombo.addItem("Enable");
			enableCombo.addItem("Disable");
			// The entry form starts hidden, and addRow hides it again after a successful add.
			entryPanel.setVisible(false);
			
		}
		catch (Exception error) { error.printStackTrace (); }
	}
	
	/** Reload the route table using snmp gets */
	final void refresh () {
		
		// The table OID is built from the shared header constant and set before each run. Rows are
		// not copied here; they arrive later through tableChanged. The first status argument is
		// true here and false in addRow, and the second reports success or a DataException. Any
		// other exception type propagates to the caller.
		try {
		
			snmpTable.setTableOIDWoStart(".1.3.6.1.4.1"+header+"2.10.1."); 
			snmpTable.run();
			status.setStatusMsg(true, true);
		}
		catch (DataException error) {
			
			status.setStatusMsg(true, false);
		}
	}
	
	/** Clear all fields */
	final void clearFields () {
		
		subnetField.setText("");
		netmaskField.setText("");
		gatewayField.setText("");
		deviceCombo.setSelectedIndex(0);
		commentField.setText("");
		directCombo.setSelectedIndex(0);
		enableCombo.setSelectedIndex(0);
	}
	
	/** Reload selected row to the editing area */
	final void loadSelectedRow () {
		
		int row = -1;
	
		// getSelectedRow gives -1 when nothing is selected, and in that case the form is cleared
		// instead of loaded.
		if ((row = routeTable.getSelectedRow()) == -1) {
			clearFields();
			return;
		}
		// Values are read from snmpTable rather than the displayed model, because gateway (2) and
		// device (3) exist only there.
		subnetField.setText(snmpTable.getValueAt(row, 0).toString());
		netmaskField.setText(snmpTable.getValueAt(row, 1).toString());
		gatewayField.setText(snmpTable.getValueAt(row, 2).toString());
		// If the device value is not in the combo's list, the non-editable JComboBox keeps its
		// current selection.
		deviceCombo.setSelectedItem(snmpTable.getValueAt(row, 3).toString());
		String option = snmpTable.getValueAt(row, 4).toString();
		// A value ending in "(1)" selects Direct; any other value, for example one ending in
		// "(2)", selects Indirect.
		if (option.endsWith("(1)")) 
			directCombo.setSelectedIndex(0);
		else
			directCombo.setSelectedIndex(1);
		commentField.setText(snmpTable.getValueAt(row, 5).toString());
		option = snmpTable.getValueAt(row, 6).toString();
		// Only a value starting with "enable" selects Enable; anything else selects Disable.
		if (option.startsWith("enable")) 
			enableCombo.setSelectedIndex(0);
		else
			enableCombo.setSelectedIndex(1);
	}
	
	/** Create new row using the editing area */
	final void addRow () {
		
		int highest;
		String[] values = null;
		
		// Invalid input makes readEntry return null, and the add stops without any status message.
		if ((values = readEntry ()) == null) return;
		
		/** Get an index for the new row */
		highest = snmpTable.getRowCount ();
			
		// The current row count becomes the new row's index, and values[0] to values[7] go to
		// columns 2 to 9. Example: with 3 fetched rows, oids[0] ends in "2.10.1.1.2.3" and oids[7]
		// in "2.10.1.1.9.3".
		String[] oids = new String[8];
		for (int c = 0; c < oids.length; c++) 
			oids[c] = ".1.3.6.1.4.1"+header+"2.10.1.1."+(c+2)+"."+highest;
			
		// After a successful write the bean re-reads the table, the rows are rebuilt, success is
		// reported and the form is hidden. Any exception reports failure and leaves the form open
		// for correction.
		try {
				
			snmpTable.addRow(false, oids, values);
			snmpTable.refreshTable();
			refreshRows ();
			status.setStatusMsg(false, true);
			entryPanel.setVisible(false);
		}
		catch (Exception error) { status.setStatusMsg(false, false); }
	}
	
	/** Read the field values from the editing area */
	final String[] readEntry () {
		
		checkType checker = new checkType ();
		// The order of the values matches the columns addRow writes: three addresses, device,
		// direct flag, comment, enable flag and a constant.
		String[] values = new String[8];		
				
		/** Read the IP Address fields */
		values[0] = subnetField.getText();
		if (values[0].equals("")) values[0] = "0.0.0.0";
		if (!checker.checkIPAddressType(values[0])) return null;
		values[1] = netmaskField.getText();
		if (values[1].equals("")) values[1] = "0.0.0.0";
		if (!checker.checkIPAddressType(values[1])) return null;
		values[2] = gatewayField.getText();
		if (values[2].equals("")) values[2] = "0.0.0.0";
		if (!checker.checkIPAddressType(values[2])) return null;
				
		values[3] = deviceCombo.getSelectedItem().toString();
		
		// Direct becomes "1" and Indirect becomes "2".
		values[4] = String.valueOf(directCombo.getSelectedIndex()+1);
		
		values[5] = commentField.getText();
		
		// Enable becomes "1" and Disable becomes "2".
		values[6] = String.valueOf(enableCombo.getSelectedIndex()+1);
		
		// This value is always "1" and is written to column 9.
		values[7] = "1";
		
		return values;
	}
	
	/** Refresh listener for the row vector */
	final void refreshRows () {
		
		try {
			
			// The local count shadows the rows field, so the Vector has to be reached through
			// this.rows.
			int rows = snmpTable.getRowCount ();
			Vector row = new Vector ();
						
			// The old rows are cleared first, so if the fetched table has no first cell the
			// display ends up empty.
			if (this.rows.size() > 0) this.rows.removeAllElements ();
			if (snmpTable.getValueAt(0, 0) == null) return;
			// The table is hidden while the rows are rebuilt and shown again after revalidate. An
			// exception in the loop leaves it hidden, because the catch only prints the error.
			routeTable.setVisible(false);
			// Only columns 0, 1, 4, 5 and 6 are copied; gateway and device stay only in snmpTable.
			for (int r = 0; r < rows; r++) {
				
				row = new Vector ();
				row.addElement (snmpTable.getValueAt(r, 0)); // subnet
				row.addElement (snmpTable.getValueAt(r, 1)); // netmask
				row.addElement (snmpTable.getValueAt(r, 4)); // using
				row.addElement (snmpTable.getValueAt(r, 5)); // comment
				row.addElement (snmpTable.getValueAt(r, 6)); // active
			
				this.rows.addElement(row);
			}
			routeTable.revalidate ();
			routeTable.setVisible(true);
			
		}
		catch (Exception error) { error.printStackTrace (); }
	}
	
	/** The snmp table listener to receive the table event notifications from the mib interface */
	public void tableChanged (SnmpTableEvent evt) {
		
		/** Reload the route table */
		if (evt.isEndOfTable()) {
			

			// Only end-of-table events matter. Example: the first one reloads and clears the flag,
			// the second only sets the flag back, and the third reloads again.
			if (tableLoadPending) { 
				
				refreshRows();
				tableLoadPending = false;
		
			}
			else tableLoadPending = true; 
		}
	}
}
