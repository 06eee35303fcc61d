/*
 * Lays out a Swing panel for syslog settings: checkboxes to enable syslog, KLOG and remote syslog,
 * a seven-entry level list, a remote address field, and Save Changes and Cancel buttons. The
 * constructor stores the SnmpTarget and interfaceStatus it is given, then builds the components in
 * jbInit. The save, cancel and component-event handlers each receive this panel. The input
 * components are package-visible rather than private, so other classes in the package can read and
 * set them.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Dimension;
import java.awt.Font;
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

public class apConfiguratorSyslog extends JPanel {
	SnmpTarget snmpTarget;
	private JLabel titleLabel = new JLabel();
	private JPanel optionsPanel = new JPanel();
	private JPanel buttonPanel = new JPanel();
	private JButton saveButton = new JButton();
	private JButton cancelButton = new JButton();
	private JLabel levelLabel = new JLabel();
	JCheckBox enableSyslogCheckBox = new JCheckBox();
	JCheckBox enableRemoteSyslogCheckBox = new JCheckBox();
	JCheckBox klogCheckBox = new JCheckBox();
	JTextField remoteAddressField = new JTextField();
	private GridBagLayout optionsLayout = new GridBagLayout();
	private GridBagLayout mainLayout = new GridBagLayout();
	final interfaceStatus interfaceStatus;
	final String header=apconfiguratorConstant.HEADER;
	private JLabel remoteAddressLabel = new JLabel();
	JComboBox levelComboBox = new JComboBox();
//	Construct the panel
	public apConfiguratorSyslog(SnmpTarget snmpTarget,final interfaceStatus interfaceStatus) {
		// Both fields are assigned before jbInit runs, so the handlers created there get a panel
		// that already holds its target and status object.
		this.interfaceStatus=interfaceStatus;
		this.snmpTarget = snmpTarget;
		try {
			jbInit();
		}
		catch(Exception e) {
			// If jbInit throws, the error is only printed, and the panel keeps whatever components
			// were added before the failure.
			e.printStackTrace();
		}
	}
//	Component initialization
	private void jbInit() throws Exception {
		titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
		titleLabel.setText("Syslog");
		this.setLayout(mainLayout);
		saveButton.setText("Save Changes");
		saveButton.addActionListener(new SyslogSaveAction(this));

		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new SyslogCloseListener(this));

		optionsPanel.setMaximumSize(new Dimension(32767, 32767));
		optionsPanel.setLayout(optionsLayout);
		levelLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		levelLabel.setText("Level");
		enableSyslogCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		enableSyslogCheckBox.setText("Enable Syslog");
		enableRemoteSyslogCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		enableRemoteSyslogCheckBox.setText("Enable Remote Syslog");
		klogCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		klogCheckBox.setText("KLOG");
		// Entries are added in this order, so selected index 0 is Alert and index 6 is Debug.
		levelComboBox.addItem("Alert");
		levelComboBox.addItem("Critical");
		levelComboBox.addItem("Error");
		levelComboBox.addItem("Warning");
		levelComboBox.addItem("Notice");
		levelComboBox.addItem("Info");
		levelComboBox.addItem("Debug");
		remoteAddressField.setBorder(BorderFactory.createLoweredBevelBorder());
		// Component events on this panel, such as being shown or resized, are passed to the
		// handler created with this panel.
		this.addComponentListener(new SyslogRefreshHandler(this));
		remoteAddressLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		remoteAddressLabel.setText("Remote Syslog Address");
		levelComboBox.setBorder(BorderFactory.createLoweredBevelBorder());
		// The last two constraint arguments are internal padding in pixels, added to the
		// component's preferred width and height; for example, the title is 336 pixels wider than
		// its text needs.
		this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 336, 15));
		this.add(optionsPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 63, 10));
		optionsPanel.add(enableSyslogCheckBox, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 107, 2));
		optionsPanel.add(klogCheckBox, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 145, 2));
		// Rows in the options grid are set by gridy, not by add order: row 0 is Enable Syslog, 1
		// is KLOG, 2 is the Level label and list, 3 is Enable Remote Syslog, and 4 is the remote
		// address label and field.
		optionsPanel.add(enableRemoteSyslogCheckBox, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 67, 2));
		optionsPanel.add(levelLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 1, 0), 20, 2));
		// Placed in column 1 with weightx 1.0 and horizontal fill, so the address field takes the
		// extra width of the options panel.
		optionsPanel.add(remoteAddressField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 0), 196, 2));
		optionsPanel.add(remoteAddressLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 5, 0));
		optionsPanel.add(levelComboBox, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		// Only the button row has weighty 1.0, so it takes any extra height while the title and
		// options stay packed at the top.
		this.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 229, 0));
		buttonPanel.add(saveButton, null);
		buttonPanel.add(cancelButton, null);
	}

}
