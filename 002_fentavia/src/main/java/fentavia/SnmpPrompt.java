/*
 * Modal dialog that collects SNMP credentials for one IP address and runs a background check with
 * them. Proceed stays disabled until the version combo leaves its placeholder. Then
 * onVersionChanged swaps either the community panel or the v3 user and password panel into the
 * card panel and resizes the dialog. startConfigurator copies the inputs into fields, locks every
 * control, shows an indeterminate progress bar and hands six values to an SnmpCheckTask on a new
 * thread. onConfigurationFailed makes the inputs editable again, with a red failure message and a
 * Retry label.
 */
package fentavia;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class SnmpPrompt extends JDialog
{
  private JPanel panel1 = new JPanel();
  /**
   * Shown read-only in ipField and read back from it when the check starts.
   */
  String ipAddress = "";
  /**
   * Becomes "1" or "3" in startConfigurator. "1" covers both the "1, 2c" choice and the
   * placeholder.
   */
  private String snmpVersion = "";
  private String community = "";
  private String userName = "";
  private String privPassword = "";
  private String authPassword = "";
  private JPanel formPanel = new JPanel();
  private JPanel buttonPanel = new JPanel();
  private JPanel messagePanel = new JPanel();
  private JPanel bottomPanel = new JPanel();
  private JButton cancelButton = new JButton();
  JButton proceedButton = new JButton();
  private JTextArea messageArea = new JTextArea();
  private BorderLayout borderLayout1 = new BorderLayout();
  private JPanel ipPanel = new JPanel();
  private JPanel communityPanel = new JPanel();
  private JPanel cardPanel = new JPanel();
  private JLabel ipLabel = new JLabel();
  private JLabel versionLabel = new JLabel();
  JTextField ipField = new JTextField();
  private JComboBox versionCombo = new JComboBox();
  private GridLayout communityGridLayout = new GridLayout();
  private JLabel communityLabel = new JLabel();
  private JNewPasswordField communityField = new JNewPasswordField();
  private JPanel v3Panel = new JPanel();
  private GridLayout v3GridLayout = new GridLayout();
  private JLabel userNameLabel = new JLabel();
  private JLabel privPasswordLabel = new JLabel();
  private JLabel authPasswordLabel = new JLabel();
  private JNewPasswordField privPasswordField = new JNewPasswordField();
  private JTextField userNameField = new JTextField();
  private JNewPasswordField authPasswordField = new JNewPasswordField();
  /**
   * The card panel holds at most one credential panel, because onVersionChanged clears it before
   * adding.
   */
  private CardLayout cardLayout = new CardLayout();
  private GridBagLayout formLayout = new GridBagLayout();
  private GridBagLayout mainLayout = new GridBagLayout();
  private GridBagLayout ipLayout = new GridBagLayout();
  private GridBagLayout communityLayout = new GridBagLayout();
  private GridBagLayout v3BagLayout = new GridBagLayout();
  private JPanel progressPanel = new JPanel();
  private JProgressBar progressBar = new JProgressBar();
  private BorderLayout progressLayout = new BorderLayout();
  private JLabel progressLabel = new JLabel();
  private GridBagLayout bottomLayout = new GridBagLayout();

  public SnmpPrompt(Frame frame, String ipAddress)
  {
    // The title is left empty here and set in jbInit.
    super(frame,"",true);
    // Must be stored before jbInit, because jbInit copies it into ipField.
    this.ipAddress = ipAddress;
    community = "";
    authPassword = "";
    userName = "";
    privPassword = "";
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit()
  {
    panel1.setLayout(mainLayout);
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new SnmpPromptCloseListener(this));
    // Starts disabled. Only onVersionChanged enables it, once a real version is selected.
    proceedButton.setEnabled(false);
    proceedButton.setText("Proceed");
    proceedButton.addActionListener(new SnmpPromptButtonListener(this));
    setTitle("SNMP Community/Passwords");
    messageArea.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
    messageArea.setBorder(BorderFactory.createLoweredBevelBorder());
    messageArea.setEditable(false);
    messageArea.setText("Please provide the following SNMP keys before you proceed.");
    messageArea.setWrapStyleWord(true);
    messagePanel.setLayout(borderLayout1);
    formPanel.setLayout(formLayout);
    ipPanel.setLayout(ipLayout);
    ipLabel.setText("IP Address");
    versionLabel.setText("SNMP Version");
    // Styled as borderless, transparent and read-only so it looks like a label, while the mouse
    // listener below still receives clicks.
    ipField.setBackground(Color.white);
    ipField.setBorder(null);
    ipField.setOpaque(false);
    ipField.setEditable(false);
    ipField.setText(ipAddress);
    ipField.addMouseListener(new SnmpPromptMouseListener(this));
    versionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
    communityPanel.setLayout(communityLayout);
    communityGridLayout.setColumns(2);
    communityLabel.setText("Community");
    communityField.setBorder(BorderFactory.createLoweredBevelBorder());
    communityField.setText(community);
    communityField.addKeyListener(new SnmpPromptCommunityEnterListener(this));
    v3Panel.setLayout(v3BagLayout);
    v3GridLayout.setColumns(2);
    v3GridLayout.setRows(3);
    userNameLabel.setText("User Name");
    privPasswordLabel.setText("Priv Password");
    authPasswordLabel.setText("Auth Password");
    authPasswordField.setBorder(BorderFactory.createLoweredBevelBorder());
    authPasswordField.setText(authPassword);
    authPasswordField.addKeyListener(new SnmpPromptEnterListener(this));
    userNameField.setBorder(BorderFactory.createLoweredBevelBorder());
    userNameField.setText(userName);
    userNameField.addKeyListener(new SnmpPromptKeyListener(this));
    privPasswordField.setBorder(BorderFactory.createLoweredBevelBorder());
    privPasswordField.setText(privPassword);
    privPasswordField.addKeyListener(new SnmpPromptCommunityEnterListener(this));
    cardPanel.setLayout(cardLayout);
    cardPanel.setBorder(BorderFactory.createEtchedBorder());
    bottomPanel.setLayout(bottomLayout);
    progressPanel.setLayout(progressLayout);
    progressLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.ITALIC, 11));
    progressLabel.setForeground(Color.blue);
    progressLabel.setText("Initializing AP Configurator... Please Wait");
    this.getContentPane().add(panel1);
    // panel1 stacks message (row 0), form (row 1) and bottom (row 2). The add order differs, but
    // gridy sets where each row appears.
    panel1.add(formPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), -25, 0));
    formPanel.add(ipPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 262, 5));
    ipPanel.add(ipLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
    ipPanel.add(ipField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 176, 2));
    ipPanel.add(versionLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
    ipPanel.add(versionCombo, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 161, 2));
    // Row 1 of the form sits below the IP and version rows. It stays empty until onVersionChanged
    // fills it.
    formPanel.add(cardPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 15, 0, 10), 396, 10));
    v3Panel.add(userNameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
    v3Panel.add(userNameField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 180, 2));
    v3Panel.add(authPasswordLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
    v3Panel.add(authPasswordField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 180, 2));
    v3Panel.add(privPasswordLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, -2));
    communityPanel.add(communityLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 2));
    communityPanel.add(communityField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 190, 2));
    panel1.add(bottomPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 247, 10));
    bottomPanel.add(buttonPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 247, 0));
    panel1.add(messagePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 15, 0, 10), 101, 15));
    messagePanel.add(messageArea, BorderLayout.CENTER);
    buttonPanel.add(proceedButton, null);
    buttonPanel.add(cancelButton, null);
    progressBar.setForeground(Color.green);
    // The progress panel sits in row 1 of the bottom panel, under the buttons, and is hidden until
    // a check starts.
    bottomPanel.add(progressPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 15, 0, 10), 196, 10));
    progressPanel.add(progressBar, BorderLayout.SOUTH);
    progressPanel.add(progressLabel, BorderLayout.CENTER);
    v3Panel.add(privPasswordField, new GridBagConstraints(1, 2, 0, 0, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 180, 2));
    // Nothing has been added to the card panel yet, so it is hidden.
    cardPanel.setVisible(false);
    // Items are added before the item listener. The first item added to an empty combo becomes
    // selected, and that event reaches no listener. startConfigurator depends on this index order:
    // 0 placeholder, 1 "1, 2c", 2 "3".
    versionCombo.addItem(" - Please select the version");
    versionCombo.addItem("1, 2c");
    versionCombo.addItem("3");
    versionCombo.addItemListener(new SnmpPromptItemListener(this));
    progressPanel.setVisible(false);
    // Packs with the card and progress panels hidden. Later methods set fixed sizes instead.
    pack();
  }

  final void onVersionChanged()
  {
    // The selection is matched against the exact item strings, so the texts here must stay equal
    // to those added in jbInit.
    Object choice = versionCombo.getSelectedItem();
    // Clearing first keeps at most one credential panel in the card panel across repeated changes.
    cardPanel.removeAll();
    if (choice.equals("1, 2c"))
    {
      proceedButton.setEnabled(true);
      cardPanel.setVisible(true);
      cardPanel.add(communityPanel, "jPanel5");
      communityPanel.setVisible(true);
      v3Panel.setVisible(false);
      // Heights per choice are 185 for community, 230 for v3 and 153 for the placeholder. The
      // width stays 350.
      setSize(new Dimension(350,185));
    }
    else if (choice.equals("3"))
    {
      proceedButton.setEnabled(true);
      cardPanel.setVisible(true);
      cardPanel.add(v3Panel, "jPanel6");
      communityPanel.setVisible(false);
      v3Panel.setVisible(true);
      setSize(new Dimension(350,230));
    }
    else
    {
      cardPanel.setVisible(false);
      proceedButton.setEnabled(false);
      setSize(new Dimension(350,153));
    }
    // Hides progress and restores the "Proceed" label, undoing the state left by
    // onConfigurationFailed.
    progressPanel.setVisible(false);
    proceedButton.setText("Proceed");
    this.repaint();
  }

  final void startConfigurator()
  {
    int c = versionCombo.getSelectedIndex();
    // The index selects the version. For example, index 2 gives "3", reads the user and both
    // passwords, and sets height 290. community keeps its earlier value, which is "" unless a
    // previous index-1 attempt read it.
    snmpVersion = "1";
    if (c == 2) snmpVersion = "3";
    int height = 0;
    ipAddress = ipField.getText();
    if (c == 1)
    {
      community = communityField.getOtherText();
      height = 250;
    }
    else if (c == 2)
    {
      userName = userNameField.getText();
      this.authPassword = authPasswordField.getOtherText();
      this.privPassword = privPasswordField.getOtherText();
      height = 290;
    }
    else return;
    progressBar.setForeground(Color.green);
    progressLabel.setText("Initializing AP Configurator... Please Wait");
    progressLabel.setForeground(Color.blue);
    progressPanel.setVisible(true);
    // Every input and both buttons are disabled, so nothing changes and Cancel cannot be pressed
    // while the task runs.
    versionCombo.setEnabled(false);
    communityField.setEnabled(false);
    authPasswordField.setEnabled(false);
    privPasswordField.setEnabled(false);
    userNameField.setEnabled(false);
    proceedButton.setEnabled(false);
    cancelButton.setEnabled(false);
    progressBar.setIndeterminate(true);
    setSize(new Dimension(350,height));
    repaint();
    SnmpCheckTask task = new SnmpCheckTask();
    // The task receives the values by position: ip, community, user, auth, priv, then version.
    task.args = new String[] {
        ipAddress,
        community,
        userName,
        authPassword,
        privPassword,
        snmpVersion};
    task.prompt = this;
    // A separate thread keeps the event thread free to animate the indeterminate progress bar.
    new Thread(task).start();
  }

  final void onConfigurationFailed()
  {
    // Ends indeterminate mode and fills the bar to its maximum, then turns the background red.
    progressBar.setIndeterminate(false);
    progressBar.setValue(progressBar.getMaximum());
    proceedButton.setEnabled(true);
    communityField.setEnabled(true);
    authPasswordField.setEnabled(true);
    versionCombo.setEnabled(true);
    privPasswordField.setEnabled(true);
    userNameField.setEnabled(true);
    proceedButton.setText(" Retry ");
    cancelButton.setEnabled(true);
    // The credential panel is hidden. onVersionChanged shows it again when the version changes.
    cardPanel.setVisible(false);
    progressBar.setBackground(Color.RED);
    progressLabel.setForeground(Color.red);
    setSize(new Dimension(350,200));
    progressLabel.setText("Failed to run AP Configurator");
    repaint();
  }
}
