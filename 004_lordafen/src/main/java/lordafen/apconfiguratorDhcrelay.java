/*
 * Swing panel that shows and edits a DHCP relay table on an SNMP agent, plus relay settings
 * fields. The constructor copies the connection settings of the given SnmpTarget into its own
 * SnmpTable, loads the MIB, registers the panel as that table's listener, builds the layout and
 * hands the panel to the Dhcrelay* listener objects. b() starts a read of the relay table.
 * tableChanged() then calls d() at end of table, which copies the rows into rowData, the vector
 * behind the JTable. g() writes a new row built by c() and reloads the display, while e() resets
 * and f() fills the add/edit form.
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

public class apconfiguratorDhcrelay extends JPanel implements SnmpTableListener {

	/**
	 * MIB file name handed to snmpTable.loadMibs in the constructor; the table's column values are
	 * resolved through it.
	 */
	private String mib = apconfiguratorConstant.MIB;
	final String oidHeader = apconfiguratorConstant.HEADER;
	/**
	 * Flipped on every end-of-table event, so d() runs on the first, third, fifth event and so on,
	 * and not on the ones between.
	 */
	private boolean firstLoad = true;
	checkType typeChecker = new checkType();
	private JLabel titleLabel = new JLabel();
	private JPanel buttonPanel = new JPanel();
	private JPanel centerPanel = new JPanel();
	private JButton saveButton = new JButton();
	private JButton cancelButton = new JButton();
	private BorderLayout centerLayout = new BorderLayout();
	private JPanel tablePanel = new JPanel();
	private JPanel settingsPanel = new JPanel();
	private JLabel maxPacketSizeLabel = new JLabel();
	JCheckBox enableCheckBox = new JCheckBox();
	private GridBagLayout settingsLayout = new GridBagLayout();
	private JScrollPane tableScrollPane = new JScrollPane();
	private GridBagLayout mainLayout = new GridBagLayout();
	JTable table;
	SnmpTarget snmpTarget = new SnmpTarget();
	SnmpTable snmpTable = new SnmpTable();
	final interfaceStatus statusDisplay;// displays success or failure messages

	/**
	 * setDataVector binds rowData and columnNames to this model, so d() changes what the JTable
	 * shows by editing rowData in place rather than building a new model.
	 */
	private SnmpTableModel tableModel = new SnmpTableModel();
	private Vector rowData = new Vector();
	/**
	 * Holds four names; c() and g() size their arrays from it as 4 + 1 = 5, one slot more than the
	 * visible columns.
	 */
	Vector columnNames = new Vector();
	
	private JLabel commentLabel = new JLabel();
	private GridBagLayout formLayout = new GridBagLayout();
	JPanel addPanel = new JPanel();
	JLabel spacerLabel = new JLabel();
	private BorderLayout headerLayout = new BorderLayout();
	JButton okButton = new JButton();
	private JLabel typeLabel = new JLabel();
	private JTextField commentField = new JTextField();
	private JPanel okPanel = new JPanel();
	JLabel addTitleLabel = new JLabel();
	private JPanel addHeaderPanel = new JPanel();
	private JComboBox activeCombo = new JComboBox();
	private JPanel formPanel = new JPanel();
	private JButton closeAddButton = new JButton();
	private BorderLayout addPanelLayout = new BorderLayout();
	private JLabel statusLabel = new JLabel();
	private JPanel actionPanel = new JPanel();
	private JLabel actionLabel = new JLabel();
	JComboBox actionCombo = new JComboBox();
	private GridBagLayout actionLayout = new GridBagLayout();
	private GridBagLayout tableLayout = new GridBagLayout();
	private JButton goButton = new JButton();
	private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
	JTextField hopCountField = new JTextField();
	private JLabel portLabel = new JLabel();
	JTextField portField = new JTextField();
	JTextField packetSizeField = new JTextField();
	private JLabel hopCountLabel = new JLabel();
	private JLabel portRangeLabel = new JLabel();
	private JLabel hopCountRangeLabel = new JLabel();
	private JLabel packetSizeRangeLabel = new JLabel();
	JComboBox typeCombo = new JComboBox();
	JComboBox interfaceCombo = new JComboBox();
	JTextField serverIpField = new JTextField();
	
	public apconfiguratorDhcrelay(SnmpTarget snmpTarget,
			interfaceStatus statusDisplay) {
		super();

		this.statusDisplay = statusDisplay;
		this.snmpTarget = snmpTarget;

		// The table talks to the same host with the same version and credentials as the shared
		// target, but through its own SnmpTable instance.
		snmpTable.setSnmpVersion(snmpTarget.getSnmpVersion());
		snmpTable.setCommunity(snmpTarget.getCommunity());
		snmpTable.setPrincipal(snmpTarget.getPrincipal());
		snmpTable.setAuthPassword(snmpTarget.getAuthPassword());
		snmpTable.setPrivPassword(snmpTarget.getPrivPassword());
		// The auth protocol is set to a fixed value here instead of being copied from snmpTarget
		// like the other settings.
		snmpTable.setAuthProtocol(21);
		snmpTable.setTargetHost(snmpTarget.getTargetHost());

		// The SNMPv3 tables are created only when the copied version is 3.
		if (snmpTable.getSnmpVersion() == 3) {
			snmpTable.create_v3_tables();
		}

		// Any failure while loading the MIB or adding the listener is dropped without a message;
		// if registration does not happen, tableChanged and therefore d() are never triggered by
		// table reads.
		try {
			snmpTable.loadMibs(mib);
			snmpTable.addSnmpTableListener(this);
		} catch (Exception e) {
		}

		try {
			saveButton.addActionListener(new DhcrelaySaveListener(this));
			portLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			portLabel.setText("Port");
			portField.setBorder(BorderFactory.createLoweredBevelBorder());
			portField.setText("");
			hopCountField.setBorder(BorderFactory.createLoweredBevelBorder());
			hopCountField.setText("");
			packetSizeField.setBorder(BorderFactory.createLoweredBevelBorder());
			packetSizeField.setText("");
			hopCountLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			hopCountLabel.setText("Hop Count");
			portRangeLabel.setFont(new Font("Dialog", Font.ITALIC, 12));
			portRangeLabel.setText("(1 ~ 65535)");
			hopCountRangeLabel.setFont(new Font("Dialog", Font.ITALIC, 12));
			hopCountRangeLabel.setText("(1 ~ 255)");
			packetSizeRangeLabel.setFont(new Font("Dialog", Font.ITALIC, 12));
			packetSizeRangeLabel.setText("(600 ~ 1400)");
			typeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			typeCombo.addItemListener(new DhcrelayModeListener(this));
			interfaceCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			serverIpField.setBorder(BorderFactory.createLoweredBevelBorder());
			columnNames.add("Type");
			columnNames.add("Item");
			columnNames.add("Comment");
			columnNames.add("Active");
			// The model is bound before the JTable is created so the table starts with the four
			// column headers and an empty row list.
			tableModel.setDataVector(rowData, columnNames);
			table = new JTable(tableModel);

			titleLabel.setFont(new Font("Dialog", Font.BOLD, 20));
			titleLabel.setText("DHCP Relay");
			refreshButton.setMargin(new Insets(2, 0, 2, 0));
			refreshButton.addActionListener(new DhcrelayReloadListener(this));

			this.setLayout(mainLayout);
			saveButton.setText("Save changes");
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(new DhcrelayCloseHandler(this));
			centerPanel.setLayout(centerLayout);
			settingsPanel.setLayout(settingsLayout);
			maxPacketSizeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			maxPacketSizeLabel.setText("Max Packet Size");
			enableCheckBox.setFont(new Font("Dialog", Font.PLAIN, 12));
			enableCheckBox.setText("Enable DHCP Relay ?");
			tablePanel.setLayout(tableLayout);
			tablePanel.setBorder(new TitledBorder(
					new EtchedBorder(),
					"DHCP Relay Table", 1, 2, new Font("Dialog", Font.BOLD, 15)));
			commentLabel.setText("Comment");
			commentLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			addPanel.setBorder(BorderFactory.createEtchedBorder());
			addPanel.setLayout(addPanelLayout);
			spacerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			spacerLabel.setText("X");
			okButton.setText("OK");
			okButton.addActionListener(new DhcrelaySubmitListener(this));
			typeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			typeLabel.setText("Type");
			commentField.setBorder(BorderFactory.createLoweredBevelBorder());
			commentField.setText("");
			addTitleLabel.setFont(new Font("Dialog", Font.BOLD, 13));
			addTitleLabel.setText("Add Table Entry");
			addHeaderPanel.setLayout(headerLayout);
			activeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			formPanel.setLayout(formLayout);
			closeAddButton.setFont(new Font("Dialog", Font.BOLD, 11));
			closeAddButton.setMargin(new Insets(2, 5, 2, 5));
			closeAddButton.setText("X");
			closeAddButton.addActionListener(new DhcrelayCancelListener(this));
			statusLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			statusLabel.setText("Status");
			tableScrollPane.setPreferredSize(new Dimension(452, 100));
			actionPanel.setLayout(actionLayout);
			actionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			actionLabel.setText("Action");
			actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			// The component listener receives this panel, so its handling of the panel being shown
			// can reach the package-visible members and methods.
			this.addComponentListener(new DhcrelayShownListener(this));
			goButton.addActionListener(new DhcrelayActionListener(this));

			this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(0, 15, 0, 10), 360, 15));
			tablePanel.add(refreshButton, new GridBagConstraints(0, 0, 1, 1,
					0.0, 0.0, GridBagConstraints.EAST,
					GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
			buttonPanel.add(saveButton, null);
			buttonPanel.add(cancelButton, null);
			settingsPanel.add(hopCountRangeLabel, new GridBagConstraints(2, 2,
					1, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 2, 0, 0), 0, 0));
			settingsPanel.add(packetSizeRangeLabel, new GridBagConstraints(2, 3,
					1, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 2, 0, 0), 0, 0));
			settingsPanel.add(hopCountField, new GridBagConstraints(1, 2, 1, 1,
					1.0, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			settingsPanel.add(portLabel, new GridBagConstraints(0, 1, 1, 1,
					0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			settingsPanel.add(portField, new GridBagConstraints(1, 1, 1, 1,
					1.0, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			settingsPanel.add(packetSizeField, new GridBagConstraints(1, 3, 1, 1,
					1.0, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			settingsPanel.add(hopCountLabel, new GridBagConstraints(0, 2, 1, 1, 0.0,
					0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 0, 0));
			settingsPanel.add(portRangeLabel, new GridBagConstraints(2, 1, 1, 1,
					0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 2, 0, 0), 0, 0));
			this.add(centerPanel, new GridBagConstraints(0, 2, 1, 1,
					1.0, 1.0, GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 134, 10));
			centerPanel.add(tablePanel, "Center");
			tablePanel.add(tableScrollPane, new GridBagConstraints(0, 1, 1, 1,
					1.0, 1.0, GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), -89, 0));
			tablePanel.add(addPanel, new GridBagConstraints(0, 3, 1, 1, 1.0,
					0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					new Insets(5, 10, 0, 10), 68, 0));
			formPanel.add(typeLabel, new GridBagConstraints(0, 0, 1, 1, 0.0,
					0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(0, 3, 0, 0), 10, 2));
			formPanel.add(spacerLabel, new GridBagConstraints(0, 1, 1, 1, 0.0,
					0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(0, 3, 0, 0), 10, 2));
			formPanel.add(commentLabel, new GridBagConstraints(0, 2, 1, 1,
					0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(0, 3, 0, 0), 10, 2));
			formPanel.add(commentField, new GridBagConstraints(1, 2, 1, 1,
					1.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1),
					177, 2));
			formPanel.add(statusLabel, new GridBagConstraints(0, 3, 1, 1,
					0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(0, 3, 3, 0), 10, 2));
			formPanel.add(activeCombo, new GridBagConstraints(1, 3, 1, 1, 1.0,
					0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1),
					157, 0));
			formPanel.add(typeCombo, new GridBagConstraints(1, 0, 1, 1, 1.0,
					0.0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			// serverIpField and interfaceCombo share grid cell (1, 1); only one is meant to be
			// visible at a time, and the combo starts hidden so the default type, index 0, shows
			// the IP field.
			formPanel.add(serverIpField, new GridBagConstraints(1, 1, 1, 1, 1.0,
					0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			formPanel.add(interfaceCombo, new GridBagConstraints(1, 1, 1, 1, 1.0,
					0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			interfaceCombo.setVisible(false);
			addPanel.add(okPanel, "South");
			okPanel.add(okButton, null);
			addPanel.add(addHeaderPanel, "North");
			addPanel.add(formPanel, "Center");
			addHeaderPanel.add(addTitleLabel, "Center");
			addHeaderPanel.add(closeAddButton, "East");
			// Index 0 is only a prompt, so the real actions sit at indexes 1 to 3.
			actionCombo.addItem("Please select an action..");
			actionCombo.addItem("Add");
			actionCombo.addItem("Edit");
			actionCombo.addItem("Delete");
			goButton.setFont(new Font("Dialog", Font.BOLD, 11));
			goButton.setMargin(new Insets(0, 0, 0, 0));
			goButton.setText(">>");
			// Item order matters: c() stores index + 1, so Enable becomes "1" and Disable "2", and
			// f() maps a cell ending in "(1)" back to index 0.
			activeCombo.addItem("Enable");
			activeCombo.addItem("Disable");
			// Same index + 1 rule for the type: Server IP is sent as "1" and Interface as "2".
			typeCombo.addItem("Server IP");
			typeCombo.addItem("Interface");
			table.addMouseListener(new DhcrelayEditClick(this));
			tablePanel.add(actionPanel, new GridBagConstraints(0, 2, 1, 1,
					1.0, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308,
					3));
			actionPanel.add(actionLabel, new GridBagConstraints(0, 0, 1, 1,
					0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 10, 3));
			actionPanel.add(actionCombo, new GridBagConstraints(1, 0, 1, 1,
					1.0, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308,
					1));
			actionPanel.add(goButton, new GridBagConstraints(2, 0, 1, 1,
					0.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.VERTICAL,
					new Insets(0, 0, 0, 0), 10, 3));
			tableScrollPane.getViewport().add(table, null);
			centerPanel.add(settingsPanel, "North");
			settingsPanel.add(enableCheckBox, new GridBagConstraints(0, 0, 3,
					1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 55, 0));
			settingsPanel.add(maxPacketSizeLabel, new GridBagConstraints(0, 3, 1,
					1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
			settingsPanel.add(buttonPanel, new GridBagConstraints(0, 4, 3, 1, 1.0,
					0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 176, 1));
			// The add form starts hidden; g() hides it again after a successful add.
			addPanel.setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Rebuilds the combo from scratch each time, so repeated calls do not duplicate entries.
	 */
	final void a() { // fill the interface combo
		generateInterfaceList list = new generateInterfaceList(snmpTarget);
		Vector vec = list.getList();
		interfaceCombo.removeAllItems();
		String s;
		for(int i=0;i<vec.size();i++){
			s = vec.get(i).toString();
			// Keeps only the text before the first "=", for example an entry printing as "eth0=3"
			// becomes "eth0"; an entry with no "=" makes indexOf return -1 and substring throw
			// StringIndexOutOfBoundsException.
			interfaceCombo.addItem(s.substring(0,s.indexOf("=")));
		}	
	}

	/**
	 * The table OID is the enterprise prefix .1.3.6.1.4.1 followed by oidHeader and "2.46.5.";
	 * run() starts the read, and rows reach the screen later through tableChanged rather than in
	 * this method.
	 */
	final void b() { // read the relay table
		try {
			snmpTable.setTableOIDWoStart(".1.3.6.1.4.1" + oidHeader + "2.46.5.");
			snmpTable.run();
			// The first argument is true for this read and false for the write in g(); the second
			// reports success or failure of the call.
			statusDisplay.setStatusMsg(true, true);
		} catch (DataException e) {
			statusDisplay.setStatusMsg(true, false);
		}
	}

	/**
	 * Builds the five values g() writes, in the same order as g()'s OIDs: type code, item,
	 * comment, status code and a constant "1" in the last slot.
	 */
	final String[] c() { // collect the form values for a new row
		String data[] = new String[columnNames.size() + 1];
		// Selected index plus one, for example Interface at index 1 gives "2".
		data[0] = (typeCombo.getSelectedIndex() + 1) + "";
		if (typeCombo.getSelectedIndex() == 0) {
			data[1] = serverIpField.getText();
		} else {
			// String.valueOf turns an empty interface selection into the text "null" instead of
			// throwing.
			data[1] = String.valueOf(interfaceCombo.getSelectedItem());
		}
		data[2] = commentField.getText();
		data[3] = (activeCombo.getSelectedIndex() + 1) + "";
		data[4] = "1";
		return data;
	}

	/**
	 * Rebuilds rowData from snmpTable by copying the first columnNames.size() columns of each row,
	 * one Vector per row.
	 */
	final void d() { // read table data into the display model

		try {
			int rowCount = snmpTable.getRowCount();

			Vector vector = new Vector();
			vector = null;

			// Clearing first keeps a reload from appending duplicate rows after the previous ones.
			if (rowData.size() > 0) {
				rowData.removeAllElements();
			}
			// An empty first cell means no data; the method returns with rowData already cleared,
			// so the table shows no rows.
			if (snmpTable.getValueAt(0, 0) == null) {
				return;
			}else{
				// The table is hidden while its backing vector is refilled, then revalidated and
				// shown again.
				table.setVisible(false);
				for (int p = 0; p < rowCount; p++) {
					vector = new Vector();
					for (int i = 0; i < columnNames.size(); i++) {
						vector.addElement(snmpTable.getValueAt(p, i));
					}
					rowData.addElement(vector);
				}
				table.revalidate();
				table.setVisible(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets the form to its first choices; setSelectedIndex(0) on interfaceCombo throws
	 * IllegalArgumentException if the combo is empty, so a() must have filled it first.
	 */
	final void e() { // clear the form
		typeCombo.setSelectedIndex(0);
		serverIpField.setText("");
		interfaceCombo.setSelectedIndex(0);
		commentField.setText("");
		activeCombo.setSelectedIndex(0);
	}

	/**
	 * With no selected row the form is simply cleared; otherwise each field is set from the
	 * displayed row, whose enumerated cells are compared by their trailing "(1)".
	 */
	final void f() { // copy the selected row into the form
		int row = table.getSelectedRow();
		if(row==-1){
			e();
		}else{
			// A type cell ending in "(1)" selects Server IP, any other text selects Interface;
			// changing the index here also fires the type combo's item listener.
			typeCombo.setSelectedIndex(table.getValueAt(row, 0).toString()
					.endsWith("(1)") ? 0 : 1);
			if (typeCombo.getSelectedIndex()==0) { // server IP
				serverIpField.setText(table.getValueAt(row, 1).toString());
			} else { // interface
				// On a non-editable combo an item not found in the list leaves the previous
				// selection unchanged, so an interface missing from a() keeps the old one.
				interfaceCombo.setSelectedItem(table.getValueAt(row, 1).toString());
					
			}

			commentField.setText(table.getValueAt(row, 2).toString());
			activeCombo.setSelectedIndex(table.getValueAt(row, 3).toString()
					.endsWith("(1)") ? 0 : 1);
		}
	}

	/**
	 * Writes a new row at instance index equal to the current row count, then refreshes and
	 * redisplays.
	 */
	final void g() { // add a new row from the form values
		String data[] = c();
		int rowCount = snmpTable.getRowCount();
		String oidSet[] = new String[columnNames.size() + 1];
		for (int x = 0; x < (columnNames.size() + 1); x++) {
			// Columns 2 to 6 of entry 1 are addressed, for example with 3 existing rows the OIDs
			// end in 2.46.5.1.2.3 through 2.46.5.1.6.3, each paired with data[x] from c().
			oidSet[x] = ".1.3.6.1.4.1" + oidHeader + "2.46.5.1."+ (x+2) + "." + rowCount;
		}
		try {
			snmpTable.addRow(false, oidSet, data);
			snmpTable.refreshTable();
			d();
			// The add form is hidden only on success; on any exception it stays open with the
			// entered values and a failure status.
			statusDisplay.setStatusMsg(false, true);
			addPanel.setVisible(false);
		} catch (Exception e) {
			statusDisplay.setStatusMsg(false, false);
		}
	}

	/**
	 * Ignores all events except end of table; the firstLoad toggle means only every other
	 * completed read refreshes the display.
	 */
	public void tableChanged(SnmpTableEvent evt) {
		if (evt.isEndOfTable()) {
			if (firstLoad) {	
				d(); // update the table display
				firstLoad = false;
			} else {
				firstLoad = true;
			}
		}
	}
}
