/*
 * Edits one row of an SNMP table, the row whose first column is "ath0", through an IP, netmask,
 * comment and active form. loadRowFields calls findAth0Row, which sets up snmpTable from target,
 * walks the table and stores the match in rowIndex, then reads four columns with GETs on target
 * using rowIndex as the OID suffix. saveRowFields walks the table again, validates both addresses
 * and writes four cells at rowIndex through snmpTable. rowIndex and the table's connection
 * settings are both set only by findAth0Row, so a save depends on an earlier load having found the
 * row.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import fentavia.checkType;

public class apconfiguratorMesh extends JPanel { 

	private String mibName = apconfiguratorConstant.MIB;     
	private String oidHeader = apconfiguratorConstant.HEADER;
	/**
	 * Starts at -1 and changes only when findAth0Row finds a match, so a later failed lookup keeps
	 * the previous value.
	 */
	private int rowIndex = -1;
	
  private JLabel titleLabel = new JLabel();
  private JPanel bottomPanel = new JPanel();
  private JPanel formPanel = new JPanel();
  private JButton cancelButton = new JButton();
  private JButton saveButton = new JButton();
  private JLabel ipLabel = new JLabel();
  private JLabel activeLabel = new JLabel();
  private JLabel commentLabel = new JLabel();
  private JLabel netmaskLabel = new JLabel();
  private JTextField netmaskField = new JTextField();
  private JTextField commentField = new JTextField();
  private JTextField ipField = new JTextField();
  private JComboBox activeCombo = new JComboBox();
  private GridBagLayout mainLayout = new GridBagLayout();
  private GridBagLayout formLayout = new GridBagLayout();
  private JPanel buttonPanel = new JPanel();
  private GridBagLayout bottomLayout = new GridBagLayout();
  /**
   * Used for the scalar GETs; snmpTable only gets its connection settings inside findAth0Row.
   */
  private SnmpTarget target;   
  private SnmpTable snmpTable = new SnmpTable();
  private interfaceStatus statusHandler;
  
  public apconfiguratorMesh(SnmpTarget snmpTarget, interfaceStatus i_Status) {       
  	
  	statusHandler = i_Status;
  	target = snmpTarget;  	
  		
    try {
      titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
      titleLabel.setText("Mesh Configuration");
      this.setLayout(mainLayout);
      cancelButton.setText("Cancel");
      cancelButton.addActionListener(new MeshCloseListener(this));
      saveButton.setText("Save Changes");
      saveButton.addActionListener(new MeshRefreshAction(this));
      formPanel.setLayout(formLayout);
      ipLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      ipLabel.setText("IP Address");
      activeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      activeLabel.setText("Active");
      commentLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      commentLabel.setText("Comment");
      netmaskLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      netmaskLabel.setText("Netmask");    
      netmaskField.setBorder(BorderFactory.createLoweredBevelBorder());
      netmaskField.setText("");
      commentField.setBorder(BorderFactory.createLoweredBevelBorder());
      commentField.setText("");
      ipField.setBorder(BorderFactory.createLoweredBevelBorder());
      ipField.setText("");      
      activeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
      bottomPanel.setLayout(bottomLayout);      
      this.addComponentListener( new MeshShownLoader(this));

      this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 214, 15));
      this.add(bottomPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
              ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 217, 0));
      this.add(formPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 166, 10));
      formPanel.add(ipLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
      formPanel.add(activeLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
      formPanel.add(commentLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
      formPanel.add(netmaskLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
      formPanel.add(netmaskField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 183, 2));
      formPanel.add(ipField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 183, 2));
      formPanel.add(commentField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 183, 2));
      formPanel.add(activeCombo, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 163, 0));
      bottomPanel.add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.2
              ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 217, 0));
      buttonPanel.add(saveButton, null);
      buttonPanel.add(cancelButton, null);
      // Enable is index 0 and Disable index 1; saveRowFields writes index + 1, so "1" or "2".
      activeCombo.addItem("Enable");
      activeCombo.addItem("Disable");
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  
  
  }
  
  /**
   * Returns quietly without a status message when no "ath0" row exists.
   */
  final void loadRowFields(){
  	
  	if(findAth0Row()==-1)
  		return;
  	
  	// Column OIDs end with the zero-based row position, e.g. row 2 gives ".1.3.6.1.4.1" +
  	// oidHeader + "2.6.1.1.4.2".
  	target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.6.1.1.4." + rowIndex);   		
		String svar = target.snmpGet();
  	if(svar == null) {
				statusHandler.setStatusMsg(true, false);
				return;			    
			}else{  	  	
  		// ipField takes the result of a second GET on the same OID, not svar.
  		ipField.setText(target.snmpGet());    
  		
  		target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.6.1.1.5." + rowIndex);   		
			svar = target.snmpGet();
  		// The netmask and comment replies are not null-checked before they are put in the fields.
  		netmaskField.setText(svar);  
  		
  		target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.6.1.1.9." + rowIndex);   		
			svar = target.snmpGet();
  		commentField.setText(svar);
  		
  		target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.6.1.1.10." + rowIndex);   		
			svar = target.snmpGet();
			// Only a null reply to the last GET reports a load failure.
			if(svar == null)
  			statusHandler.setStatusMsg(true, false);
			else{    			
    			// Maps suffixes (1) to (4) onto combo indexes 0 to 3, and anything else onto -1,
    			// which clears the selection. Only two items exist, so an index past the last item
    			// also clears the selection.
    			int activeIndex = svar.endsWith("(1)")?0:(svar.endsWith("(2)")?1:(svar.endsWith("(3)")?2:(svar.endsWith("(4)")?3:-1)));
    			activeCombo.setSelectedIndex(activeIndex < activeCombo.getItemCount() ? activeIndex : -1);
    			statusHandler.setStatusMsg(true, true);
    		}
    		
  	}
  	
  }
  
  /**
   * Walks the table again before writing, then stops silently, with no status message, if either
   * address fails checkIPAddressType.
   */
  final void saveRowFields(){
  	
  	try{
  		snmpTable.setTableOIDWoStart(".1.3.6.1.4.1"+oidHeader+"2.6.1.");
			snmpTable.run();
			
			String ipAddr = ipField.getText();
			String netmask = netmaskField.getText();
		
			checkType typeChecker = new checkType();
			if(!typeChecker.checkIPAddressType(ipAddr) || !typeChecker.checkIPAddressType(netmask)){
				return;
			}

  		// Cell columns 2, 3, 7 and 8 are the zero-based columns written for IP, netmask, comment
  		// and active; rowIndex comes from the last findAth0Row.
  		snmpTable.setValueAt(ipAddr,rowIndex,2);
  		snmpTable.setValueAt(netmask,rowIndex,3);
  		snmpTable.setValueAt(commentField.getText(),rowIndex,7);
  		// Example: "Disable" at index 1 is written as "2".
  		snmpTable.setValueAt((activeCombo.getSelectedIndex()+1)+"",rowIndex,8);
  		
  		statusHandler.setStatusMsg(false, true);
  		
  	}catch(DataException ex){
  		statusHandler.setStatusMsg(false, false);
  	}
  	
  }
  
  // Finds the table row whose first column is "ath0", remembers it and returns it, or -1.
  private int findAth0Row(){
  	
		// Settings are copied from target on every lookup, so each load uses the target's current
		// connection values.
		snmpTable.setSnmpVersion(target.getSnmpVersion());
		snmpTable.setCommunity(target.getCommunity());
		snmpTable.setPrincipal(target.getPrincipal());
		snmpTable.setAuthPassword(target.getAuthPassword());
		snmpTable.setPrivPassword(target.getPrivPassword());
		snmpTable.setAuthProtocol(21);
		snmpTable.setTargetHost(target.getTargetHost());
		if(snmpTable.getSnmpVersion() == 3)
			snmpTable.create_v3_tables();

		try{
				// A MIB load failure is ignored and the walk is still tried.
				snmpTable.loadMibs(mibName);
		}catch(Exception ex){}
		
		try{
			snmpTable.setTableOIDWoStart(".1.3.6.1.4.1"+oidHeader+"2.6.1.");
			snmpTable.run();
			
			int rows = snmpTable.getRowCount();	
			
			
			for(int i = 0; i < rows; i++){
				Object value = snmpTable.getValueAt(i,0);
				// A null first cell ends the search with -1, even if later rows exist.
				if(value == null)
					return -1;
				
				// Matching is exact and case-sensitive against the string "ath0".
				if(value.equals("ath0")){								
					rowIndex = i;
					return i;
				}
			}
			
		}catch(DataException ex){}
		
		// Reached when no row matches or the walk throws DataException; rowIndex is left
		// unchanged.
		return -1;
  	
  }
  


}
