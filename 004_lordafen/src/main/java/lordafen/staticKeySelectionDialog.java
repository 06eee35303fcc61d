/*
 * A modal dialog for choosing one of four static encryption keys for a wireless interface and
 * editing its value. loadKeys reads the four keys over SNMP from one of two OID bases chosen by
 * the interface name, then preselects the current key number. saveKey takes the text of the chosen
 * button's field and checks that it is hexadecimal. It then hands the number and value to
 * wirelessInternalInterface and hides the dialog. The listeners attached in jbInit are given this
 * dialog, which exposes loadKeys and saveKey at package level.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class staticKeySelectionDialog extends JDialog {

	/**
	 * This prefix is inserted after ".1.3.6.1.4.1" when loadKeys builds the key OIDs.
	 */
	private String oidBase = apconfiguratorConstant.HEADER;
	/**
	 * The key index is 0 to 3, or -1 when the constructor's key text is none of "0" to "3".
	 * loadKeys preselects a button from it, and saveKey overwrites it from the buttons.
	 */
	private int keyNo = -1;
	/**
	 * saveKey fills this with the chosen field's text before checking its characters.
	 */
	private String keyValue = "";
	/**
	 * This is true when the interface name equals "wifi0" in any letter case, and it selects
	 * loadKeys' base OID.
	 */
	private boolean isWifi0 = true;

	/**
	 * The constructor replaces this with the caller's target, so SNMP reads use the caller's
	 * target settings.
	 */
	private SnmpTarget snmpTarget = new SnmpTarget();

	// UI variables
	private JPanel mainPanel = new JPanel();
	private JPanel keyPanel = new JPanel();
	private JPanel buttonPanel = new JPanel();
	private JButton cancelButton = new JButton();
	private JButton okButton = new JButton();
	private JPanel messagePanel = new JPanel();
	private JLabel messageLabel = new JLabel();
	private BorderLayout messageLayout = new BorderLayout();
	JRadioButton key0Button = new JRadioButton();
	JRadioButton key2Button = new JRadioButton();
	JRadioButton key3Button = new JRadioButton();
	JRadioButton key1Button = new JRadioButton();
	/**
	 * Grouping makes the four buttons mutually exclusive, so at most one branch of saveKey's
	 * selection chain matches.
	 */
	private ButtonGroup keyGroup = new ButtonGroup();
	private JTextField key0Field = new JTextField();
	private JTextField key3Field = new JTextField();
	private JTextField key2Field = new JTextField();
	private JTextField key1Field = new JTextField();
	private GridBagLayout keyPanelLayout = new GridBagLayout();
	private GridBagLayout mainLayout = new GridBagLayout();

	/**
	 * saveKey passes the chosen key number and value to this receiver.
	 */
	private wirelessInternalInterface wirelessInterface;

	/**
	 * wifiName and keyNumber must not be null, because methods are called on both. A keyNumber of
	 * "2" gives 2, while "4" or " 1" gives -1, so no button is preselected. An exception from
	 * jbInit is printed and not rethrown.
	 */
	public staticKeySelectionDialog(Frame owner, String wifiName,
			String keyNumber, SnmpTarget target,
			wirelessInternalInterface wiface) {
		// The third argument makes the dialog modal, which blocks input to the owner while it is
		// visible.
		super(owner, "Encryption Keys", true);
		isWifi0 = wifiName.equalsIgnoreCase("wifi0");
		keyNo = keyNumber.equals("0") ? 0 : (keyNumber.equals("1") ? 1
				: (keyNumber.equals("2") ? 2 : (keyNumber.equals("3") ? 3 : -1)));
		wirelessInterface = wiface;
		snmpTarget = target;

		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Wires the listeners and builds a three-row grid: the message in row 0, the key panel in row
	 * 1 and the OK/Cancel buttons in row 2. Each key row puts its radio button in column 0 and its
	 * field in column 1. pack runs last, so the size reflects every added component.
	 */
	private void jbInit() throws Exception {
		cancelButton.addActionListener(new KeySelectionCloseListener(this));
		this.addComponentListener(new StaticKeyDialogShownHandler(this));
		// Closing from the window frame disposes the dialog, whereas a successful saveKey only
		// hides it.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		key0Field.addFocusListener(new StaticKeyPrimaryFocusListener(this));
		key1Field.addFocusListener(new StaticKeyDefaultFocusListener(this));
		key2Field.addFocusListener(new StaticKeyTwoFocusListener(this));
		key3Field.addFocusListener(new KeySelectionFocusListener(this));

		keyGroup.add(key0Button);
		keyGroup.add(key2Button);
		keyGroup.add(key3Button);
		keyGroup.add(key1Button);

		mainPanel.setLayout(mainLayout);
		cancelButton.setText("Cancel");
		okButton.setText("OK");
		messageLabel.setFont(new Font("Dialog", Font.PLAIN, 13));
		messageLabel.setText("Select the enryption key to use");
		messagePanel.setLayout(messageLayout);
		keyPanel.setLayout(keyPanelLayout);
		key0Button.setFont(new Font("Dialog", Font.PLAIN, 12));
		key0Button.setText("Key 0");
		key2Button.setFont(new Font("Dialog", Font.PLAIN, 12));
		key2Button.setRequestFocusEnabled(true);
		key2Button.setText("Key 2");
		key3Button.setFont(new Font("Dialog", Font.PLAIN, 12));
		key3Button.setRequestFocusEnabled(true);
		key3Button.setText("Key 3");
		key1Button.setFont(new Font("Dialog", Font.PLAIN, 12));
		key1Button.setRequestFocusEnabled(true);
		key1Button.setText("Key 1");
		key0Field.setBorder(BorderFactory.createLoweredBevelBorder());
		key3Field.setBorder(BorderFactory.createLoweredBevelBorder());
		key2Field.setBorder(BorderFactory.createLoweredBevelBorder());
		key1Field.setBorder(BorderFactory.createLoweredBevelBorder());

		getContentPane().add(mainPanel);

		mainPanel.add(keyPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 15, 0, 10), 0, 0));

		keyPanel.add(key0Button, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 10, 0));
		keyPanel.add(key0Field, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 1), 240, 2));
		keyPanel.add(key1Button, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 10, 0));
		keyPanel.add(key1Field, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 1), 240, 2));
		keyPanel.add(key2Button, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 20, 0));
		keyPanel.add(key2Field, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 1), 240, 2));
		keyPanel.add(key3Button, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 1, 0), 10, 0));
		keyPanel.add(key3Field, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 1, 1), 240, 2));
		// Only the button row has a vertical weight, so extra height goes below the keys; its
		// horizontal padding sets a minimum width for the whole dialog.
		mainPanel.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 362, 0));
		buttonPanel.add(okButton, null);
		buttonPanel.add(cancelButton, null);
		mainPanel.add(messagePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 10, 0, 0), 0, 15));
		messagePanel.add(messageLabel, BorderLayout.CENTER);

		okButton.addActionListener(new StaticKeyDialogActionListener(this));

		pack();
	}

	/**
	 * Turns the selected radio button into keyNo and reads that key's field. The value is accepted
	 * only if every character is a hex digit. At the first bad character, an error dialog appears
	 * over the parent and the method returns, leaving the dialog open and the interface untouched.
	 */
	final void saveKey() {
		char[] chars;
		int i, c;
		boolean valid;

		// If no button is selected, keyNo keeps its earlier value, which may still be -1. keyValue
		// then also keeps its earlier value.
		if (key0Button.isSelected())
			keyNo = 0;
		else if (key1Button.isSelected())
			keyNo = 1;
		else if (key2Button.isSelected())
			keyNo = 2;
		else if (key3Button.isSelected())
			keyNo = 3;

		if (keyNo == 0)
			keyValue = key0Field.getText();
		else if (keyNo == 1)
			keyValue = key1Field.getText();
		else if (keyNo == 2)
			keyValue = key2Field.getText();
		else if (keyNo == 3)
			keyValue = key3Field.getText();

		chars = keyValue.toCharArray();
		c = 0;
		valid = true;

		// An empty key passes, because the loop has no characters to reject.
		for (i = 0; i < chars.length; ++i) {
			c = chars[i];

			// The accepted ranges are '0'-'9', 'a'-'f' and 'A'-'F'. For "1aF" every character
			// passes, while "1g" fails at 'g'.
			if ((c < 0x30 || c > 0x39) && (c < 0x61 || c > 0x66)
					&& (c < 0x41 || c > 0x46)) {
				valid = false;
				JOptionPane.showMessageDialog(this.getParent(),
						"The Key should be Hex-String!", "Error",
						JOptionPane.ERROR_MESSAGE);

				break;
			}
		}

		if (!valid)
			return;

		// The number and value reach the interface only after every character has passed.
		wirelessInterface.setKeyNo(keyNo);
		wirelessInterface.setEncryptionKey(keyValue);
		// Hiding the dialog lets any modal setVisible(true) call blocked on it return here.
		this.setVisible(false);
	}

	/**
	 * Reads all four keys with one get and three get-next calls from the wifi0 base or the other
	 * base. Because the reads use get-next, the agent must hold the keys at consecutive OIDs in
	 * key order. The method then preselects the button for keyNo, or none when keyNo is -1.
	 */
	final void loadKeys() {
		String key0, key1, key2, key3;

		if (isWifi0)
			snmpTarget.setObjectID(".1.3.6.1.4.1" + oidBase + "2.45.1.0");
		else
			snmpTarget.setObjectID(".1.3.6.1.4.1" + oidBase + "2.45.5.0");

		// A null reply leaves its field empty, since setText treats null as empty text.
		key0 = snmpTarget.snmpGet();
		key1 = snmpTarget.snmpGetNext();
		key2 = snmpTarget.snmpGetNext();
		key3 = snmpTarget.snmpGetNext();
		key0Field.setText(key0);
		key1Field.setText(key1);
		key2Field.setText(key2);
		key3Field.setText(key3);

		if (keyNo == 0)
			key0Button.setSelected(true);
		else if (keyNo == 1)
			key1Button.setSelected(true);
		else if (keyNo == 2)
			key2Button.setSelected(true);
		else if (keyNo == 3)
			key3Button.setSelected(true);
	}
}
