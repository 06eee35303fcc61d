/*
 * Builds a Swing panel for editing two address prefixes and an enable flag, and writes three
 * string values to a device over SNMP. The constructor lays out a title, a prefix grid and a
 * button row. It hands the save, cancel and component events to listener objects, each given this
 * panel. applySettings writes its array in order to three consecutive objects under the shared
 * enterprise header and reports the outcome once through the status object passed in. It stops at
 * the first failed write, so any earlier writes stay in effect.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class apconfiguratorAutoip extends JPanel {
 	private JLabel titleLabel = new JLabel();
 	private JPanel buttonPanel = new JPanel();
 	private JButton cancelButton = new JButton();
 	private JButton saveButton = new JButton();
 	private JLabel meshPrefixLabel = new JLabel();
 	private GridBagLayout prefixLayout = new GridBagLayout();
 	/**
 	 * The two prefix fields and the checkbox are package-private, unlike the labels, so other
 	 * classes in this package can read and set them directly. Both fields start empty.
 	 */
 	JTextField meshPrefixField = new JTextField();
 	JTextField vlanPrefixField = new JTextField();
 	private JLabel vlanPrefixLabel = new JLabel();
 	private JPanel prefixPanel = new JPanel();
 	JCheckBox enableCheckBox = new JCheckBox();
 	private GridBagLayout mainLayout = new GridBagLayout();
 	SnmpTarget target;
 	
 	final interfaceStatus status;
 	final String oidHeader = apconfiguratorConstant.HEADER;
	
 	/*------Constructor------*/
 	public apconfiguratorAutoip(SnmpTarget theTarget, interfaceStatus theStatus) {
		this.status = theStatus;
		this.target = theTarget;
		
		// Any exception during setup is only printed, so the panel can come out partly built
		// instead of failing construction.
		try {
			titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
			titleLabel.setText("Auto IP Configuration");
			this.setLayout(mainLayout);
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(new AutoipCloseListener(this)); 
			saveButton.setText("Save Changes");
			saveButton.addActionListener(new AutoIpApplyListener(this));
			meshPrefixLabel.setText("Mesh IP Prefix");
			meshPrefixLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			meshPrefixLabel.setRequestFocusEnabled(true);
			meshPrefixField.setText("");
			meshPrefixField.setBorder(BorderFactory.createLoweredBevelBorder());
			vlanPrefixField.setText("");
			vlanPrefixField.setBorder(BorderFactory.createLoweredBevelBorder());
			vlanPrefixLabel.setText("VLAN IP Prefix");
			vlanPrefixLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			prefixPanel.setLayout(prefixLayout);
			enableCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			enableCheckBox.setText("Enable Auto IP Service");
			this.addComponentListener(new AutoipShownListener(this));
			// The suffix labels are declared below the constructor but already exist here, because
			// field initializers run before the constructor body.
			meshSuffixLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			meshSuffixLabel.setText(" .X.Y.1");
			vlanSuffixLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			vlanSuffixLabel.setText(" .X.Y.1");
			this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 204, 15));
			// The button row is the only main-grid cell with weighty 1.0, so extra height goes to
			// it while the title and prefix rows keep their preferred heights.
			this.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 217, 0));
			buttonPanel.add(saveButton, null);
			buttonPanel.add(cancelButton, null);
			this.add(prefixPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 131, 10));
			prefixPanel.add(enableCheckBox, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 3, 0), 10, 2));
			prefixPanel.add(meshPrefixLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 2));
			prefixPanel.add(vlanPrefixLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 1, 0), 10, 2));
			prefixPanel.add(meshPrefixField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 0), 50, 2));
			// Column 2 holds both suffix labels and carries the only horizontal weight in this
			// grid. Surplus width goes there, while the prefix fields keep their ipadx padding of
			// 50.
			prefixPanel.add(meshSuffixLabel, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			prefixPanel.add(vlanPrefixField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 50, 2));
			prefixPanel.add(vlanSuffixLabel, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 2));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/*------Constructor------*/
 	private JLabel meshSuffixLabel = new JLabel();
 	private JLabel vlanSuffixLabel = new JLabel();
		

 	
 	final void applySettings(String[] settings) {
 		try {
 			// settings needs at least three entries. Entry i goes to the object ending
 			// 2.33.(i+1).0; with the shared header, i = 0 gives .1.3.6.1.4.1.14125.1.2.33.1.0. The
 			// first null reply reports failure and returns, skipping the remaining writes.
 			for(int i = 0; i < 3; i++) {
 				target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.33." + (i + 1) + ".0");
 				if(target.snmpSet(settings[i]) == null) {
 					status.setStatusMsg(false, false);
 					return;
 				}
 			}
 		}
 		catch(DataException e) {
 			status.setStatusMsg(false, false);
 			return;
 		}
 		
		// Reached only after all three sets returned a non-null reply.
		status.setStatusMsg(false, true);
 	}
 	
 }
