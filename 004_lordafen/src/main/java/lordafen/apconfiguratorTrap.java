/*
 * A Swing panel that shows and edits an SNMP agent's trap settings: check boxes for the scalar
 * trap switches, a table of trap receivers, and a hidden form for adding a receiver entry. The
 * constructor copies the credentials of the given SnmpTarget into an SnmpTable, loads the MIB,
 * registers the panel as that table's listener, and attaches listener objects that are each built
 * around this panel. loadStatus reads the scalar switches with one get followed by eight get-next
 * calls, and applyTrapSettings writes them with nine sets through the same target. Receiver rows
 * are copied into the display by refreshTable, which tableChanged calls on end-of-table events.
 * New rows are added by addTableEntry from the values readEntryFields collects. Each operation
 * reports its outcome through interfaceStatus.setStatusMsg, with true as the first argument on the
 * read path and false on the add and set paths.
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
import java.awt.GridLayout;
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
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.JNewPasswordField;
import fentavia.checkType;

/**
 * Implementing SnmpTableListener lets snmpTable report row loading to this panel through
 * tableChanged. The same object is both the view and the object every attached listener class is
 * constructed with.
 */
public class apconfiguratorTrap extends JPanel implements SnmpTableListener {
    
	/**
	 * The MIB name passed to snmpTable.loadMibs in the constructor; an exception from that load is
	 * caught and discarded there.
	 */
	private String mib = apconfiguratorConstant.MIB;
    /**
     * This fragment is inserted between the .1.3.6.1.4.1 enterprises prefix and "2.27" in every
     * OID this panel builds. Because the code joins the parts directly, it must begin and end with
     * a dot for the result to be a dotted OID.
     */
    final String header = apconfiguratorConstant.HEADER;
    /**
     * tableChanged flips this on each end-of-table event. Starting at true means the first such
     * event refreshes the display.
     */
    private boolean refreshPending = true;
    private JLabel titleLabel = new JLabel();
    private JLabel userNameLabel = new JLabel();
    private JLabel passwordLabel = new JLabel();
    private JLabel confirmPasswordLabel = new JLabel();
    private JLabel passPhraseLabel = new JLabel();
    private JLabel confirmPassPhraseLabel = new JLabel();
    private JPanel buttonPanel = new JPanel();
    private JPanel centerPanel = new JPanel();
    private JPanel trapTypesPanel = new JPanel();
    private JButton saveButton = new JButton();
    private JButton cancelButton = new JButton();
    private BorderLayout centerLayout = new BorderLayout();
    private JPanel tablePanel = new JPanel();
    private JPanel northPanel = new JPanel();
    /**
     * This field and the other fields without private are package-private, so other classes in
     * lordafen can reach these controls directly.
     */
    JCheckBox authFailureCheck = new JCheckBox();
    JCheckBox enableTrapCheck = new JCheckBox();
    private GridBagLayout northLayout = new GridBagLayout();
    private JScrollPane tableScrollPane = new JScrollPane();
    private GridBagLayout mainLayout = new GridBagLayout();
    /**
     * Created in the constructor over tableModel. Its column indices 0 to 3 are display columns,
     * not SNMP table columns, which is why fillFieldsFromRow uses 0 to 3.
     */
    JTable trapTable;
    /**
     * Used for the scalar trap switches through setObjectID followed by snmpGet, snmpGetNext or
     * snmpSet. snmpTable receives its own copy of this target's credentials in the constructor.
     */
    private SnmpTarget target;
    /**
     * Backed by tableData and columnNames through setDataVector in the constructor.
     */
    private SnmpTableModel tableModel = new SnmpTableModel();
    /**
     * Holds the agent's trap receiver table. refreshTable copies its rows into tableData, and
     * addTableEntry appends to it.
     */
    SnmpTable snmpTable = new SnmpTable();
    private JLabel commentLabel = new JLabel();
    private JLabel communityLabel = new JLabel();
    JNewPasswordField communityField = new JNewPasswordField();
    private GridBagLayout entryFormLayout = new GridBagLayout();
    JPanel addEntryPanel = new JPanel();
    private BorderLayout headerLayout = new BorderLayout();
    JButton okButton = new JButton();
    private JLabel ipAddressLabel = new JLabel();
    private JTextField commentField = new JTextField();
    private JPanel southPanel = new JPanel();
    JLabel addEntryLabel = new JLabel();
    private JPanel headerPanel = new JPanel();
    private JComboBox statusCombo = new JComboBox();
    private JTextField ipAddressField = new JTextField();
    private JPanel entryFormPanel = new JPanel();
    private JButton closeButton = new JButton();
    private BorderLayout addEntryLayout = new BorderLayout();
    private JLabel statusLabel = new JLabel();
    private JPanel actionPanel = new JPanel();
    private JLabel actionLabel = new JLabel();
    JComboBox actionCombo = new JComboBox();
    /**
     * ImageIcon with a file name reads from a path relative to the working directory, so the icon
     * shows only when the program runs from the directory that contains img.
     */
    private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
    private JButton addRowButton = new JButton();
    private GridBagLayout actionLayout = new GridBagLayout();
    private GridBagLayout tableLayout = new GridBagLayout();
    /**
     * Each element is a row vector for trapTable. refreshTable rebuilds it in place, so each inner
     * vector must hold four cells in columnNames order.
     */
    private Vector tableData = new Vector();
    /**
     * Four names, filled in the constructor; their count must equal the number of cells
     * refreshTable puts in each row.
     */
    private Vector columnNames = new Vector();
    /**
     * Receives every success or failure report through setStatusMsg. Its first argument is true
     * only in loadStatus and false in readEntryFields, addTableEntry and applyTrapSettings.
     */
    final interfaceStatus interfaceStatus;
    private JLabel confirmCommunityLabel = new JLabel();
    JNewPasswordField communityConfirmField = new JNewPasswordField();
    JNewPasswordField authPasswordConfirmField = new JNewPasswordField();
    JNewPasswordField privPasswordConfirmField = new JNewPasswordField();
    JNewPasswordField privPasswordField = new JNewPasswordField();
    JNewPasswordField authPasswordField = new JNewPasswordField();
    JTextField userNameField = new JNewPasswordField();
    private GridLayout trapTypesLayout = new GridLayout();
    JCheckBox configurationCheck = new JCheckBox();
    JCheckBox operationalCheck = new JCheckBox();
    JCheckBox imageCheck = new JCheckBox();
    JCheckBox wirelessCheck = new JCheckBox();
    JCheckBox tftpCheck = new JCheckBox();
    JCheckBox securityCheck = new JCheckBox();
    JCheckBox flashCheck = new JCheckBox();
    private JLabel versionLabel = new JLabel();
    /**
     * Index 0 is 2c and index 1 is 3. readEntryFields turns the index into a version code by
     * adding one, and fillFieldsFromRow maps a row's version back to an index.
     */
    JComboBox versionCombo = new JComboBox();
    
    /**
     * Builds the panel for one agent. The SnmpTable is configured and loaded before the layout is
     * built, and the whole layout is assembled inside one try block, so an exception stops the
     * remaining setup and is only printed.
     */
    public apconfiguratorTrap(SnmpTarget target, 
                              interfaceStatus interfaceStatus) {
        this.interfaceStatus = interfaceStatus;
        this.target = target;
        
        // The table gets the same version, community, principal, passwords and host as target, so
        // table rows go to the same agent as the scalar switches.
        snmpTable.setSnmpVersion(target.getSnmpVersion());
        this.snmpTable.setCommunity(target.getCommunity());
        this.snmpTable.setPrincipal(target.getPrincipal());
        this.snmpTable.setAuthPassword(target.getAuthPassword());
        this.snmpTable.setPrivPassword(target.getPrivPassword());
        // The authentication protocol is set to a fixed code here, not copied from target like the
        // other settings.
        this.snmpTable.setAuthProtocol(21);
        this.snmpTable.setTargetHost(target.getTargetHost());
        
        // The library's v3 tables are created only when the copied version is 3; for other
        // versions this step is skipped.
        if (this.snmpTable.getSnmpVersion() == 3) {
            this.snmpTable.create_v3_tables();
        }
        
        // If loadMibs throws, the addSnmpTableListener call after it is skipped as well.
        // tableChanged then never runs, the receiver table is never filled from events, and the
        // exception is discarded without a message.
        try { 
             this.snmpTable.loadMibs(mib);
             this.snmpTable.addSnmpTableListener(this);
        }
        catch (Exception exc) {}
        try {	
        	// Every listener object is constructed with this panel. TrapShownListener is added as
        	// a component listener on the panel itself, so it responds to component events of the
        	// panel rather than to a button.
        	addRowButton.addActionListener(new TrapTableActionListener(this));
        	saveButton.addActionListener(
            new TrapSaveListener(this));
        cancelButton.addActionListener(
            new TrapCloseListener(this));
        this.addComponentListener(
            new TrapShownListener(this));

        okButton.addActionListener(
            new TrapActionListener(this));
        closeButton.addActionListener(
            new TrapCancelListener(this));
    

            communityLabel.setFont(new Font("Dialog",
                                            Font.PLAIN,
                                            12));
            communityLabel.setText("Community");
            commentField.setBorder(
                BorderFactory.createLoweredBevelBorder());
            // Several credential fields start disabled. TrapModeToggler, registered on
            // versionCombo below, is the listener attached to version changes.
            communityConfirmField.setEnabled(false);
            communityConfirmField.setBorder(
                BorderFactory.createLoweredBevelBorder());
            confirmCommunityLabel.setFont(new Font("Dialog",
                                                   Font.PLAIN,
                                                   12));
            confirmCommunityLabel.setText("Confirm");
            // Two columns by four rows give eight cells for the seven trap-type check boxes.
            // GridLayout fills the cells row by row in the order the boxes are added further down.
            trapTypesPanel.setLayout(trapTypesLayout);
            trapTypesLayout.setColumns(2);
            trapTypesLayout.setRows(4);
            configurationCheck.setFont(new Font("Dialog",
                                                Font.PLAIN,
                                                12));
            configurationCheck.setText("Configuration");
            operationalCheck.setFont(new Font("Dialog",
                                              Font.PLAIN,
                                              12));
            operationalCheck.setText("Operational");
            imageCheck.setFont(new Font("Dialog",
                                        Font.PLAIN,
                                        12));
            imageCheck.setText("Image");
            wirelessCheck.setFont(new Font("Dialog",
                                           Font.PLAIN,
                                           12));
            wirelessCheck.setText("Wireless");
            tftpCheck.setFont(new Font("Dialog",
                                       Font.PLAIN,
                                       12));
            tftpCheck.setText("TFTP");
            securityCheck.setFont(new Font("Dialog",
                                           Font.PLAIN,
                                           12));
            securityCheck.setText("Security");
            flashCheck.setFont(new Font("Dialog", Font.PLAIN, 12));
            flashCheck.setText("Flash");
            trapTypesPanel.setBorder(BorderFactory.createEtchedBorder());
            versionLabel.setFont(new Font("Dialog",
                                          Font.PLAIN,
                                          12));
            versionLabel.setText("Version");
            versionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            // The listener is registered before the items are added, so adding the first item,
            // which becomes the selection, can already send TrapModeToggler an item event.
            versionCombo.addItemListener(new TrapModeToggler(this));
            confirmPasswordLabel.setFont(new Font("Dialog",
                                                  Font.PLAIN,
                                                  12));
            confirmPasswordLabel.setText("Confirm");
            confirmPassPhraseLabel.setFont(new Font("Dialog",
                                                    Font.PLAIN,
                                                    12));
            confirmPassPhraseLabel.setText("Confirm");
            userNameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            userNameLabel.setText("User Name");
            passPhraseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            passPhraseLabel.setText("Pass Phrase");
            passwordLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            passwordLabel.setText("Password");
            privPasswordField.setEnabled(false);
            privPasswordField.setBorder(
                BorderFactory.createLoweredBevelBorder());
            userNameField.setEnabled(false);
            userNameField.setBorder(BorderFactory.createLoweredBevelBorder());
            privPasswordConfirmField.setEnabled(false);
            privPasswordConfirmField.setBorder(
                BorderFactory.createLoweredBevelBorder());
            authPasswordConfirmField.setBorder(
                BorderFactory.createLoweredBevelBorder());
            authPasswordField.setEnabled(false);
            authPasswordField.setBorder(
                BorderFactory.createLoweredBevelBorder());
            entryFormPanel.setEnabled(false);
            communityField.setEnabled(false);
            // These four names match the cells refreshTable keeps from each SNMP row: columns 0,
            // 5, 6 and 7, in that order.
            columnNames.add("IP Address");
            columnNames.add("Version");
            columnNames.add("Comment");
            columnNames.add("Active");
            addRowButton.setFont(new Font("Dialog", Font.BOLD, 11));
            refreshButton.setMargin(new Insets(2, 0, 2, 0));
            addRowButton.setMargin(new Insets(0, 0, 0, 0));
            addRowButton.setText(">>");
            // The model is given the tableData vector itself, which refreshTable later clears and
            // refills instead of calling setDataVector again.
            tableModel.setDataVector(tableData, columnNames);
            trapTable = new JTable(tableModel);
            // Mouse clicks on the table go to TrapEditClickListener. fillFieldsFromRow works from
            // the table's current selection.
            trapTable.addMouseListener(
                new TrapEditClickListener(this));
            titleLabel.setFont(new Font("Dialog", Font.BOLD, 20));
            titleLabel.setText("SNMP Trap");
            this.setLayout(mainLayout);
            saveButton.setText("Save changes");
            cancelButton.setText("Cancel");
            centerPanel.setLayout(centerLayout);
            northPanel.setLayout(northLayout);
            authFailureCheck.setFont(new Font("Dialog", Font.PLAIN, 12));
            authFailureCheck.setText("Enable Trap on Authentication Failure");
            enableTrapCheck.setFont(new Font("Dialog",
                                             Font.PLAIN,
                                             12));
            enableTrapCheck.setText("Enable Trap ?");
            tablePanel.setLayout(tableLayout);
            tablePanel.setBorder(new TitledBorder(new EtchedBorder(),
                                                  "SNMP Trap Table",
                                                  TitledBorder.LEFT,
                                                  TitledBorder.TOP,
                                                  new Font("Dialog",
                                                           Font.BOLD,
                                                           15)));
            commentLabel.setText("Comment");
            commentLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            addEntryPanel.setBorder(BorderFactory.createEtchedBorder());
            addEntryPanel.setLayout(addEntryLayout);
            okButton.setText("OK");
            ipAddressLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            ipAddressLabel.setText("IP Address");
            communityField.setBorder(BorderFactory.createLoweredBevelBorder());
            communityField.setText("");
            addEntryLabel.setFont(new Font("Dialog", Font.BOLD, 13));
            addEntryLabel.setText("Add Table Entry");
            headerPanel.setLayout(headerLayout);
            statusCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            ipAddressField.setBorder(BorderFactory.createLoweredBevelBorder());
            ipAddressField.setText("");
            entryFormPanel.setLayout(entryFormLayout);
            closeButton.setFont(new Font("Dialog", Font.BOLD, 11));
            closeButton.setMargin(new Insets(2, 5, 2, 5));
            closeButton.setText("X");
            statusLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            statusLabel.setText("Status");
            tableScrollPane.setPreferredSize(new Dimension(452, 100));
            actionPanel.setLayout(actionLayout);
            actionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
            actionLabel.setText("Action");
            actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            // Order matters here. readEntryFields writes the index plus one, so Enable becomes 1
            // and Disable becomes 2. fillFieldsFromRow picks index 0 for row values starting with
            // "enable".
            statusCombo.addItem("Enable");
            statusCombo.addItem("Disable");
            // In readEntryFields, index 0 (2c) becomes version code 1 and uses the community pair.
            // Index 1 (3) becomes code 2 and uses the user name and the two password pairs.
            versionCombo.addItem("2c");
            versionCombo.addItem("3");
            // The main grid puts the title in row 0 and the center panel in row 2, and nothing is
            // placed in row 1. The center panel has both weights at 1.0, so it takes any extra
            // space.
            this.add(titleLabel,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,
                                            new Insets(0,
                                                       15,
                                                       0,
                                                       10),
                                            360, 15));
            buttonPanel.add(saveButton, null);
            buttonPanel.add(cancelButton, null);
            this.add(centerPanel,
                     new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,
                                            new Insets(0,
                                                       15,
                                                       0,
                                                       10),
                                            134, 10));
            centerPanel.add(tablePanel, BorderLayout.CENTER);
            // tablePanel stacks four rows: the refresh button at row 0, this scroll pane at row 1,
            // the action row at row 2 and the add-entry panel at row 3. Only the scroll pane has
            // vertical weight, so extra height goes to the table.
            tablePanel.add(tableScrollPane,
                           new GridBagConstraints(0, 1, 1, 1, 1.0,
                                                  1.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.BOTH,
                                                  new Insets(0,
                                                             0,
                                                             0,
                                                             0),
                                                  -89, 0));
            tablePanel.add(addEntryPanel,
                           new GridBagConstraints(0, 3, 1, 1, 1.0,
                                                  0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.BOTH,
                                                  new Insets(5,
                                                             10,
                                                             0,
                                                             10),
                                                  68, 0));
            // The entry form grid has IP address on row 0, version on row 1, community and its
            // confirmation on row 2, user name on row 3, password and confirmation on row 4, pass
            // phrase and confirmation on row 5, comment on row 6 and status on row 7. Confirm
            // labels and fields sit in columns 2 and 3 beside their pair. The address, comment and
            // status fields span three columns.
            entryFormPanel.add(ipAddressLabel,
                               new GridBagConstraints(0, 0, 1, 1, 0.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(0,
                                                                 3,
                                                                 0,
                                                                 0),
                                                      10, 2));
            entryFormPanel.add(ipAddressField,
                               new GridBagConstraints(1, 0, 3, 1, 1.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0,
                                                                 0,
                                                                 0,
                                                                 1),
                                                      177, 2));
            entryFormPanel.add(communityLabel,
                               new GridBagConstraints(0, 2, 1, 1, 0.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(0,
                                                                 3,
                                                                 0,
                                                                 0),
                                                      10, 2));
            entryFormPanel.add(communityField,
                               new GridBagConstraints(1, 2, 1, 1, 1.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0,
                                                                 0,
                                                                 0,
                                                                 1),
                                                      177, 2));
            entryFormPanel.add(confirmCommunityLabel,
                               new GridBagConstraints(2, 2, 1, 1, 0.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(0,
                                                                 3,
                                                                 0,
                                                                 0),
                                                      10, 2));
            entryFormPanel.add(communityConfirmField,
                               new GridBagConstraints(3, 2, 1, 1, 1.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0,
                                                                 0,
                                                                 0,
                                                                 1),
                                                      177, 2));
            entryFormPanel.add(userNameLabel,
                               new GridBagConstraints(0, 3, 1, 1, 0.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(0,
                                                                 3,
                                                                 0,
                                                                 0),
                                                      10, 2));
            entryFormPanel.add(userNameField,
                               new GridBagConstraints(1, 3, 1, 1, 1.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0,
                                                                 0,
                                                                 0,
                                                                 1),
                                                      177, 2));
            entryFormPanel.add(passwordLabel,
                               new GridBagConstraints(0, 4, 1, 1, 0.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(0,
                                                                 3,
                                                                 0,
                                                                 0),
                                                      10, 2));
            entryFormPanel.add(authPasswordField,
                               new GridBagConstraints(1, 4, 1, 1, 1.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0,
                                                                 0,
                                                                 0,
                                                                 1),
                                                      177, 2));
            entryFormPanel.add(confirmPasswordLabel,
                               new GridBagConstraints(2, 4, 1, 1, 0.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(0,
                                                                 3,
                                                                 0,
                                                                 0),
                                                      10, 2));
            entryFormPanel.add(authPasswordConfirmField,
                               new GridBagConstraints(3, 4, 1, 1, 1.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0,
                                                                 0,
                                                                 0,
                                                                 1),
                                                      177, 2));
            entryFormPanel.add(passPhraseLabel,
                               new GridBagConstraints(0, 5, 1, 1, 0.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(0,
                                                                 3,
                                                                 0,
                                                                 0),
                                                      0, 2));
            entryFormPanel.add(privPasswordField,
                               new GridBagConstraints(1, 5, 1, 1, 1.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0,
                                                                 0,
                                                                 0,
                                                                 1),
                                                      177, 2));
            entryFormPanel.add(confirmPassPhraseLabel,
                               new GridBagConstraints(2, 5, 1, 1, 0.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(0,
                                                                 3,
                                                                 0,
                                                                 0),
                                                      10, 2));
            entryFormPanel.add(privPasswordConfirmField,
                               new GridBagConstraints(3, 5, 1, 1, 1.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0,
                                                                 0,
                                                                 0,
                                                                 1),
                                                      177, 2));
            // The >> button sits in column 2 of the action row, to the right of the label and
            // combo that are added later at columns 0 and 1.
            actionPanel.add(addRowButton,
                            new GridBagConstraints(2, 0, 1, 1, 0.0,
                                                   1.0,
                                                   GridBagConstraints.EAST,
                                                   GridBagConstraints.VERTICAL,
                                                   new Insets(0,
                                                              0,
                                                              0,
                                                              0),
                                                   10, 3));
            tablePanel.add(refreshButton,
                           new GridBagConstraints(0, 0, 1, 1, 0.0,
                                                  0.0,
                                                  GridBagConstraints.EAST,
                                                  GridBagConstraints.NONE,
                                                  new Insets(0,
                                                             0,
                                                             0,
                                                             2),
                                                  2, 0));
            entryFormPanel.add(commentLabel,
                               new GridBagConstraints(0, 6, 1, 1, 0.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(0,
                                                                 3,
                                                                 0,
                                                                 0),
                                                      10, 2));
            entryFormPanel.add(commentField,
                               new GridBagConstraints(1, 6, 3, 1, 1.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0,
                                                                 0,
                                                                 0,
                                                                 1),
                                                      177, 2));
            entryFormPanel.add(statusLabel,
                               new GridBagConstraints(0, 7, 1, 1, 0.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(0,
                                                                 3,
                                                                 3,
                                                                 0),
                                                      10, 2));
            entryFormPanel.add(statusCombo,
                               new GridBagConstraints(1, 7, 3, 1, 1.0,
                                                      0.0,
                                                      GridBagConstraints.CENTER,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0,
                                                                 0,
                                                                 3,
                                                                 1),
                                                      157, 2));
            entryFormPanel.add(versionLabel,
                               new GridBagConstraints(0, 1, 1, 1, 0.0,
                                                      0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.NONE,
                                                      new Insets(0,
                                                                 3,
                                                                 0,
                                                                 0),
                                                      0, 0));
            entryFormPanel.add(versionCombo,
                               new GridBagConstraints(1, 1, 1, 1, 0.0,
                                                      0.0,
                                                      GridBagConstraints.CENTER,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0,
                                                                 0,
                                                                 0,
                                                                 0),
                                                      0, 0));
            // The add-entry panel is a bordered box: the heading and the X button on top, the
            // entry form in the middle, and OK at the bottom.
            addEntryPanel.add(southPanel, BorderLayout.SOUTH);
            southPanel.add(okButton, null);
            addEntryPanel.add(headerPanel, BorderLayout.NORTH);
            addEntryPanel.add(entryFormPanel, BorderLayout.CENTER);
            headerPanel.add(addEntryLabel, BorderLayout.CENTER);
            headerPanel.add(closeButton, BorderLayout.EAST);
            // The first item is a prompt, which leaves Add, Edit and Delete at indices 1, 2 and 3.
            actionCombo.addItem("Please select an action..");
            actionCombo.addItem("Add");
            actionCombo.addItem("Edit");
            actionCombo.addItem("Delete");
            tablePanel.add(actionPanel,
                           new GridBagConstraints(0, 2, 1, 1, 1.0,
                                                  0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(0,
                                                             0,
                                                             0,
                                                             0),
                                                  308, 3));
            actionPanel.add(actionLabel,
                            new GridBagConstraints(0, 0, 1, 1, 0.0,
                                                   0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0,
                                                              0,
                                                              0,
                                                              0),
                                                   10, 3));
            actionPanel.add(actionCombo,
                            new GridBagConstraints(1, 0, 1, 1, 1.0,
                                                   0.0,
                                                   GridBagConstraints.CENTER,
                                                   GridBagConstraints.HORIZONTAL,
                                                   new Insets(0,
                                                              0,
                                                              0,
                                                              0),
                                                   308, 1));
            tableScrollPane.getViewport().add(trapTable, null);
            centerPanel.add(northPanel, BorderLayout.NORTH);
            // The north area stacks the master enable box, the trap-type grid, the authentication
            // failure box and the save and cancel buttons in rows 0 to 3.
            northPanel.add(enableTrapCheck,
                           new GridBagConstraints(0, 0, 2, 1, 0.0,
                                                  0.0,
                                                  GridBagConstraints.WEST,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(0,
                                                             0,
                                                             0,
                                                             0),
                                                  55, 0));
            northPanel.add(trapTypesPanel,
                           new GridBagConstraints(0, 1, 2, 1, 0.0,
                                                  0.0,
                                                  GridBagConstraints.WEST,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(0,
                                                             5,
                                                             0,
                                                             5),
                                                  10, 2));
            // Added in this order, the two-column grid shows Configuration and Flash, then
            // Security and TFTP, then Wireless and Image, and then Operational alone.
            trapTypesPanel.add(configurationCheck, null);
            trapTypesPanel.add(flashCheck, null);
            trapTypesPanel.add(securityCheck, null);
            trapTypesPanel.add(tftpCheck, null);
            trapTypesPanel.add(wirelessCheck, null);
            trapTypesPanel.add(imageCheck, null);
            trapTypesPanel.add(operationalCheck, null);
            northPanel.add(authFailureCheck,
                           new GridBagConstraints(0, 2, 1, 1, 0.0,
                                                  0.0,
                                                  GridBagConstraints.WEST,
                                                  GridBagConstraints.NONE,
                                                  new Insets(0,
                                                             0,
                                                             0,
                                                             0),
                                                  10, 2));
            northPanel.add(buttonPanel,
                           new GridBagConstraints(0, 3, 2, 1, 1.0,
                                                  0.0,
                                                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.HORIZONTAL,
                                                  new Insets(0,
                                                             0,
                                                             0,
                                                             0),
                                                  176, 1));
            // The form is built but hidden. addTableEntry hides it again after a successful add.
            this.addEntryPanel.setVisible(false);
        }

        catch (Exception exc) {
            // Any exception during layout is only printed, and the components added before it stay
            // in place.
            exc.printStackTrace();
        }
    }

    /**
     * Reads nine consecutive values from the agent, starting at the first trap switch object, and
     * sets the check boxes from them. It reports failure and returns on the first null reply
     * before any box is changed, so a failed read leaves all boxes as they were.
     */
    final void loadStatus() {
        boolean status;
        String[] statusValues = new String[9];

        // snmpGet fetches this object. The eight snmpGetNext calls below are relied on to step
        // through the objects that follow it, one per call, in the agent's order.
        target.setObjectID(".1.3.6.1.4.1" + header + "2.27.1.0");
        statusValues[0] = target.snmpGet();

        if (statusValues[0] == null) {
            interfaceStatus.setStatusMsg(true, false);
            return;
        }
        // Indices 1 to 8 are filled in order. A null at any index stops the read with the same
        // failure report as a null first value.
        for (int i = 1; i < statusValues.length; i++) {
            statusValues[i] = target.snmpGetNext();
            if (statusValues[i] == null) {
                interfaceStatus.setStatusMsg(true, false);
                return;
            }
        }
        // now set the check box values
        status = statusValues[0].endsWith("(1)");
        enableTrapCheck.setSelected(status);
        status = statusValues[1].endsWith("(1)");
        configurationCheck.setSelected(status);
        status = statusValues[2].endsWith("(1)");
        securityCheck.setSelected(status);
        status = statusValues[3].endsWith("(1)");
        wirelessCheck.setSelected(status);
        status = statusValues[4].endsWith("(1)");
        operationalCheck.setSelected(status);
        status = statusValues[5].endsWith("(1)");
        flashCheck.setSelected(status);
        status = statusValues[6].endsWith("(1)");
        tftpCheck.setSelected(status);
        status = statusValues[7].endsWith("(1)");
        imageCheck.setSelected(status);
        status = statusValues[8].endsWith("(1)");
        authFailureCheck.setSelected(status);

        // Success is reported only after all nine boxes are set.
        interfaceStatus.setStatusMsg(true, true);
    }

    /**
     * Collects the add-entry form into the nine values that addTableEntry writes as columns 2 to
     * 10: IP address, community, user name, auth password, priv password, version code, comment,
     * status code and a fixed "1". Returns null when the address fails checkType or a confirmation
     * does not match. Only a mismatch shows a dialog and reports failure.
     */
    final String[] readEntryFields() {
        String[] values = new String[9];
        String confirmCommunity = "";
        String confirmAuthPassword = "";
        String confirmPrivPassword = "";
        
        values[0] = ipAddressField.getText();
        // The version index plus one, as a string: 2c gives "1" and 3 gives "2".
        values[5] = (versionCombo.getSelectedIndex()+1)+"";
        // An address rejected by checkType returns null with no dialog and no status report, and
        // addTableEntry then simply returns.
        if (!new checkType().checkIPAddressType(values[0])) {
            return null;
        }

        // With the two items added in the constructor, the code is "1" or "2". For "1", only the
        // community pair is read and the three v3 slots get empty strings; for "2", the community
        // slot is emptied instead.
        if (values[5].equals("1")) {
            values[1] = communityField.getOtherText();
            confirmCommunity = communityConfirmField.getOtherText();

            // A plain string comparison: an empty community with an empty confirmation passes.
            if (!values[1].equals(confirmCommunity)) {
                JOptionPane.showMessageDialog(this,
                                              "Please reconfirm your password!",
                                              "Error",
                                              JOptionPane.ERROR_MESSAGE);
                interfaceStatus.setStatusMsg(false, false);
                return null;
            }
            values[2] = "";
            values[3] = "";
            values[4] = "";
        } else if (values[5].equals("2")) {
            values[1] = "";
            values[2] = userNameField.getText();
            values[3] = authPasswordField.getOtherText();
            confirmAuthPassword = authPasswordConfirmField.getOtherText();
            values[4] = privPasswordField.getOtherText();
            confirmPrivPassword = privPasswordConfirmField.getOtherText();
            // Both pairs must match; a mismatch in either one shows the same dialog. The user name
            // is taken without any check.
            if (!((values[3].equals(confirmAuthPassword)) &&
                  (values[4].equals(confirmPrivPassword)))) {
                JOptionPane.showMessageDialog(this,
                                              "Please reconfirm your password!",
                                              "Error",
                                              JOptionPane.ERROR_MESSAGE);
                interfaceStatus.setStatusMsg(false, false);
                return null;
            }
        }
        // These three slots are filled for both versions. The status code is "1" for Enable and
        // "2" for Disable.
        values[6] = commentField.getText();
        values[7] = (statusCombo.getSelectedIndex() + 1) + "";
        values[8] = "1";

        return values;
    }

    /**
     * Copies the rows snmpTable holds now into tableData, keeping SNMP columns 0, 5, 6 and 7 as
     * the four display columns. tableChanged and addTableEntry call it. An exception from the SNMP
     * table is printed and leaves whatever rows were already rebuilt.
     */
    final void refreshTable() {
        int rowCount;
        Vector tableRowData;
        Vector tableRowData2;

        try {
            // The row count is read once, before the vector is cleared, and bounds the copy loop
            // below.
            rowCount = snmpTable.getRowCount();
            tableRowData = new Vector();
            tableRowData2 = null;

            // Clearing first means the early return below leaves tableData empty rather than
            // holding the previous rows.
            if (this.tableData.size() > 0) {
                this.tableData.removeAllElements();
            }

            // A null first cell is treated as an empty table, whatever getRowCount returned.
            if (snmpTable.getValueAt(0, 0) == null) {
                return;
            }
            // The table is hidden while its backing vector is refilled, then revalidated and shown
            // again so it displays the new rows.
            this.trapTable.setVisible(false);


            // Example: an SNMP row with columns 0 to 7 becomes a display row of its columns 0, 5,
            // 6 and 7; no column past 7 is read.
            for (int i = 0; i < rowCount; i++) {
                tableRowData2 = new Vector();
                // columns 1..4 of the SNMP table are not shown
                for (int j = 0; j < 8; j++) {
                    if (j >= 1 && j <= 4)
                        continue;
                    else
                        tableRowData2.addElement(snmpTable.getValueAt(i, j));
                }
                this.tableData.addElement(tableRowData2);
            }

            trapTable.revalidate();
            this.trapTable.setVisible(true);
        }

        catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Resets every input on the add-entry form. Setting versionCombo back to index 0 sends
     * TrapModeToggler an item event only when the selection actually changes.
     */
    final void clearEntryFields() {
        ipAddressField.setText("");
        communityField.setText("");
        commentField.setText("");
        communityConfirmField.setText("");
        statusCombo.setSelectedIndex(0);
        versionCombo.setSelectedIndex(0);
        userNameField.setText("");
        authPasswordField.setText("");
        privPasswordField.setText("");
        authPasswordConfirmField.setText("");
        privPasswordConfirmField.setText("");
    }

    /**
     * Loads the selected table row into the form. Only address, version, comment and status come
     * from the row, so the community, user name and password fields stay empty after the clear at
     * the start. With no selection, the form is left cleared.
     */
    final void fillFieldsFromRow() {
        int selectedRow;

        clearEntryFields();
        selectedRow = trapTable.getSelectedRow();

        if (selectedRow == -1) {
            clearEntryFields();
            return;
        }

        ipAddressField.setText((trapTable.getValueAt(selectedRow, 0)).toString());
        // Display column 1 holds SNMP column 5. A value ending in "(1)" selects index 0 (2c), and
        // anything else selects index 1 (3).
        versionCombo.setSelectedIndex(trapTable.getValueAt(selectedRow,
                                                        1).toString().endsWith("(1)") ?
                                   0 : 1);
        commentField.setText((trapTable.getValueAt(selectedRow, 2)).toString());
        // Display column 3 holds SNMP column 7. The test is case-sensitive, so only text starting
        // with lowercase "enable" selects Enable; everything else selects Disable.
        statusCombo.setSelectedIndex(trapTable.getValueAt(selectedRow,
                                                          3).toString().startsWith("enable") ?
                                     0 : 1);
    }

    /**
     * Appends one receiver row built from the form. It validates through readEntryFields, writes
     * the nine values as a new row, asks snmpTable to reload, rebuilds the display, reports
     * success and hides the form.
     */
    final void addTableEntry() {
        int rows;
        String[] values;
        String[] indices = new String[9];

        values = this.readEntryFields();

        if (values == null) {
            return;
        }
        // The new row's instance index is the current row count. Example: with 3 rows, i = 0 gives
        // an OID ending in 2.27.10.1.2.3 and i = 8 gives one ending in 2.27.10.1.10.3, which
        // covers columns 2 to 10 of instance 3.
        rows = snmpTable.getRowCount();
        for (int i = 0; i < indices.length; i++) {
            indices[i] = ".1.3.6.1.4.1"+header+"2.27.10.1." + (i + 2) + "." + rows;
        }
        try {
            // snmpTable is asked to reload before this.refreshTable copies its rows into the
            // display.
            snmpTable.addRow(false, indices, values);
            snmpTable.refreshTable();
            this.refreshTable();
            interfaceStatus.setStatusMsg(false, true);
            this.addEntryPanel.setVisible(false);
        }

        catch (Exception exc) {
            // Any exception from the add or from either refresh ends here, with the form still
            // visible and its fields unchanged.
            interfaceStatus.setStatusMsg(false, false);
        }
    }

    final void applyTrapSettings(String[] values) {
        for (int i = 0; i < 9; i++) {
            try {
                target.setObjectID(".1.3.6.1.4.1"+header+"2.27." + (i + 1) + ".0");
                if (target.snmpSet(values[i]) == null) {
                    interfaceStatus.setStatusMsg(false, false);
                    return;
                }
            }

            catch (DataException exc) {
                interfaceStatus.setStatusMsg(false, false);
                return;
            }
        }
        // Success is reported only after all nine sets return a non-null reply.
        interfaceStatus.setStatusMsg(false, true);
    }


    /**
     * Only end-of-table events are acted on, and they alternately refresh and skip. Example:
     * refreshPending starts true, so the first end event refreshes and sets it false, the second
     * only sets it back to true, and the third refreshes again.
     */
    public void tableChanged(SnmpTableEvent event) {
        if (event.isEndOfTable()) {
            if (this.refreshPending) {
                this.refreshTable();
                this.refreshPending = false;
            } else {
                this.refreshPending = true;
            }
        }
    }
}
