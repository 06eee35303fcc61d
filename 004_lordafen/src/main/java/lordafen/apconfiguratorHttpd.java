/*
 * Swing panel that shows and edits a device's HTTPD settings and its HTTPD access table over SNMP.
 * The constructor copies the SNMP version, community and v3 credentials from the given SnmpTarget
 * into its own SnmpTable, loads the MIB, registers the panel as that table's listener, and builds
 * a settings form, the access table and a hidden add/edit form. pollTable fetches the table, and
 * on alternate end-of-table events refreshRows copies the SnmpTable's cells into rowData, the
 * vector handed to the JTable's model. loadSelectedRow, readForm and saveEntry move one row
 * between the SnmpTable and the edit form. loadInterfaces has to fill the device combo before the
 * form is cleared or read.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.checkType;

public class apconfiguratorHttpd extends JPanel implements SnmpTableListener{

  /**
   * Vendor part of the table OID; pollTable places it between the enterprises prefix and the fixed
   * suffix "2.25.6.".
   */
  final String header = apconfiguratorConstant.HEADER;
  /**
   * Receives the outcome of each poll and save through setStatusMsg; its two flags are passed as
   * (true, ok) after a poll and (false, true) after a save.
   */
  final interfaceStatus status;

  /**
   * MIB file or module name handed to snmpTable.loadMibs in the constructor.
   */
  private String mib = apconfiguratorConstant.MIB;
  /**
   * Toggled by tableChanged on each end-of-table event, so that only every other completed table
   * walk refreshes the rows.
   */
  private boolean tableInitPending = true;
  private JLabel titleLabel = new JLabel();
  private JPanel centerPanel = new JPanel();
  private BorderLayout outerLayout = new BorderLayout();
  private JPanel tablePanel = new JPanel();
  private JScrollPane tableScrollPane = new JScrollPane();
  private GridBagLayout mainLayout = new GridBagLayout();
  JTable accessTable;
  /**
   * Holds the polled access-table cells; loadSelectedRow reads from it and saveEntry writes to it
   * by row and column index.
   */
  SnmpTable snmpTable = new SnmpTable();
  SnmpTarget target;
  private SnmpTableModel tableModel = new SnmpTableModel();
  private JLabel commentLabel = new JLabel();
  private GridBagLayout formLayout = new GridBagLayout();
  JPanel editPanel = new JPanel();
  private JLabel subnetLabel = new JLabel();
  private BorderLayout headerLayout = new BorderLayout();
  private JTextField subnetField = new JTextField();
  JButton okButton = new JButton();
  private JLabel deviceLabel = new JLabel();
  private JTextField commentField = new JTextField();
  private JPanel buttonPanel = new JPanel();
  JLabel addEntryLabel = new JLabel();
  private JPanel headerPanel = new JPanel();
  private JComboBox enableCombo = new JComboBox();
  private JComboBox deviceCombo = new JComboBox();
  private JPanel fieldsPanel = new JPanel();
  private JButton closeButton = new JButton();
  private BorderLayout editLayout = new BorderLayout();
  private JLabel statusLabel = new JLabel();
  private JPanel actionPanel = new JPanel();
  private JLabel actionLabel = new JLabel();
  JComboBox actionCombo = new JComboBox();
  private GridBagLayout actionLayout = new GridBagLayout();
  private GridBagLayout tableLayout = new GridBagLayout();
  private JLabel netmaskLabel = new JLabel();
  private JLabel usingLabel = new JLabel();
  private JTextField netmaskField = new JTextField();
  private JComboBox usingCombo = new JComboBox();
  private JButton addRowButton = new JButton();
  private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
  /**
   * One inner Vector per table row, with one cell per entry of columnNames; refreshRows empties
   * and refills this same instance rather than replacing it, so it stays the vector given to
   * tableModel.
   */
  private Vector rowData = new Vector();
  /**
   * Column headers, whose order fixes the column indexes 0 to 5 used by loadSelectedRow, readForm
   * and saveEntry, and whose size sets how many cells refreshRows copies per row.
   */
  Vector columnNames = new Vector();
  private JPanel webPanel = new JPanel();
  private JLabel usernameLabel = new JLabel();
  private GridBagLayout webLayout = new GridBagLayout();
  JPasswordField passwordField = new JPasswordField();
  private JButton cancelButton = new JButton();
  JCheckBox webEnableBox = new JCheckBox();
  private JButton saveButton = new JButton();
  private JPanel settingsPanel = new JPanel();
  private JLabel passwordLabel = new JLabel();
  private JLabel portLabel = new JLabel();
  JTextField usernameField = new JTextField();
  JTextField portField = new JTextField();
  private JLabel confirmLabel = new JLabel();
  JPasswordField confirmPasswordField = new JPasswordField();
  JCheckBox accessControlBox = new JCheckBox();
  private JLabel certPasswordLabel = new JLabel();
  JPasswordField certPasswordField = new JPasswordField();
  JPasswordField certConfirmField = new JPasswordField();
  private JLabel certConfirmLabel = new JLabel();

  /**
   * Used by readForm to check the subnet and netmask strings before they are written to the table.
   */
  checkType validator = new checkType();

  /**
   * Builds the panel for one agent; snmpTarget supplies the SNMP session settings and prm_status
   * receives poll and save results.
   */
  public apconfiguratorHttpd(SnmpTarget snmpTarget,interfaceStatus prm_status) {

    this.status = prm_status;
    this.target = snmpTarget;
    apconfiguratorHttpd snmpPanel = this;

    // The table gets its own copy of each session setting, so later changes to snmpTarget do not
    // reach snmpTable.
    snmpTable.setSnmpVersion(snmpTarget.getSnmpVersion());
    snmpPanel.snmpTable.setCommunity(snmpTarget.getCommunity());
    snmpPanel.snmpTable.setPrincipal(snmpTarget.getPrincipal());
    snmpPanel.snmpTable.setAuthPassword(snmpTarget.getAuthPassword());
    snmpPanel.snmpTable.setPrivPassword(snmpTarget.getPrivPassword());

    // Unlike the other credentials, the auth protocol is not copied from snmpTarget; it is always
    // set to this fixed value.
    snmpPanel.snmpTable.setAuthProtocol(21);

    //sets the IP of the target component to poll
    snmpPanel.snmpTable.setTargetHost(snmpTarget.getTargetHost());

    //for SNMPv3
    if(snmpPanel.snmpTable.getSnmpVersion()==3)
            snmpPanel.snmpTable.create_v3_tables();

    // Both calls share one try, so if loadMibs throws, the listener is never registered,
    // tableChanged is never called and the rows are never filled automatically; the exception is
    // dropped without any message.
    try {
        snmpPanel.snmpTable.loadMibs(mib);
        snmpPanel.snmpTable.addSnmpTableListener(snmpPanel);
    }
    catch(Exception mibe) {
    }

    // Any exception while building the UI is printed and stops construction there, leaving a
    // partly built panel.
    try {

      apconfiguratorHttpd panel = this;

      usernameLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.usernameLabel.setText("Username");
      panel.passwordField.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
      panel.passwordField.setBorder(BorderFactory.createLoweredBevelBorder());
      panel.passwordField.setText("");
      panel.cancelButton.setText("Cancel");
      panel.cancelButton.addActionListener(new apconfiguratorHttpd_cancelButton_actionAdapter(panel));
      panel.webEnableBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.webEnableBox.setText("Enable Webbased Management");
      panel.saveButton.setText("Save changes");
      panel.saveButton.addActionListener(new HttpdSaveActionListener(panel));
      panel.settingsPanel.setLayout(panel.webLayout);
      panel.passwordLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.passwordLabel.setText("Password");
      panel.portLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.portLabel.setText("Port");
      panel.usernameField.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.usernameField.setBorder(BorderFactory.createLoweredBevelBorder());
      panel.usernameField.setText("");
      panel.portField.setBorder(BorderFactory.createLoweredBevelBorder());
      panel.portField.setText("");
      panel.accessControlBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.accessControlBox.setText("Enable Access Control");
      panel.addRowButton.addActionListener(new HttpdTableActionListener(panel));
      panel.refreshButton.addActionListener(new apconfiguratorHttpd_refreshButton_actionAdapter(panel));
      panel.addComponentListener(new HttpdShownListener(panel));
      panel.closeButton.addActionListener(new HttpdCancelListener(panel));
      panel.okButton.addActionListener(new HttpdAddListener(panel));
      panel.confirmLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.confirmLabel.setText("Confirm");
      panel.confirmPasswordField.setBorder(BorderFactory.createLoweredBevelBorder());
      panel.certPasswordField.setBorder(BorderFactory.createLoweredBevelBorder());
      panel.certConfirmField.setBorder(BorderFactory.createLoweredBevelBorder());
      panel.certConfirmLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.certConfirmLabel.setRequestFocusEnabled(true);
      panel.certConfirmLabel.setText("Confirm");
      panel.certPasswordLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.certPasswordLabel.setText("Certificate Password");
      // Six columns; the same order is assumed by loadSelectedRow, by the option array from
      // readForm and by the loop in saveEntry.
      panel.columnNames.add("Device");
      panel.columnNames.add("Subnet");
      panel.columnNames.add("Netmask");
      panel.columnNames.add("Using");
      panel.columnNames.add("Comment");
      panel.columnNames.add("Active");
      panel.addRowButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
      panel.refreshButton.setMargin(new Insets(2, 0, 2, 0));
      panel.addRowButton.setMargin(new Insets(0, 0, 0, 0));
      panel.addRowButton.setText(">>");
      // The model is given rowData and columnNames before the JTable is created over it, so the
      // table starts with headers and no rows.
      panel.tableModel.setDataVector(panel.rowData,panel.columnNames);
      panel.accessTable = new JTable(panel.tableModel);
      panel.accessTable.addMouseListener(new HttpdEditMouseListener(panel));
      panel.titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
      panel.titleLabel.setText("HTTPD");
      panel.setLayout(panel.mainLayout);
      // Index 0 is Device and index 1 is Network; readForm sends index + 1 (Device becomes "1",
      // Network "2"), and loadSelectedRow maps a value ending in "(1)" back to index 0.
      panel.usingCombo.addItem("Device");
      panel.usingCombo.addItem("Network");
      panel.centerPanel.setLayout(panel.outerLayout);
      panel.tablePanel.setLayout(panel.tableLayout);
      panel.tablePanel.setBorder(new TitledBorder(new EtchedBorder(),"HTTPD Access Table",TitledBorder.LEFT,TitledBorder.TOP,new Font("Dialog",Font.BOLD,15)));

      panel.commentLabel.setText("Comment");
      panel.commentLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.editPanel.setBorder(BorderFactory.createEtchedBorder());
      panel.editPanel.setLayout(panel.editLayout);
      panel.subnetLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.subnetLabel.setText("Subnet");
      panel.subnetField.setBorder(BorderFactory.createLoweredBevelBorder());
      panel.subnetField.setText("");
      panel.okButton.setText("OK");
      panel.deviceLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.deviceLabel.setText("Device");
      panel.commentField.setBorder(BorderFactory.createLoweredBevelBorder());
      panel.commentField.setText("");
      panel.addEntryLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
      panel.addEntryLabel.setText("Add Table Entry");
      panel.headerPanel.setLayout(panel.headerLayout);
      panel.enableCombo.setBorder(BorderFactory.createLoweredBevelBorder());
      panel.deviceCombo.setBorder(BorderFactory.createLoweredBevelBorder());
      panel.fieldsPanel.setLayout(panel.formLayout);
      panel.closeButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
      panel.closeButton.setMargin(new Insets(2, 5, 2, 5));
      panel.closeButton.setText("X");
      panel.statusLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.statusLabel.setText("Status");
      panel.tableScrollPane.setPreferredSize(new Dimension(452, 100));
      panel.actionPanel.setLayout(panel.actionLayout);
      panel.actionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.actionLabel.setText("Action");
      panel.actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
      panel.netmaskLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.netmaskLabel.setText("Netmask");
      panel.usingLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      panel.usingLabel.setText("Using");
      panel.netmaskField.setBorder(BorderFactory.createLoweredBevelBorder());
      panel.usingCombo.setBorder(BorderFactory.createLoweredBevelBorder());
      // Main grid uses rows 0 and 2: the title stretches horizontally only, while centerPanel
      // takes all extra height through its weighty of 1.0.
      this.add(panel.titleLabel,    new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 360, 15));
      this.add(panel.centerPanel,    new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 134, 10));
      panel.centerPanel.add(panel.tablePanel, BorderLayout.CENTER);
      // Inside tablePanel the refresh button sits in row 0, the scrolling table in row 1, the
      // action bar in row 2 and the edit form in row 3.
      panel.tablePanel.add(panel.tableScrollPane,  new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), -89, 0));
      panel.tablePanel.add(panel.editPanel,  new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 68, 0));
      panel.fieldsPanel.add(panel.deviceLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
      panel.fieldsPanel.add(panel.deviceCombo,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
      panel.fieldsPanel.add(panel.subnetLabel,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
      panel.fieldsPanel.add(panel.subnetField,   new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
      panel.fieldsPanel.add(panel.netmaskLabel,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
      panel.fieldsPanel.add(panel.netmaskField,  new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
      panel.fieldsPanel.add(panel.usingLabel,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
      panel.fieldsPanel.add(panel.usingCombo,  new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
      panel.actionPanel.add(panel.addRowButton,  new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0
            ,GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));
      panel.tablePanel.add(panel.refreshButton,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
      panel.fieldsPanel.add(panel.commentLabel,  new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
      panel.fieldsPanel.add(panel.commentField,  new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
      panel.fieldsPanel.add(panel.statusLabel,  new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 10, 2));
      panel.fieldsPanel.add(panel.enableCombo,  new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 157, 2));
      panel.editPanel.add(panel.buttonPanel, BorderLayout.SOUTH);
      panel.buttonPanel.add(panel.okButton, null);
      panel.editPanel.add(panel.headerPanel, BorderLayout.NORTH);
      panel.editPanel.add(panel.fieldsPanel, BorderLayout.CENTER);
      panel.headerPanel.add(panel.addEntryLabel, BorderLayout.CENTER);
      panel.headerPanel.add(panel.closeButton, BorderLayout.EAST);
      // Index 0 is a prompt rather than an action, so Add, Edit and Delete sit at indexes 1, 2 and
      // 3.
      panel.actionCombo.addItem("Please select an action..");
      panel.actionCombo.addItem("Add");
      panel.actionCombo.addItem("Edit");
      panel.actionCombo.addItem("Delete");
      panel.tablePanel.add(panel.actionPanel,  new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308, 3));
      panel.actionPanel.add(panel.actionLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
      panel.actionPanel.add(panel.actionCombo,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308, 1));
      panel.tableScrollPane.getViewport().add(panel.accessTable,null);
      // Enable is index 0 and Disable index 1; readForm sends index + 1, and loadSelectedRow
      // selects 0 only for a value ending in "(1)".
      panel.enableCombo.addItem("Enable");
      panel.enableCombo.addItem("Disable");
      // Settings grid is four columns wide: checkboxes and the button bar span all four, port and
      // username fields span columns 1 to 3, and the password rows pair a field with its
      // confirmation in columns 1 and 3.
      panel.settingsPanel.add(panel.webEnableBox,   new GridBagConstraints(0, 0, 4, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 55, 0));
      panel.settingsPanel.add(panel.portLabel,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      panel.settingsPanel.add(panel.portField,  new GridBagConstraints(1, 1, 3, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      panel.settingsPanel.add(panel.usernameLabel,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      panel.settingsPanel.add(panel.usernameField,  new GridBagConstraints(1, 2, 3, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      panel.settingsPanel.add(panel.passwordLabel,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
      panel.settingsPanel.add(panel.passwordField,  new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      panel.settingsPanel.add(panel.confirmLabel,   new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 0));
      panel.settingsPanel.add(panel.confirmPasswordField,   new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 10, 0));
      panel.settingsPanel.add(panel.certPasswordLabel,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
      panel.settingsPanel.add(panel.certPasswordField,  new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      panel.settingsPanel.add(panel.certConfirmLabel,   new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 0));
      panel.settingsPanel.add(panel.certConfirmField,   new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 10, 0));
      panel.settingsPanel.add(panel.webPanel,   new GridBagConstraints(0, 6, 4, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 176, 1));
      panel.webPanel.add(panel.saveButton, null);
      panel.webPanel.add(panel.cancelButton, null);
      panel.settingsPanel.add(panel.accessControlBox,   new GridBagConstraints(0, 5, 4, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      panel.centerPanel.add(panel.settingsPanel, BorderLayout.NORTH);
      // The add/edit form starts hidden; saveEntry hides it again after a successful write.
      panel.editPanel.setVisible(false);

    }
    catch(Exception e) {
        e.printStackTrace();
    }

  }

  //Load the interfaces in the combo box
  final void loadInterfaces() {

    // Each list entry is read through toString and must contain "=", because the device name is
    // the text before the first "="; an entry such as "a=b" yields "a", and an entry without "="
    // makes substring throw.
    Vector list = new generateInterfaceList(target).getList();
    // Clearing first keeps repeated loads from duplicating devices.
    deviceCombo.removeAllItems();


        Object host = null;

    for(int i=0;i<list.size();i++) {
        String entry = list.get(i).toString();
        deviceCombo.addItem(entry.substring(0,entry.indexOf("=")));
    }
  }

  //Poll the server to get all the values
  final void pollTable() {

    try{
        // The OID is built from a fixed enterprises prefix, the header constant and a fixed
        // suffix; setting it before run makes each poll walk that table.
        snmpTable.setTableOIDWoStart(".1.3.6.1.4.1" + header + "2.25.6.");
        snmpTable.run();
        // Reported as success only when neither call raised a DataException; any other exception
        // type is not caught here.
        status.setStatusMsg(true,true);
    }catch(DataException de){
        status.setStatusMsg(true,false);
    }
  }

  /**
   * Resets every edit field to its first choice or to empty text; setSelectedIndex(0) on
   * deviceCombo throws if loadInterfaces has left it empty.
   */
  final void clearForm() {
    deviceCombo.setSelectedIndex(0);
    subnetField.setText("");
    netmaskField.setText("");
    usingCombo.setSelectedIndex(0);
    commentField.setText("");
    enableCombo.setSelectedIndex(0);
  }
//Load the edit panel with a particular row's data
  final void loadSelectedRow() {
    int row;
    // With no row selected the form is cleared rather than left showing the previous row's values.
    if((row=accessTable.getSelectedRow())==-1) {
        clearForm();
        return;
    }

    // The JTable's selected index is used directly as the SnmpTable row, which holds only while
    // the view shows rows in the order refreshRows copied them; if the device value is not among
    // the loaded interfaces, the non-editable combo keeps its previous selection.
    deviceCombo.setSelectedItem(snmpTable.getValueAt(row,0));
    subnetField.setText(snmpTable.getValueAt(row,1).toString());
    netmaskField.setText(snmpTable.getValueAt(row,2).toString());
    // Any value ending in "(1)" selects index 0 and every other value selects index 1, so for
    // example a value ending in "(2)" selects Network.
    usingCombo.setSelectedIndex(snmpTable.getValueAt(row,3).toString().endsWith("(1)")?0:1);
    commentField.setText(snmpTable.getValueAt(row,4).toString());
    enableCombo.setSelectedIndex(snmpTable.getValueAt(row,5).toString().endsWith("(1)")?0:1);
  }


  final void saveEntry() {

    // Saving needs a selected row, because the form's values overwrite that row in place; with
    // none selected nothing happens.
    int row;
    if((row=accessTable.getSelectedRow())==-1)
        return;
    String[] options = readForm();

    // An invalid subnet or netmask makes readForm return null, and the save is abandoned without a
    // status message and with the form left open.
    if(options==null)
        return;

    //Now set these values in the snmpTable
    for(int i=0;i<6;i++)
        snmpTable.setValueAt(options[i],row,i);
    // The JTable shows rowData, not snmpTable, so the rows must be copied again for the edit to
    // appear.
    refreshRows();
    status.setStatusMsg(false,true);
    editPanel.setVisible(false);
  }

  /**
   * Returns seven strings in column order (device, subnet, netmask, using, comment, status) plus a
   * constant "1", or null when an address fails validation.
   */
  final String[] readForm() {
    String[] options = new String[7];
    // getSelectedItem returns null on an empty device combo, so this call throws unless
    // loadInterfaces has added at least one device.
    options[0] = deviceCombo.getSelectedItem().toString();
    options[1] = subnetField.getText();
    if(options[1].equals(""))
        options[1] = "0.0.0.0";
    if(!validator.checkIPAddressType(options[1]))
        return null;
    options[2] = netmaskField.getText();
    if(options[2].equals(""))
        options[2] = "0.0.0.0";
    if(!validator.checkIPAddressType(options[2]))
        return null;
    // Combo indexes are zero-based but the values sent are one-based: index 0 becomes "1" and
    // index 1 becomes "2".
    options[3] = (usingCombo.getSelectedIndex()+1)+"";
    options[4] = commentField.getText();
    options[5] = (enableCombo.getSelectedIndex()+1)+"";
    options[6] = "1";

    return options;
  }

  //Call this method to refresh the table rows with the current snmpTable values
  final void refreshRows() {

    try{
                int tableRows = snmpTable.getRowCount();
                Vector rowVector = new Vector();
                Vector allRows = null;
                //check rowData and erase all its previous values
                if(rowData.size() > 0)
                  rowData.removeAllElements();

                //This is for a blank row
                if(snmpTable.getValueAt(0,0) == null)
                        return;

                // The table is hidden while rowData is refilled and shown again after revalidate,
                // so it is not painted with a half-built row set.
                accessTable.setVisible(false);

                for(int index = 0; index < tableRows; index ++){

                    Vector tempVector = new Vector();
                    // Each row gets exactly columnNames.size() cells, six here, read by column
                    // index from snmpTable.
                    for(int index2=0;index2<columnNames.size();index2++){
                                Object obj = snmpTable.getValueAt(index, index2);

                                tempVector.addElement(obj);
                    }
                    rowData.addElement(tempVector);
                }

                accessTable.revalidate();
                accessTable.setVisible(true);

        }catch(Exception ie){
                ie.printStackTrace();
        }
  }

  /**
   * Reacts only to end-of-table events: on the first, third, fifth and later odd events rowData is
   * refreshed and the flag cleared, and on each even event the flag is only set back to true
   * without a refresh.
   */
  public void tableChanged(SnmpTableEvent e) {

    if(e.isEndOfTable()) {
        if(tableInitPending) {
            refreshRows();
            tableInitPending = false;
        }
        else {
            tableInitPending = true;
        }
    }
  }


}
