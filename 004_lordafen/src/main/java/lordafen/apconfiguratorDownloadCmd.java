package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Panel that has the AP exchange a file with a TFTP server: the command objects 3.3.1 to 3.3.5
 * (file name, file type, server, password, operation), beside reboot (3.1) and reset (3.2).
 */
public class apconfiguratorDownloadCmd extends JPanel {

	private JButton submitButton = new JButton();
	private JLabel titleLabel = new JLabel();
	private JPanel formPanel = new JPanel();
	private JButton cancelButton = new JButton();
	private JPanel buttonPanel = new JPanel();
	private GridBagLayout formLayout = new GridBagLayout();
	private GridBagLayout mainLayout = new GridBagLayout();
	SnmpTarget snmpTarget;
	final interfaceStatus status;
	final String header = apconfiguratorConstant.HEADER;
	JTextField fileNameField = new JTextField();
	JComboBox fileTypeCombo = new JComboBox();
	JTextField tftpIpField = new JTextField();
	/**
	 * The field masks typed text, but its value is still sent in the 3.3.4 set like the other
	 * entries.
	 */
	JPasswordField passwordField = new JPasswordField();
	JComboBox operationTypeCombo = new JComboBox();

	/**
	 * Builds the form only; nothing is sent to the device until the submit button's listener
	 * runs.
	 */
	public apconfiguratorDownloadCmd (SnmpTarget snmpTarget, interfaceStatus status) {

		this.status = status;
		this.snmpTarget = snmpTarget;

		// Any exception during layout is only printed, so the panel may show partly built.
		try {
			formPanel.setLayout(formLayout);
			titleLabel.setText("Upload / Download");
			titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
			submitButton.setText("Submit");
			submitButton.addActionListener(new DownloadCmdSubmitAction(this));
			this.setLayout(mainLayout);
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(new DownloadCmdCloseListener(this));
			this.addComponentListener(new DownloadCmdShownListener(this));
			// Registered before the items are added: the first item added is selected and fires
			// the listener, which fills the operation combo for it.
			fileTypeCombo.addItemListener(new DownloadCmdItemListener(this));
			fileTypeCombo.addItem("Configuration");
			fileTypeCombo.addItem("Firmware");
			fileTypeCombo.addItem("Certificate");

			// Form rows in the order of the command objects.
			addRow(0, "File Name", fileNameField);
			addRow(1, "File Type", fileTypeCombo);
			addRow(2, "TFTP Server IP", tftpIpField);
			addRow(3, "Certificate Password", passwordField);
			addRow(4, "Operation", operationTypeCombo);

			// Rows top to bottom: title (0), form (1), buttons (2). The button row alone has
			// weighty 1.0 and absorbs extra height.
			this.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 273, 0));
			buttonPanel.add(submitButton, null);
			buttonPanel.add(cancelButton, null);
			// The title is added after the button panel, but GridBag places components by gridy,
			// not by add order, so the title still sits on top.
			this.add(titleLabel,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 324, 15));
			// With weighty 0.0 the form keeps its preferred height, and the button row takes the
			// rest.
			this.add(formPanel,  new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 89, 0));
		}
		catch (Exception error) { error.printStackTrace (); }
	}

	/** Puts a label in column 0 and its field in column 1 of the given form row. */
	private void addRow(int row, String text, JComponent field) {
		JLabel label = new JLabel(text);
		label.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		field.setBorder(BorderFactory.createLoweredBevelBorder());
		formPanel.add(label, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
		// Each field gets 196 pixels of extra minimum width on top of its preferred size.
		formPanel.add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 2));
	}

	/**
	 * Writes {file name, file type, server, password, operation} to 3.3.1 to 3.3.5 in that
	 * order, so the operation, written last, starts the transfer with the others in place.
	 */
	final void applySettings(String[] data) {
		try {
			// data must hold exactly the five entries in order. A shorter array stops before the
			// operation is written; a longer one writes past 3.3.5.
			for (int i = 0; i < data.length; i++) {
				// data[i] goes to 3.3.(i+1): data[0], the file name, goes to 3.3.1, and data[4],
				// the operation, goes to 3.3.5.
				snmpTarget.setObjectID(".1.3.6.1.4.1" + header + "3.3." + (i + 1) + ".0");
				// A null from snmpSet stops at once, and objects already set stay set on the
				// device.
				if (snmpTarget.snmpSet(data[i]) == null) {
					status.setStatusMsg(false, false);
					return;
				}
			}
		}
		catch (DataException e) {
			status.setStatusMsg(false, false);
			return;
		}
		// This line is reached only when every set returned a non-null result.
		status.setStatusMsg(false, true);
	}
}
