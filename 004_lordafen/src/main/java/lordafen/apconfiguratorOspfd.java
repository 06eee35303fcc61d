/*
 * Builds a small Swing panel for OSPFD with one enable checkbox and save and cancel buttons, all
 * inside the constructor. It creates every widget in the constructor body, stores the SnmpTarget
 * and interfaceStatus it is given, and registers listener objects that each receive this panel.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import fentavia.checkType;

public class apconfiguratorOspfd extends JPanel
{
	private JLabel titleLabel;
	private JPanel buttonPanel;
	private JButton cancelButton;
	private JButton saveButton;
	private GridBagLayout settingsLayout;
	private JPanel settingsPanel;
	/**
	 * Package-private, so package classes that hold this panel can read or set the checkbox.
	 */
	JCheckBox enableCheck;
	private GridBagLayout mainLayout;
	SnmpTarget snmpTarget;
	final interfaceStatus status;
	final String header;

	public apconfiguratorOspfd(SnmpTarget snmpTarget, interfaceStatus interfaceStatus)
	{
		new checkType();
		titleLabel = new JLabel();
		buttonPanel = new JPanel();
		cancelButton = new JButton();
		saveButton = new JButton();
		settingsLayout = new GridBagLayout();
		settingsPanel = new JPanel();
		enableCheck = new JCheckBox();
		mainLayout = new GridBagLayout();
		header = apconfiguratorConstant.HEADER;
		status = interfaceStatus;
		this.snmpTarget = snmpTarget;
		try
		{
			titleLabel.setFont(new Font("Dialog", Font.BOLD, 20));
			titleLabel.setText("OSPFD");
			setLayout(mainLayout);
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(new OspfdCloseListener(this));
			cancelButton.addActionListener(new OspfdCloseListener(this));
			saveButton.setText("Save Changes");
			saveButton.addActionListener(new OspfdApplyListener(this));
			settingsPanel.setLayout(settingsLayout);
			enableCheck.setFont(new Font("Dialog", Font.PLAIN, 12));
			enableCheck.setText("Enable OSPFD");
			addComponentListener(new OspfdShownListener(this));
			addComponentListener(new OspfdShownListener(this));
			add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 204, 15));
			// Grid rows come from gridy, not from the order of the add calls. The buttons are row
			// 2 and the settings are row 1, so the settings still draw above the buttons. Weighty
			// 1 gives the button row all the spare height.
			add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0D, 1.0D, 
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 217, 0));
			buttonPanel.add(saveButton, null);
			buttonPanel.add(cancelButton, null);
			add(settingsPanel, new GridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D, 
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 131, 10));
			settingsPanel.add(enableCheck, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 10, 2));
		}
		catch (Exception exception)
		{
			// Build errors are only printed, which leaves the panel partly assembled.
			exception.printStackTrace();
		}
	}
}
