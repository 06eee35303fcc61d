/*
 * Modal dialog that blocks one user on a target host through SNMP sets. A CardLayout holds three
 * pages, "Version", "Password" and "Status", and the package-visible panels, combo and close
 * button let the listener classes switch pages and resize the dialog. Proceed shows the
 * credentials page, and Block User calls blockUser. That method rebuilds the SnmpTarget from the
 * fields, checks it with a trial set, then sets the user's index and shows the status page. The
 * status button's label then tells CloseButtonListener whether to close or retry.
 */
package bravovel;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import fentavia.JNewPasswordField;

/**
 * Modal dialog that blocks a client through an SNMP set.
 */
public class LogoutClientDialog extends JDialog {


    /**
     * Appears only in the help and status messages; the block request itself sends userIndex.
     */
    private String userName = "";
    /**
     * Sent as the value of the block set in blockUser.
     */
    private String userIndex = "";
    /**
     * Fixed for the dialog's lifetime and copied into each new SnmpTarget built by
     * configureSnmpTarget.
     */
    private final String targetHost;
    /**
     * Both icons are loaded from file paths relative to the working directory, so the images only
     * appear when the program runs from the folder holding img.
     */
    private final ImageIcon checkIcon = new ImageIcon("img/tick.png");
    private final ImageIcon crossIcon = new ImageIcon("img/cross.png");

    // Snmp target for querying the server
    private SnmpTarget snmpTarget = new SnmpTarget();


    /**
     * Package-visible so the button listeners can show cards by name. The names used there must
     * match the names given when each page is added below.
     */
    JPanel cardPanel = new JPanel();
    private CardLayout cardLayout = new CardLayout();

    private JPanel versionPanel = new JPanel();
    private JPanel passwordPanel = new JPanel();

    // JPanel showing community name for SNMPv1/v2c
    JPanel communityPanel = new JPanel();
    private BorderLayout communityLayout = new BorderLayout();

    // SNMP version select page
    private JTextArea versionHelpText = new JTextArea();
    private JPanel versionRow = new JPanel();
    private JPanel proceedRow = new JPanel();
    private JButton proceedButton = new JButton();
    private FlowLayout proceedLayout = new FlowLayout();
    private JLabel versionLabel = new JLabel();
    private BorderLayout versionRowLayout = new BorderLayout();
    /**
     * Its selected index is read both by VersionSelectListener, to pick the fields shown, and by
     * configureSnmpTarget, to pick the SNMP version.
     */
    JComboBox versionCombo = new JComboBox();
    private GridBagLayout versionGridLayout = new GridBagLayout();

    // confirm page
    private JTextArea passwordHelpText = new JTextArea();
    private JPanel buttonRow = new JPanel();
    /**
     * Stays empty until VersionSelectListener fills it with either communityPanel or v3Panel.
     */
    JPanel securityPanel = new JPanel();
    private JButton blockUserButton = new JButton();
    private JButton backButton = new JButton();
    private FlowLayout buttonRowLayout = new FlowLayout();

    // JPanel showing login/privacy parameters for SNMPv3
    JPanel v3Panel = new JPanel();
    private GridBagLayout passwordGridLayout = new GridBagLayout();
    private JLabel communityLabel = new JLabel();
    private JNewPasswordField communityField = new JNewPasswordField();
    private JNewPasswordField authPasswordField = new JNewPasswordField();
    private JNewPasswordField privPasswordField = new JNewPasswordField();
    private JLabel passphraseLabel = new JLabel();
    private JLabel passwordLabel = new JLabel();
    private JLabel usernameLabel = new JLabel();
    private JTextField usernameField = new JTextField();
    private BorderLayout securityLayout = new BorderLayout();
    private GridBagLayout v3GridLayout = new GridBagLayout();

    // status page
    private JPanel statusPanel = new JPanel();
    private JLabel statusLabel = new JLabel();
    private JPanel closeRow = new JPanel();
    /**
     * Its label is set by showResult and read back by CloseButtonListener, so the strings "Close"
     * and "Retry" must stay identical in both places.
     */
    JButton closeButton = new JButton();
    private GridBagLayout statusGridLayout = new GridBagLayout();

    /**
     * Creates a modal dialog.
     */

    public LogoutClientDialog(Frame parent, String username, String userIndex,  String targetHost) {
        // The true flag makes the dialog modal: showing it blocks the caller until the dialog is
        // disposed.
        super(parent, "Logout Client", true);
        this.targetHost = targetHost;
        this.userName = username;
        this.userIndex = userIndex;
        // Any exception while building the layout is only printed, so the dialog may still open
        // with a partly built page.
        try {
            // set the version table contents
            cardPanel.setLayout(cardLayout);
            versionPanel.setLayout(versionGridLayout);
            passwordPanel.setLayout(passwordGridLayout);
            communityPanel.setLayout(communityLayout);
            versionHelpText.setBackground(SystemColor.control);
            versionHelpText.setFont(new java.awt.Font("Dialog", java.awt.Font.ITALIC, 11));
            versionHelpText.
                    setBorder(  BorderFactory.createEtchedBorder());
            versionHelpText.setEditable(false);
            versionHelpText.
                    setText("Please select the SNMP Version you want to use");
            versionHelpText.setLineWrap(true);
            versionHelpText.setWrapStyleWord(true);

            // The action command is the card name that VersionSelectListener shows, so it must
            // stay "Password".
            proceedButton.setActionCommand("Password");
            proceedButton.setText("Proceed");
            proceedButton.addActionListener(new
                    VersionSelectListener(this));
            proceedRow.setLayout(proceedLayout);
            proceedLayout.setAlignment(FlowLayout.RIGHT);
            versionLabel.setText("Version  ");
            versionRow.setLayout(versionRowLayout);
            versionCombo.setBorder(BorderFactory.createEtchedBorder());


            passwordHelpText.setBackground(SystemColor.control);
            passwordHelpText.setFont(new java.awt.Font("Dialog", java.awt.Font.ITALIC, 11));
            passwordHelpText.setBorder(BorderFactory.
                                       createEtchedBorder());
            passwordHelpText.setEditable(false);
            // The user name is fixed into this text when the dialog is built.
            passwordHelpText.setText("Click 'Block User' will log user "+ this.userName +" out from the network. In order to restore the user, " +
                    "please go to the configuration page of the Mac Access " +
                    "to remove the user from list");
            passwordHelpText.setLineWrap(true);
            passwordHelpText.setWrapStyleWord(true);

            blockUserButton.setText("Block User");
            blockUserButton.addActionListener(new
                    BlockUserListener(this));

            // Names the card that BackButtonListener returns to.
            backButton.setActionCommand("Version");
            backButton.setText("Back");
            backButton.addActionListener(new BackButtonListener(this));
            buttonRow.setLayout(buttonRowLayout);
            buttonRowLayout.setAlignment(FlowLayout.RIGHT);

            securityPanel.setLayout(securityLayout);
            communityLabel.setText("Community  ");
            v3Panel.setLayout(v3GridLayout);
            passphraseLabel.setText("Passphrase");
            passwordLabel.setText("Password");
            usernameLabel.setText("Username");
            communityField.setBorder(BorderFactory.createEtchedBorder());
            usernameField.setBorder(BorderFactory.createEtchedBorder());
            privPasswordField.setBorder(BorderFactory.createEtchedBorder());
            authPasswordField.setBorder(BorderFactory.createEtchedBorder());

            statusPanel.setLayout(statusGridLayout);
            statusLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
            // showResult always replaces this text before the "Status" card can be shown.
            statusLabel.setText("test");
            closeButton.setText("Close");
            closeButton.addActionListener(new CloseButtonListener(this));

            this.getContentPane().add(cardPanel);

            // The first card added is the one CardLayout shows at first, so the dialog opens on
            // the version page.
            cardPanel.add(versionPanel, "Version");
            versionPanel.add(versionHelpText,
                             new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    new Insets(10, 15, 0, 10), 10, 10));
            versionPanel.add(versionRow,
                             new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    new Insets(5, 15, 5, 10), 10, 0));
            versionRow.add(versionLabel, BorderLayout.WEST);
            versionRow.add(versionCombo, BorderLayout.CENTER);
            versionPanel.add(proceedRow, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                    , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 150, 0));
            proceedRow.add(proceedButton, null);
            // Item order decides the index that VersionSelectListener and configureSnmpTarget
            // test, so reordering these changes which fields and version are used.
            versionCombo.addItem("2c");
            versionCombo.addItem("3");

            cardPanel.add(passwordPanel, "Password");
            passwordPanel.add(passwordHelpText,
                              new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                    , GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    new Insets(10, 15, 0, 10), 0, 0));
            passwordPanel.add(buttonRow,
                              new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                    , GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 150, 0));
            buttonRow.add(backButton, null);
            buttonRow.add(blockUserButton, null);
            // Placed at gridy 1 by its constraints, between the help text and the buttons, even
            // though it is added after the button row.
            passwordPanel.add(securityPanel,
                              new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                    , GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    new Insets(5, 15, 5, 10), 150, 0));

            cardPanel.add(statusPanel, "Status");
            statusPanel.add(statusLabel,
                            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    , GridBagConstraints.CENTER,
                    GridBagConstraints.NONE,
                    new Insets(50, 0, 20, 0), 0, 0));
            statusPanel.add(closeRow,
                            new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                    ,GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 246, 0));
            closeRow.add(closeButton, null);

            communityPanel.add(communityLabel, BorderLayout.WEST);
            communityPanel.add(communityField, BorderLayout.CENTER);

            v3Panel.add(usernameLabel,
                        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 10, 0));
            v3Panel.add(usernameField,
                        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 10, 0));
            v3Panel.add(passwordLabel,
                        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                   ,GridBagConstraints.WEST,
                   GridBagConstraints.NONE,
                   new Insets(0, 0, 0, 0), 10, 0));
           v3Panel.add(authPasswordField,
                              new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                       ,GridBagConstraints.CENTER,
                       GridBagConstraints.BOTH,
                       new Insets(0, 0, 0, 0), 10, 2));
           v3Panel.add(passphraseLabel,
                        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 10, 0));
            v3Panel.add(privPasswordField,
                              new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
                        ,GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(0, 0, 0, 0), 10, 2));
            // pack then resizes the dialog to its components' preferred size, replacing this size.
            // The listeners set explicit sizes again when they switch pages.
            this.setSize(new Dimension(315, 170));
            this.pack();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and checks a fresh target first, then sends the block set, and ends on the status
     * page unless an exception occurs.
     */
    final void blockUser() {
        // A failed check goes straight to the failure status without sending the block set, and
        // the Retry button leads back to the credentials page.
        if (!configureSnmpTarget()) {
            showResult(false);
            return;
        }
        try {
            String oid = ".1.3.6.1.4.1.14125.1.3.4.1.0";

            boolean success = true;

            snmpTarget.setObjectID(oid);
            // The user index is written as the value of this object. A null reply is treated as a
            // failed block.
            String res = snmpTarget.snmpSet(userIndex);
            if(res == null) {
                success = false;
            }
            showResult(success);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when a trial set on the new target gets a reply. Because the target is
     * rebuilt on each call, a retry picks up any edited field values.
     */
    private boolean configureSnmpTarget() {
        // first close any previous target instances
        if (snmpTarget != null) {
            // Frees the previous target's resources before it is replaced, so repeated attempts do
            // not keep old sessions.
            snmpTarget.releaseResources();
        }
        snmpTarget = new SnmpTarget();
        // configure the target from the dialog's fields
        snmpTarget.setSnmpVersion(versionCombo.getSelectedIndex() == 0 ? 1 : 3);
        // Community and SNMPv3 credentials are copied whichever version is selected.
        snmpTarget.setCommunity(communityField.getOtherText());
        snmpTarget.setPrincipal(usernameField.getText());
        snmpTarget.setAuthPassword(authPasswordField.getOtherText());
        snmpTarget.setPrivPassword(privPasswordField.getOtherText());
        snmpTarget.setAuthProtocol(21);
        snmpTarget.setSecurityLevel((byte)0x3);
        snmpTarget.setTargetHost(targetHost);

        // The v3 tables are set up only for version 3, after the credentials above have been
        // assigned.
        if (snmpTarget.getSnmpVersion() == 3) {
            snmpTarget.manage_v3_tables();
        }

        // finally test whether the settings are correct with a trial set
        try {
            // Loads a MIB file from a path relative to the working directory. A failure to load
            // throws and ends in the catch below, which reports the check as failed.
            snmpTarget.loadMibs("./mib/ENGENIUS-MESH-MIB.txt");
            String oid = ".1.3.6.1.4.1.14125.1.2.16.1.0";

            snmpTarget.setObjectID(oid);
            // A trial set of "1" on a separate object. A null reply, like any exception, counts as
            // a failed check.
            String res = snmpTarget.snmpSet("1");

            if(res == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }

    }

    /**
     * Sets the icon, message and button label for the outcome, then switches to the "Status" card.
     * For example, a failure shows the cross icon with "Retry", which CloseButtonListener maps
     * back to the "Password" card.
     */
    private void showResult(boolean success) {
        if (success) {
            this.statusLabel.setIcon(checkIcon);
            this.statusLabel.setText("User of "+ this.userName + " is blocked successfully!");
            this.closeButton.setText("Close");

        }
        else {
            this.statusLabel.setIcon(crossIcon);
            this.statusLabel.setText("Failed to block user of " + this.userName + ".");
            this.closeButton.setText("Retry");
        }
        ((CardLayout)this.cardPanel.getLayout()).show(this.cardPanel, "Status");
        // Relayouts after the card switch and the label changes so the new text and icon are sized
        // correctly.
        validate();
    }
}
