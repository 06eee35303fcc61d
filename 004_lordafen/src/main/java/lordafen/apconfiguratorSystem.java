/*
 * Shows system identity settings (name, location, mode, contact name, email, phone, description
 * and a read-only object ID) in a two-column grid and writes edited values back to an SNMP agent.
 * saveSettings issues one SNMP set per value under the ...2.1. subtree of the shared SnmpTarget,
 * where ... is the private-enterprises prefix plus header, and reports through interfaceStatus
 * with false as the first argument and success as the second. The Save, Cancel and component
 * listeners are helper objects handed this panel, and the input widgets and change flags are
 * package-visible.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class apconfiguratorSystem extends JPanel
{
	private JLabel objectIdLabel = new JLabel();
	private JLabel contactNameLabel = new JLabel();
	JTextField contactEmailField = new JTextField();
	private JButton saveButton = new JButton();
	JTextField descriptionField = new JTextField();
	private JLabel titleLabel = new JLabel();
	private JLabel locationLabel = new JLabel();
	private JLabel descriptionLabel = new JLabel();
	JTextField contactNameField = new JTextField();
	private JPanel fieldsPanel = new JPanel();
	private JLabel systemNameLabel = new JLabel();
	JTextField systemNameField = new JTextField();
	private JButton cancelButton = new JButton();
	private JLabel phoneLabel = new JLabel();
	private JPanel buttonPanel = new JPanel();
	JTextField locationField = new JTextField();
	JTextField phoneField = new JTextField();
	/**
	 * Holds the five mode names added at the end of initializeComponent; their insertion order
	 * fixes each name's index in the combo.
	 */
	JComboBox modeCombo = new JComboBox();
	private JLabel contactEmailLabel = new JLabel();
	private JLabel modeLabel = new JLabel();
	JTextField  objectIdField = new JTextField();
	private GridBagLayout fieldsLayout = new GridBagLayout();
	private GridBagLayout systemLayout = new GridBagLayout();
	SnmpTarget target;	
	final interfaceStatus status;
	final String header = apconfiguratorConstant.HEADER;
	boolean nameChanged = false;
	boolean locationChanged = false;
	boolean modeChanged = false;
	boolean contactChanged = false;
	boolean phoneChanged = false;
	boolean descriptionChanged = false;
	
	public apconfiguratorSystem(SnmpTarget snmpTarget, interfaceStatus snmpStatus) 
	{
		// status is set outside the try, and target inside it is assigned before
		// initializeComponent runs, so both are set even when layout code throws; that exception
		// is only printed.
		status = snmpStatus;
		try 
		{
			target = snmpTarget;
			initializeComponent();
		}
		catch(Exception excep)
		{
			excep.printStackTrace();
		}
	}
	
	final void saveSettings(String[] args)
	{
		// Each of the first six values goes to its own object, args[0] to ...2.1.1.0 through
		// args[5] to ...2.1.6.0; for example i = 2 builds ...2.1.3.0 and sends args[2].
		for(int i=0; i < 6; i++)
		{
			// The try sits inside the loop, so each set is checked on its own, but any null reply
			// or DataException ends the whole save at once, and earlier writes stay on the agent.
			try
			{
				target.setObjectID(".1.3.6.1.4.1" + header + "2.1." + (i+1) + ".0");
				if(target.snmpSet(args[i]) == null)
				{
					status.setStatusMsg(false, false);
					return;
				}
			}
			catch(DataException excep)
			{
				status.setStatusMsg(false, false);
				return;
			}
		}
		
		// The last write targets ...2.1.9.0 with args[7], so args needs at least eight entries; a
		// shorter array throws ArrayIndexOutOfBoundsException, which nothing here catches.
		target.setObjectID(".1.3.6.1.4.1" + header + "2.1.9.0");
		
		try
		{
			if(target.snmpSet(args[7]) == null)
			{
				status.setStatusMsg(false, false);
				return;
			}
		}
		catch(DataException excep)
		{
			status.setStatusMsg(false, false);
			return;
		}		
		// Reached only when all seven sets returned a non-null reply.
		status.setStatusMsg(false, true);
	}	
	
	/**
	 * Sets texts, fonts and borders, registers the listeners, then places widgets; the throws
	 * clause hands any setup failure to the constructor, which prints it.
	 */
	private void initializeComponent() throws Exception 
	{
		fieldsPanel.setLayout(fieldsLayout);
		descriptionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		descriptionLabel.setRequestFocusEnabled(true);
		descriptionLabel.setText("Description");
		locationLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		locationLabel.setText("System Location");
		titleLabel.setText("System ");
		titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
		saveButton.setText("Save Changes");
		// The save and cancel listeners get this panel, which gives them the package-visible
		// fields and saveSettings.
		saveButton.addActionListener(new SystemSaveListener(this));
		contactNameLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		contactNameLabel.setRequestFocusEnabled(true);
		contactNameLabel.setText("Contact Name");
		objectIdLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		objectIdLabel.setText("Object ID");
		this.setLayout(systemLayout);
		systemNameLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		systemNameLabel.setText("System Name");
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new SystemCloseAction(this));
		phoneLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		phoneLabel.setText("Contact Phone");
		contactEmailLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		contactEmailLabel.setText("Contact Email");
		modeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		modeLabel.setText("System Mode");	
		// The object ID field is display-only: it is made non-editable and starts empty.
		objectIdField.setBorder(BorderFactory.createLoweredBevelBorder());
		objectIdField.setCaretColor(Color.black);
		objectIdField.setEditable(false);
		objectIdField.setText("");
		descriptionField.setBorder(BorderFactory.createLoweredBevelBorder());
		descriptionField.setText("");
		phoneField.setBorder(BorderFactory.createLoweredBevelBorder());
		phoneField.setText("");
		contactEmailField.setBorder(BorderFactory.createLoweredBevelBorder());
		contactEmailField.setText("");
		contactNameField.setBorder(BorderFactory.createLoweredBevelBorder());
		contactNameField.setText("");
		// The combo gets the same lowered bevel border as the text fields; its items are added
		// later, after the grid is built.
		modeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
		locationField.setBorder(BorderFactory.createLoweredBevelBorder());
		locationField.setText("");
		systemNameField.setBorder(BorderFactory.createLoweredBevelBorder());
		systemNameField.setText("");	
		this.addComponentListener(new SystemRefreshHandler(this));
		
		// Each fieldsPanel row pairs a label in column 0 (no fill, ipadx 20) with an input in
		// column 1 that has weightx 1.0 and horizontal fill, so only the inputs grow when the
		// panel widens.
		fieldsPanel.add(systemNameLabel,   new GridBagConstraints(0,0,1,1,0.0,0.0
														         ,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,0,0,0),20,2));
		fieldsPanel.add(systemNameField,   new GridBagConstraints(1,0,1,1,1.0,0.0
																 ,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),196,2));
		fieldsPanel.add(locationLabel,     new GridBagConstraints(0,1,1,1,0.0,0.0
								                                 ,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,0,0,0),20,2));
		fieldsPanel.add(locationField,     new GridBagConstraints(1,1,1,1,1.0,0.0
				                                                ,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),196,2));   
		fieldsPanel.add(modeLabel,         new GridBagConstraints(0,2,1,1,0.0,0.0
				                                                ,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,0,0,0),20,2));
		// The combo uses ipady 1 instead of 2, so its row is one pixel shorter than the text-field
		// rows.
		fieldsPanel.add(modeCombo,         new GridBagConstraints(1,2,1,1,1.0,0.0
				                                                ,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),196,1));
		fieldsPanel.add(contactNameLabel,  new GridBagConstraints(0,3,1,1,0.0,0.0
				  		                                        ,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,0,0,0),20,2));
		fieldsPanel.add(contactNameField,  new GridBagConstraints(1,3,1,1,1.0,0.0
				                                                ,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),196,2));
		fieldsPanel.add(contactEmailLabel, new GridBagConstraints(0,4,1,1,0.0,0.0
				                                                 ,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,0,0,0),20,2));
		fieldsPanel.add(contactEmailField, new GridBagConstraints(1,4,1,1,1.0,0.0
				                                                 ,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),196,2));
		fieldsPanel.add(phoneLabel,        new GridBagConstraints(0,5,1,1,0.0,0.0
				                                                 ,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,0,0,0),20,2));
		fieldsPanel.add(phoneField,        new GridBagConstraints(1,5,1,1,1.0,0.0
				                                                 ,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),196,2));
		fieldsPanel.add(descriptionLabel,  new GridBagConstraints(0,6,1,1,0.0,0.0
				                                                 ,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,0,0,0),20,2));
		fieldsPanel.add(descriptionField,  new GridBagConstraints(1,6,1,1,1.0,0.0
				                                                 ,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),196,2));

		// The object ID row alone has a bottom inset of 1, leaving a one-pixel gap under the last
		// row of the grid.
		fieldsPanel.add(objectIdLabel,     new GridBagConstraints(0,7,1,1,0.0,0.0
				                                                 ,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,0,1,0),20,2));
		fieldsPanel.add(objectIdField,     new GridBagConstraints(1,7,1,1,1.0,0.0
				                                                 ,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,0,1,0),196,2));
		
		// buttonPanel keeps JPanel's default FlowLayout, so Save and Cancel sit side by side in
		// add order; its weighty 1.0 gives row 2 all spare height.
		this.add(buttonPanel, new GridBagConstraints(0,2,1,1,1.0,1.0
														,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0),273,0));
		buttonPanel.add(saveButton, null);
		buttonPanel.add(cancelButton, null);
		
		// Gateway becomes index 0 and Layer 2 Relay index 4, and the first item added to the empty
		// combo becomes its selection.
		modeCombo.addItem("Gateway");
		modeCombo.addItem("Relay");
		modeCombo.addItem("Client Relay");
		modeCombo.addItem("Layer 2 Gateway");
		modeCombo.addItem("Layer 2 Relay");
		
		// The title and fieldsPanel go to rows 0 and 1 though they are added after the buttons;
		// gridy, not add order, sets the vertical order.
		this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 324, 15));  
		this.add(fieldsPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
		        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 89, 0));
	}

}
