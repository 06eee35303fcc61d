/*
 * Swing panel that collects SNMP traps and locally raised alarms, shows them in a
 * severity-filtered table above a detail pane, and for each new entry may log it, start a beep
 * thread and create a warning message. Entries live in two parallel vectors: allRows holds the
 * five table cells and allDescriptions the full text. visibleRows is rebuilt from allRows through
 * severityFilter. Column 0 holds each row's 1-based position in allRows and links a visible row to
 * its description, so every removal is followed by reindexTable and a rebuild of visibleRows.
 */
package fentavia;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;
import com.adventnet.snmp.snmp2.usm.USMUserEntry;
import com.adventnet.snmp.snmp2.usm.USMUserTable;
import com.adventnet.snmp.snmp2.usm.USMUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class AlarmPanel extends JPanel implements InterfaceAlarmPanel {

  /**
   * Static, so every AlarmPanel shares one SnmpAPI and therefore one USM user table, which each
   * resetSession empties and refills.
   */
  private static SnmpAPI snmpApi = new SnmpAPI();
  private SnmpSession session;
  private UDPProtocolOptions protocolOptions = new UDPProtocolOptions();
  /**
   * This field and the three after it are replaced by setSettings and read by resetSession.
   */
  private String community = VersionClass.DEFAULT_RO_COMMUNITY;
  private String v3User = "snmpv3rwuser";
  private String authPassword = "snmpv3password";
  private String privPassword = "snmpv3passphrase";
  /**
   * hexToBytes turns the hex literal into bytes, which are then wrapped in a String; resetSession
   * turns it back into bytes for the user entry and for key derivation.
   */
  private String engineId = new String(hexToBytes("0x060814192731"));
  /**
   * Local UDP port the session binds to when it is opened.
   */
  private int trapPort = 162;
  /**
   * Beep threshold on the 1 to 5 severity scale used in addRow; 0 turns beeps off. The default 2
   * beeps for Warning and above.
   */
  private int beepLevel = 2;
  /**
   * Same scale and meaning as beepLevel, but it controls warning messages.
   */
  private int msgLevel = 2;
  /**
   * Set by a successful startTrapServer and cleared by stopTrapServer; setSettings uses it to
   * decide whether to restart.
   */
  private boolean listening = false;
  /**
   * Kept in step with the log checkbox by updateLogEnabled.
   */
  private boolean logEnabled = true;

  // which severities are displayed: Informative, Warning, Minor, Major, Critical and Unknown
  private boolean[] severityFilter = new boolean[6];

  private BorderLayout borderLayout = new BorderLayout();
  private JSplitPane splitPane = new JSplitPane();
  private JPanel tablePanel = new JPanel();
  private JPanel detailPanel = new JPanel();
  private JScrollPane tableScroll = new JScrollPane();
  private JTable trapTable = new JTable();
  private JLabel descriptionLabel = new JLabel();
  private JScrollPane descriptionScroll = new JScrollPane();
  private JTextArea descriptionArea = new JTextArea();
  private NonEditableTableModel tableModel = new NonEditableTableModel();
  private Vector visibleRows = new Vector(); // to store the filtered rows need to be displayed.
  private Vector allRows = new Vector(); // to store all the rows.
  private Vector columnNames = new Vector();
  /**
   * Parallel to allRows: the full description of the row at the same position.
   */
  private Vector allDescriptions = new Vector();

  private JPanel buttonPanel = new JPanel();
  private JButton deselectAllButton = new JButton();
  private JButton selectAllButton = new JButton();
  private FlowLayout buttonLayout = new FlowLayout();
  private JButton deleteButton = new JButton();

  private JPanel actionPanel = new JPanel();
  private BorderLayout actionLayout = new BorderLayout();
  private JPanel filterPanel = new JPanel();
  private FlowLayout filterLayout = new FlowLayout();

  private GridBagLayout detailLayout = new GridBagLayout();
  private GridBagLayout tableLayout = new GridBagLayout();
  private JPanel statusPanel = new JPanel();
  private JLabel statusLabel = new JLabel();
  private JTextField statusField = new JTextField();
  private JCheckBox logCheckBox = new JCheckBox();
  private GridBagLayout statusLayout = new GridBagLayout();

  /**
   * Any exception while building the UI is printed and swallowed, so the panel can end up partly
   * built.
   */
  public AlarmPanel() {
    try {
      initComponents();
    }

    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initComponents() {
    int i;

    // Every flag starts true, so at first no severity is hidden.
    for (i = 0; i < severityFilter.length; i++) {
      severityFilter[i] = true; // show every severity by default
    }

    descriptionArea.setBorder(BorderFactory.createEtchedBorder());
    descriptionArea.setEditable(false);

    deselectAllButton.setFont(new Font("Dialog", Font.PLAIN, 10));
    deselectAllButton.setMaximumSize(new Dimension(67, 18));
    deselectAllButton.setMinimumSize(new Dimension(67, 18));
    deselectAllButton.setPreferredSize(new Dimension(81, 18));
    deselectAllButton.setMargin(new Insets(2, 10, 2, 10));
    deselectAllButton.setText("Deselect All");
    deselectAllButton.addActionListener(new AlarmPanelActionListener(this));

    selectAllButton.setFont(new Font("Dialog", Font.PLAIN, 10));
    selectAllButton.setMaximumSize(new Dimension(67, 18));
    selectAllButton.setMinimumSize(new Dimension(67, 18));
    selectAllButton.setPreferredSize(new Dimension(67, 18));
    selectAllButton.setMargin(new Insets(2, 8, 2, 8));
    selectAllButton.setMnemonic('0');
    selectAllButton.setText("Select All");
    selectAllButton.addActionListener(new AlarmPanelSelectAllListener(this));

    buttonPanel.setLayout(buttonLayout);
    buttonLayout.setAlignment(FlowLayout.RIGHT);
    buttonLayout.setHgap(1);
    buttonLayout.setVgap(2);

    deleteButton.setText("Delete");
    deleteButton.addActionListener(new AlarmPanelDeleteListener(this));

    deleteButton.setMnemonic('0');
    deleteButton.setMargin(new Insets(2, 8, 2, 8));
    deleteButton.setPreferredSize(new Dimension(67, 18));
    deleteButton.setMinimumSize(new Dimension(67, 18));
    deleteButton.setMaximumSize(new Dimension(67, 18));
    deleteButton.setFont(new Font("Dialog", Font.PLAIN, 10));
    actionPanel.setLayout(actionLayout);

    filterPanel.setLayout(filterLayout);
    filterLayout.setAlignment(FlowLayout.LEFT);
    filterLayout.setHgap(1);
    filterLayout.setVgap(2);
    // The top pane, which is the table, gets 45% of any extra height.
    splitPane.setResizeWeight(0.45);
    statusPanel.setLayout(statusLayout);
    statusLabel.setFont(new Font("Dialog", Font.ITALIC, 11));
    statusLabel.setText("Status: ");
    statusField.setBackground(Color.white);
    statusField.setFont(new Font("Monospaced", Font.PLAIN, 11));
    statusField.setBorder(BorderFactory.createLoweredBevelBorder());
    statusField.setEditable(false);
    statusField.setText(" Ready..");
    logCheckBox.setFont(new Font("Dialog", Font.PLAIN, 12));
    logCheckBox.setSelected(true);
    logCheckBox.setText("Log to File");
    logCheckBox.addActionListener(new AlarmPanelRefreshListener(this));

    tablePanel.setPreferredSize(new Dimension(421, 150));
    detailPanel.setPreferredSize(new Dimension(423, 150));

    // The column order is fixed: other methods read the index at 0 and the severity at 3 by
    // position.
    columnNames.add("index");
    columnNames.add("Source IP");
    columnNames.add("Description");
    columnNames.add("Severity");
    columnNames.add("Time Stamp");
    // Only filtered rows are shown, because visibleRows, not allRows, is the vector handed to the
    // model.
    tableModel.setDataVector(visibleRows, columnNames);

    trapTable = new JTable(tableModel);

    SeverityCellRenderer renderer = new SeverityCellRenderer();
    // The renderer is registered for whatever class the table reports for column 1.
    trapTable.setDefaultRenderer(trapTable.getColumnClass(1), renderer);

    trapTable.addMouseListener(new AlarmPanelClickListener(this));

    trapTable.addKeyListener(new TrapTableKeyListener(this));

    trapTable.setRowSelectionAllowed(true);

    trapTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
    trapTable.getTableHeader().setReorderingAllowed(false);
    setLayout(borderLayout);
    splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    tablePanel.setLayout(tableLayout);
    descriptionLabel.setFont(new Font("Dialog", Font.BOLD, 11));
    descriptionLabel.setRequestFocusEnabled(true);
    descriptionLabel.setText("Trap Description");
    detailPanel.setLayout(detailLayout);
    descriptionArea.setAutoscrolls(true);
    add(splitPane, BorderLayout.CENTER);
    splitPane.add(detailPanel, JSplitPane.BOTTOM);
    splitPane.add(tablePanel, JSplitPane.TOP);
    tablePanel.add(tableScroll, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), -54, -225));
    buttonPanel.add(deleteButton, null);
    buttonPanel.add(selectAllButton, null);
    buttonPanel.add(deselectAllButton, null);
    tablePanel.add(statusPanel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 15, 0, 10), 0, 0));
    statusPanel.add(statusLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 5));
    statusPanel.add(statusField, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    statusPanel.add(logCheckBox, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 10));
    actionPanel.add(filterPanel, BorderLayout.WEST);
    tablePanel.add(actionPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 134, 0));
    actionPanel.add(buttonPanel, BorderLayout.EAST);
    tableScroll.getViewport().add(trapTable, null);
    detailPanel.add(descriptionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 10), 307, 3));
    detailPanel.add(descriptionScroll, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 5, 10), 392, 56));
    descriptionScroll.getViewport().add(descriptionArea, null);
    // Narrows the index column.
    trapTable.getColumnModel().getColumn(0)
             .setPreferredWidth(15);
  }

  /**
   * Builds a multi-line description for an alarm raised by this application instead of received
   * from the network, then stores it under host "Local Host". Reason 0, 1 or 2 picks the text;
   * ap_unit_name is used only for reason 1, and any other reason leaves the description empty.
   */
  public void addLocalTrap(String p_name, String p_severity, String map_name, String ap_unit_name, int reason) {
    StringBuffer description = new StringBuffer();

    description.append("Name: " + p_name);
    description.append("\nSNMP Version: - ");
    description.append("\nRemote Host: Local Host");

    if (reason == 0) {
      description.append("\nTrap Description: The NMS Scan IP Address is timeout.");
    } else if (reason == 1) {
      description.append("\nTrap Description: The AP Unit -- " + ap_unit_name);
    } else if (reason == 2) {
      description.append("\nTrap Description: The NMS network scanning is forced to stop after 10 previous attempts were failed.");
    } else {
      description.append("\nTrap Description:");
    }

    description.append("\nMap Name: " + map_name);
    description.append("\nTrap Severity Level: " + p_severity);
    description.append("\nSince: " + currentTimestamp());

    addRow(description, "Local Host", p_name, p_severity);
  }

  /**
   * Appends the row and its description at the same position, then logs it if enabled. It trims
   * the history to 60 entries and rebuilds visibleRows. Last, it compares the severity against
   * beepLevel and msgLevel.
   */
  public void addRow(StringBuffer description, String host, String name, String severity) {
    String timestamp = currentTimestamp();
    Vector row = new Vector();

    // the index is the row's position in allRows, not in the filtered view
    row.addElement((allRows.size() + 1) + "");
    row.addElement(host);
    row.addElement(name);
    row.addElement(severity);
    row.addElement(timestamp);

    allRows.addElement(row);
    allDescriptions.addElement(description);

    // The log line is tab-separated and ends with a bare carriage return.
    if (logEnabled) {
      logToFile(host + "\t" + name + "\t" + severity + "\t" + timestamp + "\r");
    }

    // Adding the 61st entry drops the oldest from both vectors. reindexTable then renumbers them,
    // so the old row 2 becomes 1 and the new row 60. refreshVisibleRows also clears any selection
    // and the detail pane.
    if (allRows.size() > 60) {
      allDescriptions.removeElementAt(0);
      allRows.removeElementAt(0);
      reindexTable();
      refreshVisibleRows();
    }

    // The rebuild is needed on every call, because the new row was added only to allRows, and
    // after a reindex the row objects in allRows are new ones.
    visibleRows.removeAllElements();

    for (int i = 0; i < allRows.size(); i++) {
      if (isSeverityShown(((Vector) allRows.get(i)).get(3))) {
        visibleRows.addElement(allRows.get(i));
      }
    }

    trapTable.addNotify();

    int levelOfSeverity;

    // Informative to Critical map to 1 to 5. Unknown or any other string gets -1, which is below
    // every threshold from 1 to 5.
    levelOfSeverity = severity.equals("Informative") ? 1
                                                : severity.equals("Warning") ? 2
                                                                        : severity.equals("Minor") ? 3 : severity.equals("Major") ? 4 : severity.equals("Critical") ? 5 : -1;

    // With beepLevel 3, a Minor (3) or Critical (5) entry starts a beep thread and a Warning (2)
    // does not. A beepLevel of 0 suppresses all beeps.
    if ((levelOfSeverity >= beepLevel) && (beepLevel != 0)) {
      AlarmBeepThread beepThread = new AlarmBeepThread(this, levelOfSeverity);
      beepThread.start();
    }

    /*
     * levelOfSeverity is:
     * 5 : Critical
     * 4 : Major
     * 3 : Minor
     * 2 : Warning
     * 1 : Informative
     */
    if (levelOfSeverity >= msgLevel && msgLevel != 0) {
      // The message gets the name, the same timestamp that was stored and logged, and the computed
      // level.
      new WarningMessage(name, timestamp, levelOfSeverity);
    }
  }

  /**
   * Local time in the default time zone, with weekday, month, day, time and zone but no year.
   */
  static String currentTimestamp() {
    GregorianCalendar gc = new GregorianCalendar();
    Date date = gc.getTime();
    SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss z");

    return sdf.format(date);
  }

  /**
   * Maps a visible row to its stored description and colours the detail pane by that row's
   * severity. -1 means no selection and is ignored.
   */
  private void showTrapDetails(int selectedIndex) {
    if (selectedIndex != -1) {
      // Column 0 minus one gives the position in allDescriptions; this is correct only while
      // reindexTable keeps the numbers consecutive from 1.
      int indexOfTrap = Integer.parseInt(((Vector) visibleRows.elementAt(selectedIndex)).elementAt(0).toString());
      descriptionArea.setText(allDescriptions.elementAt(indexOfTrap - 1).toString());
      // Moving the caret to 0 shows the description from its first line.
      descriptionArea.setCaretPosition(0);

      if ((((Vector) visibleRows.elementAt(selectedIndex)).elementAt(3).toString()).equals("Informative")) {
        descriptionArea.setBackground(Color.cyan);
      }

      else if ((((Vector) visibleRows.elementAt(selectedIndex)).elementAt(3).toString()).equals("Warning")) {
        descriptionArea.setBackground(Color.green);
      }

      else if ((((Vector) visibleRows.elementAt(selectedIndex)).elementAt(3).toString()).equals("Minor")) {
        descriptionArea.setBackground(Color.yellow);
      }

      else if ((((Vector) visibleRows.elementAt(selectedIndex)).elementAt(3).toString()).equals("Major")) {
        descriptionArea.setBackground(Color.ORANGE);
      }

      else if ((((Vector) visibleRows.elementAt(selectedIndex)).elementAt(3).toString()).equals("Critical")) {
        descriptionArea.setBackground(Color.red);
      }

      else {
        // Unknown and any unlisted severity get light grey.
        descriptionArea.setBackground(Color.lightGray);
      }
    }
  }

  /**
   * getSelectedRow returns the first selected row, or -1 when nothing is selected.
   */
  final void showSelectedTrap() {
    showTrapDetails(trapTable.getSelectedRow());
  }

  /**
   * Replaces each row in allRows with a new Vector numbered i+1 and copies the other four cells as
   * strings. For example, after position 0 of rows 1, 2, 3 is removed, the rest become 1 and 2.
   * visibleRows still refers to the old row objects until it is rebuilt.
   */
  public void reindexTable() {
    for (int i = 0; i < allRows.size(); i++) {
      Vector rowValue = new Vector();
      rowValue.addElement(String.valueOf(i + 1));
      rowValue.addElement(((Vector) allRows.elementAt(i)).elementAt(1).toString());
      rowValue.addElement(((Vector) allRows.elementAt(i)).elementAt(2).toString());
      rowValue.addElement(((Vector) allRows.elementAt(i)).elementAt(3).toString());
      rowValue.addElement(((Vector) allRows.elementAt(i)).elementAt(4).toString());
      allRows.removeElementAt(i);
      allRows.insertElementAt(rowValue, i);
    }
  }

  /**
   * Builds a fresh session on trapPort with the current community and a TrapReceiver client that
   * is given this panel. It then makes the configured v3 user the only entry in the shared USM
   * user table. It does not open the session.
   */
  public void resetSession() {
    session = new SnmpSession(snmpApi);
    session.setCommunity(community);
    protocolOptions.setLocalPort(trapPort);
    session.setProtocolOptions(protocolOptions);
    session.addSnmpClient(new TrapReceiver(this));

    // The engine id string is turned back into bytes here and in both key derivations, so all
    // three use the same bytes.
    USMUserEntry newUser = new USMUserEntry(v3User.getBytes(), engineId.getBytes());
    newUser.setAuthProtocol(21);
    newUser.setAuthPassword(authPassword.getBytes());
    // Each key is derived from its password bytes, their length and the engine id, so a change to
    // either password or the engine id gives different keys.
    newUser.setAuthKey(USMUtils.password_to_key(21, authPassword.getBytes(), authPassword.getBytes().length, engineId.getBytes()));
    newUser.setPrivProtocol(50); //turn priv on.
    newUser.setPrivPassword(privPassword.getBytes());
    newUser.setPrivKey(USMUtils.password_to_key(21, privPassword.getBytes(), privPassword.getBytes().length, engineId.getBytes()));
    newUser.setSecurityLevel((byte) 3);

    USMUserTable tab = (USMUserTable) snmpApi.getSecurityProvider().getTable(3);

    // Clearing first leaves exactly one user in the table, even after repeated resets.
    tab.removeAllEntries();
    tab.addEntry(newUser);
  }

  /**
   * Returns 1 once the session is open and 0 if open fails. Any SnmpException is reported as the
   * address being in use.
   */
  private int startTrapServer() {
    // Resetting before open makes each start use the latest settings.
    resetSession();

    try {
      session.open();
    }

    catch (SnmpException e) {
      statusField.setText("Trap server failed to start: The address already in used!");

      return 0;
    }

    listening = true;
    statusField.setText("Listening to traps...");

    return 1;
  }

  /**
   * Removes the clients before closing. listening is cleared even when no session was ever built.
   */
  private void stopTrapServer() {
    if (session != null) {
      session.removeAllSnmpClients();
      session.close();
    }

    listening = false;
  }

  /**
   * Expects a two-character prefix followed by an even number of hex digits, which is why the
   * length is len/2 - 1. For example, "0x0aff" has length 6 and gives 2 bytes: "0a" gives 10 and
   * "ff" gives 255, which casts to byte -1. An odd digit count makes the last substring throw
   * StringIndexOutOfBoundsException, and a non-hex pair throws NumberFormatException.
   */
  private static byte[] hexToBytes(String engine) {
    byte[] retval = new byte[engine.length() / 2 - 1];
    engine = engine.substring(2);

    for (int i = 0; i < engine.length(); i += 2) {
      String tmp = engine.substring(i, i + 2);
      byte b = (byte) Integer.parseInt(tmp, 16);

      retval[i / 2] = b;
    }

    return retval;
  }

  /**
   * Uses elements 0 to 3 as community, user, auth password and priv password. An empty string
   * anywhere in the array rejects the whole array with an error dialog and nothing changes.
   */
  public void setSettings(String[] settings) {
    for (int i = 0; i < settings.length; i++) {
      if (settings[i].equals("")) {
        JOptionPane.showMessageDialog(this,
                                      "The input is incomplete! The parameters will not be saved", "Error",
                                      JOptionPane.ERROR_MESSAGE);

        return;
      }
    }

    community = settings[0];
    v3User = settings[1];
    authPassword = settings[2];
    privPassword = settings[3];

    // A running server is restarted so the new credentials take effect at once; otherwise the
    // session is only rebuilt and stays closed.
    if (listening) {
      stopTrapServer();
      startTrapServer();
    }

    else {
      resetSession();
    }
  }

  /**
   * Flag i is set when filterText contains the digit i. For example, "034" shows Informative,
   * Major and Critical and hides the other three.
   */
  public void setFilter(String filterText) {
    for (int i = 0; i < severityFilter.length; i++) {
      severityFilter[i] = filterText.indexOf(String.valueOf(i)) != -1;
    }

    refreshVisibleRows();
  }

  public void setBeepLevel(int level) {
    beepLevel = level;
  }

  /**
   * A value is hidden only when it equals one of the six names and that name's flag is false, so
   * an unlisted string is always shown.
   */
  private boolean isSeverityShown(Object severityValue) {
    return ((severityFilter[0]) || !severityValue.equals("Informative"))
        && ((severityFilter[1]) || !severityValue.equals("Warning"))
        && ((severityFilter[2]) || !severityValue.equals("Minor"))
        && ((severityFilter[3]) || !severityValue.equals("Major"))
        && ((severityFilter[4]) || !severityValue.equals("Critical"))
        && ((severityFilter[5]) || !severityValue.equals("Unknown"));
  }

  public void setMsgLevel(int level) {
    msgLevel = level;
  }

  /**
   * Selection and the detail pane are cleared because selected positions no longer match the
   * rebuilt list.
   */
  private void refreshVisibleRows() {
    visibleRows.removeAllElements();

    for (int rowNo = 0; rowNo < allRows.size(); rowNo++) {
      Object severityValue = ((Vector) allRows.get(rowNo)).get(3);

      if (isSeverityShown(severityValue)) {
        visibleRows.addElement(allRows.get(rowNo));
      }
    }

    trapTable.clearSelection();
    trapTable.addNotify();
    descriptionArea.setBackground(Color.white);
    descriptionArea.setText("");
  }

  /**
   * Removes every selected row from both vectors, then renumbers and rebuilds the view.
   */
  final void deleteSelectedRows() {
    if (trapTable.getSelectedRowCount() == 0) {
      return;
    }

    int[] selection = trapTable.getSelectedRows();

    for (int i = 0; i < selection.length; i++) {
      int indexOfTrap = Integer.parseInt(((Vector) visibleRows.elementAt(selection[i])).elementAt(0).toString());

      // Selected rows come in ascending order, and each earlier removal shifts later rows down by
      // one, so i is subtracted. For example, selecting indexes 3 and 5 removes position 2, then
      // position 5-1-1 = 3, which held the former index 5.
      allRows.removeElementAt(indexOfTrap - 1 - i);
      allDescriptions.removeElementAt(indexOfTrap - 1 - i);
    }

    reindexTable();
    refreshVisibleRows();
    trapTable.addNotify();
    trapTable.clearSelection();
    descriptionArea.setBackground(Color.white);
    descriptionArea.setText("");
  }

  final void clearSelection() {
    trapTable.clearSelection();
    descriptionArea.setBackground(Color.white);
    descriptionArea.setText("");
  }

  final void selectAllRows() {
    trapTable.selectAll();
  }

  public int startButton_pressed() {
    return startTrapServer();
  }

  /**
   * mode only decides whether the status text is set to "Stopped."; the server stops either way.
   */
  public void stopButton_pressed(boolean mode) {
    stopTrapServer();

    if (mode) {
      statusField.setText("Stopped.");
    }
  }

  final void updateLogEnabled() {
    logEnabled = logCheckBox.isSelected();
  }

  /**
   * Appends the message to a per-day file whose name carries the current date, opening and closing
   * it for each message. Any IOException is ignored, for example when the Alarm_Log directory does
   * not exist, so the entry is lost.
   */
  public void logToFile(String message) {
    GregorianCalendar gc = new GregorianCalendar();
    Date date = gc.getTime();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMMdd");
    String dateStr = sdf.format(date);

    try {
      String fileName = "./Alarm_Log/" + dateStr + "_alarm.txt";
      BufferedWriter out = new BufferedWriter(new FileWriter(fileName, true));

      out.write(message);
      out.close();
    }

    catch (IOException e) {
    }
  }

  /**
   * Shows the details of the row one above or below the current selection for the up and down
   * arrow keys. It does nothing when nothing is selected or the target falls outside the table.
   */
  public void trapTable_keyPressed(KeyEvent e) {
    int selectedIndex = trapTable.getSelectedRow();

    if (trapTable.getSelectedRow() == -1) {
      return;
    }

    if (e.getKeyCode() == KeyEvent.VK_DOWN) {
      selectedIndex++;
    }

    else if (e.getKeyCode() == KeyEvent.VK_UP) {
      selectedIndex--;
    }

    if (selectedIndex == -1) {
      return;
    }

    if (selectedIndex >= trapTable.getRowCount()) {
      return;
    }

    showTrapDetails(selectedIndex);
  }
}
