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

/** L2TP client settings, objects 2.32.1 to 2.32.4. */
public class apconfiguratorL2tpc extends JPanel
{
	/**
	 * Joined to .1.3.6.1.4.1 and 2.32.n.0 with no dots added, so header itself must supply them.
	 */
	final String header = apconfiguratorConstant.HEADER;
	private JLabel titleLabel = new JLabel();
	private JPanel buttonPanel = new JPanel();
	private JPanel settingsPanel = new JPanel();
	private JButton backButton = new JButton();
	private JButton saveButton = new JButton();
	private JLabel lnsAddressLabel = new JLabel();
	private JLabel secretLabel = new JLabel();
	private JLabel usernameLabel = new JLabel();
	private JLabel confirmLabel = new JLabel();
	JPasswordField confirmField = new JPasswordField();
	JTextField lnsAddressField = new JTextField();
	JTextField usernameField = new JTextField();
	JCheckBox enableCheckBox = new JCheckBox();
	JPasswordField secretField = new JPasswordField();
	private GridBagLayout settingsLayout = new GridBagLayout();
	private GridBagLayout mainLayout = new GridBagLayout();
	SnmpTarget snmpTarget;
	final interfaceStatus statusHolder;

	public apconfiguratorL2tpc(SnmpTarget snmpTarget, interfaceStatus statusHolder)
	{
		this.statusHolder = statusHolder;
		this.snmpTarget = snmpTarget;
		// Any exception during layout is only printed, so the panel may show partly built.
		try
		{
			this.titleLabel.setFont(new Font("Dialog", Font.BOLD, 20));
			this.titleLabel.setText("L2TP Client");
			this.setLayout(this.mainLayout);
			this.backButton.setText("Cancel");
			this.backButton.addActionListener(new L2tpCloseListener(this));
			this.saveButton.setText("Save Changes");
			this.saveButton.addActionListener(new L2tpSubmitListener(this));
			this.settingsPanel.setLayout(this.settingsLayout);
			this.enableCheckBox.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.enableCheckBox.setText("Enable L2TP Client");
			this.lnsAddressLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.lnsAddressLabel.setText("LNS Address");
			this.usernameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.usernameLabel.setText("Username");
			this.secretLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.secretLabel.setText("Password");
			this.confirmLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			this.confirmLabel.setText("Confirm");
			this.lnsAddressField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.usernameField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.secretField.setBorder(BorderFactory.createLoweredBevelBorder());
			this.confirmField.setBorder(BorderFactory.createLoweredBevelBorder());
			// componentShown fires each time the panel becomes visible, so the form is refilled on
			// every show.
			this.addComponentListener(new L2tpcShownListener(this));
			this.add(this.titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 5, 10), 336, 15));
			// Only the button row has weighty 1.0, so it absorbs all extra height.
			this.add(this.buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0D, 1.0D,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 217, 0));
			// The FlowLayout default puts Save left of Cancel.
			this.buttonPanel.add(this.saveButton, null);
			this.buttonPanel.add(this.backButton, null);
			this.add(this.settingsPanel, new GridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 15, 0, 10), 83, 0));
			// Rows: enable box (0), LNS address (1), username (2), password and its confirmation (3).
			this.settingsPanel.add(this.enableCheckBox, new GridBagConstraints(0, 0, 4, 1, 0.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 3, 0), 10, 2));
			this.settingsPanel.add(this.lnsAddressLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
			// Password and Confirm share row 3 across columns 1 to 3, so the address and username
			// fields span 3 columns to match that width.
			this.settingsPanel.add(this.lnsAddressField, new GridBagConstraints(1, 1, 3, 1, 1.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 2));
			this.settingsPanel.add(this.usernameLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
			this.settingsPanel.add(this.usernameField, new GridBagConstraints(1, 2, 3, 1, 1.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 2));
			this.settingsPanel.add(this.secretLabel, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 1, 0), 10, 2));
			this.settingsPanel.add(this.secretField, new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 0), 196, 2));
			// The left inset of 3 keeps Confirm off the end of the password field.
			this.settingsPanel.add(this.confirmLabel, new GridBagConstraints(2, 3, 1, 1, 0.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 1, 0), 10, 2));
			this.settingsPanel.add(this.confirmField, new GridBagConstraints(3, 3, 1, 1, 1.0D, 0.0D,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 0), 196, 2));
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	/**
	 * Writes the four values to 2.32.1 to 2.32.4 in order. The first failure stops the rest and
	 * reports a failed save; values already written stay on the device.
	 */
	final void saveValues(String[] list)
	{
		try
		{
			// list needs at least four entries: list[i] goes to 2.32.(i+1).0, so list[0] goes to
			// 2.32.1.0. A shorter array throws ArrayIndexOutOfBoundsException, which is not caught
			// here.
			for (int i = 0; i < 4; i++)
			{
				snmpTarget.setObjectID(".1.3.6.1.4.1" + header + "2.32." + (i + 1) + ".0");
				// A null reply counts as a failed set and stops the loop.
				if (snmpTarget.snmpSet(list[i]) == null)
				{
					statusHolder.setStatusMsg(false, false);
					return;
				}
			}
		}
		catch (DataException dataException)
		{
			// A DataException also ends the save early. Values set before it stay on the device.
			statusHolder.setStatusMsg(false, false);
			return;
		}
		// Success is reported only after all four sets have returned non-null.
		statusHolder.setStatusMsg(false, true);
	}
}
