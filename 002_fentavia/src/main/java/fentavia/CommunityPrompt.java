/*
 * Shows an input dialog whose integer mode picks one of five prompts: 0 the scan-IP community, 1
 * the scan-IP address, 2 an AP's community, 3 a socket port and 4 an AP display name. buildUi
 * places the matching field and button label. submit later dispatches on the same mode to a
 * handler that validates the input, passes it to a map container and closes the dialog on success.
 * Each constructor supplies only one container and leaves the other null, so a mode works only
 * when its handler reaches the container that was given.
 */
package fentavia;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CommunityPrompt extends JDialog
{
	/**
	 * Prompt selector from 0 to 4. Any other value builds a dialog with no input field and an
	 * unlabeled action button, and submit then does nothing.
	 */
	private int mode = 0;
	/**
	 * AP address used by modes 2 and 4. It keeps this default until setCommunityTarget or
	 * setDisplayNameTarget replaces it, so the label that buildUi writes shows the default until
	 * then.
	 */
	private String apAddress = "0.0.0.0";
	private JPanel mainPanel = new JPanel();
	private JLabel messageLabel = new JLabel();
	private JPanel buttonPanel = new JPanel();
	private JButton cancelButton = new JButton();
	private JButton actionButton = new JButton();
	private JPanel inputPanel = new JPanel();
	private BorderLayout inputLayout = new BorderLayout();
	private JNewPasswordField passwordField = new JNewPasswordField();
	
	/**
	 * Package-visible, unlike the other components, so same-package listener code can read them.
	 */
	JTextField ipField = new JTextField();
	JTextField secondaryField = new JTextField();
	private GridBagLayout gridLayout = new GridBagLayout();
	private InterfaceMapContainer mapContainer = null;
	private InterfaceL2MapContainer l2MapContainer = null;

	/**
	 * Keeps only mapContainer. Modes 0 and 1 need this constructor, because their handlers call
	 * mapContainer without a null check.
	 */
	public CommunityPrompt(Frame parent, String title, boolean modal, int type, InterfaceMapContainer mapContainer)
	{
		super(parent, title, modal);
		this.mapContainer = mapContainer;
		mode = type;

		try
		{
			buildUi();
			pack();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	 /**
	  * Always modal, and keeps only l2MapContainer. Mode 3 needs this constructor, and modes 2 and
	  * 4 reach the same container through their null-checked branches.
	  */
	 public CommunityPrompt(Frame parent, String title, int type, InterfaceL2MapContainer l2Container)
	 {
	  super(parent, title, true);
	  l2MapContainer = l2Container;
	  mode = type;
	  try
	  {
	   buildUi();
	   pack();
	  }
	  catch(Exception e)
	  {
	   e.printStackTrace();
	  }
	 }
	
	/**
	 * Both constructors share this setup. The grid puts the message, input and buttons in rows 0,
	 * 1 and 2, and only the button row has weighty 1.0, so it takes any extra height.
	 */
	private void buildUi()
	{
		mainPanel.setLayout(gridLayout);
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new CommunityPromptCloseListener(this));
		actionButton.addActionListener(new CommunityPromptActionListener(this));
		messageLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		inputPanel.setLayout(inputLayout);
		passwordField.setBorder(BorderFactory.createLoweredBevelBorder());
		passwordField.addKeyListener(new CommunityPromptEnterKeyListener(this));
		ipField.setBorder(BorderFactory.createLoweredBevelBorder());
		ipField.addKeyListener(new IpKeyListener(this));
		secondaryField.setBorder(BorderFactory.createLoweredBevelBorder());
		secondaryField.addKeyListener(new CommunityPromptKeyListener(this));
		getContentPane().add(mainPanel);
		mainPanel.add(messageLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 100, 15));
		mainPanel.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 100, 0));
		buttonPanel.add(actionButton, null);
		buttonPanel.add(cancelButton, null);
		mainPanel.add(inputPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 100, 2));
		// Modes 0 and 2 share passwordField, and modes 3 and 4 share secondaryField; each handler
		// reads the field added here.
		if(mode == 0) {
			messageLabel.setText("Please enter the Scan-IP's Community.");
			inputPanel.add(passwordField, BorderLayout.CENTER);
			actionButton.setText("Change and Use SNMP Version 2c");
		} else if(mode == 1) {
			messageLabel.setText("Please enter the Scan-IP Address.");
			inputPanel.add(ipField, BorderLayout.CENTER);
			actionButton.setText("OK");
		} else if(mode == 2) {
			// apAddress still holds its default when this runs, so the text shows the real AP only
			// after setCommunityTarget rewrites it. setTitle replaces the title passed to the
			// constructor.
			messageLabel.setText("Please enter the Community for the AP ("+apAddress+").");
			inputPanel.add(passwordField, BorderLayout.CENTER);
			actionButton.setText("Change and Use SNMP Version 2c");
			this.setTitle("AP Unit Community");
		} else if(mode == 3) {
			messageLabel.setText("Please enter the Socket Port Number (1 - 65535).");
			inputPanel.add(secondaryField, BorderLayout.CENTER);
			actionButton.setText("OK");
		} else if(mode == 4) {
			messageLabel.setText("Please enter the new display name for AP "+apAddress+".");
			inputPanel.add(secondaryField, BorderLayout.CENTER);
			actionButton.setText("Update Display Name");
		}		
	}

	/**
	 * Dispatches to the handler for the current mode; modes 0 and 2 share one handler.
	 */
	final void submit() {
		if(mode == 0 || mode == 2) {
			submitCommunity();
		} else if(mode == 1) {
			submitIpAddress();
		} else if(mode == 3) {
			submitPort();
		} else if(mode == 4) {
			submitDisplayName();
		}
	}
	
	final void submitCommunity()
	{
		String passwordString = passwordField.getOtherText();
		if(mode == 0)
		{
			// Mode 0 always goes through mapContainer, so it needs the first constructor.
			mapContainer.setInitCommunity(passwordString);
			JOptionPane.showMessageDialog(this.getParent(), "Community Set Successfully!\nNote that for the new community to take effect,\nplease restart the scan (Stop Scan > Start Scan)", "Done", JOptionPane.INFORMATION_MESSAGE);
			mapContainer.setStatusMsg("Scan-IP Community (v2c) changed.", 2);
		}
		else if(mode == 2)
		{
			// Mode 2 uses mapContainer when it is present and otherwise falls back to
			// l2MapContainer, matching whichever constructor built the dialog.
			if(mapContainer != null) {
				mapContainer.setAPV2Community(apAddress, passwordString);
				mapContainer.setStatusMsg(apAddress+"'s Community (v2c) changed.", 2);
			} else {
				l2MapContainer.setAPV2Community(apAddress, passwordString);
				l2MapContainer.setStatusMsg(apAddress+"'s Community (v2c) changed.", 2);
			}
		}
		// Closes the dialog in both modes, whatever text was entered.
		dispose();
	}
	final void submitIpAddress() {
		String in = ipField.getText();
		// Empty input leaves the dialog open after the error message.
		if(in.equals("")) {
			JOptionPane.showMessageDialog(this, "No Scan-IP Address is entered!", "Error", JOptionPane.ERROR_MESSAGE);
		} else {
			checkType ct = new checkType();
			// A rejected address returns with the dialog still open, so the user can correct it.
			if(!ct.checkIPAddressType(in)) {
				return;
			}
			mapContainer.setIP(in);
			dispose();
		}
	}
	private void submitPort() {
		String portStr = secondaryField.getText();
		if(portStr.equals("")) {
			JOptionPane.showMessageDialog(this, "No Scan-IP Address is entered!", "Error", JOptionPane.ERROR_MESSAGE);
		} else {
			checkType ct = new checkType();
			// parseInt runs only after checkIntRange accepts the text against bounds 1 and 65535.
			// For example, 8080 reaches setPort(8080), while empty text is already stopped by the
			// check above.
			if(!ct.checkIntRange(portStr, 1, 65535)) {
				return;
			}
			l2MapContainer.setPort(Integer.parseInt(portStr));
			JOptionPane.showMessageDialog(this.getParent(), "Port Changed Successfully!\nPlease restart the scan (Stop Scan > Start Scan)\nin order to bind the address to the new port.", "Done", JOptionPane.INFORMATION_MESSAGE);
			l2MapContainer.setStatusMsg("Port number changed.", 2);
			dispose();
		}
	}
	private void submitDisplayName() {
		String name = secondaryField.getText();
		if(name.equals("")) {
			JOptionPane.showMessageDialog(this, "Nothing is entered!", "Error", JOptionPane.ERROR_MESSAGE);
		} else {
			// Both bounds are inclusive: 3 and 25 characters pass, while 2 or 26 are rejected and
			// the dialog stays open. The text is not trimmed, so spaces count toward the length.
			if(name.length() < 3 || name.length() > 25) {
				JOptionPane.showMessageDialog(this, "The length of name must be in between 3 and 25!", "Error", JOptionPane.ERROR_MESSAGE);
			} else {				
				if(mapContainer != null) {
					mapContainer.setDisplayName(apAddress, name);
					mapContainer.setStatusMsg(apAddress+" display name is changed.", 2);
				} else {
					l2MapContainer.setDisplayName(apAddress, name);
					l2MapContainer.setStatusMsg(apAddress+" display name is changed.", 2);
				}
				dispose();
			}
		}
	}
	/**
	 * Stores the AP for mode 2 and rewrites the label that buildUi created with the default
	 * address.
	 */
	final void setCommunityTarget(String apAddress_id)
	{
		apAddress = apAddress_id;	
		messageLabel.setText("Please enter the Community for the AP ("+apAddress+").");
	}
	/**
	 * Mode 4 counterpart of setCommunityTarget: stores the AP and rewrites the display-name label.
	 */
	final void setDisplayNameTarget(String address) {
		apAddress = address;
		messageLabel.setText("Please enter the new display name for AP "+apAddress+".");
	}
	/**
	 * Acts only on Enter. Mode 4 submits the display name, and every other mode goes to
	 * submitPort, which reads secondaryField and sets the port on l2MapContainer.
	 */
	final void handleEnterKey(KeyEvent keyPressed) {
		if(keyPressed.getKeyCode() == KeyEvent.VK_ENTER) {
			if(mode == 4) {
				submitDisplayName();
			} else {
				submitPort();
			}
		}
	}
}
