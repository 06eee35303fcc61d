/*
 * Collects dynamic DNS settings in a form and writes five values to the device over SNMP. The form
 * holds an enable checkbox, one of five providers, a hostname, a username and a password typed
 * twice. The constructor lays out the form and hooks save, back and shown listeners onto it.
 * saveDdnsValues takes five strings in order and sets them one by one on consecutive scalar
 * objects under the panel's header, reporting success or failure through interfaceStatus. hideWAN
 * clears wanVisible and relabels the back button to Cancel.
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The JPanel for the Dynamic DNS settings. Saves entered values to the
 * device.
 */
public class apconfiguratorDdns extends JPanel  {
	private JLabel hostnameLabel = new JLabel();
	JTextField hostnameField = new JTextField();
	private JButton saveButton = new JButton();
	private JLabel titleLabel = new JLabel();
	JTextField usernameField = new JTextField();
	private JPanel formPanel = new JPanel();
	private JButton backButton = new JButton();
	private JLabel passwordLabel = new JLabel();
	private JPanel buttonPanel = new JPanel();
	JComboBox providerCombo = new JComboBox();
	private JLabel usernameLabel = new JLabel();
	private JLabel providerLabel = new JLabel();
	private GridBagLayout formLayout = new GridBagLayout();
	private GridBagLayout mainLayout = new GridBagLayout();
	SnmpTarget target;
	final interfaceStatus status;
	JCheckBox enableCheckBox = new JCheckBox();
	JPasswordField passwordField = new JPasswordField();
	private JLabel confirmLabel = new JLabel();
	JPasswordField confirmField = new JPasswordField();
	/**
	 * Spliced after the fixed .1.3.6.1.4.1 prefix and before each relative OID that saveDdnsValues
	 * writes.
	 */
	final String header = apconfiguratorConstant.HEADER;
	/**
	 * Starts true and, within this class, is cleared only by hideWAN.
	 */
	boolean wanVisible = true;

	/**
	 * Constructor
	 *
	 * @param target the target
	 * @param status interfaceStatus object
	 */
	public apconfiguratorDdns(SnmpTarget target,
			interfaceStatus status) {
		this.status = status;
		this.target = target;
		try {
			formPanel.setLayout(formLayout);
			titleLabel.setText("Dynamic DNS");
			titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
			saveButton.setText("Save Changes");
			saveButton.addActionListener( new DdnsSubmitListener(this) );
			hostnameLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			hostnameLabel.setRequestFocusEnabled(true);
			hostnameLabel.setText("Hostname");
			this.setLayout(mainLayout);
			backButton.setText("Back");
			backButton.addActionListener( new DdnsCloseHandler(this) );
			passwordLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			passwordLabel.setText("Password");
			usernameLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			usernameLabel.setText("Username");
			providerLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			providerLabel.setText("DNS Provider");
			hostnameField.setBorder(BorderFactory.createLoweredBevelBorder());
			hostnameField.setText("");
			usernameField.setBorder(BorderFactory.createLoweredBevelBorder());
			usernameField.setText("");
			providerCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			this.addComponentListener( new DdnsShownListener(this) );
			enableCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			enableCheckBox.setText("Enable Dynamic DNS Service");
			passwordField.setBorder(BorderFactory.createLoweredBevelBorder());
			passwordField.setText("");
			this.addComponentListener( new DdnsShownListener( this ) );
			confirmLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			confirmLabel.setText("Confirm");
			confirmField.setBorder(BorderFactory.createLoweredBevelBorder());
			// Components are added out of row order, and placement comes from gridy alone. Row 0
			// is the checkbox spanning four columns, then come provider, hostname and username.
			// Row 4 holds the password in column 1 and the confirm field in column 3.
			formPanel.add(providerLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
			formPanel.add(providerCombo, new GridBagConstraints(1, 1, 3, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 1));
			formPanel.add(hostnameLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
			formPanel.add(usernameField, new GridBagConstraints(1, 3, 3, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 2));
			formPanel.add(usernameLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
			formPanel.add(hostnameField, new GridBagConstraints(1, 2, 3, 1, 1.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 2));
			formPanel.add(passwordLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
			formPanel.add(enableCheckBox, new GridBagConstraints(0, 0, 4, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			formPanel.add(passwordField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 1, 0));
			formPanel.add(confirmLabel, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
			formPanel.add(confirmField, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 1, 0));
			// The panel stacks the title at row 0, the form at row 1 and the buttons at row 2.
			// Only the button row has vertical weight, so the button panel takes any extra height.
			this.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
					, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 273, 0));
			buttonPanel.add(saveButton, null);
			buttonPanel.add(backButton, null);
			// Five providers are offered, and "dyndns" is selected at first because it is the
			// first item added.
			providerCombo.addItem("dyndns");
			providerCombo.addItem("easydns");
			providerCombo.addItem("no-ip");
			providerCombo.addItem("zoneedit");
			providerCombo.addItem("tzo");
			this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10)
					, 324, 15));
			this.add(formPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10)
					, 89, 0));
		}
		catch(Exception e2) {
			e2.printStackTrace();
		}
	}

	//hideWAN method - marks the WAN part hidden and relabels the back button
	public void hideWAN() {
		// Only the flag and the back button's label change; no component is removed or hidden
		// here.
		wanVisible = false;
		backButton.setText("Cancel");
	}

	//saveDdnsValues
	final void saveDdnsValues(String form[]) {
		try {
			for(int n=0; n<5;n++) {
				target.setObjectID(".1.3.6.1.4.1"+header +"2.28."+(n+1)+".0");
				String po = target.snmpSet(form[n]);
				// A null return from snmpSet counts as failure. It reports failure and stops, so
				// later values are not written and earlier ones stay on the device.
				if(po!=null)
					continue;
				else
					status.setStatusMsg(false, false);
				return;
			}
		}
		catch(DataException e) {
			status.setStatusMsg(false, false);
			return;
		}
		// Success is reported only after all five sets have returned non-null.
		status.setStatusMsg(false, true);
	}
}
