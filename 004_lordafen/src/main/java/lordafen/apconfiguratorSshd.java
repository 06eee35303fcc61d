/*
 * Builds a Swing panel with an enable check box, a port field and Save/Cancel buttons, and writes
 * its settings to an SNMP agent through the SnmpTarget passed in. saveSettings sends two values as
 * consecutive SNMP sets and reports the outcome through the shared interfaceStatus, passing false
 * as the first argument as every save path in this package does. The buttons and a component
 * listener are helper objects that each receive this panel.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class apconfiguratorSshd extends JPanel
{
	private JLabel titleLabel = new JLabel();
	private JPanel buttonPanel = new JPanel();
	private JButton cancelButton = new JButton();
	private JButton saveButton = new JButton();
	private JLabel portLabel = new JLabel();
	private GridBagLayout portPanelLayout = new GridBagLayout();
	/**
	 * Package-visible, unlike the labels and layouts, so other classes in lordafen can read the
	 * port text and the check box state.
	 */
	JTextField portField = new JTextField();
	private JPanel portPanel = new JPanel();
	JCheckBox enableCheckBox = new JCheckBox();
	private GridBagLayout sshdLayout = new GridBagLayout();
	SnmpTarget target;	
	final interfaceStatus status;
	final String header = apconfiguratorConstant.HEADER;
	
	public apconfiguratorSshd(SnmpTarget snmpTarget, interfaceStatus snmpStatus)
	{
		
	    // Assigned before the try so the final field is set even when component setup throws; such
	    // a failure is only printed, leaving a partly built panel.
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
	
	final void saveSettings(String[] args)
	{		
		try
		{
			// args must hold at least two entries: args[0] goes to ...2.39.1.0 and args[1] to
			// ...2.39.2.0, where ... is the SNMP private-enterprises prefix plus header; a shorter
			// array throws an exception that is not caught here.
			for(int i=0; i<2; i++)
			{
				// header is concatenated with no dot added on either side, so the finished OID
				// depends on the separators header carries itself.
				target.setObjectID(".1.3.6.1.4.1" + header + "2.39." + (i+1) + ".0");
				// A null reply stops the save at the first failed set, and a value already written
				// by an earlier iteration stays on the agent.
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
		titleLabel.setText("SSHD");
		this.setLayout(sshdLayout);
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new SshdCloseHandler(this));
		saveButton.setText("Save Changes");
		saveButton.addActionListener(new SshdPortListener(this));
		portLabel.setText("Port ");
		portLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		portLabel.setRequestFocusEnabled(true);
		portField.setText("");
		portField.setBorder(BorderFactory.createLoweredBevelBorder());
		portPanel.setLayout(portPanelLayout);
		enableCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		enableCheckBox.setText("Enable SSHD Service");
		this.addComponentListener(new apconfiguratorSshd_this_componentAdapter(this));
		
		this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
												   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 204, 15));  
		// Only the button row has weighty 1.0, so it takes all spare height below the title and
		// port rows.
		this.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
												   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 217, 0));
		buttonPanel.add(saveButton, null);
		buttonPanel.add(cancelButton, null);
		this.add(portPanel,  new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
												  ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 131, 0));
		portPanel.add(enableCheckBox, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
												           ,GridBagConstraints.WEST,GridBagConstraints.NONE, new Insets(0, 0, 3, 0), 10, 2));		
		portPanel.add(portLabel,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
												        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
		portPanel.add(portField,  new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
												        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 2));
	}                              

}
