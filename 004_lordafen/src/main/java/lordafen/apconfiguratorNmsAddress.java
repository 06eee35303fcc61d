/*
 * Shows a remote SNMP table of NMS server entries in a Swing panel and edits its rows. Each entry
 * has an address, port, interval, comment and active flag. The constructor copies connection
 * settings from an SnmpTarget into an SnmpTable, loads the MIB, registers the panel as the table's
 * listener and builds a layout with a hidden entry form. loadTable points the SnmpTable at its OID
 * and runs it. Every other end-of-table event calls refreshRows, which copies the SNMP cells into
 * the Vector backing the JTable. The separate NmsAddress listener classes receive this panel and
 * use its package-visible members; updateSelectedEntry validates the form through getFormValues
 * and writes it back cell by cell.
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

public class apconfiguratorNmsAddress  extends JPanel implements SnmpTableListener 
{
	private String	mibName         = apconfiguratorConstant.MIB;
	final String	headerText      = apconfiguratorConstant.HEADER;
	private checkType	validator = new checkType();
	/**
	 * Starts true so the first end-of-table event refreshes the rows. tableChanged flips it on
	 * every end-of-table event, so refreshRows runs on the 1st, 3rd, 5th and later odd events
	 * only.
	 */
	private boolean	endOfTableFlag  = true;
	private JLabel	titleLabel      = new JLabel();
	private JPanel	mainPanel       = new JPanel();
	private BorderLayout	mainLayout      = new BorderLayout();
	private JPanel	tablePanel      = new JPanel();
	private JScrollPane	scrollPane      = new JScrollPane();
	private GridBagLayout	rootLayout      = new GridBagLayout();
	{
		// created and discarded before the SNMP table is set up
		new SnmpTarget();
	}
	JTable	table;
	/**
	 * Holds the fetched SNMP rows. Its columns are read and written by index in the same order as
	 * columnNames.
	 */
	SnmpTable	snmpTable       = new SnmpTable();
	private SnmpTableModel	tableModel      = new SnmpTableModel();
	/**
	 * This same Vector object is handed to the table model in the constructor, and refreshRows
	 * refills it in place rather than passing a new one.
	 */
	private Vector	rows            = new Vector();
	/**
	 * The five headers added in the constructor also fix how many SNMP columns are copied or
	 * written, and the form array length is one more than this.
	 */
	Vector	columnNames     = new Vector();
	private JLabel	commentLabel    = new JLabel();
	private GridBagLayout	formLayout      = new GridBagLayout();
	JPanel	editPanel       = new JPanel();
    private JLabel	portLabel       = new JLabel();
    private BorderLayout	headerLayout    = new BorderLayout();
	private JTextField	portField       = new JTextField();
	JButton	okButton        = new JButton();
	private JLabel	serverNameLabel = new JLabel();
	private JTextField	serverNameField = new JTextField();
	private JPanel	buttonPanel     = new JPanel();
    JLabel	addEntryLabel   = new JLabel();
    private JPanel	headerPanel     = new JPanel();
	private JComboBox	enableCombo     = new JComboBox();
	private JTextField	addressField    = new JTextField();
	private JPanel	formPanel       = new JPanel();
	private JButton	clearButton     = new JButton();
	private BorderLayout	editLayout      = new BorderLayout();
    private JLabel	statusLabel     = new JLabel();
    private JPanel	actionPanel     = new JPanel();
    private JLabel	actionLabel     = new JLabel();
    JComboBox	actionCombo     = new JComboBox();
    private GridBagLayout	actionLayout    = new GridBagLayout();
    private GridBagLayout	tableLayout     = new GridBagLayout();
    private JLabel	intervalLabel   = new JLabel();
    private JButton	applyButton     = new JButton();
    private JButton	refreshButton   = new JButton(new ImageIcon("./img/refresh.gif"));
	private JTextField	intervalField   = new JTextField();
    /**
     * Receives setStatusMsg calls. loadTable passes true as the second argument on success and
     * false on DataException; updateSelectedEntry passes false, true after a write.
     */
    final interfaceStatus	statusHandler;
     
	public apconfiguratorNmsAddress(SnmpTarget target, interfaceStatus status) 
	{
		this.statusHandler = status;
		// Version, community, v3 credentials and host come from the given target. The auth
		// protocol below is set to a fixed value instead of being copied.
		snmpTable.setSnmpVersion(target.getSnmpVersion());
		snmpTable.setCommunity(target.getCommunity());
		snmpTable.setPrincipal(target.getPrincipal());
		snmpTable.setAuthPassword(target.getAuthPassword());
		snmpTable.setPrivPassword(target.getPrivPassword());
		snmpTable.setAuthProtocol(21);
		snmpTable.setTargetHost(target.getTargetHost());
		// The extra v3 tables are created only when the copied version is 3.
		if (snmpTable.getSnmpVersion() == 3) {
			snmpTable.create_v3_tables();
		}
		try
		{
			// The listener is registered before the MIB is loaded, and a load failure is reported.
			snmpTable.addSnmpTableListener(this);
			snmpTable.loadMibs(mibName);
		}
		catch (Exception exception)
		{
			// A MIB load failure is only printed, so the panel is still built and shown.
			exception.printStackTrace();
		}
		try
		{
		    // Order matters: these headers line up with SNMP column indexes 0 to 4, as used by
		    // refreshRows, fillFormFromSelection and updateSelectedEntry.
		    this.columnNames.add("Server Address");
		    this.columnNames.add("Port");
		    this.columnNames.add("Interval");
		    this.columnNames.add("Comment");
		    this.columnNames.add("Active");
		    this.tableModel.setDataVector(this.rows, this.columnNames);
		    this.table = new JTable(this.tableModel);
			this.titleLabel.setFont(new Font("Dialog", Font.BOLD, 20));
			this.titleLabel.setText("NMS Server Address");
		    this.refreshButton.setMargin(new Insets(2, 0, 2, 0));
		    this.refreshButton.addActionListener(new NmsAddressRefreshListener(this));
		    this.setLayout(this.rootLayout);
		    this.mainPanel.setLayout(this.mainLayout);
		    this.tablePanel.setLayout(this.tableLayout);
		    this.tablePanel.setBorder(new TitledBorder(new EtchedBorder(),
		    		"NMS Address Table", 1, 2, 
		    		new Font("Dialog", Font.BOLD, 15)));
		    this.commentLabel.setText("Comment");
		    this.commentLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		    this.editPanel.setBorder(BorderFactory.createEtchedBorder());
		    this.editPanel.setLayout(this.editLayout);
		    this.portLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		    this.portLabel.setText("Port");
		    this.portField.setBorder(BorderFactory.createLoweredBevelBorder());
		    this.portField.setText("");
		    this.okButton.setText("OK");
		    this.okButton.addActionListener(new NmsAddressActionListener(this));
	        this.serverNameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
	    	this.serverNameLabel.setText("Server Name");
		    this.serverNameField.setBorder(BorderFactory.createLoweredBevelBorder());
		    this.serverNameField.setText("");
		    this.addEntryLabel.setFont(new Font("Dialog", Font.BOLD, 13));
		    this.addEntryLabel.setText("Add Table Entry");
		    this.headerPanel.setLayout(this.headerLayout);
		    this.enableCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		    this.addressField.setBorder(BorderFactory.createLoweredBevelBorder());
		    this.addressField.setText("");
		    this.formPanel.setLayout(this.formLayout);
			this.clearButton.setFont(new Font("Dialog", Font.BOLD, 11));
		    this.clearButton.setMargin(new Insets(2, 5, 2, 5));
		    this.clearButton.setText("X");
		    this.clearButton.addActionListener(new NmsAddressHideListener(this));
		    this.statusLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		    this.statusLabel.setText("Status");
		    this.scrollPane.setPreferredSize(new Dimension(452, 100));
		    this.actionPanel.setLayout(this.actionLayout);
		    this.actionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		    this.actionLabel.setText("Action");
		    this.actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		    this.intervalField.setBorder(BorderFactory.createLoweredBevelBorder());
		    this.intervalLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		    this.intervalLabel.setText("Interval");
		    this.addComponentListener(new NmsAddressShownListener(this));
		    this.applyButton.addActionListener(new NmsAddressTableActionListener(this));
		    add(this.titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 
		    		0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 360, 15));
		    
		    // Inside tablePanel, grid row 0 holds the refresh button, row 1 the scroll pane, row 2
		    // the action bar and row 3 the entry form.
		    this.tablePanel.add(this.refreshButton, new GridBagConstraints(0, 
		    		0, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
		    add(this.mainPanel, new GridBagConstraints(0, 2, 1, 
		    		1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 
		    		134, 10));
		    this.mainPanel.add(this.tablePanel, "Center");
		    this.tablePanel.add(this.scrollPane, new GridBagConstraints(0, 1, 
		    		1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 
		    		-89, 0));
		    this.tablePanel.add(this.editPanel, new GridBagConstraints(0, 3, 
		    		1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 
		    		68, 0));
		    // The label "Server Name" is placed beside addressField, which getFormValues sends as
		    // column 0.
		    this.formPanel.add(this.serverNameLabel, new GridBagConstraints(0, 
		    		0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 
		    		10, 2));
		    this.formPanel.add(this.addressField, 
		    		new GridBagConstraints(1, 0, 1, 1, 1.0D, 
		    		0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
		    this.formPanel.add(this.portLabel, new GridBagConstraints(0, 
		    		1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 
		    		10, 2));
		    this.formPanel.add(this.portField, new GridBagConstraints(1, 
		    		1, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 
		    		177, 2));
		    this.formPanel.add(this.intervalLabel, new GridBagConstraints(
		    		0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 
		    		10, 2));
		    this.formPanel.add(this.intervalField, new GridBagConstraints(
		    		1, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 
		    		177, 2));
		    // The label "Comment" is placed beside serverNameField, which getFormValues sends as
		    // column 3.
		    this.formPanel.add(this.commentLabel, new GridBagConstraints(0, 
		    		3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 
		    		10, 2));
		    this.formPanel.add(this.serverNameField, new GridBagConstraints(1, 3, 
		    		1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 
		    		177, 2));
		    this.formPanel.add(this.statusLabel, new GridBagConstraints(0, 4, 
		    		1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 
		    		10, 2));
		    this.formPanel.add(this.enableCombo, new GridBagConstraints(1, 4, 
		    		1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 
		    		157, 2));
		    this.editPanel.add(this.buttonPanel, "South");
		    this.buttonPanel.add(this.okButton, null);
		    this.editPanel.add(this.headerPanel, "North");
		    this.editPanel.add(this.formPanel, "Center");
		    this.headerPanel.add(this.addEntryLabel, "Center");
			this.headerPanel.add(this.clearButton, "East");
		    // Index 0 is a prompt entry; Add, Edit and Delete follow at indexes 1, 2 and 3.
		    this.actionCombo.addItem("Please select an action..");
		    this.actionCombo.addItem("Add");
		    this.actionCombo.addItem("Edit");
		    this.actionCombo.addItem("Delete");
		    this.applyButton.setFont(new Font("Dialog", Font.BOLD, 11));
		    this.applyButton.setMargin(new Insets(0, 0, 0, 0));
		    this.applyButton.setText(">>");
		    // Index 0 is Enable and index 1 is Disable. getFormValues adds one, so Enable is sent
		    // as "1" and Disable as "2".
		    this.enableCombo.addItem("Enable");
		    this.enableCombo.addItem("Disable");
		    this.table.addMouseListener(new NmsAddressMouseListener(this));
		    this.tablePanel.add(this.actionPanel, new GridBagConstraints(0, 2, 
		    		1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 
		    		308, 3));
		    this.actionPanel.add(this.actionLabel, new GridBagConstraints(0, 
		    		0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 
		    		10, 3));
		    this.actionPanel.add(this.actionCombo, new GridBagConstraints(1, 0, 
		    		1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 
		    		308, 1));
		    this.actionPanel.add(this.applyButton, new GridBagConstraints(2, 0, 
		    		1, 1, 0.0D, 1.0D, GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 
		    		10, 3));
		    this.scrollPane.getViewport().add(this.table, null);

		    // The entry form starts hidden; updateSelectedEntry hides it again after a successful
		    // write.
		    this.editPanel.setVisible(false);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	final void loadTable()
	{
		try
		{
			// The OID is joined from the SNMP enterprises prefix, headerText and "2.42.1.". No
			// separators are added between the parts, so headerText must carry its own dots.
			snmpTable.setTableOIDWoStart(".1.3.6.1.4.1" + headerText + 
					"2.42.1.");
			snmpTable.run();
			// Success is reported only when run returns without a DataException; any other
			// exception is not caught here.
			statusHandler.setStatusMsg(true, true);
		}
		catch (DataException e)
		{
			statusHandler.setStatusMsg(true, false);
		}
	}

	final String[] getFormValues()
	{
	    // Six slots for five columns. Slot 5 is always "1", but updateSelectedEntry writes only
	    // slots 0 to 4.
	    String[] arrayOfString = new String[this.columnNames.size() + 1];
	    arrayOfString[0] = this.addressField.getText();
	    arrayOfString[1] = this.portField.getText();
	    // An empty port defaults to "8188" before the range check. For example, "70000" fails the
	    // 1 to 65535 check and the whole result is null.
	    if (arrayOfString[1].equals("")) {
	    	arrayOfString[1] = "8188";
	    }
	    if (!this.validator.checkIntRange(arrayOfString[1], 1, 65535)) {
	    	return null;
	    }
	    arrayOfString[2] = this.intervalField.getText();
	    // An empty interval defaults to "300". A value such as "30" is below the 60 to 300000
	    // range, so the result is null.
	    if (arrayOfString[2].equals("")) {
	    	arrayOfString[2] = "300";
	    }
	    if (!this.validator.checkIntRange(arrayOfString[2], 60, 300000)) {
	      return null;
	    }
	    arrayOfString[3] = this.serverNameField.getText();
	    arrayOfString[4] = (this.enableCombo.getSelectedIndex() + 1 + "");
	    arrayOfString[5] = "1";
	    return arrayOfString;
	}

	final void refreshRows()
	{
		try
		{
			// The SNMP row count is read before the local copy is cleared.
			int i = this.snmpTable.getRowCount();
			Vector row = null;
			// Clearing first makes stale rows disappear even when the SNMP table turns out to be
			// empty below.
			if (this.rows.size() > 0) {
				this.rows.removeAllElements();
			}
			// A null first cell is treated as an empty table. The method returns with rows cleared
			// and the JTable left visible.
			if (this.snmpTable.getValueAt(0, 0) == null) {
				return;
			}
			// The JTable is hidden while rows are rebuilt, then revalidated and shown once the
			// copy finishes.
			this.table.setVisible(false);
			for (int j = 0; j < i; j++)
			{
				row = new Vector();
				// Only the first columnNames.size() SNMP columns are copied, i.e. indexes 0 to 4.
				for (int k = 0; k < this.columnNames.size(); k++) {
					row.addElement(this.snmpTable.getValueAt(j, k));
				}
				this.rows.addElement(row);
			}
			this.table.revalidate();
			this.table.setVisible(true);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	final void clearForm()
	{
		this.addressField.setText("");
		this.portField.setText("");
		this.intervalField.setText("");
		this.serverNameField.setText("");
		// Resets the status choice to Enable.
		this.enableCombo.setSelectedIndex(0);
	}

	final void fillFormFromSelection()
	{
		// With no selection (-1), the form is emptied instead of filled.
		int i = this.table.getSelectedRow();
		if (i == -1)
		{
			clearForm();
			return;
		}
		this.addressField.setText(this.table.getValueAt(i, 0).toString());
		this.portField.setText(this.table.getValueAt(i, 1).toString());
		this.intervalField.setText(this.table.getValueAt(i, 2).toString());
		this.serverNameField.setText(this.table.getValueAt(i, 3).toString());
		// The check is case-sensitive. For example, "enabled(1)" selects Enable at index 0, while
		// "Enable" or any other text selects Disable at index 1.
		this.enableCombo
				.setSelectedIndex(this.table.getValueAt(i, 4).toString()
						.startsWith("enable") ? 0 : 1);
	}

	final void updateSelectedEntry()
	{
	    int i = this.table.getSelectedRow();
	    // With no selected row, nothing is validated or written.
	    if (i == -1) {
	    	return;
	    }
		String[] arrayOfString;
		// If validation fails, the method returns silently, leaving the form open and the SNMP
		// table unchanged.
		if ((arrayOfString = getFormValues()) == null) {
			return;
		}
	    // The selected view row is used directly as the SNMP row index. This lines up because
	    // refreshRows copies SNMP rows in order, one view row per SNMP row.
	    for (int j = 0; j < this.columnNames.size(); j++) {
	    	this.snmpTable.setValueAt(arrayOfString[j], i, j);
	    }
	    // Re-reading from snmpTable makes the JTable show the values just written.
	    refreshRows();
	    this.statusHandler.setStatusMsg(false, true);
	    this.editPanel.setVisible(false);
	}

	public void tableChanged(SnmpTableEvent e)
	{
		// Events that are not end-of-table are ignored.
		if (e.isEndOfTable())
		{
			// Only alternate end-of-table events reach refreshRows. For example, the first event
			// refreshes and sets the flag false, and the second event only sets it back to true.
			if (this.endOfTableFlag)
			{
				refreshRows();
				this.endOfTableFlag = false;
			}
			else
			{
				this.endOfTableFlag = true;
			}
		}
	}
}
