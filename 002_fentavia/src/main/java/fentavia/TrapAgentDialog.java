/*
 * Builds a three-page dialog that adds this console's trap settings as a new row in the trap table
 * of remote AP units over SNMP, and supplies the SNMP helpers that do the writing. A CardLayout
 * switches between an IP entry page, an SNMP credentials page and a status page with a progress
 * bar and a scrolling list of per-node rows. jbInit builds all three pages and gives each button,
 * the version combo and two component listeners an object built with this dialog.
 * this_componentShown records a site-local host address in localIp, which addTrapRow writes as the
 * first column of the new row.
 */
package fentavia;

import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTarget;
import com.borland.jbcl.layout.VerticalFlowLayout;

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
import java.awt.event.ComponentEvent;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class TrapAgentDialog extends JDialog {
    Vector agents = new Vector();
    int pendingCount;
    /**
     * This address is written as the first value of each new trap row. It stays empty until
     * this_componentShown finds a site-local address, and it keeps its last value if a later scan
     * finds none.
     */
    private String localIp = "";
    JPanel cardPanel = new JPanel();
    private CardLayout cardLayout = new CardLayout();
    JPanel selectNodePanel = new JPanel();
    JPanel statusPanel = new JPanel();
    private JLabel ipPromptLabel = new JLabel();
    private JPanel ipInputPanel = new JPanel();
    private JPanel nextButtonPanel = new JPanel();
    private JTextArea descriptionArea = new JTextArea();
    private JButton nextButton = new JButton();
    private GridBagLayout selectNodeLayout = new GridBagLayout();
    private JPanel statusButtonPanel = new JPanel();
    private JLabel statusLabel = new JLabel();
    JPanel progressPanel = new JPanel();
    JPanel nodeListPanel = new JPanel();
    private GridBagLayout statusLayout = new GridBagLayout();
    /**
     * Wraps nodeListPanel, whose vertical flow layout stacks the per-node rows. It is assigned in
     * the constructor.
     */
    private JScrollPane statusScrollPane;
    /**
     * addTrapRow uses the tick and cross icons to mark each node's outcome. The paths resolve
     * against the working directory, and a missing file gives an empty icon rather than an
     * exception.
     */
    private ImageIcon tickIcon = new ImageIcon("img/tick.png");
    ImageIcon crossIcon = new ImageIcon("img/cross.png");
    ImageIcon fadedIcon = new ImageIcon("img/faded.png");
    JProgressBar progressBar = new JProgressBar();
    JLabel progressLabel = new JLabel();
    private VerticalFlowLayout verticalLayout = new VerticalFlowLayout();
    private GridBagLayout progressLayout = new GridBagLayout();
    JButton doneButton = new JButton();
    private JLabel separatorHintLabel = new JLabel();
    JTextArea ipAddressArea = new JTextArea();
    private GridBagLayout ipInputLayout = new GridBagLayout();
    private InterfaceMain mainWindow;
    private FlowLayout rightFlowLayout = new FlowLayout();
    JNewPasswordField privPasswordField = new JNewPasswordField();
    private FlowLayout passwordButtonLayout = new FlowLayout();
    private JButton backButton = new JButton();
    JNewPasswordField authPasswordField = new JNewPasswordField();
    private JLabel userNameLabel = new JLabel();
    JComboBox snmpVersionCombo = new JComboBox();
    JTextField userNameField = new JTextField();
    private JLabel authPasswordLabel = new JLabel();
    private JButton setPasswordButton = new JButton();
    JNewPasswordField communityPasswordField = new JNewPasswordField();
    private JPanel passwordButtonPanel = new JPanel();
    private JLabel privPasswordLabel = new JLabel();
    private GridBagLayout setPasswordLayout = new GridBagLayout();
    private GridBagLayout credentialsLayout = new GridBagLayout();
    private JPanel credentialsPanel = new JPanel();
    private JLabel snmpVersionLabel = new JLabel();
    JPanel setPasswordPanel = new JPanel();
    private JLabel communityLabel = new JLabel();
    private JLabel setPasswordHintLabel = new JLabel();
    JButton statusBackButton = new JButton();
    private JTextArea noteArea = new JTextArea();


    /**
     * Setup exceptions are only printed, so a partly built dialog can still be returned.
     */
    public TrapAgentDialog(InterfaceMain parent, Frame frame, boolean modal) {
        super(frame, "Add Trap Agents", modal);
        mainWindow = parent;
        try {
            // This must be assigned before jbInit, because jbInit adds it to progressPanel and
            // Container.add would throw on null.
            statusScrollPane = new JScrollPane(nodeListPanel);
            jbInit();
            // pack sizes the window from the card panel's preferred size of 380 by 270.
            pack();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        cardPanel.setLayout(cardLayout);
        selectNodePanel.setLayout(selectNodeLayout);
        ipPromptLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        ipPromptLabel.setText("Please enter the IP Address of the AP unit(s) ");
        ipInputPanel.setLayout(ipInputLayout);
        statusPanel.setLayout(statusLayout);
        statusLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        statusLabel.setText("Status");
        progressPanel.setLayout(progressLayout);
        progressPanel.setBorder(BorderFactory.createEtchedBorder());
        progressLabel.setHorizontalAlignment(JLabel.CENTER);
        progressLabel.setText("0%");
        progressBar.setValue(0);
        // This listener fires when the status card becomes visible, because CardLayout shows a
        // card by making it visible.
        statusPanel.addComponentListener(new TrapAgentDialogShowListener(this));
        nodeListPanel.setLayout(verticalLayout);
        nextButton.setText("Next >>");
        nextButton.addActionListener(new TrapAgentNextListener(this));
        // Done starts disabled, as does the status page's Back button; nothing in this class
        // enables either of them.
        doneButton.setEnabled(false);
        doneButton.setText("Done");
        doneButton.addActionListener(new TrapReminderListener(this));
        separatorHintLabel.setFont(new Font("Dialog", Font.ITALIC, 11));
        separatorHintLabel.setText("(Seperated by comma)");
        ipAddressArea.setBorder(BorderFactory.createLoweredBevelBorder());
        ipAddressArea.setText("");
        ipAddressArea.setLineWrap(true);
        ipAddressArea.setWrapStyleWord(true);
        cardPanel.setMinimumSize(new Dimension(182, 270));
        cardPanel.setPreferredSize(new Dimension(380, 270));
        nextButtonPanel.setLayout(rightFlowLayout);
        // Alignment 2 is FlowLayout.RIGHT, which puts Next at the right edge. statusButtonPanel
        // later reuses this same layout object, which works because FlowLayout keeps no
        // per-container state.
        rightFlowLayout.setAlignment(2);
        privPasswordField.setBorder(BorderFactory.createLoweredBevelBorder());
        // All four credential inputs start disabled.
        privPasswordField.setEnabled(false);
        passwordButtonLayout.setAlignment(2);
        backButton.setText("<< Back");
        backButton.addActionListener(new TrapAgentBackListener(this));
        backButton.addActionListener(new TrapAgentBackListener(this));
        authPasswordField.setBorder(BorderFactory.createLoweredBevelBorder());
        authPasswordField.setEnabled(false);
        userNameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        userNameLabel.setText("User Name");
        snmpVersionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
        snmpVersionCombo.addItemListener(new TrapAgentTypeListener(this));
        snmpVersionCombo.addItemListener(new TrapAgentTypeListener(this));
        userNameField.setBorder(BorderFactory.createLoweredBevelBorder());
        userNameField.setEnabled(false);
        authPasswordLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        authPasswordLabel.setText("Auth Password");
        setPasswordButton.setSelectedIcon(null);
        setPasswordButton.setText("Set");
        setPasswordButton.addActionListener(new TrapAgentDialogResetListener(this));
        communityPasswordField.setBorder(BorderFactory.createLoweredBevelBorder());
        communityPasswordField.setEnabled(false);
        passwordButtonPanel.setLayout(passwordButtonLayout);
        privPasswordLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        privPasswordLabel.setText("Priv Password");
        credentialsPanel.setLayout(credentialsLayout);
        snmpVersionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        snmpVersionLabel.setText("SNMP Version");
        setPasswordPanel.setLayout(setPasswordLayout);
        setPasswordPanel.setVisible(false);
        communityLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        communityLabel.setText("Community");
        setPasswordHintLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        setPasswordHintLabel.setText("Please enter the SNMP Password of the agent");
        statusBackButton.setEnabled(false);
        statusBackButton.setText("<< Back");
        statusBackButton.addActionListener(new TrapAgentPasswordListener(this));
        // The control background and the disabled editing make this text area read like a wrapped
        // label.
        descriptionArea.setBackground(SystemColor.control);
        descriptionArea.setFont(new Font("Dialog", Font.PLAIN, 11));
        descriptionArea.setForeground(Color.blue);
        descriptionArea.setBorder(BorderFactory.createLoweredBevelBorder());
        descriptionArea.setEditable(false);
        descriptionArea.setText("This feature enables user to add the trap server settings in this NMS to multiple remote AP unit");
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        // This listener is attached to the dialog itself, separately from the listener on the
        // status page.
        this.addComponentListener(new TrapAgentShownListener(this));
        noteArea.setBackground(SystemColor.control);
        noteArea.setFont(new Font("SansSerif", Font.ITALIC, 11));
        noteArea.setBorder(null);
        noteArea.setToolTipText("");
        noteArea.setEditable(false);
        noteArea.setText("Note: This agent add the SNMP Trap settings in NMS Trap Viewer to the remote AP unit");
        noteArea.setLineWrap(true);
        noteArea.setWrapStyleWord(true);
        // The names given to the cards below are the keys that CardLayout.show needs. The first
        // card added, the IP entry page, is the one shown first.
        this.getContentPane().add(cardPanel);
        cardPanel.add(selectNodePanel, "jSelectNodePanel");
        cardPanel.add(statusPanel, "jStatusPanel");
        cardPanel.add(setPasswordPanel, "jSetPassword");
        // Placement comes from gridx and gridy, not from the order of add calls: the hint is at
        // row 0, the credentials at row 1 and the buttons at row 2. The last two numbers are ipadx
        // and ipady, which add padding to each component's minimum size.
        setPasswordPanel.add(setPasswordHintLabel,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 15, 5, 10), 206, 0));
        setPasswordPanel.add(passwordButtonPanel,
                new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 333, 0));
        passwordButtonPanel.add(backButton, null);
        passwordButtonPanel.add(setPasswordButton, null);
        setPasswordPanel.add(credentialsPanel,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 81, 10));
        // Labels sit in column 0 with no stretch, and inputs sit in column 1 with weightx 1 so
        // they take any extra width. Rows 1 to 5 hold version, community, user name, auth password
        // and priv password, and row 0 is left empty.
        credentialsPanel.add(snmpVersionLabel,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 15, 0));
        credentialsPanel.add(snmpVersionCombo,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 171, 0));
        credentialsPanel.add(communityLabel,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 20, 0));
        credentialsPanel.add(communityPasswordField,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 10), 193, 0));
        credentialsPanel.add(userNameLabel,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 20, 0));
        credentialsPanel.add(userNameField,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 10), 193, 0));
        credentialsPanel.add(authPasswordLabel,
                new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 2, 0));
        credentialsPanel.add(authPasswordField,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 193, 0));
        credentialsPanel.add(privPasswordLabel,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 3, 0), 2, 0));
        credentialsPanel.add(privPasswordField,
                new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 10), 193, 0));
        selectNodePanel.setVisible(true);
        statusPanel.setVisible(false);
        selectNodePanel.add(descriptionArea,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 15, 10, 10), 0, 0));
        selectNodePanel.add(ipPromptLabel,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 10), 100, 0));
        // The input panel is the only row on this page with weighty 1, so it takes any extra
        // height when the dialog grows.
        selectNodePanel.add(ipInputPanel,
                new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 15, 5, 10), 10, 68));
        selectNodePanel.add(nextButtonPanel,
                new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, 0));
        nextButtonPanel.add(nextButton, null);
        statusPanel.add(statusButtonPanel,
                new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 323, 0));
        // On the status page, the button row is at row 2, the heading at row 0, and the progress
        // panel at row 1, which has both weights at 1 and takes the spare space.
        statusButtonPanel.setLayout(rightFlowLayout);
        statusButtonPanel.add(statusBackButton, null);
        statusButtonPanel.add(doneButton, null);
        statusPanel.add(statusLabel,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 15, 0, 10), 278, 0));
        statusPanel.add(progressPanel,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 15, 5, 10), 150, 10));
        progressPanel.add(progressBar,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 211, 0));
        progressPanel.add(progressLabel,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 295, 0));
        // Inside the progress panel, the node list scroll pane takes the remaining height below
        // the bar and the percentage label.
        progressPanel.add(statusScrollPane,
                new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 2, 5), 282, 88));
        ipInputPanel.add(separatorHintLabel,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
        // With gridwidth 2, the IP area spans two columns beneath the single-column hint label.
        ipInputPanel.add(ipAddressArea,
                new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 50, 60));
        ipInputPanel.add(noteArea,
                new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The combo's item listeners were attached before these items are added. The first addItem
        // goes into an empty DefaultComboBoxModel, which selects that item and sends them a
        // SELECTED event for "1, 2C". setSelectedIndex(0) then picks the same item and fires no
        // further change.
        snmpVersionCombo.addItem("1, 2C");
        snmpVersionCombo.addItem("3");
        snmpVersionCombo.setSelectedIndex(0);
    }


    /**
     * Copies the version, community, principal and both passwords from the table bean onto a fresh
     * SnmpTarget for the same host, then sends a single set of the string "1" to one scalar
     * object. It returns true only when the set returns a non-null result. A null result or any
     * exception, including a failed MIB load, gives false.
     */
    static boolean enableTrapServer(SnmpTable targetTable) {
        SnmpTarget testTarget = new SnmpTarget();
        testTarget.setSnmpVersion(targetTable.getSnmpVersion());
        testTarget.setCommunity(targetTable.getCommunity());
        testTarget.setPrincipal(targetTable.getPrincipal());
        testTarget.setAuthPassword(targetTable.getAuthPassword());
        testTarget.setPrivPassword(targetTable.getPrivPassword());
        // The auth protocol is fixed at 21 rather than copied from the table.
        testTarget.setAuthProtocol(21);
        testTarget.setTargetHost(targetTable.getTargetHost());
        // Only version 3 targets have their v3 tables created, and this happens before the MIB is
        // loaded and the set is sent.
        if (testTarget.getSnmpVersion() == 3)
            testTarget.create_v3_tables();
        try {
            testTarget.loadMibs(VersionClass.MIB);
            testTarget.setObjectID(".1.3.6.1.4.1.14125.1.2.27.1.0");
            if (testTarget.snmpSet("1") != null)
                return true;
        } catch (Exception ex) {}
        return false;
    }

    /**
     * Appends this host as a trap destination in the remote table behind mTable and marks
     * iconLabel with a tick or a cross. It walks the table to count rows, writes nine columns of a
     * new row indexed by that count, waits, walks the table again, and reports success only if the
     * count rose by exactly one. getTrapSetting must return at least four values.
     */
    final void addTrapRow(SnmpTable mTable, JLabel iconLabel) {
        mTable.loadMibs(VersionClass.MIB);
        mTable.setTableOIDWoStart(".1.3.6.1.4.1.14125.1.2.27.10.");
        mTable.run();

        // The columns hold this host's address, then four trap settings from the main window, then
        // the fixed values 1, the label NMS Trap Server, 1 and 1.
        String values[] = new String[9];
        String oids[] = new String[9];
        String trapSetting[] = mainWindow.getTrapSetting();
        values[0] = localIp;
        values[1] = trapSetting[0];
        values[2] = trapSetting[1];
        values[3] = trapSetting[2];
        values[4] = trapSetting[3];
        values[5] = "1";
        values[6] = "NMS Trap Server";
        values[7] = "1";
        values[8] = "1";
        // The row count read before the insert becomes the new row's index.
        int previousCount = mTable.getRowCount();

        // Column numbers run from 2 to 10 under entry 1. For example, with 3 existing rows the
        // OIDs end in .1.2.3 through .1.10.3.
        for (int i = 0; i < values.length; i++) {
            oids[i] = ".1.3.6.1.4.1.14125.1.2.27.10.1." + (i + 2) + "." + previousCount;
        }

        try {
            mTable.addRow(false, oids, values);
            mTable.refreshTable();
            // The calling thread pauses for half a second so the agent can apply the row before
            // the table is walked again.
            Thread.sleep(500);
            // The table OID is set again so that the second walk covers the same table as the
            // first.
            mTable.setTableOIDWoStart(".1.3.6.1.4.1.14125.1.2.27.10.");
            mTable.run();
            int currentCount = mTable.getRowCount();
            // For example, 3 rows before and 4 after gives a tick. If the row was rejected the
            // count stays at 3, and if another row also appeared it reaches 5; either way the
            // result is a cross.
            iconLabel.setIcon((currentCount == previousCount + 1) ? tickIcon : crossIcon);
        } catch (Exception exception) {
            iconLabel.setIcon(crossIcon);
        }
    }

    /**
     * Scans every non-loopback interface and stores the first site-local address of each one in
     * localIp. The break leaves only the inner loop, so the last interface with such an address
     * wins. If none is found, or an exception stops the scan, localIp keeps its previous value.
     * The event argument is not read.
     */
    public void this_componentShown(ComponentEvent e) {
        try {
            InetAddress inetAddress = null;
            for (Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
                 networkInterfaces.hasMoreElements();) {
                NetworkInterface networkInterface = (NetworkInterface) networkInterfaces.nextElement();
                if (!networkInterface.isLoopback()) {
                    for (Enumeration addresses = networkInterface.getInetAddresses(); addresses.hasMoreElements();) {
                        inetAddress = (InetAddress) addresses.nextElement();
                        if (inetAddress.isSiteLocalAddress()) {
                            localIp = inetAddress.getHostAddress();
                            break;
                        }
                    }
                }
            }
        } catch (Exception exception) {}
    }
}
