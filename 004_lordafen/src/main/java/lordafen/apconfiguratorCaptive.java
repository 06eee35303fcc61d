/*
 * Builds a scrollable Swing form for captive portal settings and writes up to sixteen string
 * values to a device over SNMP. The settings covered are web authentication, redirect address,
 * timeouts, login methods, allowed ports, language and an external login server. Four text fields
 * start disabled, and four checkboxes carry item listeners; save, cancel and component events also
 * go to listener objects, each given this panel. applySettings maps array index i to object
 * 2.23.(i+1) under the shared header. It skips four entries unless the entry before each is the
 * flag "1", and reports one combined result through the status object.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class apconfiguratorCaptive extends JPanel {
 	private JLabel titleLabel = new JLabel();
 	private JPanel contentPanel = new JPanel();
 	private JPanel buttonPanel = new JPanel();
 	private JButton cancelButton = new JButton();
 	private JButton saveButton = new JButton();
 	private JPanel mainPanel = new JPanel();
 	private JPanel loginPanel = new JPanel();
 	private JPanel loginMethodsPanel = new JPanel();
 	private JLabel timeoutsLabel = new JLabel();
 	private JLabel loginMethodsLabel = new JLabel();
 	private JPanel externalServerPanel = new JPanel();
 	private JPanel timeoutFieldsPanel = new JPanel();
 	private JPanel loginOptionsPanel = new JPanel();
 	private JLabel idleTimeoutLabel = new JLabel();
 	private JLabel idleSecondsLabel = new JLabel();
 	private JLabel sessionTimeoutLabel = new JLabel();
 	private JLabel sessionSecondsLabel = new JLabel();
 	/**
 	 * Text fields and checkboxes are package-private while labels, panels and layouts are private,
 	 * so classes in this package can read and set the form's inputs directly.
 	 */
 	JTextField sessionTimeoutField = new JTextField();
 	JTextField idleTimeoutField = new JTextField();
 	private JLabel httpsLabel = new JLabel();
 	private JLabel httpLabel = new JLabel();
 	JCheckBox httpAllowedCheck = new JCheckBox();
 	JCheckBox httpsAllowedCheck = new JCheckBox();
 	private JScrollPane scrollPane = new JScrollPane();
 	private GridBagLayout timeoutLayout = new GridBagLayout();
 	private GridBagLayout loginOptionsLayout = new GridBagLayout();
 	private GridBagLayout captiveLayout = new GridBagLayout();
 	private GridBagLayout contentLayout = new GridBagLayout();
 	private JLabel noteLabel = new JLabel();
 	private GridBagLayout loginLayout = new GridBagLayout();
 	private BorderLayout mainBorderLayout = new BorderLayout();
 	private JLabel externalServerLabel = new JLabel();
 	private JPanel externalServerFieldsPanel = new JPanel();
 	private BorderLayout externalBorderLayout = new BorderLayout();
 	JTextField externalServerField = new JTextField();
 	private GridBagLayout externalLayout = new GridBagLayout();
 	JTextField httpsUrlField = new JTextField();
 	SnmpTarget target = new SnmpTarget();
 	private JPanel webAuthPanel = new JPanel();
 	JCheckBox webAuthCheck = new JCheckBox();
 	JCheckBox multipleLoginCheck = new JCheckBox();
 	JCheckBox login1xCheck = new JCheckBox();
 	JCheckBox popPushCheck = new JCheckBox();
 	private JPanel redirectPanel = new JPanel();
 	private BorderLayout redirectBorderLayout = new BorderLayout();
 	private JLabel redirectLabel = new JLabel();
 	JTextField redirectAddressField = new JTextField();
 	private BorderLayout loginMethodsBorderLayout = new BorderLayout();
 	private JPanel languagePanel = new JPanel();
 	private BorderLayout languageBorderLayout = new BorderLayout();
 	private JLabel languageLabel = new JLabel();
 	JTextField languageField = new JTextField();
 	private GridBagLayout webAuthLayout = new GridBagLayout();
 	JTextField httpUrlField = new JTextField();
 	private JLabel webSpaceLabel = new JLabel();
 	JTextField webSpaceField = new JTextField();
 	JCheckBox webSpaceCheck = new JCheckBox();
 	private JLabel urlLabel = new JLabel();
 	JCheckBox externalLoginCheck = new JCheckBox();
 	
 	final interfaceStatus status;
 	final String oidHeader = apconfiguratorConstant.HEADER;
 	
 	/*------Constructor------*/
 	public apconfiguratorCaptive(SnmpTarget theTarget, interfaceStatus theStatus) {
		status = theStatus;
		
		// Setup exceptions are only printed, leaving a possibly partial form. Because target is
		// assigned first in the block and that assignment cannot throw, it holds the argument even
		// if later layout steps fail.
		try {
			target = theTarget;
			titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
			titleLabel.setText("Captive Portal");
			this.setLayout(captiveLayout);
			cancelButton.setText("Cancel");
			cancelButton.addActionListener(new CaptiveCloseListener(this));
			saveButton.setVerifyInputWhenFocusTarget(true);
			saveButton.setText("Save Config");
			saveButton.addActionListener(new CaptivePortalApplyListener(this));
			contentPanel.setLayout(contentLayout);
			loginMethodsPanel.setLayout(loginMethodsBorderLayout);
			mainPanel.setLayout(mainBorderLayout);
			loginPanel.setLayout(loginLayout);
			timeoutsLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 15));
			timeoutsLabel.setText("Timeouts");
			loginMethodsLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 15));
			loginMethodsLabel.setText("Login Methods");
			externalServerPanel.setLayout(externalLayout);
			timeoutFieldsPanel.setLayout(timeoutLayout);
			idleTimeoutLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			idleTimeoutLabel.setText("Idle-Timeout*:");
			idleSecondsLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			idleSecondsLabel.setText("seconds");
			sessionTimeoutLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			sessionTimeoutLabel.setText("Session-Timeout*:");
			sessionSecondsLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			sessionSecondsLabel.setText("seconds");
			loginOptionsPanel.setLayout(loginOptionsLayout);
			httpsLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			httpsLabel.setText("HTTPS");
			httpLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			httpLabel.setText("HTTP");
			httpAllowedCheck.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			httpAllowedCheck.setText("Allowed Port");
			// Four checkboxes get item listeners: HTTP allowed port here, then HTTPS allowed port,
			// web space allowed port and external login. Each listener object receives this panel.
			httpAllowedCheck.addItemListener(new CaptiveItemListener(this));
			httpsAllowedCheck.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			httpsAllowedCheck.setSelected(false);
			httpsAllowedCheck.setText("Allowed Port ");
			httpsAllowedCheck.addItemListener(new CaptiveToggleListener(this));
			sessionTimeoutField.setBorder(BorderFactory.createLoweredBevelBorder());
			idleTimeoutField.setBorder(BorderFactory.createLoweredBevelBorder());
			noteLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.ITALIC, 11));
			noteLabel.setText("* The value can be overridden by the RADIUS  ");
			externalServerLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 15));
			externalServerLabel.setText("External Login Server");
			externalServerFieldsPanel.setLayout(externalBorderLayout);
			// The external server URL, both port URL fields and the web space field start
			// disabled; nothing in this constructor enables them.
			externalServerField.setEnabled(false);
			externalServerField.setBorder(BorderFactory.createLoweredBevelBorder());
			httpsUrlField.setEnabled(false);
			httpsUrlField.setBorder(BorderFactory.createLoweredBevelBorder());
			webAuthPanel.setLayout(webAuthLayout);
			webAuthCheck.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			webAuthCheck.setText("Enable Webbased Authentication");
			popPushCheck.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			popPushCheck.setText("Enable POP-PUSH");
			redirectPanel.setLayout(redirectBorderLayout);
			redirectLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 15));
			redirectLabel.setText("Redirect Address");
			redirectAddressField.setBorder(BorderFactory.createLoweredBevelBorder());
			languagePanel.setLayout(languageBorderLayout);
			languageLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
			languageLabel.setText("Language  ");
			languageField.setBorder(BorderFactory.createLoweredBevelBorder());
			httpUrlField.setEnabled(false);
			httpUrlField.setBorder(BorderFactory.createLoweredBevelBorder());
			webSpaceCheck.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			webSpaceCheck.setText("Allowed Port");
			webSpaceCheck.addItemListener(new CaptiveEnableListener(this));
			webSpaceField.setEnabled(false);
			webSpaceField.setBorder(BorderFactory.createLoweredBevelBorder());
			webSpaceLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			webSpaceLabel.setText("Web Space");
			urlLabel.setText("URL ");
			externalLoginCheck.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			externalLoginCheck.setText("Enable External Login Server");
			externalLoginCheck.addItemListener(new CaptiveCheckListener(this));
			this.addComponentListener(new CaptiveShownListener(this));
			// With horizontal scrolling turned off, content wider than the viewport cannot be
			// scrolled to; only a vertical bar can appear.
			scrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			multipleLoginCheck.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			multipleLoginCheck.setText("Enable Multiple Login With Same Name");
			login1xCheck.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			login1xCheck.setText("Enable 1x Login when Available");
			this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
		            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 233, 15));
			
			// All form sections, including the save and cancel buttons, sit in contentPanel inside
			// the scroll pane, so the buttons scroll with the form. The outer grid holds only the
			// title and the scroll pane, and the scroll pane takes all extra space.
			scrollPane.getViewport().add(contentPanel);
			this.add(scrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
		            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 10, 11));
			
			// contentPanel stacks four rows: web auth, redirect and external server in row 0,
			// timeouts in row 1, login methods in row 2 and buttons in row 3. Only the button row
			// has weighty 1.0, so it absorbs extra height.
			contentPanel.add(mainPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
		            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			// mainPanel is a BorderLayout with the web auth checkboxes north, the redirect address
			// center and the external login server south.
			mainPanel.add(externalServerPanel, BorderLayout.SOUTH);
			externalServerPanel.add(externalServerLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 3, 0), 219, 0));
			externalServerPanel.add(externalServerFieldsPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
		            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 1, 2));
			externalServerFieldsPanel.add(externalServerField, BorderLayout.CENTER);
			externalServerFieldsPanel.add(urlLabel, BorderLayout.WEST);
			externalServerFieldsPanel.add(externalLoginCheck, BorderLayout.NORTH);
			mainPanel.add(webAuthPanel, BorderLayout.NORTH);
			webAuthPanel.add(webAuthCheck, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
		            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 54, 0));
			webAuthPanel.add(popPushCheck, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
		            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 56, 0));
			mainPanel.add(redirectPanel, BorderLayout.CENTER);
			redirectPanel.add(redirectLabel, BorderLayout.WEST);
			redirectPanel.add(redirectAddressField, BorderLayout.SOUTH);
			contentPanel.add(loginPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
		            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 11));
			loginPanel.add(timeoutsLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 309, 0));
			loginPanel.add(timeoutFieldsPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
		            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 0), 0, 4));
			timeoutFieldsPanel.add(idleTimeoutLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
			timeoutFieldsPanel.add(sessionTimeoutLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 1, 0), 20, 2));
			contentPanel.add(loginMethodsPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
		            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 116, 0));
			contentPanel.add(buttonPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0
		            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));
			loginMethodsPanel.add(loginMethodsLabel, BorderLayout.NORTH);
			loginMethodsPanel.add(loginOptionsPanel, BorderLayout.CENTER);
			buttonPanel.add(saveButton, null);
			buttonPanel.add(cancelButton, null);
			// Timeout grid: labels sit in column 0 and fields in column 1 with ipadx 70. Unit
			// labels sit in column 2 with weightx 1.0, so surplus width falls after them, and
			// their ipady of -6 shrinks them below their minimum height.
			timeoutFieldsPanel.add(sessionSecondsLabel, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 1), 88, -6));
			timeoutFieldsPanel.add(idleTimeoutField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 70, 2));
			timeoutFieldsPanel.add(sessionTimeoutField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 1, 0), 70, 2));
			timeoutFieldsPanel.add(idleSecondsLabel, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 1, 1), 88, -6));
			loginPanel.add(noteLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0
		            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 146, 0));
			// Login options grid: the two login checkboxes span all three columns. Each row below
			// has a label in column 0, an allowed-port checkbox in column 1 and a text field in
			// column 2. Only the HTTPS URL field has horizontal weight.
			loginOptionsPanel.add(multipleLoginCheck, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
			loginOptionsPanel.add(login1xCheck, new GridBagConstraints(0, 1, 3, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 0));
			loginOptionsPanel.add(httpsLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
			loginOptionsPanel.add(httpsAllowedCheck, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			loginOptionsPanel.add(httpLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
			loginOptionsPanel.add(httpAllowedCheck, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			loginOptionsPanel.add(httpsUrlField, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 70, 0));
			loginOptionsPanel.add(httpUrlField, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			loginOptionsPanel.add(webSpaceLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
			loginOptionsPanel.add(webSpaceField, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			loginOptionsPanel.add(webSpaceCheck, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
		            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			loginMethodsPanel.add(languagePanel, BorderLayout.SOUTH);
			languagePanel.add(languageLabel, BorderLayout.WEST);
			languagePanel.add(languageField, BorderLayout.CENTER);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
 	/*------Constructor------*/

 	
 	final void applySettings(String[] s) {
 		boolean ok = true;
 		try {
 			// A null reply does not stop the sequence: &= on booleans evaluates both sides, so
 			// every later snmpSet still runs and only the final status shows the failure.
 			for(int i = 0; i < 4; i++) {
 				target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.23." + (i + 1) + ".0");
 				// A null reply of snmpSet, like a DataException, makes the status reported
 				// below a failure.
 				ok &= target.snmpSet(s[i]) != null;
 			}
 			if(s[3].equals("1")) {
 				target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.23.5.0");
 				ok &= target.snmpSet(s[4]) != null;
 			}
 			// Resumes at index 5, so index 4 is written only by the flag branch above.
 			for(int i = 5; i < 8; i++) {
 				target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.23." + (i + 1) + ".0");
 				ok &= target.snmpSet(s[i]) != null;
 			}
 			if(s[7].equals("1")) {
 				target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.23.9.0");
 				ok &= target.snmpSet(s[8]) != null;
 			}
 			target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.23.10.0");
 			ok &= target.snmpSet(s[9]) != null;
 			if(s[9].equals("1")) {
 				target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.23.11.0");
 				ok &= target.snmpSet(s[10]) != null;
 			}
 			target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.23.12.0");
 			ok &= target.snmpSet(s[11]) != null;
 			if(s[11].equals("1")) {
 				target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.23.13.0");
 				ok &= target.snmpSet(s[12]) != null;
 			}
 			// The last three entries are written unconditionally.
 			target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.23.14.0");
 			ok &= target.snmpSet(s[13]) != null;
 			target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.23.15.0");
 			ok &= target.snmpSet(s[14]) != null;
 			target.setObjectID(".1.3.6.1.4.1" + oidHeader + "2.23.16.0");
 			ok &= target.snmpSet(s[15]) != null;
 		}
 		catch(DataException e) {
 			status.setStatusMsg(false, false);
 			return;
 		}
 		
		// Reached whenever no DataException was thrown; success only if every snmpSet replied.
		status.setStatusMsg(false, ok);
 	}

 }
