/*
 * Builds a Swing panel for choosing and editing a WAN interface's connection type, using an SNMP
 * target and an interface status supplied by the caller. A CardLayout stacks three views named
 * "Type", "Static" and "PPPoE". The type chooser is added first, so it is the one shown at start.
 * Every button, radio and component event goes to its own listener object, each handed this panel.
 * Those listeners reach the package-visible fields: the radios, text fields, cardPanel and
 * snmpTarget.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.CardLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class apconfiguratorWanIface extends JPanel {
	private JLabel titleLabel = new JLabel();
	/**
	 * Package-visible so listeners holding this panel can reach the card container.
	 */
	JPanel cardPanel = new JPanel();
	private CardLayout cardLayout = new CardLayout();
	private JPanel typePanel = new JPanel();
	private JLabel typeLabel = new JLabel();
	private JPanel radioPanel = new JPanel();
	JRadioButton pppoeRadio = new JRadioButton();
	JRadioButton dhcpRadio = new JRadioButton();
	JRadioButton staticRadio = new JRadioButton();
	private VerticalFlowLayout radioLayout =
		new VerticalFlowLayout();
	private JPanel buttonPanel = new JPanel();
	private GridBagLayout typeLayout = new GridBagLayout();
	JButton saveButton = new JButton();
	private GridBagLayout wanLayout = new GridBagLayout();
	private ButtonGroup buttonGroup = new ButtonGroup();
	private JPanel staticPanel = new JPanel();
	/**
	 * Built in the constructor from the same target and status, then added as the "PPPoE" card.
	 */
	private apconfiguratorPppoe pppoePanel;
	SnmpTarget snmpTarget;
	private JLabel staticTitleLabel = new JLabel();
	private JPanel staticFieldsPanel = new JPanel();
	private JLabel ipAddressLabel = new JLabel();
	private JLabel netmaskLabel = new JLabel();
	JTextField ipAddressField = new JTextField();
	JTextField netmaskField = new JTextField();
	private JPanel staticButtonPanel = new JPanel();
	private JButton backButton = new JButton();
	private JButton saveStaticButton = new JButton();
	private GridBagLayout staticPanelLayout = new GridBagLayout();
	private GridBagLayout fieldsLayout =
		new GridBagLayout();
	private JButton closeButton = new JButton();
        private JPanel extraPanel = new JPanel();
	final interfaceStatus status;
	final String header = apconfiguratorConstant.HEADER;
	private JButton ddnsButton = new JButton();
	private JButton networkSettingsButton = new JButton();
	private JButton addVlanTagButton = new JButton();
	
	/**
	 * Any exception from building the PPPoE panel or from jbInit is printed and swallowed. The
	 * constructor then returns with only the components added up to that point, though status and
	 * snmpTarget are already set.
	 */
	public apconfiguratorWanIface(SnmpTarget target,
								interfaceStatus statusIn)
	{
		status = statusIn;
		snmpTarget = target;
		
		try 
		{
			// Must run before jbInit, because jbInit's last step adds pppoePanel as a card.
			pppoePanel = new apconfiguratorPppoe(snmpTarget, status);
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void jbInit() throws Exception 
	{
		titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
		titleLabel.setText("WAN");
		// This listener receives component events for the whole panel, while a separate listener
		// added further down watches only the static card.
		this.addComponentListener(new
			WanIfaceTypeShownListener(this));
		this.setLayout(wanLayout);
		cardPanel.setLayout(cardLayout);
		typePanel.setLayout(typeLayout);
		typeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 15));
		typeLabel.setToolTipText("");
		typeLabel.setText("Type");
		// Each radio gets a different listener class, so what happens on selection depends on
		// which of the three is clicked.
		staticRadio.addActionListener(new 
			WanIfaceConfigureListener(this));
		dhcpRadio.addActionListener(new
			WanIfaceChangeListener(this));
		pppoeRadio.addActionListener(new
			WanIfaceResetListener(this));
		saveButton.addActionListener(new 
			WanIfaceActionListener(this));
		staticPanel.setLayout(staticPanelLayout);
		staticTitleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 15));
		staticTitleLabel.setText("Static IP Address");
		staticFieldsPanel.setLayout(fieldsLayout);
		ipAddressLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		ipAddressLabel.setText("IP Address");
		netmaskLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		netmaskLabel.setText("Netmask");
		netmaskField.setBorder(BorderFactory.createLoweredBevelBorder());
		netmaskField.setText("");
		ipAddressField.setBorder(BorderFactory.createLoweredBevelBorder());
		ipAddressField.setText("");
		backButton.setText("Back");
		backButton.addActionListener(new
			WanTypeCardListener(this));
		saveStaticButton.setText("Save Changes");
		saveStaticButton.addActionListener(new 
			WanIfaceSaveListener(this));
		staticPanel.addComponentListener(new
			WanIfaceShownListener(this));
		closeButton.setText("Close");
		closeButton.addActionListener(new
			WanIfaceCloseListener(this));
		ddnsButton.setText("DDNS");
		ddnsButton.addActionListener(new
			DdnsLinkListener(this));
		networkSettingsButton.setText("Network Settings");
		networkSettingsButton.addActionListener(new
			WanIfaceNetworkListener(this));
		addVlanTagButton.setText("Add VLAN Tag");
		addVlanTagButton.addActionListener(new
			WanIfaceVlanTagListener(this));
		// The ButtonGroup makes the three radios mutually exclusive. None is selected here, so the
		// group starts with no choice until a listener or the user sets one.
		buttonGroup.add(pppoeRadio);
		buttonGroup.add(dhcpRadio);
		buttonGroup.add(staticRadio);
		pppoeRadio.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		pppoeRadio.setText("PPPoE");
		dhcpRadio.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		dhcpRadio.setText("DHCP");
		staticRadio.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
		staticRadio.setText("Static");
		radioPanel.setLayout(radioLayout);
		radioLayout.setAlignment(0);
		saveButton.setText("Save Changes");
		// Internal padding of 354 by 15 pixels is added to the label's preferred size, and weighty
		// 0.0 keeps this row from growing vertically.
		this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
			new Insets(0, 15, 0, 10), 354, 15));
		// weighty 1.0 gives cardPanel all the extra vertical space, and ipady 126 enlarges its
		// preferred height.
		this.add(cardPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
				0, 15, 0, 0), 0, 126));
		// Card names are the keys used to switch views. CardLayout shows the first card added, so
		// "Type" is visible initially.
		cardPanel.add(typePanel, "Type");
		typePanel.add(typeLabel, new GridBagConstraints(0, 0, 1, 1, 0.0
			,0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
			new Insets(0, 15, 0, 0), 365, 0));
		typePanel.add(radioPanel, new GridBagConstraints(0, 1, 1, 1, 1.0
			,0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
			new Insets(0, 15, 0, 0), 335, 0));
		// Add order sets the on-screen order from top to bottom: Static, DHCP, PPPoE. This is
		// independent of the order in which they joined the ButtonGroup.
		radioPanel.add(staticRadio, null);
		radioPanel.add(dhcpRadio, null);
		radioPanel.add(pppoeRadio, null);
		
		typePanel.add(buttonPanel, new 
			GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
		    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
				new Insets(0, 0, 0, 0), 0, 10));
		// Row 3 has weighty 1.0, so extraPanel absorbs spare height and keeps the type label,
		// radios and save/close buttons packed at the top.
		typePanel.add(extraPanel,
		    new GridBagConstraints(0, 3, 1, 1, 1.0
		                                             , 1.0
		                                             , GridBagConstraints.CENTER
		                                             , GridBagConstraints.BOTH
		                                             , new Insets(0, 0, 0, 0)
		                                             , 0, 0));
		extraPanel.add(addVlanTagButton, null);
		extraPanel.add(networkSettingsButton, null);
		extraPanel.add(ddnsButton, null);
		buttonPanel.add(saveButton, null);
		
		buttonPanel.add(closeButton, null);
		// staticPanel has its own component listener, registered earlier, separate from the one on
		// this panel.
		cardPanel.add(staticPanel, "Static");
		staticPanel.add(staticTitleLabel, 
			   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
							0, 0, 5, 0), 265, 0));
		staticPanel.add(staticFieldsPanel, 
				new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
					new Insets(5, 5, 0, 10), 265, 0));
		// Labels sit in column 0 with weightx 0.0, so they stay at their padded natural width,
		// while the text fields in column 1 take the extra width.
		staticFieldsPanel.add(ipAddressLabel, 
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, 
					new Insets(0, 0, 0, 0), 10, 3));
		// HORIZONTAL fill with weightx 1.0 stretches the field across the remaining width, and
		// ipadx 188 widens its preferred size.
		staticFieldsPanel.add(ipAddressField, 
				new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
					new Insets(0, 0, 0, 1), 188, 0));
		staticFieldsPanel.add(netmaskLabel, 
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.NONE, 
					new Insets(0, 0, 0, 0), 10, 3));
		staticFieldsPanel.add(netmaskField, 
				new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
					new Insets(0, 0, 0, 1), 188, 0));
		// weighty 1.0 lets the button row take the static card's spare height, leaving the title
		// and fields at the top.
		staticPanel.add(staticButtonPanel, 
				new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
					new Insets(0, 0, 0, 0), 228, 0));
		staticButtonPanel.add(saveStaticButton, null);
		staticButtonPanel.add(backButton, null);
		// Added last, after the static card. It relies on the constructor having created
		// pppoePanel before calling jbInit.
		cardPanel.add(pppoePanel,"PPPoE");
	}
}
