/*
 * Builds the reset screen as a Swing panel: a bold title, a bordered warning block with red
 * wrapped text beside a warning icon, and a row holding a factory-reset button and a back button.
 * The class only builds and lays out components. Both buttons and the panel's component events go
 * to listener objects constructed with this panel, so any reset or navigation behavior lives in
 * those listeners. The SNMP target and status holder are only stored here, where code given this
 * panel can reach them.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/** Class to reset to factory defaults */


public class apconfiguratorReset extends JPanel {

	private JLabel titleLabel = new JLabel ();
	private JPanel buttonPanel = new JPanel ();
	private JButton backButton = new JButton ();
	private JButton factoryResetButton = new JButton ();
	final interfaceStatus status;
	SnmpTarget target;
	private JLabel warningIcon = new JLabel (new ImageIcon("./img/warning.gif"));
	private JPanel warningPanel = new JPanel ();
	private JTextArea warningText = new JTextArea (); 
	private GridBagLayout warningLayout = new GridBagLayout();
	private GridBagLayout mainLayout = new GridBagLayout();
	final String header = apconfiguratorConstant.HEADER;
	
	/**
	 * Any exception during setup is printed and swallowed, so a failure leaves the panel partly
	 * built rather than failing construction.
	 */
	public apconfiguratorReset (SnmpTarget target, interfaceStatus status) {
		
		this.target = target;
		this.status = status;
		
		try {
			
			titleLabel.setFont(new Font("Dialog", Font.BOLD, 20));
			titleLabel.setText("Reset");
			this.setLayout(mainLayout);
	  			
			backButton.setText("Back");
			backButton.addActionListener(new ResetCloseListener(this));
			factoryResetButton.setText("Reset to Factory Settings");
			factoryResetButton.addActionListener(new ResetConfirmListener(this));
		
			/** Register a component listener on this panel */
			this.addComponentListener(new ResetShownListener (this));
		
			// Two spaces of label text leave a small gap between the icon and the warning text.
			warningIcon.setText("  ");
			warningPanel.setBorder(BorderFactory.createEtchedBorder());
			warningPanel.setLayout(warningLayout);
			// The text area is styled to read like a label: matching background, no border, not
			// opaque and not editable.
			warningText.setBackground(SystemColor.control);
			warningText.setForeground(Color.red);
			warningText.setBorder(null);
			warningText.setOpaque(false);
			warningText.setEditable(false);
			warningText.setText("Warning ! Reset the Mesh AP would cause all the configuration done previously lost permanently. ");
			warningText.setLineWrap(true);
			warningText.setWrapStyleWord(true);
			
			// Rows are title 0, warning block 1 and buttons 2; only the button row has vertical
			// weight, so it absorbs any extra height.
			this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 346, 15));
			this.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 173, 0));
			buttonPanel.add(factoryResetButton, null);
			buttonPanel.add(backButton, null);
			this.add(warningPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 0, 10));
			// The text sits in column 1 and stretches horizontally, while the icon stays
			// unstretched at the west side of column 0.
			warningPanel.add(warningText, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0 
			,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			warningPanel.add(warningIcon,  new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
				
		}
		catch (Exception error) { error.printStackTrace (); }
	}
}
