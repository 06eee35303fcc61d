/*
 * Shows a dialog that collects an SNMPv3 username plus auth and priv passwords, for either one AP
 * address or the Scan-IP. There are two constructors, one taking a map container and one an L2 map
 * container. Each stores its owner and profile type and builds the same form through
 * initComponents. Profile type 1 targets an AP, and callers set its address with setApAddress
 * before the user applies. Type 0 sets the owner's initial Scan-IP passwords. applyPasswords reads
 * the fields, turns blanks into "-", hands the values to the owner, posts a status message and
 * closes the dialog.
 */
package fentavia;

import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PasswordsPrompt
    extends JDialog
{
    /**
     * Profile type codes: 1 is an AP unit and 0 is the Scan-IP. profileType starts as 0 and each
     * constructor overwrites it.
     */
    private int apType = 1;
    private int noneType = 0;
    private int profileType = 0;
    /**
     * Shown in the label and passed to the owner until setApAddress replaces it.
     */
    private String apAddress = "0.0.0.0";
    private JPanel contentPanel = new JPanel();
    private JLabel infoLabel = new JLabel();
    private JPanel buttonPanel = new JPanel();
    private JButton cancelButton = new JButton();
    private JButton changeButton = new JButton();
    private JPanel credentialsPanel = new JPanel();
    private JNewPasswordField authPasswordField = new JNewPasswordField();
    private JNewPasswordField privPasswordField = new JNewPasswordField();
    private JTextField usernameField = new JTextField();
    private GridBagLayout contentLayout = new GridBagLayout();
    /**
     * Each constructor sets exactly one of these two owners and leaves the other null;
     * applyPasswords picks the AP target by whether apOwner is null.
     */
    private InterfaceMapContainer apOwner = null;
    private InterfaceL2MapContainer l2Owner = null;
    private JLabel authLabel = new JLabel();
    private JLabel privLabel = new JLabel();
    private JLabel usernameLabel = new JLabel();
    private GridBagLayout credentialsLayout = new GridBagLayout();

    public PasswordsPrompt(Frame frame, String title, boolean modal,
                           int profileType, InterfaceMapContainer owner)
    {
        super(frame, title, modal);
        apOwner = owner;
        this.profileType = profileType;

        try
        {
            initComponents();
            pack();
        }

        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Unlike the map-container constructor, this one always makes the dialog modal.
     */
    public PasswordsPrompt(Frame frame, String title, int profileType,
                           InterfaceL2MapContainer owner)
    {
        super(frame, title, true);
        l2Owner = owner;
        this.profileType = profileType;

        try
        {
            initComponents();
            pack();
        }

        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Lays out three grid rows: the info label, the credentials grid, then the buttons. The button
     * row has weighty 1.0, so it takes any extra height.
     */
    private void initComponents()
    {
        this.contentPanel.setLayout(this.contentLayout);
        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(
            new PasswordsPromptCloseListener(this));
        this.changeButton.addActionListener(
            new PasswordsPromptButtonListener(this));
        this.infoLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.credentialsPanel.setLayout(this.credentialsLayout);
        this.authLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.authLabel.setText("Auth Password");
        this.privLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.privLabel.setText("Priv Password");
        this.usernameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.usernameLabel.setText("Username");
        this.authPasswordField.setBorder(BorderFactory
                                             .createLoweredBevelBorder());
        this.privPasswordField.setBorder(BorderFactory
                                             .createLoweredBevelBorder());
        // Only the priv field gets the key listener; the username and auth fields have none.
        this.privPasswordField
                .addKeyListener(new PasswordsPromptKeyListener(this));
        this.usernameField.setBorder(BorderFactory.createLoweredBevelBorder());
        this.getContentPane().add(this.contentPanel);
        this.contentPanel
                .
                add(
                    this.infoLabel,
                    new GridBagConstraints(
                        0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(0, 15, 0, 10), 100, 15));
        this.contentPanel.add(this.buttonPanel,
                              new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
                100, 0));
        this.buttonPanel.add(this.changeButton, null);
        this.buttonPanel.add(this.cancelButton, null);
        this.contentPanel
                .
                add(
                    this.credentialsPanel,
                    new GridBagConstraints(
                        0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(0, 15, 0, 10), 100, 2));
        this.credentialsPanel.add(this.usernameLabel,
                                  new GridBagConstraints(0, 0, 1, 1, 0.0,
                0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 10, 4));
        this.credentialsPanel
                .
                add(
                    this.usernameField,
                    new GridBagConstraints(
                        1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 1), 176, 0));
        this.credentialsPanel.add(this.authLabel,
                                  new GridBagConstraints(0, 1, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 4));
        this.credentialsPanel
                .
                add(
                    this.authPasswordField,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.BOTH,
                                           new Insets(0, 0, 0, 1), 177, 2));
        this.credentialsPanel.add(this.privLabel,
                                  new GridBagConstraints(0, 2, 1, 1, 0.0,
                0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 2, 0),
                10, 4));
        this.credentialsPanel
                .add(
                    this.privPasswordField,
                    new GridBagConstraints(
                        1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(0, 0, 2, 1),
                        177, 2));
        this.changeButton.setText("Change and Use SNMP Version 3");
        // Generic text that stays only when the profile type is neither 0 nor 1; in that case the
        // title passed to the constructor is also kept.
        infoLabel.setText("Please enter the V3 Passwords ");

        if (profileType == noneType)
        {
            infoLabel.setText(
                "Please enter the V3 Passwords for the Scan-IP");
            this.setTitle("Scan-IP V3 Passwords");
        }
        else if (profileType == apType)
        {
            infoLabel.setText(
                "Please enter the V3 Passwords for the AP (" + apAddress +
                ").");
            this.setTitle("AP Unit V3 Passwords");
        }
    }

    /**
     * Pre-fills the username field so the user can keep or edit it.
     */
    public void setCurrentUser(String usr)
    {
        usernameField.setText(usr);
    }

    /**
     * Replaces the info label text with wording that drops "V3"; the window title is left
     * unchanged.
     */
    final void setApAddress(String addr)
    {
        this.apAddress = addr;
        this.infoLabel.setText("Please enter the Passwords for the AP (" +
                               apAddress + ").");
    }

    /**
     * Does nothing when the profile type is neither 1 nor 0, and the dialog then stays open.
     */
    final void applyPasswords()
    {
        String usr = usernameField.getText();
        String auth = this.authPasswordField.getOtherText();
        String priv = this.privPasswordField.getOtherText();

        // Blank fields are sent as "-", so the owner never gets an empty string. Leaving priv
        // blank sends usr, auth and "-".
        if (auth.equals(""))
        {
            auth = "-";
        }

        if (priv.equals(""))
        {
            priv = "-";
        }

        if (profileType == apType)
        {
            // AP
            if (this.apOwner != null)
            {
                this.apOwner.setAPV3Passwords(apAddress, usr, auth, priv);
                this.apOwner.setStatusMsg(
                    apAddress + "'s Passwords (v3) changed.",
                    2);
            }
            else
            {
                this.l2Owner.setAPV3Passwords(apAddress, usr, auth, priv);
                this.l2Owner.setStatusMsg(
                    apAddress + "'s Passwords (v3) changed.",
                    2);
            }

            dispose();
        }
        else if (profileType == noneType)
        {
            // Scan-IP
            this.apOwner.setInitPasswords(usr, auth, priv);
            // The notice is modal and parented to the owner frame, so the status message and
            // dispose happen only after the user closes it.
            JOptionPane.showMessageDialog(this.getParent(),
                                          "Passwords Set Successfully!\n" +
                                          "Note that for the new passwords to take effect,\n" +
                                          "please restart the scan (Stop Scan > Start Scan)",
                                          "Done",
                                          JOptionPane.INFORMATION_MESSAGE);
            this.apOwner.setStatusMsg("Scan-IP Passwords (v3) changed.",
                                      2);
            dispose();
        }
    }
}
