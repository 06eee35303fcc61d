/*
 * Shows a table of MAC access entries read by an SNMP table walk, with a form for changing a
 * selected entry and two scalar filter settings. The constructor copies the connection settings
 * from the target into snmpTable, loads the MIB and registers this panel as the table's listener.
 * loadTable runs the walk, and tableChanged calls refreshRows, which copies the fetched cells into
 * tableRows, the Vector given to tableModel. loadEntryForm fills the form from the selected row,
 * readEntryForm validates it into strings, and updateSelectedRow writes them back through
 * snmpTable. saveSettings writes two values through target as separate SETs.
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

public class apconfiguratorMacAccess extends JPanel implements SnmpTableListener { 

	private String mibName = apconfiguratorConstant.MIB;   
	final String oidHeader = apconfiguratorConstant.HEADER;
	
	/**
	 * Flipped on every end-of-table event and starting true, so tableChanged refreshes on the
	 * first, third, fifth event and so on, and skips the ones in between.
	 */
	private boolean tableEventPending = true; 
	private JLabel titleLabel = new JLabel();
	private JPanel buttonPanel = new JPanel();
	private JPanel centerPanel = new JPanel();
	private JButton saveButton = new JButton();
	private JButton cancelButton = new JButton();
	private BorderLayout centerLayout = new BorderLayout();      
	private JPanel tablePanel = new JPanel();
	private JPanel filterPanel = new JPanel();
	private JLabel filterTypeLabel = new JLabel();
	JCheckBox enableCheckBox = new JCheckBox();
	JComboBox filterTypeCombo = new JComboBox();
	private GridBagLayout filterLayout = new GridBagLayout();
		private JScrollPane tableScroll = new JScrollPane();
		private GridBagLayout rootLayout = new GridBagLayout();
		JTable macTable;
		SnmpTarget target;
		/**
		 * Given tableRows and columnNames as its data; refreshRows refills that same tableRows
		 * object rather than handing the model a new Vector.
		 */
		private SnmpTableModel tableModel = new SnmpTableModel();
		SnmpTable snmpTable = new SnmpTable();
		private JLabel typeLabel = new JLabel();
		private GridBagLayout addEntryLayout = new GridBagLayout();      
		JPanel entryPanel = new JPanel();
		private BorderLayout headerLayout = new BorderLayout();
		JButton okButton = new JButton();
		private JLabel macLabel = new JLabel();
		private JTextField commentField = new JTextField();
		private JPanel okPanel = new JPanel();
		JLabel addEntryLabel = new JLabel();                                                                   
		private JPanel headerPanel = new JPanel();
		private JComboBox statusCombo = new JComboBox();
		private JTextField macField = new JTextField();
		private JPanel addEntryPanel = new JPanel();
		private JButton closeButton = new JButton();
		private BorderLayout entryPanelLayout = new BorderLayout();                                
		private JLabel commentLabel = new JLabel();
		private JPanel actionPanel = new JPanel();
		private JLabel actionLabel = new JLabel();   
		JComboBox actionCombo = new JComboBox();                                                
		private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));                               
		private JButton transferButton = new JButton();                                                                      
		private GridBagLayout actionLayout = new GridBagLayout();       
		private GridBagLayout tableLayout = new GridBagLayout();                                        
                                                  
		private Vector tableRows = new Vector();
		/**
		 * Four headers whose count drives the column loops in refreshRows and updateSelectedRow
		 * and sizes readEntryForm's array (4 + 1 = 5).
		 */
		Vector columnNames = new Vector();
		/**
		 * Gets setStatusMsg(boolean, boolean); the first argument is true on the load path
		 * (loadTable) and false on the write paths, and the second is true on success.
		 */
		final interfaceStatus statusHandler;
		private JLabel statusLabel = new JLabel();
		private JComboBox typeCombo = new JComboBox();                 


   
  
  
  public apconfiguratorMacAccess(SnmpTarget snmpTarget, interfaceStatus i_Status) { 
  	
  	statusHandler = i_Status;                                         
  	target = snmpTarget;
  	
  	// The walk must reach the same host with the same credentials as target, so every connection
  	// setting is copied before the MIB is loaded.
  	snmpTable.setSnmpVersion(target.getSnmpVersion());
		snmpTable.setCommunity(target.getCommunity());
		snmpTable.setPrincipal(target.getPrincipal());
		snmpTable.setAuthPassword(target.getAuthPassword());
		snmpTable.setPrivPassword(target.getPrivPassword());
		snmpTable.setAuthProtocol(21);
		snmpTable.setTargetHost(target.getTargetHost());
		// Only SNMP v3 needs the extra v3 tables built on the table object.
		if(snmpTable.getSnmpVersion() == 3){
			snmpTable.create_v3_tables();
		}
		// Any failure here is swallowed; because the listener is registered after loadMibs in the
		// same try, a throwing loadMibs also leaves tableChanged unregistered.
		try{
			snmpTable.loadMibs(mibName);
			snmpTable.addSnmpTableListener(this);
		}catch(Exception ex){
			
		}
		
    try {
      statusLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      statusLabel.setText("Status");
      typeLabel.setToolTipText("");
      typeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
      // Column order is relied on by index elsewhere: 0 MAC, 1 type, 2 comment, 3 active, both in
      // refreshRows' cell copy and in loadEntryForm.
      columnNames.add("Mac Address");
      columnNames.add("Type");
      columnNames.add("Comment");
      columnNames.add("Active");
      transferButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
      refreshButton.setMargin(new Insets(2, 0, 2, 0));
      transferButton.setMargin(new Insets(0, 0, 0, 0));
      transferButton.setText(">>");
      // The model gets its data before the JTable is built on it, so the table starts with these
      // four columns and no rows.
      tableModel.setDataVector(tableRows,columnNames);
      macTable = new JTable(tableModel);
      macTable.addMouseListener(new MacAccessEditClick(this));
      titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
      titleLabel.setText("MAC Access");
      this.setLayout(rootLayout);
      saveButton.setText("Save changes");
      saveButton.addActionListener(new MacAccessApplyListener(this));
      cancelButton.setText("Cancel");
      cancelButton.addActionListener(new MacAccessCloseListener(this));
      centerPanel.setLayout(centerLayout);
      filterPanel.setLayout(filterLayout);
      
      filterTypeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      filterTypeLabel.setText("Filter Type");
      enableCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      enableCheckBox.setText("Enable MAC Access ?");
      tablePanel.setLayout(tableLayout);
      tablePanel.setBorder(new TitledBorder(new EtchedBorder(), "MAC Access Table", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 15)));
      filterTypeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
      typeLabel.setText("Type");
      typeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      entryPanel.setBorder(BorderFactory.createEtchedBorder());
      entryPanel.setLayout(entryPanelLayout);
      okButton.setText("OK");
      okButton.addActionListener(new MacAccessSubmitListener(this));
      macLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      macLabel.setText("MAC Address");
      commentField.setBorder(BorderFactory.createLoweredBevelBorder());
      commentField.setText("");
      addEntryLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
      addEntryLabel.setText("Add Table Entry");
      headerPanel.setLayout(headerLayout);
      statusCombo.setBorder(BorderFactory.createLoweredBevelBorder());
      macField.setBorder(BorderFactory.createLoweredBevelBorder());
      macField.setText("");
      addEntryPanel.setLayout(addEntryLayout);
      closeButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
      closeButton.setMargin(new Insets(2, 5, 2, 5));
      closeButton.setText("X");
      closeButton.addActionListener(new MacAccessCancelListener(this));
      commentLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      commentLabel.setText("Comment");
      tableScroll.setPreferredSize(new Dimension(452, 100));
      actionPanel.setLayout(actionLayout);
      actionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      actionLabel.setText("Action");
      actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
      statusCombo.addItem("Enable");
      statusCombo.addItem("Disable");
      // Two filter choices, Allow at index 0 and Deny at index 1.
      filterTypeCombo.addItem("Allow");
      filterTypeCombo.addItem("Deny");
      this.addComponentListener(new MacAccessShownHandler(this));
							refreshButton.addActionListener(new MacAccessActionListener(this));
							transferButton.addActionListener(new MacAccessTableActionListener(this));

      this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 360, 15));
      buttonPanel.add(saveButton, null);
      buttonPanel.add(cancelButton, null);
      this.add(centerPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
              ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 134, 10));
      centerPanel.add(tablePanel, BorderLayout.CENTER);
      // tablePanel grid rows: refresh button 0, table scroll 1, action bar 2, entry form 3.
      tablePanel.add(tableScroll, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
              ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), -89, 0));
      tablePanel.add(entryPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 68, 0));
      // addEntryPanel grid rows: MAC 0, type 2, comment 3, status 4; row 1 holds nothing.
      addEntryPanel.add(macLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
      addEntryPanel.add(macField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
      actionPanel.add(transferButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0
              ,GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));
      tablePanel.add(refreshButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
      addEntryPanel.add(typeLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
      addEntryPanel.add(commentField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
      addEntryPanel.add(commentLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 10, 2));
      addEntryPanel.add(statusCombo, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 157, 2));
      addEntryPanel.add(statusLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
      addEntryPanel.add(typeCombo, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      entryPanel.add(okPanel, BorderLayout.SOUTH);
      okPanel.add(okButton, null);
      entryPanel.add(headerPanel, BorderLayout.NORTH);
      entryPanel.add(addEntryPanel, BorderLayout.CENTER);
      headerPanel.add(addEntryLabel, BorderLayout.CENTER);
      headerPanel.add(closeButton,  BorderLayout.EAST);
      // Index 0 is a prompt, so the real actions sit at indexes 1 to 3.
      actionCombo.addItem("Please select an action..");
      actionCombo.addItem("Add");
      actionCombo.addItem("Edit");
      actionCombo.addItem("Delete");
      // The index order sets the code readEntryForm writes: Allow gives "1", Deny gives "2".
      typeCombo.addItem("Allow");
      typeCombo.addItem("Deny");
      tablePanel.add(actionPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308, 3));
      actionPanel.add(actionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
      actionPanel.add(actionCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308, 1));
	   
	   tableScroll.getViewport().add(macTable, null);
      centerPanel.add(filterPanel, BorderLayout.NORTH);
      filterPanel.add(enableCheckBox, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 55, 0));
      filterPanel.add(filterTypeLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 9));
      filterPanel.add(filterTypeCombo, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 176, 1));
      filterPanel.add(buttonPanel, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 176, 1));
      
      // The entry form starts hidden; updateSelectedRow hides it again after a write.
      entryPanel.setVisible(false);
    }
    catch(Exception ex) {
      // A setup exception is only printed, which can leave the panel partly built.
      ex.printStackTrace();
    }
  
  }
  
  
  /**
   * Runs the walk and reports the outcome; copying rows into the JTable happens in refreshRows,
   * reached through tableChanged.
   */
  final void loadTable(){
  		
  		try{
  			// The OID is plain concatenation, so oidHeader must begin and end with a dot for the
  			// result to be well formed.
  			snmpTable.setTableOIDWoStart(".1.3.6.1.4.1" +oidHeader+ "2.16.4.");
				snmpTable.run();
				
				statusHandler.setStatusMsg(true, true);
  		}catch(DataException ex){
  			// Only DataException is caught; other exceptions from run() reach the caller.
  			statusHandler.setStatusMsg(true, false);
  		}
  	
  }
  
  /**
   * Returns five strings (MAC, type code, comment, status code, "1"), or null when the MAC text
   * fails checkMACType. Example: "Deny" at type index 1 gives "2" and "Enable" at status index 0
   * gives "1".
   */
  final String[] readEntryForm(){
  	
  	String[] returnVal = new String[columnNames.size() + 1];
  	
  	returnVal[0] = macField.getText();
										
	checkType typeChecker = new checkType();
	if(!typeChecker.checkMACType(returnVal[0])){
		// Returns without any status message; callers treat null as "do nothing".
		return null;
	}
	
  	returnVal[1] = "" + (typeCombo.getSelectedIndex() + 1);
	returnVal[2] = commentField.getText();
	
	returnVal[3] = "" + (statusCombo.getSelectedIndex() + 1);
	// updateSelectedRow loops only up to columnNames.size() = 4, so it writes indexes 0 to 3.
	returnVal[4] = "1";
	
	return returnVal;	
	
  }
  
  /**
   * Rebuilds tableRows from snmpTable, one Vector per SNMP row holding the first four cells.
   */
  final void refreshRows(){
  		
  		try{
  			int rows = snmpTable.getRowCount();
  			{
  				
				Vector m_rows = new Vector();
				Vector row = null;
  			
  				// Old rows are dropped before the empty check, so an empty walk leaves tableRows
  				// empty.
  				if(tableRows.size() > 0){
  					tableRows.removeAllElements();
  				}
  				
  				
  				// A null first cell counts as an empty table, and the method returns before
  				// macTable is hidden.
  				if(snmpTable.getValueAt(0,0)== null)
  					return;
  				// The JTable is hidden during the rebuild and shown again after revalidate; an
  				// exception in between leaves it hidden.
  				macTable.setVisible(false);
				for(int i = 0; i < rows; i++){
				
					row = new Vector();
					
					// Only as many cells as there are column names are copied, so any further SNMP
					// columns are not shown.
					for(int j = 0; j < columnNames.size(); j++){
						row.addElement(snmpTable.getValueAt(i,j));
					}
					
					tableRows.addElement(row);
					
				}
				
				macTable.revalidate();
				macTable.setVisible(true);
  			}
  			
  		}catch(Exception ex){
  			ex.printStackTrace();
  		}
  		
  }
  
  /**
   * Resets the form to blank text and the first combo items, Allow and Enable.
   */
  final void clearEntryForm(){
  	
  	macField.setText("");
  	commentField.setText("");
  	typeCombo.setSelectedIndex(0);
  	statusCombo.setSelectedIndex(0);
  	
  }
  
  /**
   * Fills the form from the selected JTable row, or clears it when nothing is selected.
   */
  final void loadEntryForm(){
  		
  		int selRow = macTable.getSelectedRow();
		
		if(selRow == -1){
			clearEntryForm();
			return;
		}
		
		String tmpMAC = macTable.getValueAt(selRow, 0).toString();
		
		// The MAC cell is shown with spaces between octets, so "00 11 22 33 44 55" becomes
		// "00:11:22:33:44:55" for the text field.
		macField.setText(tmpMAC.replaceAll(" ",":"));
		
		// Enumerated cells end in "(n)"; only "(1)" maps to Allow, and every other value,
		// including "(2)", maps to Deny.
		if(macTable.getValueAt(selRow, 1).toString().endsWith("(1)"))	
			typeCombo.setSelectedIndex(0);
		else
			typeCombo.setSelectedIndex(1);
			
		commentField.setText(macTable.getValueAt(selRow, 2).toString());
		
		// Same rule for status: "(1)" selects Enable and anything else selects Disable.
		if(macTable.getValueAt(selRow, 3).toString().endsWith("(1)"))	
			statusCombo.setSelectedIndex(0);
		else
			statusCombo.setSelectedIndex(1);
  	
  }
  
  /**
   * Writes the form into the SNMP table at the selected row, then refreshes and hides the form.
   */
  final void updateSelectedRow(){
  	
  	int selRow = macTable.getSelectedRow();
  	
  	// No selection or an invalid MAC ends the method with no status message and the form left
  	// open.
  	if(selRow == -1)
  		return;
  	
  	String[] rowVal;
  	
  	if((rowVal = readEntryForm())==null)
  		return;
  	
  	
  	for(int i = 0; i < columnNames.size(); i++){
  		// The JTable row index is used as the snmpTable row index; this holds because refreshRows
  		// copies rows in walk order and no sorter is set here.
  		snmpTable.setValueAt(rowVal[i], selRow, i);
  	}
  	
  	refreshRows();
  	statusHandler.setStatusMsg(false, true);
  	entryPanel.setVisible(false);
  	
  	
  	
  }
  
  final void saveSettings(String[] rowVal){
  		
  		try{
  		
  			for(int i = 0; i < 2; i++){
  				target.setObjectID(".1.3.6.1.4.1" + oidHeader +"2.16."+(i+1)+".0");
  				// A null SET reply stops the loop at once, so if the second SET fails the first
  				// value stays written.
  				if(target.snmpSet(rowVal[i]) == null){
  					statusHandler.setStatusMsg(false, false);
					return;
				}
  			}
  			
  			statusHandler.setStatusMsg(false, true);
  			
  		}catch(DataException ex){
  			
  			statusHandler.setStatusMsg(false, false);
			
  		}
  	
  }
  
  /*
   * SnmpTableListener（通知事件）
   */
  public void tableChanged(SnmpTableEvent event)
	{
		// Only end-of-table events matter; every other event is ignored without touching the flag.
		boolean endOfTable = event.isEndOfTable();
		if (endOfTable)
		{
			if (tableEventPending)
			{
				refreshRows();
				tableEventPending = false;
			}
			else tableEventPending = true;
		}
	}
  

}
