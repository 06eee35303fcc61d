/*
 * A non-modal wizard dialog collects a list of AP unit IP addresses and the notification settings
 * (NMS IP, port, resend interval, comment), then adds one row with those values to an SNMP table
 * on an agent. Its three pages are cards in a CardLayout: an address and parameter page, a
 * credential page and a status page with progress bar and log. validateAndShowSetPassword parses
 * and checks the input, fills apAddresses and the four parameter strings, and then switches to the
 * credential card. addNotificationEntry reads those stored strings, so it writes empty strings
 * unless validation has run first.
 */
package fentavia;

import com.adventnet.snmp.beans.SnmpTable;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Many fields are package-visible rather than private, because the listener classes built in
 * jbInit receive this dialog as their constructor argument.
 */
public class NMSAgentDialog extends JDialog {

    // Parameters
    private String nmsIp = "";
    /**
     * The next three fields and nmsIp are copied from their text fields before any range check
     * runs, so after a failed check they hold the rejected text rather than the previous valid
     * values.
     */
    private String notifyPort = "";
    private String resendInterval = "";
    private String comment = "";
    
    /**
     * Holds the unique, non-empty AP addresses that passed the IP check, in input order. It is
     * cleared and rebuilt on every validation, so entries from an earlier attempt never carry
     * over.
     */
    Vector apAddresses   = new Vector();
    int             pendingCount;
    /**
     * The container for the three pages. cardLayout switches between them by the names given when
     * the cards are added in jbInit.
     */
    JPanel cardPanel = new JPanel();
    private CardLayout cardLayout = new CardLayout();
    private JPanel selectNodePanel = new JPanel();
    JPanel statusPanel = new JPanel();
    private JTextArea descriptionArea = new JTextArea();
    private JPanel apInputPanel = new JPanel();
    private JPanel selectNodeButtonPanel = new JPanel();
    private JButton nextButton = new JButton();
    private GridBagLayout selectNodeLayout = new GridBagLayout();
    private JPanel statusButtonPanel = new JPanel();
    private JLabel statusLabel = new JLabel();
    JPanel progressPanel = new JPanel();
    JPanel logPanel = new JPanel();
    private GridBagLayout statusLayout = new GridBagLayout();
    /**
     * Created in the constructor before jbInit runs, because jbInit adds it to progressPanel and
     * Container.add fails on a null component.
     */
    private JScrollPane logScrollPane;
    /**
     * The three icons are loaded from file paths relative to the working directory. tickIcon and
     * crossIcon mark each result in addNotificationEntry.
     */
    private ImageIcon tickIcon     = new ImageIcon("img/tick.png");
    ImageIcon crossIcon    = new ImageIcon("img/cross.png");
    ImageIcon fadedIcon    = new ImageIcon("img/faded.png");
    JProgressBar progressBar = new JProgressBar();
    JLabel progressLabel = new JLabel();
    private VerticalFlowLayout logLayout = new VerticalFlowLayout();
    private GridBagLayout progressLayout = new GridBagLayout();
    JButton doneButton = new JButton();
    private FlowLayout statusButtonLayout = new FlowLayout();
    /**
     * The privacy, auth and community password fields and the user name field all start disabled
     * in jbInit.
     */
    JNewPasswordField privPasswordField = new JNewPasswordField();
    private FlowLayout passwordButtonLayout = new FlowLayout();
    private JButton passwordBackButton = new JButton();
    JNewPasswordField authPasswordField = new JNewPasswordField();
    private JLabel userNameLabel = new JLabel();
    JComboBox snmpVersionBox = new JComboBox();
    JTextField userNameField = new JTextField();
    private JLabel authPasswordLabel = new JLabel();
    private JButton setPasswordButton = new JButton();
    JNewPasswordField communityField = new JNewPasswordField();
    private JPanel passwordButtonPanel = new JPanel();
    private JLabel privPasswordLabel = new JLabel();
    private GridBagLayout setPasswordLayout = new GridBagLayout();
    private GridBagLayout snmpPanelLayout = new GridBagLayout();
    private JPanel snmpPanel = new JPanel();
    private JLabel snmpVersionLabel = new JLabel();
    JPanel setPasswordPanel = new JPanel();
    private JLabel communityLabel = new JLabel();
    private JLabel setPasswordHintLabel = new JLabel();
    JButton statusBackButton = new JButton();
    private BorderLayout apLayout = new BorderLayout();
    private JTextArea apAddressArea = new JTextArea();
    private JPanel notificationPanel = new JPanel();
    private JLabel checkParamsLabel = new JLabel();
    private JLabel commentLabel = new JLabel();
    private JLabel resendLabel = new JLabel();
    private JLabel portLabel = new JLabel();
    private JLabel nmsIpLabel = new JLabel();
    private JTextField commentField = new JTextField();
    private JTextField portField = new JTextField();
    private JTextField resendField = new JTextField();
    JTextField nmsIpField = new JTextField();
    private GridBagLayout notificationLayout = new GridBagLayout();
    private JPanel apHintPanel = new JPanel();
    private JLabel commaHintLabel = new JLabel();
    private JLabel apHintLabel = new JLabel();
    private GridBagLayout apHintLayout = new GridBagLayout();
    private JLabel portRangeLabel = new JLabel();
    private JLabel intervalRangeLabel = new JLabel();

    /**
     * Passing false makes the dialog non-modal, so the owner frame stays usable while it is open.
     * Any exception from jbInit is printed and swallowed, which can leave a partly built dialog.
     */
    public NMSAgentDialog(Frame frame) {
        super(frame, "Add Notification settings to AP Unit", false);
        try {
            logScrollPane = new JScrollPane(logPanel);
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the three cards and their widgets. CardLayout shows the first card added, here
     * selectNodePanel, so the dialog opens on the address page.
     */
    private void jbInit() throws Exception {
        cardPanel.setLayout(cardLayout);
        selectNodePanel.setLayout(selectNodeLayout);
        descriptionArea.setBackground(SystemColor.control);
        descriptionArea.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        descriptionArea.setForeground(Color.blue);
        descriptionArea.setBorder(BorderFactory.createLoweredBevelBorder());
        descriptionArea.setEditable(false);
        descriptionArea.setText("This feature enables user to add entry to the NMS Address Table of multiple remote AP unit");
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        apInputPanel.setLayout(apLayout);
        statusPanel.setLayout(statusLayout);
        statusLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        statusLabel.setText("Status");
        progressPanel.setLayout(progressLayout);
        progressPanel.setBorder(BorderFactory.createEtchedBorder());
        progressLabel.setHorizontalAlignment(SwingConstants.CENTER);
        progressLabel.setText("0%");
        progressBar.setValue(0);

        // Registered on statusPanel itself, not on the dialog, so it receives that card's
        // component events, such as the card becoming visible when it is shown.
        statusPanel.addComponentListener(new DialogShownListener(this));

        logPanel.setLayout(logLayout);
        nextButton.setText("Next >>");
        nextButton.addActionListener(new NMSAgentDialogActionListener(this));
        // Done stays disabled when the dialog is built, so the dialog cannot be closed through
        // that button from the start.
        doneButton.setEnabled(false);
        doneButton.setText("Done");
        doneButton.addActionListener(new DialogCloseListener(this));
        // The minimum and preferred sizes of the card container fix the dialog size that pack
        // computes at the end of jbInit: 380 by 320 when preferred.
        cardPanel.setMinimumSize(new Dimension(182, 320));
        cardPanel.setPreferredSize(new Dimension(380, 320));
        // One FlowLayout instance, aligned right, serves both selectNodeButtonPanel and
        // statusButtonPanel. FlowLayout keeps only its settings, so sharing it is enough to give
        // both button rows the same alignment.
        selectNodeButtonPanel.setLayout(statusButtonLayout);
        statusButtonLayout.setAlignment(FlowLayout.RIGHT);
        privPasswordField.setBorder(BorderFactory.createLoweredBevelBorder());
        privPasswordField.setEnabled(false);
        passwordButtonLayout.setAlignment(FlowLayout.RIGHT);
        passwordBackButton.setText("<< Back");
        passwordBackButton.addActionListener(new ShowSelectNodePanelListener(this));
        authPasswordField.setBorder(BorderFactory.createLoweredBevelBorder());
        authPasswordField.setEnabled(false);
        userNameLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        userNameLabel.setText("User Name");
        snmpVersionBox.setBorder(BorderFactory.createLoweredBevelBorder());
        // Added before the combo box gets its items, so it also receives the selection events that
        // the addItem and setSelectedIndex calls at the end of jbInit cause.
        snmpVersionBox.addItemListener(new AgentTypeItemListener(this));
        userNameField.setBorder(BorderFactory.createLoweredBevelBorder());
        userNameField.setEnabled(false);
        authPasswordLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        authPasswordLabel.setText("Auth Password");
        setPasswordButton.setSelectedIcon(null);
        setPasswordButton.setText("Set");
        setPasswordButton.addActionListener(new AgentDialogResetListener(this));
        communityField.setBorder(BorderFactory.createLoweredBevelBorder());
        communityField.setEnabled(false);
        passwordButtonPanel.setLayout(passwordButtonLayout);
        privPasswordLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        privPasswordLabel.setText("Priv Password");
        snmpPanel.setLayout(snmpPanelLayout);
        snmpVersionLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        snmpVersionLabel.setText("SNMP Version");
        setPasswordPanel.setLayout(setPasswordLayout);
        setPasswordPanel.setVisible(false);
        communityLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        communityLabel.setText("Community");
        setPasswordHintLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
        setPasswordHintLabel.setText("Please enter the SNMP Password of the agent");
        // The status page Back button starts disabled, like Done.
        statusBackButton.setEnabled(false);
        statusBackButton.setText("<< Back");
        statusBackButton.addActionListener(new NMSAgentPasswordListener(this));
        apAddressArea.setBorder(BorderFactory.createEtchedBorder());
        apAddressArea.setText("");
        notificationPanel.setLayout(notificationLayout);
        checkParamsLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
        checkParamsLabel.setText("Please check the following parameters");
        commentLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        commentLabel.setText("Comment");
        resendLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        resendLabel.setText("Resend Interval");
        portLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        portLabel.setText("Notification Port Number");
        nmsIpLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        nmsIpLabel.setText("NMS IP Address");
        portField.setBorder(BorderFactory.createLoweredBevelBorder());
        // Defaults: port 8188 lies inside the 1 ~ 65535 range shown beside it, and a resend
        // interval of 60 is the lowest value the 60 ~ 300000 range check accepts.
        portField.setText("8188");
        resendField.setBorder(BorderFactory.createLoweredBevelBorder());
        resendField.setText("60");
        commentField.setBorder(BorderFactory.createLoweredBevelBorder());
        commentField.setText("Added by NMS");
        nmsIpField.setBorder(BorderFactory.createLoweredBevelBorder());
        nmsIpField.setText("");
        // Registered on the dialog, unlike the statusPanel listener above, so it receives the
        // dialog window's own component events.
        this.addComponentListener(new LocalAddressShownListener(this));
        commaHintLabel.setFont(new java.awt.Font("Dialog", Font.ITALIC, 11));
        commaHintLabel.setText("(seperated by comma)");
        apHintLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
        apHintLabel.setText("Please enter the IP Address of the AP unit(s) ");
        apHintPanel.setLayout(apHintLayout);
        portRangeLabel.setFont(new java.awt.Font("Dialog", Font.ITALIC, 12));
        portRangeLabel.setText("(1 ~ 65535)");
        intervalRangeLabel.setFont(new java.awt.Font("Dialog", Font.ITALIC, 12));
        intervalRangeLabel.setText("(60 ~ 300000)");
        this.getContentPane().add(cardPanel);
        // These card names are the keys for CardLayout.show. validateAndShowSetPassword shows
        // "jSetPassword" by that exact string, so renaming a card here also requires changing that
        // call.
        cardPanel.add(selectNodePanel, "jSelectNodePanel");
        cardPanel.add(statusPanel, "jStatusPanel");
        cardPanel.add(setPasswordPanel, "jSetPassword");
        // The credential card is a single grid column: the hint in row 0, the SNMP fields panel in
        // row 1 and the button row in row 2. The button row gets all spare vertical space and is
        // anchored to the bottom.
        setPasswordPanel.add(setPasswordHintLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 15, 5, 10), 206, 0));
        setPasswordPanel.add(passwordButtonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                , GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 333, 0));
        passwordButtonPanel.add(passwordBackButton, null);
        passwordButtonPanel.add(setPasswordButton, null);
        setPasswordPanel.add(snmpPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 81, 10));
        // snmpPanel rows 1 to 5 hold label/field pairs: version, community, user name, auth
        // password and priv password. The field column has weightx 1.0, so it takes any extra
        // width.
        snmpPanel.add(snmpVersionLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 15, 0));
        snmpPanel.add(snmpVersionBox, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 171, 0));
        snmpPanel.add(communityLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 20, 0));
        snmpPanel.add(communityField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 10), 193, 0));
        snmpPanel.add(userNameLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 20, 0));
        snmpPanel.add(userNameField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 10), 193, 0));
        snmpPanel.add(authPasswordLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 2, 0));
        snmpPanel.add(authPasswordField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 193, 0));
        snmpPanel.add(privPasswordLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 3, 0), 2, 0));
        snmpPanel.add(privPasswordField, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 10), 193, 0));
        // CardLayout controls which card is visible, but these calls set the starting visibility
        // by hand as well.
        selectNodePanel.setVisible(true);
        statusPanel.setVisible(false);
        // The address page stacks the description, the address input panel (which takes the spare
        // space) and the Next button row in grid rows 0 to 2.
        selectNodePanel.add(descriptionArea, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 15, 0, 10), 100, 0));
        selectNodePanel.add(apInputPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 15, 5, 10), 10, 68));
        // The address area fills the centre of apInputPanel, with the hint labels to the north and
        // the notification parameters to the south.
        apInputPanel.add(apAddressArea, BorderLayout.CENTER);
        apInputPanel.add(notificationPanel, BorderLayout.SOUTH);
        // The notification grid rows run: 0 heading across two columns, 1 NMS IP, 2 port, 3 resend
        // interval, 4 comment. The range hints sit in column 2 beside port and interval, and the
        // NMS IP field spans three columns.
        notificationPanel.add(checkParamsLabel, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 3));
        notificationPanel.add(resendLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 4));
        notificationPanel.add(resendField, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 50, 0));
        notificationPanel.add(commentLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 4));
        selectNodePanel.add(selectNodeButtonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                , GridBagConstraints.SOUTHEAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
        selectNodeButtonPanel.add(nextButton, null);
        statusPanel.add(statusButtonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 323, 0));
        statusButtonPanel.setLayout(statusButtonLayout);
        statusButtonPanel.add(statusBackButton, null);
        statusButtonPanel.add(doneButton, null);
        // The status card rows are: the "Status" heading at 0, the progress panel at 1 (which
        // takes the spare space) and the Back/Done buttons at 2.
        statusPanel.add(statusLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 15, 0, 10), 278, 0));
        statusPanel.add(progressPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 15, 5, 10), 150, 10));
        // Inside the progress panel, the bar, the percentage label and the scrolling log are
        // stacked in rows 0 to 2, and only the log grows vertically.
        progressPanel.add(progressBar, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 211, 0));
        progressPanel.add(progressLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 295, 0));
        progressPanel.add(logScrollPane, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 2, 5), 282, 88));
        notificationPanel.add(portLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 4));
        notificationPanel.add(nmsIpLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 4));
        notificationPanel.add(nmsIpField, new GridBagConstraints(1, 1, 3, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 183, 0));
        notificationPanel.add(portField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 50, 0));
        notificationPanel.add(commentField,  new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 50, 0));
        notificationPanel.add(portRangeLabel,  new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        notificationPanel.add(intervalRangeLabel,  new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        apInputPanel.add(apHintPanel, BorderLayout.NORTH);
        apHintPanel.add(apHintLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        apHintPanel.add(commaHintLabel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 1));
        // Index 0 is "1, 2C", so a new dialog starts with the version 1/2C choice selected.
        snmpVersionBox.addItem("1, 2C");
        snmpVersionBox.addItem("3");
        snmpVersionBox.setSelectedIndex(0);
        // Sizes the dialog to the preferred sizes set above, after every component has been added.
        pack();
    }
    
    /**
     * Turns the free-text address list into apAddresses and checks the notification parameters. It
     * moves to the credential card only when all checks pass, and on any failure it stays on the
     * address page.
     */
    final void validateAndShowSetPassword() {
       
        String ap;
        apAddresses.removeAllElements();
        ap = apAddressArea.getText();
        ap = ap.replaceAll(" ","");
        ap = ap.replaceAll("\n", ",");
        String[] aps = ap.split(",");
        checkType ct = new checkType();
        for (int i=0; i<aps.length;i++) {
            if (!aps[i].equals("") && ct.checkIPAddressType(aps[i],false) && !apAddresses.contains(aps[i])) {
                apAddresses.addElement(aps[i]);
            }
        }

        // If no token survives, an error dialog is shown and the method returns before the
        // parameters are read, so the four parameter fields keep their old values.
        if(apAddresses.size() <= 0) {            
            JOptionPane.showMessageDialog(this, "AP unit list is empty!","Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
         
        ct = new checkType();
        nmsIp = nmsIpField.getText();
        notifyPort = portField.getText();
        resendInterval = resendField.getText();
        comment = commentField.getText();
        // The checks run in a fixed order: port 1..65535, then the NMS IP, then resend interval
        // 60..300000. The first failure returns without any message from this method and without
        // changing cards. For example, a port of "0" stops here even when the NMS IP is valid.
        if (!ct.checkIntRange(notifyPort, 1, 65535))
            return;
        else if (!ct.checkIPAddressType(nmsIp))
            return;
        else if (!ct.checkIntRange(resendInterval, 60, 300000))
            return;            
       
        // Hides the address card and shows the credential card by its name "jSetPassword".
        selectNodePanel.setVisible(false);
        ((CardLayout) cardPanel.getLayout()).show(cardPanel, "jSetPassword");

    }
    
    /**
     * Appends one row to the agent's notification table through the given SnmpTable and marks the
     * result on the statusLabel parameter. That parameter hides the dialog's own statusLabel
     * field, so the icon goes on the caller's label, not on the "Status" heading.
     */
    final void addNotificationEntry(SnmpTable table, JLabel statusLabel ) {
	
        // The MIB file path is relative to the working directory. run() then reads the current
        // rows, so getRowCount below reflects what the agent holds before the insert.
        table.loadMibs("./mib/ENGENIUS-MESH-MIB.txt");
        table.setTableOIDWoStart(".1.3.6.1.4.1.14125.1.2.42.1.");
        table.run();
        // The six values line up with table columns 2 to 7: NMS IP, port, resend interval and
        // comment, then the literal "1" for each of the last two columns.
        String[] colVal = new String[6];
        String[] OIDs = new String[6];
        colVal[0] = nmsIp;
        colVal[1] = notifyPort;
        colVal[2] = resendInterval;
        colVal[3] = comment;
        colVal[4] = "1";
        colVal[5] = "1";
        
        // New row goes after the existing rows; columns start at 2
        int rowcount = table.getRowCount();
        for (int i = 0; i < OIDs.length; i++) {
            // The instance suffix is the current row count. For example, with 3 existing rows the
            // OIDs run from ...42.1.1.2.3 to ...42.1.1.7.3.
            OIDs[i] = ".1.3.6.1.4.1.14125.1.2.42.1.1." +(i+2)+ "." + rowcount;
        }
        
        try {
            // The table is refreshed and the calling thread pauses for 500 ms before the table OID
            // is set and the table is read again. The success check then depends on this second
            // read.
            table.addRow(false, OIDs, colVal);
            table.refreshTable();
            Thread.sleep(500);
            table.setTableOIDWoStart(".1.3.6.1.4.1.14125.1.2.42.1.");
            table.run();
            // The tick is set only when the row count grew by exactly one, for example from 3 to
            // 4. Any other count, such as an unchanged 3, gets the cross.
            if (table.getRowCount() == (rowcount + 1))
                statusLabel.setIcon(tickIcon);
            else
                statusLabel.setIcon(crossIcon);
        } catch (Exception e) {
            // Any exception from addRow, the refresh, the sleep or the re-read also marks the
            // entry as failed instead of propagating to the caller.
            statusLabel.setIcon(crossIcon);
        }
    }
}
