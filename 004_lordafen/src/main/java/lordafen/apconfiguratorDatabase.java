/*
 * Shows the device's user accounts, read over SNMP, in a table, and lets a selected user be edited
 * or deleted through an inline editor. The constructor copies the target's credentials onto an
 * SnmpTable, lays out the panel and hooks listener objects that call back into the package-visible
 * methods here. loadGroups fills the group combo and groupEntries with "reference-name" pairs.
 * loadUsers walks the user table, and when tableChanged sees the end of that walk it calls
 * refreshUserTable, which turns group references into names through groupEntries, so groups loaded
 * first give names instead of raw references. Saves and deletes write scalar objects followed by a
 * trigger, re-walk snmpTable and report the outcome through interfaceStatus.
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

/**
 * Used to display database settings, specifically, users.
 */
public class apconfiguratorDatabase extends JPanel
implements SnmpTableListener {

	/**
	 * The MIB set loaded into both the panel's own SnmpTable and the temporary table that
	 * loadGroups builds.
	 */
	private String mib = apconfiguratorConstant.MIB;
	/**
	 * Spliced between the fixed .1.3.6.1.4.1 prefix and each relative OID, as in ".1.3.6.1.4.1" +
	 * header + "2.43.7.".
	 */
	final String header = apconfiguratorConstant.HEADER;
	private JLabel titleLabel = new JLabel();
	private JPanel mainPanel = new JPanel();
	private BorderLayout mainLayout = new BorderLayout();
	private JPanel userListPanel = new JPanel();
	private JScrollPane userScrollPane = new JScrollPane();
	private GridBagLayout rootLayout = new GridBagLayout();
	SnmpTarget target;
	/**
	 * The walked user table. refreshUserTable reads column 0 (username) and column 2 (group
	 * reference) from it. deleteUser reads the username from it at the JTable's selected row
	 * index, so the row order of the two tables has to match.
	 */
	SnmpTable snmpTable = new SnmpTable();
	JTable userTable;
	private SnmpTableModel tableModel = new SnmpTableModel();
	private JPanel actionPanel = new JPanel();
	JPanel editorPanel = new JPanel();
	private JPanel editFieldsPanel = new JPanel();
	private BorderLayout editorLayout = new BorderLayout();
	private GridBagLayout userListLayout = new GridBagLayout();
	private JLabel usernameLabel = new JLabel();
	private JLabel confirmLabel = new JLabel();
	private JLabel passwordLabel = new JLabel();
	private JLabel groupLabel = new JLabel();
	private JNewPasswordField confirmPasswordField = new JNewPasswordField();
	private JNewPasswordField passwordField = new JNewPasswordField();
	JTextField usernameField = new JTextField();
	private JComboBox groupCombo = new JComboBox();
	private JPanel buttonPanel = new JPanel();
	JButton okButton = new JButton();
	private GridBagLayout buttonLayout = new GridBagLayout();
	JLabel editTitleLabel = new JLabel();
	private JPanel headerPanel = new JPanel();
	private BorderLayout headerLayout = new BorderLayout();
	private JButton cancelButton = new JButton();
	private JLabel actionLabel = new JLabel();
	JComboBox actionCombo = new JComboBox();
	private GridBagLayout actionLayout = new GridBagLayout();
	private JButton showActionButton = new JButton();
	private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
	/**
	 * Holds one two-element Vector per user (username, group name) and is the same object handed
	 * to the table model, which is why refreshUserTable empties and refills it rather than
	 * replacing it.
	 */
	private Vector userRows = new Vector();
	private Vector columnNames = new Vector();
	/**
	 * Holds "reference-name" strings such as "5-Admins", built by loadGroups. refreshUserTable
	 * matches on the part before the dash, and readFormValues matches on the part after it.
	 */
	private Vector groupEntries = new Vector();
	/**
	 * Starts true so that the first end-of-table event after construction triggers a refresh.
	 * tableChanged flips it on every end-of-table event.
	 */
	private boolean skipNextTableChange = true;
	final interfaceStatus status;

	/**
	 * Constructor
	 *
	 * @param target the target
	 * @param status interfaceStatus object
	 */
	public apconfiguratorDatabase(SnmpTarget target,
			interfaceStatus status) {
		this.target = target;
		this.status = status;
		//--- Configure snmp table ---
		snmpTable.setSnmpVersion(target.getSnmpVersion());
		snmpTable.setCommunity(target.getCommunity());
		snmpTable.setPrincipal(target.getPrincipal());
		snmpTable.setAuthPassword(target.getAuthPassword());
		snmpTable.setPrivPassword(target.getPrivPassword());
		snmpTable.setAuthProtocol(21);
		snmpTable.setTargetHost(target.getTargetHost());
		// SNMPv3 gets its v3 tables created here, before the MIBs are loaded or any walk runs.
		if(snmpTable.getSnmpVersion() == 3)
			snmpTable.create_v3_tables();
		// If loadMibs throws, the listener registration after it is skipped as well and the error
		// is swallowed, so tableChanged is then never called for this table.
		try {
			snmpTable.loadMibs(mib);
			snmpTable.addSnmpTableListener(this);
		}
		catch(Exception e){}
		try {
			showActionButton.addActionListener( new DatabaseModeListener(this) );
			refreshButton.addActionListener( new DatabaseActionListener(this) );
			// The two column names fix the model at two columns, and refreshUserTable adds exactly
			// two values per row to match.
			columnNames.add("Username");
			columnNames.add("Group");
			showActionButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
			refreshButton.setMargin(new Insets(2, 0, 2, 0));
			showActionButton.setMargin(new Insets(0, 0, 0, 0));
			showActionButton.setText(">>");
			tableModel.setDataVector(userRows, columnNames);
			userTable = new JTable(tableModel);
			userTable.addMouseListener( new DatabaseMouseListener(this) );
			this.setLayout(rootLayout);
			titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
			titleLabel.setRequestFocusEnabled(true);
			titleLabel.setText("Database - Users");
			mainPanel.setMaximumSize(new Dimension(32767, 32767));
			mainPanel.setLayout(mainLayout);
			userListPanel.setLayout(userListLayout);
			userListPanel.setBorder(new TitledBorder(new EtchedBorder(), "List of Users",
					TitledBorder.LEFT, TitledBorder.TOP,
					new java.awt.Font("Dialog", java.awt.Font.BOLD, 15)));
			editorPanel.setLayout(editorLayout);
			editFieldsPanel.setLayout(buttonLayout);
			usernameLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			usernameLabel.setText("Username");
			confirmLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			confirmLabel.setText("Confirm");
			groupLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			groupLabel.setText("User Group");
			okButton.setText("OK");
			okButton.addActionListener( new DatabaseSaveListener(this) );
			groupCombo.addItem("Default");
			confirmPasswordField.setBorder(BorderFactory.createLoweredBevelBorder());
			groupCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			editTitleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
			editTitleLabel.setText("Add Table Entry");
			headerPanel.setLayout(headerLayout);
			cancelButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
			cancelButton.setMargin(new Insets(2, 5, 2, 5));
			cancelButton.setText("X");
			cancelButton.addActionListener( new DatabaseCancelListener(this) );
			actionPanel.setLayout(actionLayout);
			actionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			actionLabel.setText("Action");
			actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			editorPanel.setBorder(BorderFactory.createEtchedBorder());
			passwordLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			passwordLabel.setText("Password");
			passwordField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.addComponentListener( new DatabaseShownListener(this) );
			//-- Add components --
			this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 359, 15));
			this.add(mainPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
					, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 10, 10), 263, 10));
			mainPanel.add(userListPanel, BorderLayout.CENTER);
			actionPanel.add(showActionButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0
					, GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));
			userListPanel.add(refreshButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
			userListPanel.add(userScrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
					, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 361, 0));
			userListPanel.add(actionPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 166, 0));
			actionPanel.add(actionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
			actionPanel.add(actionCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 306, 0));
			userListPanel.add(editorPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0, 0));
			editorPanel.add(editFieldsPanel, BorderLayout.CENTER);
			editFieldsPanel.add(usernameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			editFieldsPanel.add(usernameField, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 0, 2));
			editFieldsPanel.add(passwordLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			editFieldsPanel.add(passwordField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			userScrollPane.getViewport().add(userTable);
			editFieldsPanel.add(confirmLabel, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			editFieldsPanel.add(confirmPasswordField, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
			editFieldsPanel.add(groupLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 10, 2));
			editFieldsPanel.add(groupCombo, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 157, 2));
			editorPanel.add(buttonPanel, BorderLayout.SOUTH);
			buttonPanel.add(okButton, null);
			editorPanel.add(headerPanel, BorderLayout.NORTH);
			headerPanel.add(editTitleLabel, BorderLayout.CENTER);
			headerPanel.add(cancelButton, BorderLayout.EAST);
			// Index 0 is a prompt, not an action; deleteUser returns the combo to it after a
			// delete.
			actionCombo.addItem("Please select an action..");
			actionCombo.addItem("Add");
			actionCombo.addItem("Edit");
			actionCombo.addItem("Delete");
			//--- Initialize components ---
			editorPanel.setVisible(false);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	//LoadUserGroups
	final void loadGroups(SnmpTarget target) {
		// A separate table is used so that walking the group table does not touch snmpTable, whose
		// listener drives the user view. It is released as soon as its row count has been read.
		SnmpTable table = new SnmpTable();
		table.setSnmpVersion(target.getSnmpVersion());
		table.setCommunity(target.getCommunity());
		table.setPrincipal(target.getPrincipal());
		table.setAuthPassword(target.getAuthPassword());
		table.setPrivPassword(target.getPrivPassword());
		table.setAuthProtocol(21);
		table.setTargetHost(target.getTargetHost());
		if(table.getSnmpVersion() == 3)
			table.create_v3_tables();
		// Any failure while loading MIBs or walking is swallowed, and the loop then uses whatever
		// row count the table reports.
		try {
			table.loadMibs(mib);
			table.setTableOIDWoStart(".1.3.6.1.4.1" + header+"2.44.13.");
			table.run();
		}
		catch(Exception e){}
		int rowCount = table.getRowCount();
		table.releaseResources();
		// The combo and groupEntries are rebuilt from scratch on each call, with "Default" always
		// added first so that index 0 in clearFields selects it.
		groupCombo.removeAllItems(); //reset
		groupCombo.addItem("Default");
		groupEntries = new Vector(); //reset
		// Each row is read with two GETs that use the row number itself as the instance suffix, so
		// rows are taken to be numbered 0 to rowCount-1. Column 3 gives the name and column 2 the
		// reference, and they are stored together, for example as "5-Admins".
		for(int row=0; row < rowCount;row++) {
			target.setObjectID(".1.3.6.1.4.1"+header+"2.44.13.1.3."+row);
			String groupName = target.snmpGet();
			groupCombo.addItem(groupName);
			target.setObjectID(".1.3.6.1.4.1"+header+"2.44.13.1.2."+row);
			String reference = target.snmpGet()+"-"+groupName;
			groupEntries.add(reference);
		}
	}

	//Load the user table
	final void loadUsers() {
		try {
			// Rows reach the JTable only when tableChanged handles the end-of-table event and
			// calls refreshUserTable. Loads report status with true as the first argument, while
			// writes elsewhere use false.
			snmpTable.setTableOIDWoStart(".1.3.6.1.4.1"+header+"2.43.7.");
			snmpTable.run();
			status.setStatusMsg(true, true);
		}
		catch(DataException e1) {
			// Only DataException is caught here; any other exception from run propagates to the
			// caller.
			status.setStatusMsg(true, false);
		}
	}

	final void clearFields() {
		usernameField.setText("");
		passwordField.setText("");
		confirmPasswordField.setText("");
		// Index 0 is "Default" because the constructor and loadGroups always add it first.
		groupCombo.setSelectedIndex(0);
	}

	//When user selection event is triggered,
	//get values from the selected row and auto fill the fields.
	final void fillFieldsFromSelection() {
		int selectedRow = userTable.getSelectedRow();
		// With no selection there is nothing to copy, so the form is cleared instead.
		if(selectedRow==-1) {
			clearFields();
			return;
		}
		usernameField.setText(userTable.getValueAt(selectedRow, 0).toString());
		// Passwords are never read back from the device; both boxes are blanked so the user has to
		// retype them before saving.
		passwordField.setText("");
		confirmPasswordField.setText("");
		// The group column holds the display name produced by refreshUserTable, which equals a
		// combo entry when the reference was found in groupEntries.
		groupCombo.setSelectedItem(userTable.getValueAt(selectedRow, 1));
	}

	//Edit user..
	//Writes username, password and group to 2.43.1.0 - 2.43.3.0,
	//then sets 2.43.5.0 to apply the change.
	final void saveUser() {
		int selectedRow = userTable.getSelectedRow();
		// Editing needs a selected row; with none, the call returns without any message.
		if(selectedRow==-1)
			return;
		String form[] = readFormValues();
		// When readFormValues returns null it has already shown an error and reported failure.
		if(form==null)
			return;
		try {
			for(int n=0;n<3;n++) {
				target.setObjectID(".1.3.6.1.4.1"+header+"2.43."+(n+1)+".0");
				target.snmpSet(form[n]);
			}
			// The trigger is written last, after all three values are in place.
			target.setObjectID(".1.3.6.1.4.1"+header+"2.43.5.0");
			target.snmpSet("1");
			snmpTable.refreshTable();
			refreshUserTable();
			status.setStatusMsg(false, true);
			editorPanel.setVisible(false);
		}
		catch(Exception f) {
			status.setStatusMsg(false, false);
		}
	}

	//Delete funtion
	final void deleteUser() {
		int selectedRow = userTable.getSelectedRow();
		if(selectedRow==-1) {
			JOptionPane.showMessageDialog(this, "Please select an entry to be deleted!"
					, "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		int result = JOptionPane.showConfirmDialog(this, "Delete the selected row?", "Delete?"
				, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if(result==JOptionPane.YES_OPTION) {
			try {
				String username = snmpTable.getValueAt(selectedRow, 0).toString();
				target.setObjectID(".1.3.6.1.4.1"+header+"2.43.1.0");
				target.snmpSet(username);
				target.setObjectID(".1.3.6.1.4.1"+header+"2.43.6.0");
				target.snmpSet("1");
				snmpTable.refreshTable();
				// Clearing the selection means a following saveUser or deleteUser sees -1 instead
				// of the deleted row's index, and the action combo goes back to its prompt.
				userTable.clearSelection();
				userTable.repaint();
				actionCombo.setSelectedIndex(0);
				status.setStatusMsg(false, true);
				editorPanel.setVisible(false);
			}
			catch(Exception f) {
				status.setStatusMsg(false, false);
			}
		}
	}

	//reads and returns values from the editor forms
	final String[] readFormValues() {
		String form[] = new String[3];
		form[0] = usernameField.getText();
		form[1] = passwordField.getOtherText();
		String confirm = confirmPasswordField.getOtherText();
		// An empty password is checked first, then a mismatch. Each case shows a dialog, reports
		// failure and returns null so the caller aborts.
		if(form[1].equals("")) {
			JOptionPane.showMessageDialog(this, "The password is empty!", "Error"
					, JOptionPane.ERROR_MESSAGE);
			status.setStatusMsg(false, false);
			return null;
		}
		if(!form[1].equals(confirm)) {
			JOptionPane.showMessageDialog(this, "The password does not match!", "Error"
					, JOptionPane.ERROR_MESSAGE);
			status.setStatusMsg(false, false);
			return null;
		}
		//Look up the group reference from the vector
		form[2] = groupCombo.getSelectedItem() + "";
		// Example: with groupEntries ["5-Admins"], selecting "Admins" matches the suffix "-Admins"
		// and form[2] becomes "5". A name with no match is sent unchanged.
		if(!form[2].equals("Default")) {
			String need="";
			for(int i=0; i<groupEntries.size();i++) {
				need = groupEntries.get(i).toString();
				if(need.endsWith("-"+form[2])) {
					form[2] = need.substring(0, need.indexOf("-")); //get the group reference
					break;
				}
			}
		}
		else
			form[2] = "-1";
		return form;
	}

	//refreshes the contents of the user table with what's on snmpTable
	final void refreshUserTable() {
		try {
			int rowCount = snmpTable.getRowCount();
			Vector rows = new Vector();
			Object value = null;
			// userRows is emptied before any check, so a null first cell leaves the table with no
			// rows.
			if(userRows.size()>0)
				userRows.removeAllElements();
			if(snmpTable.getValueAt(0, 0)==null)
				return;
			// The table is hidden while its data vector is rebuilt, then shown again after
			// revalidate.
			userTable.setVisible(false);
			for(int row=0;row < rowCount;row++) {
				rows = new Vector(); //reset
				rows.addElement(snmpTable.getValueAt(row, 0)); //username
				value = snmpTable.getValueAt(row, 2); //group
				// Rows are added only up to the first one whose group cell is null; that row and
				// every row after it are dropped.
				if(value==null) {
					break;
				}
				// Example: the value "5" with groupEntries ["15-Ops", "5-Admins"] matches only
				// "5-Admins", because the tested prefix is "5-", and shows "Admins". An unmatched
				// reference is shown as it is.
				if(!value.equals("-1")) {
					String search="";
					for(int g=0;g<groupEntries.size();g++) {
						search = groupEntries.get(g).toString();
						if(search.startsWith(value+"-")) {
							value = search.substring(search.indexOf("-")+1); //get groupName
							break;
						}
					}
				}
				else
					value = "Default";
				rows.addElement(value);
				userRows.addElement(rows);
			}
			userTable.revalidate();
			userTable.setVisible(true);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/** Handles SnmpTableEvents; at every other end of table the user table
	 * is refreshed.
	 */
	public void tableChanged(SnmpTableEvent event) {
		// Only end-of-table events count; per-row events are ignored.
		if(!event.isEndOfTable())
			return;
		// Because the flag starts true, the refresh runs on the first, third, fifth and later odd
		// end-of-table events. The events in between only set the flag back to true.
		if(skipNextTableChange) {
			refreshUserTable();
			skipNextTableChange = false;
		}
		else
			skipNextTableChange = true;
	}

}
