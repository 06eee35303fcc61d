/*
 * A Swing panel that lists and edits the rows of a PPTP server table held by an AdventNet
 * SnmpTable bean. The constructor copies the connection settings from the given SnmpTarget into
 * the bean, loads the MIB, registers the panel as the bean's table listener and builds the layout.
 * pollTable points the bean at the table OID and runs it. The bean's end-of-table events reach
 * tableChanged, which calls reloadTableData to copy the rows into the Vector behind the JTable. A
 * hidden entry form is filled from the selected row by loadSelectedRow; saveSelectedRow validates
 * it through readFormValues and writes the values back into the bean by row and column.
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.checkType;

public class apconfiguratorPptpserver
    extends JPanel
    implements SnmpTableListener {
  /**
   * MIB module loaded into snmpTable in the constructor. A failed load is swallowed there, so
   * nothing here shows whether it loaded.
   */
  private String mibName = apconfiguratorConstant.MIB;
  /**
   * OID fragment inserted by plain string concatenation between the enterprise prefix and the
   * table suffix in pollTable.
   */
  final String headerOid = apconfiguratorConstant.HEADER;
  /**
   * True means the next end-of-table event triggers a reload. It starts true so the first
   * completed walk fills the JTable. pollTable never resets it.
   */
  private boolean endOfTableFlag = true;

  /**
   * Receives two booleans per message. pollTable sends (true, true) or (true, false), a saved row
   * sends (false, true) and a password mismatch sends (false, false).
   */
  final interfaceStatus status;
  private JLabel titleLabel = new JLabel();
  private JPanel buttonPanel = new JPanel();
  private JPanel centerPanel = new JPanel();
  private JButton saveButton = new JButton();
  private JButton cancelButton = new JButton();
  private BorderLayout centerLayout = new BorderLayout();
  private JPanel tablePanel = new JPanel();
  private JPanel settingsPanel = new JPanel();
  JCheckBox enableCheckBox = new JCheckBox();
  private GridBagLayout settingsLayout = new GridBagLayout();
  private JScrollPane tableScrollPane = new JScrollPane();
  private GridBagLayout mainLayout = new GridBagLayout();
  /**
   * Created in the constructor only after the model's data vector is set, so it starts with the
   * four column headers and no rows.
   */
  JTable table;
  SnmpTarget target;
  /**
   * Its data vector is tableData and its column vector is tableColumns, set once in the
   * constructor.
   */
  private SnmpTableModel tableModel = new SnmpTableModel();
  /**
   * Holds the remote table rows. Row and column indices used by reloadTableData and
   * saveSelectedRow follow the SNMP column order, where column 1 holds the password.
   */
  SnmpTable snmpTable = new SnmpTable();
  private JLabel commentLabel = new JLabel();
  private JLabel passwordLabel = new JLabel();
  private JPasswordField passwordField = new JPasswordField();
  private GridBagLayout formLayout = new GridBagLayout();
  JPanel addPanel = new JPanel();
  private BorderLayout addPanelLayout = new BorderLayout();
  JButton okButton = new JButton();
  private JLabel usernameLabel = new JLabel();
  private JTextField commentField = new JTextField();
  private JPanel southPanel = new JPanel();
  JLabel addTitleLabel = new JLabel();
  private JPanel northPanel = new JPanel();
  private JComboBox activeCombo = new JComboBox();
  private JTextField usernameField = new JTextField();
  private JPanel formPanel = new JPanel();
  private JButton closeButton = new JButton();
  private BorderLayout addLayout = new BorderLayout();
  private JLabel activeLabel = new JLabel();
  private JPanel actionPanel = new JPanel();
  private JLabel actionLabel = new JLabel();
  JComboBox actionCombo = new JComboBox();
  /**
   * The icon is loaded from a path relative to the process working directory, so the image depends
   * on where the program is started.
   */
  private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
  private JButton moveButton = new JButton();
  private GridBagLayout actionLayout = new GridBagLayout();
  private GridBagLayout tableLayout = new GridBagLayout();
  /**
   * One Vector per JTable row. reloadTableData clears and refills this same object rather than
   * handing the model a new one.
   */
  private Vector tableData = new Vector();
  /**
   * Four headers, one for each value reloadTableData puts in a row, which come from SNMP columns
   * 0, 2, 3 and 4.
   */
  private Vector tableColumns = new Vector();
  private JLabel serverIpLabel = new JLabel();
  JTextField serverIpField = new JTextField();
  JTextField clientStartField = new JTextField();
  JTextField clientStopField = new JTextField();
  private JLabel clientStartLabel = new JLabel();
  private JLabel clientStopLabel = new JLabel();
  private JTextField ipAddressField = new JTextField();
  private JLabel ipAddressLabel = new JLabel();
  private JLabel confirmLabel = new JLabel();
  private JPasswordField confirmField = new JPasswordField();

  /**
   * Needs a configured target; every connection setting except the auth protocol is copied from
   * it, so the bean talks to the same agent as the rest of the program.
   */
  public apconfiguratorPptpserver(SnmpTarget target, interfaceStatus status) {
    this.status = status;
    this.target = target;
    this.snmpTable.setSnmpVersion(target.getSnmpVersion());
    this.snmpTable.setCommunity(target.getCommunity());
    this.snmpTable.setPrincipal(target.getPrincipal());
    this.snmpTable.setAuthPassword(target.getAuthPassword());
    this.snmpTable.setPrivPassword(target.getPrivPassword());
    // The auth protocol is set to the fixed value 21, not copied from the target.
    this.snmpTable.setAuthProtocol(21);
    this.snmpTable.setTargetHost(target.getTargetHost());
    // The v3 tables are created only for SNMP version 3, before the MIB is loaded.
    if (snmpTable.getSnmpVersion() == 3) {
      this.snmpTable.create_v3_tables();
    }
    // If loadMibs throws, the exception is dropped and the listener registration after it is
    // skipped, so tableChanged never runs for this panel.
    try {
      this.snmpTable.loadMibs(mibName);
      this.snmpTable.addSnmpTableListener(this);
    }
    catch (Exception e) {}

    try {
      passwordLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      passwordLabel.setText("Password");
      commentField.setBorder(BorderFactory.createLoweredBevelBorder());
      serverIpLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      serverIpLabel.setText("Server IP");
      serverIpField.setFont(new Font("Dialog", Font.PLAIN, 12));
      serverIpField.setBorder(BorderFactory.createLoweredBevelBorder());
      serverIpField.setText("");
      clientStartField.setFont(new Font("Dialog", Font.PLAIN, 12));
      clientStartField.setBorder(BorderFactory.createLoweredBevelBorder());
      clientStartField.setText("");
      clientStopField.setFont(new Font("Dialog", Font.PLAIN, 12));
      clientStopField.setBorder(BorderFactory.createLoweredBevelBorder());
      clientStopField.setText("");
      clientStartLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      clientStartLabel.setText("Client IP Start");
      clientStopLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      clientStopLabel.setText("Client IP Stop");
      // The refresh, move, shown, close, save and submit handlers each receive this panel as their
      // only argument.
      refreshButton.addActionListener(new PptpServerRefreshListener(this));
      moveButton.addActionListener(new PptpServerActionListener(this));
      this.addComponentListener(new PptpServerShownListener(this));
      ipAddressField.setBorder(BorderFactory.createLoweredBevelBorder());
      ipAddressField.setText("");
      ipAddressLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      ipAddressLabel.setText("IP Address");
      closeButton.addActionListener(new PptpserverCloseAction(this));
      saveButton.addActionListener(new PptpSaveListener(this));
      okButton.addActionListener(new PptpServerSubmitHandler(this));
      confirmField.setBorder(BorderFactory.createLoweredBevelBorder());
      confirmLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      confirmLabel.setText("Confirm");
      tableColumns.add("Username");
      tableColumns.add("IP Address");
      tableColumns.add("Comment");
      tableColumns.add("Active");
      moveButton.setFont(new Font("Dialog", Font.BOLD, 11));
      refreshButton.setMargin(new Insets(2, 0, 2, 0));
      moveButton.setMargin(new Insets(0, 0, 0, 0));
      moveButton.setText(">>");
      // The model gets its data and column vectors before the JTable is built on it.
      tableModel.setDataVector(tableData, tableColumns);
      table = new JTable(tableModel);
      table.addMouseListener(new PptpServerMouseListener(this));
      titleLabel.setFont(new Font("Dialog", Font.BOLD, 20));
      titleLabel.setText("PPTP Server");
      this.setLayout(mainLayout);
      saveButton.setText("Save changes");
      cancelButton.setText("Cancel");
      centerPanel.setLayout(centerLayout);
      settingsPanel.setLayout(settingsLayout);
      enableCheckBox.setFont(new Font("Dialog", Font.PLAIN, 12));
      enableCheckBox.setText("Enable PPTP Server Service");
      tablePanel.setLayout(tableLayout);
      tablePanel.setBorder(new TitledBorder(new EtchedBorder(),
                                            "PPTP Server Table", 1, 2,
                                            new Font("Dialog", Font.BOLD, 15)));
      commentLabel.setText("Comment");
      commentLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      addPanel.setBorder(BorderFactory.createEtchedBorder());
      addPanel.setLayout(addLayout);
      okButton.setText("OK");
      usernameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      usernameLabel.setText("Username");
      passwordField.setBorder(BorderFactory.createLoweredBevelBorder());
      passwordField.setText("");
      addTitleLabel.setFont(new Font("Dialog", Font.BOLD, 13));
      addTitleLabel.setText("Add Table Entry");
      northPanel.setLayout(addPanelLayout);
      activeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
      usernameField.setBorder(BorderFactory.createLoweredBevelBorder());
      usernameField.setText("");
      formPanel.setLayout(formLayout);
      closeButton.setFont(new Font("Dialog", Font.BOLD, 11));
      closeButton.setMargin(new Insets(2, 5, 2, 5));
      closeButton.setText("X");
      activeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      activeLabel.setText("Active");
      tableScrollPane.setPreferredSize(new Dimension(452, 100));
      actionPanel.setLayout(actionLayout);
      actionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      actionLabel.setText("Action");
      actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
      // Index 0 is Enable and index 1 is Disable. readFormValues turns these into "1" and "2", and
      // loadSelectedRow maps a stored value back to an index.
      activeCombo.addItem("Enable");
      activeCombo.addItem("Disable");
      // The main grid has the title in row 0 and the center panel in row 2; nothing is placed in
      // row 1.
      this.add(titleLabel,
               new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                      , GridBagConstraints.CENTER,
                                      GridBagConstraints.BOTH,
                                      new Insets(0, 15, 0, 10), 360, 15));
      buttonPanel.add(saveButton, null);
      buttonPanel.add(cancelButton, null);
      this.add(centerPanel,
               new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                                      , GridBagConstraints.CENTER,
                                      GridBagConstraints.BOTH,
                                      new Insets(0, 15, 0, 10), 134, 10));
      centerPanel.add(tablePanel, BorderLayout.CENTER);
      // The table panel stacks four rows: refresh button in row 0, scroll pane in row 1, action
      // panel in row 2 and the hidden entry form in row 3.
      tablePanel.add(tableScrollPane,
                     new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                            , GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,
                                            new Insets(0, 0, 0, 0), -89, 0));
      tablePanel.add(addPanel,
                     new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,
                                            new Insets(5, 10, 0, 10), 68, 0));
      // The form grid has username in row 0, password and confirm side by side in row 1, IP in row
      // 2, comment in row 3 and active in row 4. Single fields span three columns so they line up
      // with the password and confirm pair.
      formPanel.add(usernameLabel,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 3, 0, 0), 10, 2));
      formPanel.add(usernameField,
                    new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 1), 177, 2));
      formPanel.add(passwordLabel,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 3, 0, 0), 10, 2));
      formPanel.add(passwordField,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 1), 177, 2));
      formPanel.add(confirmLabel,
                    new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 3, 0, 0), 10, 2));
      formPanel.add(confirmField,
                    new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 1), 177, 2));
      actionPanel.add(moveButton,
                      new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0
                                             , GridBagConstraints.EAST,
                                             GridBagConstraints.VERTICAL,
                                             new Insets(0, 0, 0, 0), 10, 3));
      tablePanel.add(refreshButton,
                     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
      formPanel.add(commentLabel,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 3, 0, 0), 10, 2));
      formPanel.add(commentField,
                    new GridBagConstraints(1, 3, 3, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 1), 177, 2));
      formPanel.add(activeLabel,
                    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 3, 3, 0), 10, 2));
      formPanel.add(activeCombo,
                    new GridBagConstraints(1, 4, 3, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 3, 1), 157, 2));
      formPanel.add(ipAddressField,
                    new GridBagConstraints(1, 2, 3, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 0, 0));
      formPanel.add(ipAddressLabel,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 3, 0, 0), 0, 0));
      addPanel.add(southPanel, BorderLayout.SOUTH);
      southPanel.add(okButton, null);
      addPanel.add(northPanel, BorderLayout.NORTH);
      addPanel.add(formPanel, BorderLayout.CENTER);
      northPanel.add(addTitleLabel, BorderLayout.CENTER);
      northPanel.add(closeButton, BorderLayout.EAST);
      // Index 0 is a placeholder prompt; Add, Edit and Delete follow at indices 1, 2 and 3.
      actionCombo.addItem("Please select an action..");
      actionCombo.addItem("Add");
      actionCombo.addItem("Edit");
      actionCombo.addItem("Delete");
      tablePanel.add(actionPanel,
                     new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.CENTER,
                                            GridBagConstraints.HORIZONTAL,
                                            new Insets(0, 0, 0, 0), 308, 3));
      actionPanel.add(actionLabel,
                      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(0, 0, 0, 0), 10, 3));
      actionPanel.add(actionCombo,
                      new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(0, 0, 0, 0), 308, 1));
      tableScrollPane.getViewport().add(table, null);
      centerPanel.add(settingsPanel, BorderLayout.NORTH);
      // The settings area holds the enable checkbox, the server IP and client start and stop
      // fields, and the save and cancel buttons. None of the methods here read or write these
      // fields.
      settingsPanel.add(enableCheckBox,
                        new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST,
                                               GridBagConstraints.HORIZONTAL,
                                               new Insets(0, 0, 0, 0), 55, 0));
      settingsPanel.add(serverIpLabel,
                        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.CENTER,
                                               GridBagConstraints.HORIZONTAL,
                                               new Insets(0, 0, 0, 0), 0, 0));
      settingsPanel.add(serverIpField,
                        new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                               , GridBagConstraints.CENTER,
                                               GridBagConstraints.BOTH,
                                               new Insets(0, 0, 0, 0), 0, 0));
      settingsPanel.add(clientStartLabel,
                        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.CENTER,
                                               GridBagConstraints.HORIZONTAL,
                                               new Insets(0, 0, 0, 0), 0, 0));
      settingsPanel.add(clientStartField,
                        new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                               , GridBagConstraints.CENTER,
                                               GridBagConstraints.BOTH,
                                               new Insets(0, 0, 0, 0), 0, 0));
      settingsPanel.add(clientStopLabel,
                        new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.CENTER,
                                               GridBagConstraints.NONE,
                                               new Insets(0, 0, 0, 0), 10, 0));
      settingsPanel.add(clientStopField,
                        new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                               , GridBagConstraints.CENTER,
                                               GridBagConstraints.BOTH,
                                               new Insets(0, 0, 0, 0), 0, 0));
      settingsPanel.add(buttonPanel,
                        new GridBagConstraints(0, 4, 2, 1, 1.0, 0.0
                                               , GridBagConstraints.CENTER,
                                               GridBagConstraints.HORIZONTAL,
                                               new Insets(0, 0, 0, 0), 176, 1));
      // The entry form starts hidden; saveSelectedRow hides it again after a successful write.
      addPanel.setVisible(false);
    }
    catch (Exception ex) {
      // A layout failure is only printed, and the panel is left with whatever was added before the
      // exception.
      ex.printStackTrace();
    }
  }

  /**
   * Sets the table OID from the enterprise prefix, headerOid and the fixed suffix, then runs the
   * bean. The JTable is refilled by tableChanged, not by this method.
   */
  final void pollTable() {
    try {
      snmpTable.setTableOIDWoStart(".1.3.6.1.4.1" + headerOid + "2.21.2.");
      snmpTable.run();

      // Success is reported only if run returns without a DataException. Other exceptions are not
      // caught here and reach the caller.
      status.setStatusMsg(true, true);
    }
    catch (DataException ex) {
      status.setStatusMsg(true, false);
    }
  }

  /**
   * Returns six strings in SNMP column order, or null when the password and confirm fields differ
   * or the IP check fails. Both password fields empty counts as a match, which saveSelectedRow
   * treats as keeping the stored password.
   */
  final String[] readFormValues() {
    String values[] = new String[6];

    values[0] = usernameField.getText();
    values[1] = "";
    String confirmText = "";
    // The password and confirm texts are rebuilt from their char arrays because JPasswordField
    // returns characters, not a String.
    char[] passwordChars = passwordField.getPassword();
    for (int i = 0; i < passwordChars.length; i++) {
      values[1] += passwordChars[i];
    }
    char[] confirmChars = confirmField.getPassword();
    for (int i = 0; i < confirmChars.length; i++) {
      confirmText += confirmChars[i];
    }

    // The password check runs before the IP check, so a mismatch is reported even when the IP is
    // also invalid.
    if (!confirmText.equals(values[1])) {
      JOptionPane.showMessageDialog(this,
                                    "Please reconfirm your password!",
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);
      status.setStatusMsg(false, false);
      return null;
    }

    values[2] = ipAddressField.getText();
    checkType check_type = new checkType();
    if (!check_type.checkIPAddressType(values[2])) {
      // This branch returns null without its own dialog or status message, unlike the password
      // branch above.
      return null;
    }
    values[3] = commentField.getText();

    // The combo index is shifted by one: Enable at index 0 gives "1" and Disable at index 1 gives
    // "2".
    values[4] = (activeCombo.getSelectedIndex() + 1) + "";
    // Always "1". saveSelectedRow writes only indices 0 to 4, so the shown caller never uses this
    // slot.
    values[5] = "1";

    return values;
  }

  /**
   * Rebuilds tableData from the bean's current rows. Any exception is printed and leaves the
   * JTable holding whatever rows were added so far.
   */
  final void reloadTableData() {
    try {
      int rowCount = snmpTable.getRowCount();
      Vector rowData, colData = new Vector();

      int j;
      // The old rows are cleared before the empty check, so an empty SNMP table leaves the JTable
      // with no rows instead of stale ones.
      if (tableData.size() > 0) {
        tableData.removeAllElements();
      }
      // A null first cell is taken as an empty table and ends the method early, leaving the table
      // visible as it was.
      if (snmpTable.getValueAt(0, 0) == null) {
        return;
      }
      // The table is hidden while tableData is rebuilt, then revalidated and shown again.
      table.setVisible(false);

      // the password column (index 1) is not shown in the table
      for (int i = 0; i < rowCount; i++) {
        rowData = new Vector();
        // Taking j from 0 to 4 and skipping 1 gives four cells per row. SNMP columns 0, 2, 3 and 4
        // become Username, IP Address, Comment and Active.
        for (j = 0; j < 5; j++) {
          if (j != 1) {
            rowData.addElement(snmpTable.getValueAt(i, j));
          }
        }
        tableData.addElement(rowData);
      }
      table.revalidate();
      table.setVisible(true);

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Empties every text and password field and sets Active back to Enable. loadSelectedRow uses
   * this when nothing is selected.
   */
  final void clearForm() {
    usernameField.setText("");
    ipAddressField.setText("");
    passwordField.setText("");
    commentField.setText("");
    confirmField.setText("");
    activeCombo.setSelectedIndex(0);
  }

  /**
   * Copies the selected JTable row into the form and leaves the password and confirm fields as
   * they were. Rows are filled in the same order as SNMP rows, so saveSelectedRow uses the same
   * row index on the bean.
   */
  final void loadSelectedRow() {
    int row = table.getSelectedRow();
    if (row == -1) {
      clearForm();
      return;
    }
    usernameField.setText(table.getValueAt(row, 0).toString());
    ipAddressField.setText(table.getValueAt(row, 1).toString());
    commentField.setText(table.getValueAt(row, 2).toString());
    String temp = table.getValueAt(row, 3).toString();
    // The test is case-sensitive. A value such as "enabled" selects Enable, while "Enable" or any
    // other value selects Disable.
    activeCombo.setSelectedIndex(temp.startsWith("enable") ? 0 : 1);
  }

  /**
   * Writes the form back into the bean at the selected row. It does nothing when no row is
   * selected or readFormValues returns null, and the form then stays open.
   */
  final void saveSelectedRow() {
    int row = table.getSelectedRow();
    if (row == -1) {
      return;
    }
    String values[] = readFormValues();
    if (values == null) {
      return;
    }
    // The values indices match the SNMP column order, so a non-empty password goes to column 1 even
    // though the JTable never shows it. An empty password keeps the stored one.
    for (int i = 0; i < 5; i++) {
      if (i == 1 && values[1].length() == 0) {
        continue;
      }
      snmpTable.setValueAt(values[i], row, i);
    }
    // The JTable is rebuilt from the bean so it shows the values just written. The status is then
    // reported and the form hidden.
    reloadTableData();
    status.setStatusMsg(false, true);
    addPanel.setVisible(false);
  }

  /**
   * Called by the bean once registered in the constructor. Events that are not end-of-table are
   * ignored.
   */
  public void tableChanged(SnmpTableEvent e) {
    if (e.isEndOfTable()) {
      // reload only on every other end-of-table event
      if (endOfTableFlag) {
        // With the flag starting true, end-of-table events 1, 3 and 5 reload and events 2 and 4
        // only reset the flag. The count carries over from one poll to the next.
        reloadTableData();
        endOfTableFlag = false;
      }
      else {
        endOfTableFlag = true;
      }
    }
  }
}
