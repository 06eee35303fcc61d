package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/** Class to change the IPsec tunnel settings (objects 2.31.1 to 2.31.11) */
public class apconfiguratorIpsec extends JPanel {

	private JButton saveButton = new JButton();
	private JLabel titleLabel = new JLabel();
	private JPanel formPanel = new JPanel();
	private JButton cancelButton = new JButton();
	private JPanel buttonPanel = new JPanel();
	private GridBagLayout formLayout = new GridBagLayout();
	private GridBagLayout mainLayout = new GridBagLayout();
	SnmpTarget snmpTarget;
	final interfaceStatus statusHolder;
	final String header = apconfiguratorConstant.HEADER;
	JCheckBox enableCheckBox = new JCheckBox();
	JComboBox authTypeCombo = new JComboBox();
	JTextField localIdField = new JTextField();
	JTextField remoteIdField = new JTextField();
	JTextField remoteIpField = new JTextField();
	JTextField remoteSubnetField = new JTextField();
	JTextField remoteNetmaskField = new JTextField();
	JPasswordField localCertPasswordField = new JPasswordField();
	JTextField localRsaKeyField = new JTextField();
	JTextField remoteRsaKeyField = new JTextField();
	JTextField pskField = new JTextField();
	/**
	 * These four labels are kept as fields, unlike the inline ones, so they can be hidden along
	 * with their fields.
	 */
	JLabel localCertPasswordLabel = new JLabel("Local Certificate Password");
	JLabel localRsaKeyLabel = new JLabel("Local RSA Key");
	JLabel remoteRsaKeyLabel = new JLabel("Remote RSA Key");
	JLabel pskLabel = new JLabel("Pre-shared Key");

	/**
	 * Builds the IPsec form. The fields are package-visible so the apply, close, shown and type
	 * listeners can read and fill them.
	 */
	public apconfiguratorIpsec (SnmpTarget snmpTarget, interfaceStatus statusHolder) {

		this.statusHolder = statusHolder;
		this.snmpTarget = snmpTarget;

		// Any exception during layout is only printed, so the panel may show partly built.
		try {
			formPanel.setLayout(formLayout);
			titleLabel.setText("IP Sec");
			titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
			saveButton.setText("Save Changes");
			saveButton.addActionListener(new IpsecApplyActionListener(this));
			this.setLayout(mainLayout);
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(new IpsecCloseListener(this));
			// componentShown fires every time the panel becomes visible, so the shown listener
			// runs on each show, not once.
			this.addComponentListener(new IpsecShownListener(this));
			enableCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			enableCheckBox.setText("Enable IPsec");
			// Registered before the items are added: the first item added is selected and fires
			// the listener, which leaves only the certificate password visible.
			authTypeCombo.addItemListener(new IpsecTypeChangeListener(this));
			authTypeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
			authTypeCombo.addItem("X.509 Certificate");
			authTypeCombo.addItem("RSA Keys");
			authTypeCombo.addItem("Pre-shared Key");

			// Form rows 0 to 10 in OID order: enable box, then one label and its widget a row.
			formPanel.add(enableCheckBox,  new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0,0));
			addRow(1, new JLabel("Authentication Type"), authTypeCombo);
			addRow(2, new JLabel("Local ID"), localIdField);
			addRow(3, new JLabel("Remote ID"), remoteIdField);
			addRow(4, new JLabel("Remote IP"), remoteIpField);
			addRow(5, new JLabel("Remote Subnet"), remoteSubnetField);
			addRow(6, new JLabel("Remote Netmask"), remoteNetmaskField);
			addRow(7, localCertPasswordLabel, localCertPasswordField);
			addRow(8, localRsaKeyLabel, localRsaKeyField);
			addRow(9, remoteRsaKeyLabel, remoteRsaKeyField);
			addRow(10, pskLabel, pskField);

			// Rows top to bottom: title (0), form (1), buttons (2). The button row alone has
			// weighty 1.0 and absorbs extra height.
			this.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 273, 0));
			// The button panel keeps JPanel's default FlowLayout, so Save sits to the left of
			// Cancel.
			buttonPanel.add(saveButton, null);
			buttonPanel.add(cancelButton, null);
			// The internal padding of 324 by 15 raises the title's minimum size, which also sets
			// how wide the single column is at least.
			this.add(titleLabel,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 324, 15));
			// The form gets weighty 0.0, so it keeps its preferred height and any extra goes to
			// the button row below it.
			this.add(formPanel,  new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 89, 0));
		}
		catch (Exception error) { error.printStackTrace (); }
	}

	/** Puts a label in column 0 and its field in column 1 of the given form row. */
	private void addRow(int row, JLabel label, JComponent field) {
		label.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		// Every field gets the lowered bevel, including the combo box.
		field.setBorder(BorderFactory.createLoweredBevelBorder());
		formPanel.add(label, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
		// Labels have weightx 0.0 and fields 1.0, so all extra width goes to column 1.
		formPanel.add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 2));
	}
}
