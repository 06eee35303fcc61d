/*
 * Presents the Tmipd service settings: an enable check box, a network name, a network choice
 * filled from an SNMP table, and an MLRD IP address. loadSettings first walks a table under
 * ...2.4.1. to fill the combo, then reads three scalars starting at ...2.22.1.0 into the widgets,
 * and saveSettings writes four values to ...2.22.1.0 through ...2.22.4.0. Both report through
 * interfaceStatus, with true as the first argument for loads and false for saves, and the second
 * argument telling success.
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class apconfiguratorTmipd extends JPanel
{
    private String mibName = apconfiguratorConstant.MIB;
	private JLabel titleLabel = new JLabel();
	private JPanel buttonPanel = new JPanel();
	private JButton cancelButton = new JButton();
	private JButton saveButton = new JButton();
	private JLabel networkNameLabel = new JLabel();
	private GridBagLayout buttonPanelLayout = new GridBagLayout();
	JTextField mlrdIpField = new JTextField();
	JTextField networkNameField = new JTextField();
	private JLabel networkLabel = new JLabel();
	private JPanel tmipdPanel = new JPanel();
	JCheckBox enableCheckBox = new JCheckBox();
	private GridBagLayout tmipdLayout = new GridBagLayout();
	private SnmpTarget target;
	private interfaceStatus status;
	private String header = apconfiguratorConstant.HEADER;
	private JLabel mlrdIpLabel = new JLabel();
	JComboBox networkCombo = new JComboBox();
	
	public apconfiguratorTmipd(SnmpTarget snmpTarget, interfaceStatus snmpStatus)
	{
		
	    status = snmpStatus;
		target = snmpTarget;
		try
		{
			initializeComponent();
		}	
		catch(Exception excep)
		{
			excep.printStackTrace();
		}
	}
	
	final void loadSettings()
	{
		// A fresh SnmpTable is built on each load and copies the version, community, v3
		// credentials and host from target, so table reads go to the same agent as the scalar
		// calls.
		SnmpTable snmpTable = new SnmpTable();
		
		snmpTable.setSnmpVersion(target.getSnmpVersion());
		snmpTable.setCommunity(target.getCommunity());
		snmpTable.setPrincipal(target.getPrincipal());
		snmpTable.setAuthPassword(target.getAuthPassword());
		snmpTable.setPrivPassword(target.getPrivPassword());
		snmpTable.setAuthProtocol(21);
		snmpTable.setTargetHost(target.getTargetHost());
		if(snmpTable.getSnmpVersion() == 3)
			snmpTable.create_v3_tables();
		
		// Any failure while loading the MIB or running the table is dropped silently; the method
		// goes on with whatever rows were read, possibly none, which leaves the combo empty.
		try
		{
			snmpTable.loadMibs(mibName);
			snmpTable.setTableOIDWoStart(".1.3.6.1.4.1" + header + "2.4.1.");
			snmpTable.run();		
		}	
		catch(Exception excep)
		{
		}
		
		int count = snmpTable.getRowCount();
		
		networkCombo.removeAllItems();
        Object temp;
		// A row is kept only when its column 8 value is non-null and its text contains "(1)", and
		// then its column 4 value is added; a column 8 text ending in "(1)" adds the row, one
		// ending in "(2)" does not.
		for(int i=0; i<count; i++)
		{
			if((temp=snmpTable.getValueAt(i, 8)) == null )
				continue;
			if(temp.toString().indexOf("(1)") != -1)
			   networkCombo.addItem(snmpTable.getValueAt(i,4));
		}
		// Released once the rows are copied into the combo; the table is not used after this.
		snmpTable.releaseResources();					
			
		// Clearing first means a failed read below leaves these fields empty instead of showing
		// values from an earlier load.
		networkNameField.setText("");
		mlrdIpField.setText("");
		String[] temp2 = {null,null}; 
		String enabled;
		target.setObjectID(".1.3.6.1.4.1" + header + "2.22.1.0");
		// A null reply ends the load with a failure status, and the check box keeps whatever state
		// it had.
		if( (enabled = target.snmpGet()) == null )
		{
			status.setStatusMsg(true, false);
			return;
		}

		// The box is ticked only when the reply ends with "(1)"; any other value clears it.
		if( enabled.endsWith("(1)"))
			enableCheckBox.setSelected(true);
		else
			enableCheckBox.setSelected(false);
	
		// the two objects following the enable flag hold the network name and the MLRD address
		temp2[0] = target.snmpGetNext();
		// The first GETNEXT result fills the network name and the second the MLRD address, so the
		// call order must stay as is.
		temp2[1] = target.snmpGetNext();
	
		// Both replies must be non-null before either field is filled.
		if( (temp2[0] == null) || (temp2[1] == null) )
		{
			status.setStatusMsg(true, false);
			return;
		}
	
		networkNameField.setText(temp2[0]);		
		mlrdIpField.setText(temp2[1]);
		
		status.setStatusMsg(true, true);
			
	}
		
	final void saveSettings(String[] args)
	{			
		try
		{
			// args needs at least four entries, args[0] to args[3] going to ...2.22.1.0 through
			// ...2.22.4.0; the first null reply or DataException stops the save with earlier
			// writes left applied.
			for(int i=0; i<4; i++)
			{
				target.setObjectID(".1.3.6.1.4.1" + header + "2.22." + (i+1) + ".0");
				if( target.snmpSet(args[i]) == null)
				{
					status.setStatusMsg(false, false);
					return;
				}
			}
			status.setStatusMsg(false, true);
			return;			
		}
		catch(DataException excep)
		{
			status.setStatusMsg(false, false);
			return;
		}
	}
	
	private void initializeComponent() throws Exception 
	{
		titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
		titleLabel.setText("Trasparent Mobile IP");
		this.setLayout(tmipdLayout);
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new TmipdCloseListener(this));
		saveButton.setText("Save Changes");
		saveButton.addActionListener(new TmipdApplyActionListener(this));
		networkNameLabel.setText("Network Name");
		networkNameLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		networkNameLabel.setRequestFocusEnabled(true);
		mlrdIpField.setText("");
		mlrdIpField.setBorder(BorderFactory.createLoweredBevelBorder());
		networkNameField.setText("");
		networkNameField.setBorder(BorderFactory.createLoweredBevelBorder());
		networkLabel.setText("Network");
		networkLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		// The layout named buttonPanelLayout is installed on tmipdPanel, while buttonPanel keeps
		// JPanel's default FlowLayout.
		tmipdPanel.setLayout(buttonPanelLayout);
		enableCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		enableCheckBox.setText("Enable Transparent Mobile IP Service");
		this.addComponentListener(new TmipdRefreshHandler(this));
		mlrdIpLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		mlrdIpLabel.setText("MLRD IP Address");
		networkCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		
		this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
										   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 204, 15));  
		this.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
										   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 217, 0));
		buttonPanel.add(saveButton, null);
		buttonPanel.add(cancelButton, null);
		this.add(tmipdPanel,  new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
												  ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 131, 10));
		// tmipdPanel row 0 holds the check box across both columns, row 1 the network name, row 2
		// the network combo and row 3 the MLRD address; widgets are added out of row order, but
		// gridx and gridy decide placement.
		tmipdPanel.add(enableCheckBox, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
										           ,GridBagConstraints.WEST,GridBagConstraints.NONE, new Insets(0, 0, 3, 0), 10, 2));
		tmipdPanel.add(networkNameLabel,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
										        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		tmipdPanel.add(networkNameField,  new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
										        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 2));
		tmipdPanel.add(networkLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
										   ,GridBagConstraints.WEST,GridBagConstraints.NONE, new Insets(0, 0, 1, 0), 10, 2));
		tmipdPanel.add(mlrdIpField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
				   ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 0), 196, 2));
		tmipdPanel.add(mlrdIpLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
										        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 5, 0));
        // Unlike the text fields, the combo has weightx 0 and no padding, but horizontal fill
        // still stretches it to its column's width.
        tmipdPanel.add(networkCombo,  new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	}

}
