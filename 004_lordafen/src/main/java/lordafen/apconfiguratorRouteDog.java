/*
 * Builds the route watch dog settings form: an enable checkbox, SSID and interval fields, a reboot
 * checkbox and an interval-count field, placed above Save Changes and Cancel buttons. The class
 * only lays out components. The save, cancel and component-event listeners are each built with
 * this panel. The input widgets are package-visible and have no accessors, so same-package code
 * reads and fills them directly.
 */
package lordafen;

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
import javax.swing.JTextField;

/** Class to change the Route Watch Dog Settings */
public class apconfiguratorRouteDog extends JPanel {

	private JLabel ssidLabel = new JLabel();
	JTextField intervalField = new JTextField();
	private JButton saveButton = new JButton();
	private JLabel titleLabel = new JLabel();
	JTextField ssidField = new JTextField();
	private JPanel formPanel = new JPanel();
	private JButton cancelButton = new JButton();
	private JPanel buttonPanel = new JPanel();
	private JLabel intervalLabel = new JLabel();
	private GridBagLayout formLayout = new GridBagLayout();
	private GridBagLayout mainLayout = new GridBagLayout();
	SnmpTarget target;
	final interfaceStatus status;
	JCheckBox enableCheckBox = new JCheckBox();
	final String header = apconfiguratorConstant.HEADER;
	JTextField intervalCountField = new JTextField();
	JCheckBox rebootCheckBox = new JCheckBox();
	private JLabel intervalCountLabel = new JLabel();
	
	/**
	 * Any exception during setup is printed and swallowed, leaving the panel partly built.
	 */
	public apconfiguratorRouteDog (SnmpTarget target, interfaceStatus status) {
		
		this.status = status;
		this.target = target;
		
		try {
			
			formPanel.setLayout(formLayout);
			titleLabel.setText("Route Watch Dog");
			titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
			saveButton.setText("Save Changes");
			saveButton.addActionListener(new RouteDogApplyActionListener (this));
			ssidLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			ssidLabel.setRequestFocusEnabled(true);
			ssidLabel.setText("SSID (use when no default route)");
			this.setLayout(mainLayout);
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(new RouteDogCloseListener (this));
			intervalLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			intervalLabel.setText("Interval");
			intervalField.setBorder(BorderFactory.createLoweredBevelBorder());
			intervalField.setText("");
			ssidField.setBorder(BorderFactory.createLoweredBevelBorder());
			ssidField.setText("");
			this.addComponentListener(new RouteDogShownListener(this));
			enableCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			enableCheckBox.setText("Enable Route Watch Dog Service");
			// A second RouteDogShownListener is added here, so every component event on the panel
			// reaches two instances and whatever they do runs twice.
			this.addComponentListener(new RouteDogShownListener(this));
			intervalCountField.setBorder(BorderFactory.createLoweredBevelBorder());
			intervalCountField.setText("");
			rebootCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			rebootCheckBox.setText("Reboot Device");
			intervalCountLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			intervalCountLabel.setText("Number of Interval");
		
			// Form rows are: enable checkbox 0 across two columns, SSID 1, interval 2, reboot
			// checkbox 3 across two columns and interval count 4, with labels in column 0 and
			// inputs in column 1.
			formPanel.add(ssidLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
			// The SSID field spans three columns while the other inputs take one; columns 2 and 3
			// hold nothing else, so they have zero width and the extra span adds none.
			formPanel.add(ssidField, new GridBagConstraints(1, 1, 3, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 2));
			formPanel.add(intervalLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
			formPanel.add(intervalField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 196, 2));
			formPanel.add(enableCheckBox,  new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0,0));
			// Its zero weight has little effect: column 1 already takes extra width from the
			// interval field's weight, and HORIZONTAL fill stretches this field along with the
			// column.
			formPanel.add(intervalCountField,  new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0,0));
			formPanel.add(rebootCheckBox,  new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0,0));
			formPanel.add(intervalCountLabel,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0,0));
			
			// In the main grid the title is row 0, the form row 1 and the buttons row 2; only the
			// button row has vertical weight, so it takes any extra height.
			this.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 273, 0));
			buttonPanel.add(saveButton, null);
			buttonPanel.add(cancelButton, null);
			this.add(titleLabel,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 324, 15));
			this.add(formPanel,  new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 89, 0));
		}
		catch (Exception error) { error.printStackTrace (); }
	}
}
