package lordafen;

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

/** Class to change the System Watch Dog Settings (objects 2.37.1 and 2.37.2) */
public class apconfiguratorLinuxDog extends JPanel {

	private JButton saveButton = new JButton();
	private JLabel titleLabel = new JLabel();
	JTextField intervalField = new JTextField();
	private JPanel formPanel = new JPanel();
	private JButton cancelButton = new JButton();
	private JPanel buttonPanel = new JPanel();
	private JLabel intervalLabel = new JLabel();
	private GridBagLayout formLayout = new GridBagLayout();
	private GridBagLayout mainLayout = new GridBagLayout();
	SnmpTarget snmpTarget;
	final interfaceStatus statusHolder;
	JCheckBox enableCheckBox = new JCheckBox();
	/**
	 * Joined to .1.3.6.1.4.1 and the object number with no dots added, so header must supply them.
	 */
	final String header = apconfiguratorConstant.HEADER;

	/**
	 * Builds the watch dog form. The fields are package-visible so the save, close and shown
	 * listeners can read and fill them.
	 */
	public apconfiguratorLinuxDog (SnmpTarget snmpTarget, interfaceStatus statusHolder) {

		this.statusHolder = statusHolder;
		this.snmpTarget = snmpTarget;

		// Any exception during layout is only printed, so the panel may show partly built.
		try {
			formPanel.setLayout(formLayout);
			titleLabel.setText("System Watch Dog");
			titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
			saveButton.setText("Save Changes");
			saveButton.addActionListener(new LinuxDogSaveHandler(this));
			this.setLayout(mainLayout);
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(new LinuxDogCloseListener(this));
			intervalLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			intervalLabel.setText("Interval (10-60 seconds)");
			intervalField.setBorder(BorderFactory.createLoweredBevelBorder());
			// Starts empty and holds a device value only once the shown listener fills it.
			intervalField.setText("");
			// componentShown fires on every show, so the values are reread each time the panel
			// appears.
			this.addComponentListener(new LinuxDogShownListener(this));
			enableCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			enableCheckBox.setText("Enable System Watch Dog Service");

			// Form rows: enable box (0, spans 2 columns), interval label with its field (1).
			formPanel.add(enableCheckBox,  new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0,0));
			formPanel.add(intervalLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
			// The label has weightx 0.0 and the field 1.0, so extra width goes to the field.
			formPanel.add(intervalField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 2));

			// Rows top to bottom: title (0), form (1), buttons (2). The button row alone has
			// weighty 1.0 and absorbs extra height.
			this.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 273, 0));
			// The default FlowLayout places Save left of Cancel.
			buttonPanel.add(saveButton, null);
			buttonPanel.add(cancelButton, null);
			// The padding of 324 by 15 raises the title's minimum size and so the minimum width of
			// the column.
			this.add(titleLabel,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 324, 15));
			this.add(formPanel,  new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 89, 0));
		}
		catch (Exception error) { error.printStackTrace (); }
	}
}
