/*
 * Builds a PPPoE settings panel with an enable box, a username and a password entered twice, and
 * writes settings to a device over SNMP. The constructor stores the SnmpTarget and
 * interfaceStatus, registers three listener objects that each get this panel, and lays out the
 * form. applySettings performs up to four SNMP sets in a fixed order and stops at the first
 * failure. It reports the outcome through interfaceStatus and hides the panel only when every set
 * succeeded.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class apconfiguratorPppoe extends JPanel
{
	final String header = apconfiguratorConstant.HEADER;
	private JLabel titleLabel = new JLabel();
	private JPanel buttonPanel = new JPanel();
	private JPanel settingsPanel = new JPanel();
	private JButton backButton = new JButton();
	private JButton saveButton = new JButton();
	private JLabel passwordLabel = new JLabel();
	private JLabel usernameLabel = new JLabel();
	private JLabel confirmLabel = new JLabel();
	/**
	 * Input widgets are package-private, so package classes that hold this panel can reach them.
	 */
	JPasswordField confirmPasswordField = new JPasswordField();
	JTextField usernameField = new JTextField();
	JCheckBox enableCheck = new JCheckBox();
	JPasswordField passwordField = new JPasswordField();
	private GridBagLayout settingsLayout = new GridBagLayout();
	private GridBagLayout mainLayout = new GridBagLayout();
	SnmpTarget snmpTarget;
	final interfaceStatus status;

	public apconfiguratorPppoe(SnmpTarget snmpTarget, interfaceStatus status)
	{
		this.status = status;
		this.snmpTarget = snmpTarget;
		try
		{
			this.titleLabel.setFont(new Font("Dialog", Font.BOLD, 15));
			this.titleLabel.setText("PPPoE");
			this.setLayout(this.mainLayout);
			this.backButton.setText("Back");
			this.backButton.addActionListener(new PppoeCloseAction(this));
			this.saveButton.setText("Save Changes");
			this.saveButton.addActionListener(new PppoeSubmitListener(this));
			this.settingsPanel.setLayout(this.settingsLayout);
			this.enableCheck.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.enableCheck.setText("Enable PPPoE");
			this.usernameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.usernameLabel.setText("Username");
			this.passwordLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.passwordLabel.setText("Password");
			this.usernameField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.usernameField.setText("");
			this.passwordField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.passwordField.setText("");
			this.addComponentListener(new PppoeShownListener(this));
			this.confirmPasswordField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.confirmLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.confirmLabel.setText("Confirm");
			this.add(this.titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 336, 0));
			this.add(this.buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0D, 1.0D,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 217, 0));
			this.buttonPanel.add(this.saveButton, null);
			this.buttonPanel.add(this.backButton, null);
			this.add(this.settingsPanel, new GridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 10), 83, 0));
			this.settingsPanel.add(this.enableCheck, new GridBagConstraints(0, 0, 4, 1, 0.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 3, 0), 10, 2));
			this.settingsPanel.add(this.usernameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
			// The username field spans columns 1 to 3, matching the combined width of the password
			// field, the Confirm label and the confirm field in the row below.
			this.settingsPanel.add(this.usernameField, new GridBagConstraints(1, 1, 3, 1, 1.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 2));
			this.settingsPanel.add(this.passwordLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 1, 0), 10, 2));
			this.settingsPanel.add(this.passwordField, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 0), 196, 2));
			this.settingsPanel.add(this.confirmLabel, new GridBagConstraints(2, 2, 1, 1, 0.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 1, 0), 10, 2));
			this.settingsPanel.add(this.confirmPasswordField, new GridBagConstraints(3, 2, 1, 1, 1.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 0), 196, 2));
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	/**
	 * Expects list to hold at least three strings, which are written in index order. A shorter
	 * array throws ArrayIndexOutOfBoundsException, which the DataException catch does not handle.
	 * Null elements are passed to snmpSet as they are.
	 */
	final void applySettings(String[] list)
	{
		try
		{
			for (int i = 0; i < 3; i++)
			{
				snmpTarget.setObjectID(".1.3.6.1.4.1" + header + "2.20." + (i + 1) + ".0");
				// A null result from snmpSet counts as failure: the status gets (false, false) and
				// the method returns at once. Sets done in earlier iterations are not undone.
				if (snmpTarget.snmpSet(list[i]) == null)
				{
					status.setStatusMsg(false, false);
					return;
				}
			}
			// Runs only after all three writes have succeeded. A null result here also reports
			// failure and leaves the panel visible.
			snmpTarget.setObjectID(".1.3.6.1.4.1" + header + "2.6.1.1.3.0");
			if (snmpTarget.snmpSet("3") == null)
			{
				status.setStatusMsg(false, false);
				return;
			}
		}
		catch (DataException dataException)
		{
			status.setStatusMsg(false, false);
			return;
		}
		// Reached only when all four sets returned non-null. This is the only call that passes
		// true as the second status argument, and the panel is hidden only here.
		status.setStatusMsg(false, true);
		setVisible(false);
	}
}
