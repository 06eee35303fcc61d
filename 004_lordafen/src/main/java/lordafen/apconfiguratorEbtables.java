/*
 * Lists and edits the rows of a 20-column SNMP table of filter rules held by an agent, where each
 * rule has an Allow or Deny target, interfaces, MAC, IP, protocol and port matches. The
 * constructor copies connection settings from an SnmpTarget into an SnmpTable, registers the panel
 * as its listener and builds a list with a hidden entry form. fetchTable starts a retrieval, and
 * on end-of-table events tableChanged calls rebuildTableModel, which splits every SNMP row into
 * six shown columns (rowData) and fourteen hidden ones (rawRows) kept in the same row order.
 * fillFormFromRow reads both vectors back into the form. saveSelectedRow turns the form into
 * column values through buildEntryValues, writes them to the SnmpTable and rebuilds the list.
 * loadInterfaces must fill the interface combo boxes before the form is cleared, filled or saved.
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
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.checkType;

/**
 * Implements SnmpTableListener so the SnmpTable it owns reports its progress to tableChanged.
 */
public class apconfiguratorEbtables extends JPanel implements SnmpTableListener {

    /**
     * MIB loaded into snmpTable in the constructor; a failure to load it is caught and ignored.
     */
    private String mibName = apconfiguratorConstant.MIB;
    /**
     * Concatenated between the enterprises prefix and a fixed suffix in fetchTable with no
     * separators added, so it must begin and end with its own dot for the result to be a
     * well-formed OID.
     */
    final String headerOid = apconfiguratorConstant.HEADER;
    /**
     * Flipped by each end-of-table event; the list is rebuilt only when this is true at that
     * moment, so the first, third, fifth and later odd events rebuild while the even ones only
     * reset the flag.
     */
    private boolean refreshPending = true;
    private JLabel titleLabel = new JLabel();
    private JPanel centerPanel = new JPanel();
    private BorderLayout centerLayout = new BorderLayout();
    private JPanel listPanel = new JPanel();
    private JScrollPane tableScrollPane = new JScrollPane();
    private GridBagLayout mainLayout = new GridBagLayout();
    private JPanel actionPanel = new JPanel();
    JPanel formPanel = new JPanel();
    private JPanel fieldsPanel = new JPanel();
    private BorderLayout formLayout = new BorderLayout();
    private GridBagLayout listLayout = new GridBagLayout();
    private JLabel targetLabel = new JLabel();
    private JLabel sourceIfaceLabel = new JLabel();
    private JLabel destIfaceLabel = new JLabel();
    private JLabel commentLabel = new JLabel();
    private JComboBox policyCombo = new JComboBox();
    private JComboBox destIfaceCombo = new JComboBox();
    private JComboBox sourceIfaceCombo = new JComboBox();
    private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
    private JButton expandButton = new JButton();
    /**
     * The texts passed to these seven constructors are replaced by setText calls in the panel
     * constructor before the panel is shown.
     */
    private JLabel matchMacLabel = new JLabel("Net End");
    private JLabel sourceMaskLabel = new JLabel("Netmask");
    private JLabel destMacLabel = new JLabel("Max Lease Time");
    private JLabel destMaskLabel = new JLabel("Default Lease Time");
    private JLabel protocolLabel = new JLabel("Domain");
    private JLabel ipProtocolLabel = new JLabel("DNS");
    private JLabel sourcePortStartLabel = new JLabel("Comment");
    /**
     * Created in the constructor over tableModel; its selected row index is used unchanged as the
     * index into rawRows and snmpTable, which holds only while no row sorter reorders the view.
     */
    JTable entryTable;
    /**
     * Source of both display vectors and target of saves; each row has 20 columns, the same layout
     * that buildEntryValues produces and rebuildTableModel splits.
     */
    SnmpTable snmpTable = new SnmpTable();
    private SnmpTableModel tableModel = new SnmpTableModel();
    /**
     * One Vector of six values per SNMP row; this same object is handed to tableModel in the
     * constructor and is refilled in place rather than replaced.
     */
    private Vector rowData = new Vector();
    /**
     * Its six names also fix the loop bound in rebuildTableModel: 6 plus 14 gives the 20 SNMP
     * columns read per row.
     */
    private Vector columnNames = new Vector();
    /**
     * Hidden values per row, in SNMP column order 1, 2, 3, 7 to 16 and 19, so rawRows index 0 is
     * column 1, index 3 is column 7 and index 13 is column 19.
     */
    private Vector rawRows = new Vector();
    /**
     * Supplies the connection settings copied into snmpTable and is passed to
     * generateInterfaceList when the interface names are loaded.
     */
    SnmpTarget target;
    private JTextField destMacField = new JTextField();
    private JTextField destIpField = new JTextField();
    private JTextField matchMacField = new JTextField();
    private JTextField sourceIpField = new JTextField();
    private JTextField sourcePortStartField = new JTextField();
    private JTextField commentField = new JTextField();
    /**
     * Fields without an access modifier, such as this one, are reachable from the listener classes
     * of the same package that receive this panel.
     */
    JCheckBox enableCheckBox = new JCheckBox();
    private JComboBox enableCombo = new JComboBox();
    private JPanel buttonPanel = new JPanel();
    JButton okButton = new JButton();
    private GridBagLayout fieldsLayout = new GridBagLayout();
    JLabel addEntryLabel = new JLabel();
    private JPanel headerPanel = new JPanel();
    private BorderLayout headerLayout = new BorderLayout();
    private JButton clearButton = new JButton();
    private JLabel actionLabel = new JLabel();
    JComboBox actionCombo = new JComboBox();
    private GridBagLayout actionLayout = new GridBagLayout();
    /**
     * Receives setStatusMsg calls: first argument true after a fetch and false after a save,
     * second argument true on success.
     */
    final interfaceStatus status;
    private JLabel sourcePortEndLabel = new JLabel();
    private JLabel statusLabel = new JLabel();
    private JLabel sourceMacLabel = new JLabel();
    private JComboBox statusCombo = new JComboBox();
    private JLabel sourceIpLabel = new JLabel();
    private JLabel destIpLabel = new JLabel();
    private JComboBox protocolCombo = new JComboBox();
    private JTextField sourceMaskField = new JTextField();
    private JTextField destMaskField = new JTextField();
    private JComboBox ipProtocolCombo = new JComboBox();
    private JTextField sourcePortEndField = new JTextField();
    private JTextField destPortStartField = new JTextField();
    private JTextField destPortEndField = new JTextField();
    private JLabel destPortStartLabel = new JLabel();
    private JLabel destPortEndLabel = new JLabel();
    private JButton saveButton = new JButton();

    /**
     * Copies version, community, user, passwords and host from target before any request, then
     * builds the UI; an exception during the build is printed and the panel is left as far as it
     * got.
     */
    public apconfiguratorEbtables(SnmpTarget target, interfaceStatus status) {
        this.status = status;
        this.target = target;

        snmpTable.setSnmpVersion(target.getSnmpVersion());
        snmpTable.setCommunity(target.getCommunity());
        snmpTable.setPrincipal(target.getPrincipal());
        snmpTable.setAuthPassword(target.getAuthPassword());
        snmpTable.setPrivPassword(target.getPrivPassword());
        // Set to a fixed value rather than copied from target like the other credentials.
        snmpTable.setAuthProtocol(21);

        snmpTable.setTargetHost(target.getTargetHost());
        // create_v3_tables is called only for version 3, after credentials and host are already in
        // place.
        if (snmpTable.getSnmpVersion() == 3) {
            snmpTable.create_v3_tables();
        }
        // The listener is added only after loadMibs returns; an exception from loadMibs skips the
        // registration as well and is swallowed by the empty catch.
        try {
            snmpTable.loadMibs(mibName);
            snmpTable.addSnmpTableListener(this);
        } catch (Exception e) {
        }

        try {
            expandButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
            refreshButton.setMargin(new Insets(2, 0, 2, 0));
            // Each listener object gets this panel, which is how the package-private fields and
            // final methods below are reached from button, mouse and component events.
            refreshButton.addActionListener(new EbtablesRefreshListener(this));
            expandButton.setMargin(new Insets(0, 0, 0, 0));
            expandButton.setText(">>");
            expandButton.addActionListener(new EbtablesActionListener(this));
            enableCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            enableCheckBox.setText("Enable Ebtable Service? ");
            sourcePortEndLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            sourcePortEndLabel.setText("Source Port End");
            sourcePortStartLabel.setText("Source Port Start");
            statusLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            statusLabel.setText("Status");
            sourceMacLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            sourceMacLabel.setText("Source MAC");
            statusCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            sourceIpLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            sourceIpLabel.setText("Source IP");
            destIpLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            destIpLabel.setText("Destination IP");
            protocolCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            sourceMaskField.setBorder(BorderFactory.createLoweredBevelBorder());
            sourceMaskField.setText("");
            sourceMaskField.setHorizontalAlignment(SwingConstants.LEADING);
            destMaskField.setBorder(BorderFactory.createLoweredBevelBorder());
            destMaskField.setText("");
            destMaskField.setHorizontalAlignment(SwingConstants.LEADING);
            ipProtocolCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            sourcePortEndField.setBorder(BorderFactory.createLoweredBevelBorder());
            sourcePortEndField.setText("");
            destPortEndField.setBorder(BorderFactory.createLoweredBevelBorder());
            destPortEndField.setText("");
            destPortStartField.setBorder(BorderFactory.createLoweredBevelBorder());
            destPortStartField.setText("");
            destPortStartLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            destPortStartLabel.setText("Destination Port Start");
            destPortEndLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            destPortEndLabel.setText("Destination Port End");
            saveButton.setText("Save Changes");
            saveButton.addActionListener(new EbtablesSaveListener(this));
            // Order must match the six SNMP columns that rebuildTableModel copies into each
            // visible row: 0, 4, 5, 6, 17 and 18.
            columnNames.add("Target");
            columnNames.add("Source MAC");
            columnNames.add("Destination MAC");
            columnNames.add("Protocol");
            columnNames.add("Comment");
            columnNames.add("Active");
            // The table model is built over rowData and columnNames, so later changes to rowData
            // feed the JTable without a new model.
            tableModel.setDataVector(rowData, columnNames);
            entryTable = new JTable(tableModel);
            entryTable.addMouseListener(new EbtablesEditClickListener(this));
            titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
            titleLabel.setRequestFocusEnabled(true);
            titleLabel.setText("Ebtables");
            this.setLayout(mainLayout);
            centerPanel.setMaximumSize(new Dimension(32767, 32767));
            centerPanel.setLayout(centerLayout);
            listPanel.setLayout(listLayout);
            listPanel.setBorder(new TitledBorder(new EtchedBorder(), "Ebtables List", 1, 2, new Font("Dialog", Font.BOLD, 15)));
            formPanel.setLayout(formLayout);
            fieldsPanel.setLayout(fieldsLayout);
            targetLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            targetLabel.setText("Target");
            sourceIfaceLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            sourceIfaceLabel.setText("Source Iface");
            destIfaceLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            destIfaceLabel.setText("Destination Iface");
            commentLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            commentLabel.setText("Comment");
            okButton.setText("OK");
            okButton.addActionListener(new OkAction(this));
            policyCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            sourceIfaceCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            destIfaceCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            enableCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            addEntryLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
            addEntryLabel.setText("Add Table Entry");
            headerPanel.setLayout(headerLayout);
            clearButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
            clearButton.setMargin(new Insets(2, 5, 2, 5));
            clearButton.setText("X");
            clearButton.addActionListener(new EbtablesHideListener(this));
            actionPanel.setLayout(actionLayout);
            actionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            actionLabel.setText("Action");
            actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            formPanel.setBorder(BorderFactory.createEtchedBorder());
            sourceMaskLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            sourceMaskLabel.setText("Source Mask");
            matchMacLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            matchMacLabel.setText("Match MAC");
            destMacLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            destMacLabel.setText("Destination MAC");
            destMaskLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            destMaskLabel.setText("Destination Mask");
            protocolLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            protocolLabel.setText("Porotcol");
            ipProtocolLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            ipProtocolLabel.setText("IP Protocol");
            sourcePortStartLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            matchMacField.setBorder(BorderFactory.createLoweredBevelBorder());
            destMacField.setBorder(BorderFactory.createLoweredBevelBorder());
            sourceIpField.setBorder(BorderFactory.createLoweredBevelBorder());
            destIpField.setBorder(BorderFactory.createLoweredBevelBorder());
            sourcePortStartField.setBorder(BorderFactory.createLoweredBevelBorder());
            commentField.setBorder(BorderFactory.createLoweredBevelBorder());
            this.addComponentListener(new EbtablesShownListener(this));
            // Main grid: title in row 0, the check box in row 1, the save button in row 2 and the
            // list area in row 3, the only cell with weighty 1.0, so it takes all extra height.
            this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 359, 15));
            this.add(enableCheckBox, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 359, 2));
            this.add(centerPanel, new GridBagConstraints(0, 3, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 10, 10), 263, 10));
            centerPanel.add(listPanel, BorderLayout.CENTER);
            // Inside the list panel the refresh button sits in row 0, the table in row 1 (the only
            // row that grows), the action bar in row 2 and the entry form in row 3.
            listPanel.add(tableScrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 361, 0));
            listPanel.add(actionPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 166, 0));
            actionPanel.add(expandButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));
            listPanel.add(refreshButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
            actionPanel.add(actionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
            actionPanel.add(actionCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 306, 0));
            listPanel.add(formPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0, 0));
            formPanel.add(fieldsPanel, BorderLayout.CENTER);
            // The form grid uses columns 0 and 2 for labels and columns 1 and 3 to 4 for inputs,
            // one field pair per row from 0 to 11.
            fieldsPanel.add(targetLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 5, 0), 10, 2));
            fieldsPanel.add(policyCombo, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 1), 177, 0));
            fieldsPanel.add(sourceIfaceLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            fieldsPanel.add(sourceIfaceCombo, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            fieldsPanel.add(destIfaceLabel, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            fieldsPanel.add(destIfaceCombo, new GridBagConstraints(3, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            fieldsPanel.add(matchMacLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            fieldsPanel.add(matchMacField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            fieldsPanel.add(sourceMaskLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            fieldsPanel.add(sourceIpField, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            fieldsPanel.add(destMacLabel, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            fieldsPanel.add(destMacField, new GridBagConstraints(3, 3, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            fieldsPanel.add(destIpField, new GridBagConstraints(3, 5, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            fieldsPanel.add(protocolLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 3, 0, 0), 10, 2));
            fieldsPanel.add(ipProtocolLabel, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            fieldsPanel.add(sourcePortStartField, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            fieldsPanel.add(sourcePortStartLabel, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));

            fieldsPanel.add(commentField, new GridBagConstraints(1, 10, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            tableScrollPane.getViewport().add(entryTable);
            // Item order sets the stored codes: buildEntryValues sends the selected index plus
            // one, so Allow is 1 and Deny is 2, and fillFormFromRow maps only a value ending in
            // "(1)" back to Allow.
            policyCombo.addItem("Allow");
            policyCombo.addItem("Deny");

            statusCombo.addItem("Enable");
            statusCombo.addItem("Disable");

            // IPv4, ARP, 802_1Q and PPP become codes 1 to 4; fillFormFromRow reverses this from
            // the single digit before the closing parenthesis.
            protocolCombo.addItem("IPv4");
            protocolCombo.addItem("ARP");
            protocolCombo.addItem("802_1Q");
            protocolCombo.addItem("PPP");

            // buildEntryValues matches these by name, while fillFormFromRow picks the index from
            // the last digit of the stored protocol number.
            ipProtocolCombo.addItem("ICMP");
            ipProtocolCombo.addItem("TCP");
            ipProtocolCombo.addItem("UDP");

            enableCombo.addItem("Enable");
            enableCombo.addItem("Disable");
            fieldsPanel.add(commentLabel, new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 10, 2));
            fieldsPanel.add(enableCombo, new GridBagConstraints(1, 11, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 157, 0));
            fieldsPanel.add(destMaskLabel, new GridBagConstraints(2, 6, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            fieldsPanel.add(sourcePortEndLabel, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 0));

            fieldsPanel.add(statusLabel, new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 3, 0, 0), 0, 0));
            fieldsPanel.add(sourceMacLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 3, 0, 0), 0, 0));
            fieldsPanel.add(statusCombo, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            fieldsPanel.add(sourceIpLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 3, 0, 0), 0, 0));
            fieldsPanel.add(destIpLabel, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 3, 0, 0), 0, 0));
            fieldsPanel.add(protocolCombo, new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            fieldsPanel.add(sourceMaskField, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            fieldsPanel.add(destMaskField, new GridBagConstraints(3, 6, 2, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            fieldsPanel.add(ipProtocolCombo, new GridBagConstraints(1, 7, 2, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            fieldsPanel.add(sourcePortEndField, new GridBagConstraints(1, 9, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            fieldsPanel.add(destPortStartField, new GridBagConstraints(4, 8, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            fieldsPanel.add(destPortEndField, new GridBagConstraints(4, 9, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0));
            fieldsPanel.add(destPortStartLabel, new GridBagConstraints(2, 8, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 3, 0, 0), 0, 0));
            fieldsPanel.add(destPortEndLabel, new GridBagConstraints(2, 9, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 3, 0, 0), 0, 0));
            formPanel.add(buttonPanel, BorderLayout.SOUTH);
            buttonPanel.add(okButton, null);
            formPanel.add(headerPanel, BorderLayout.NORTH);
            headerPanel.add(addEntryLabel, BorderLayout.CENTER);
            headerPanel.add(clearButton, BorderLayout.EAST);

            this.add(saveButton, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));

            // Index 0 is a prompt, so the real actions are at indexes 1 to 3.
            actionCombo.addItem("Please select an action..");
            actionCombo.addItem("Add");
            actionCombo.addItem("Edit");
            actionCombo.addItem("Delete");
            // The form stays hidden until a listener shows it; a successful save hides it again.
            formPanel.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * * Set the SnmpTable's table OID and then send a request to the agent to
     * retrieve all rows
     */
    final void fetchTable() {
        // Success is reported as soon as these two calls throw no DataException; the rows
        // themselves reach the list only through tableChanged.
        try {
            // .1.3.6.1.4.1 is the SNMP enterprises subtree; headerOid and the fixed suffix
            // complete the table OID.
            snmpTable.setTableOIDWoStart(".1.3.6.1.4.1" + headerOid + "2.49.2.");
            snmpTable.run();
            status.setStatusMsg(true, true);
        } catch (DataException e) {
            status.setStatusMsg(true, false);
        }
    }

    /**
     * * Clear form text fields and combo boxes
     */
    final void clearForm() {
        // setSelectedIndex(0) throws IllegalArgumentException on an empty combo, so loadInterfaces
        // must have filled the two interface combos before this runs.
        policyCombo.setSelectedIndex(0);
        sourceIfaceCombo.setSelectedIndex(0);
        destIfaceCombo.setSelectedIndex(0);
        statusCombo.setSelectedIndex(0);
        // Fields are left empty rather than given defaults; buildEntryValues substitutes the
        // defaults when the form is saved.
        matchMacField.setText("");
        sourceIpField.setText("");
        protocolCombo.setSelectedIndex(0);
        destMacField.setText("");
        sourceMaskField.setText("");
        destIpField.setText("");
        destMaskField.setText("");
        ipProtocolCombo.setSelectedIndex(0);
        sourcePortStartField.setText("");
        destPortEndField.setText("");
        sourcePortEndField.setText("");
        destPortStartField.setText("");
        commentField.setText("");
        enableCombo.setSelectedIndex(0);
    }

    /**
     * * Fillout the form with data from selected row in the table
     */
    final void fillFormFromRow() {
        // With no selection (-1) the form is cleared instead of filled.
        int iRow = entryTable.getSelectedRow();
        if (iRow == -1) {
            clearForm();
            return;
        }
        // Visible column 0 is SNMP column 0; only a value ending in "(1)" selects Allow, any other
        // code shows as Deny.
        String strTarget = entryTable.getValueAt(iRow, 0).toString();
        policyCombo.setSelectedIndex(strTarget.endsWith("(1)") ? 0 : 1);
        // The name is lowercased to match the combo items; for a non-editable JComboBox an item
        // not in the list leaves the previous selection in place.
        sourceIfaceCombo.setSelectedItem((((Vector) rawRows.get(iRow)).get(0)).toString().toLowerCase());
        destIfaceCombo.setSelectedItem((((Vector) rawRows.get(iRow)).get(1)).toString().toLowerCase());

        // rawRows index 2 is SNMP column 3, decoded the same way as the target: "(1)" gives index
        // 0, anything else index 1.
        String strStatus = (((Vector) rawRows.get(iRow)).get(2)).toString();
        statusCombo.setSelectedIndex(strStatus.endsWith("(1)") ? 0 : 1);

        // Spaces in the shown MAC become colons, so "aa bb cc dd ee ff" fills the field as
        // "aa:bb:cc:dd:ee:ff".
        matchMacField.setText(entryTable.getValueAt(iRow, 1).toString().replaceAll(" ", ":"));
        destMacField.setText(entryTable.getValueAt(iRow, 2).toString().replaceAll(" ", ":"));
        String strProtocol = entryTable.getValueAt(iRow, 3).toString();
        // Takes the character before the last one, so a value ending in "(2)" gives '2' and index
        // 1 (ARP); a non-digit there makes parseInt throw NumberFormatException.
        char cProtocol = strProtocol.charAt(strProtocol.length() - 2);

        protocolCombo.setSelectedIndex(Integer.parseInt(String.valueOf(cProtocol)) - 1);
        // rawRows indexes 3 to 6 are SNMP columns 7 to 10: source IP, source mask, destination IP
        // and destination mask.
        sourceIpField.setText((((Vector) rawRows.get(iRow)).get(3)).toString());
        sourceMaskField.setText((((Vector) rawRows.get(iRow)).get(4)).toString());
        destIpField.setText((((Vector) rawRows.get(iRow)).get(5)).toString());
        destMaskField.setText((((Vector) rawRows.get(iRow)).get(6)).toString());
        // rawRows index 7 is SNMP column 11; its last digit picks the entry: "1" gives ICMP, "6"
        // gives TCP and "17" ends in 7, giving UDP, while any other ending leaves the combo
        // unchanged.
        String strIpProtocol = (((Vector) rawRows.get(iRow)).get(7)).toString();
        char cIpProtocol = strIpProtocol.charAt(strIpProtocol.length() - 1);
        if (String.valueOf(cIpProtocol).equals("1")) {
            ipProtocolCombo.setSelectedIndex(0);
        } else if (String.valueOf(cIpProtocol).equals("6")) {
            ipProtocolCombo.setSelectedIndex(1);
        } else if (String.valueOf(cIpProtocol).equals("7")) {
            ipProtocolCombo.setSelectedIndex(2);
        }
        // rawRows indexes 8 to 11 are SNMP columns 12 to 15 in the order source start, destination
        // start, source end, destination end, the same order buildEntryValues writes them.
        sourcePortStartField.setText((((Vector) rawRows.get(iRow)).get(8)).toString());
        destPortStartField.setText((((Vector) rawRows.get(iRow)).get(9)).toString());
        sourcePortEndField.setText((((Vector) rawRows.get(iRow)).get(10)).toString());
        destPortEndField.setText((((Vector) rawRows.get(iRow)).get(11)).toString());
        // Visible columns 4 and 5 are SNMP columns 17 (comment) and 18 (enabled, where "(1)" maps
        // to index 0).
        commentField.setText(entryTable.getValueAt(iRow, 4).toString());
        String strEnabled = entryTable.getValueAt(iRow, 5).toString();
        enableCombo.setSelectedIndex(strEnabled.endsWith("(1)") ? 0 : 1);
    }

    /**
     * * Used to take changes made in the form and copy them to corresponding
     * row in the SnmpTable
     */
    final void saveSelectedRow() {
        String[] strEntry;
        // nothing to save when no row is selected
        int iRow = entryTable.getSelectedRow();
        if (iRow == -1) {
            return;
        }
        // An invalid field returns null; nothing is written, the form stays open and no status
        // message is set.
        if ((strEntry = buildEntryValues()) == null) {
            return;
        }
        // Writes array positions 0 to 18 to the SNMP columns of the same number; position 19 is
        // built but the loop stops before it, so that column keeps its current value.
        for (int i = 0; i < 19; i++) {
            snmpTable.setValueAt(strEntry[i], iRow, i);
        }
        // Rebuilt from snmpTable, so the list shows what the SnmpTable now holds rather than the
        // raw form text.
        rebuildTableModel();
        status.setStatusMsg(false, true);
        formPanel.setVisible(false);
    }

    /**
     * *
     * Load the interface names into the source and destination combo boxes
     */
    final void loadInterfaces() {
        // Each list entry is read as "name=rest" and only the part before "=" is kept, so
        // "eth0=..." adds "eth0"; an entry with no "=" gives indexOf -1 and substring throws.
        Vector vIfaces = new generateInterfaceList(target).getList();
        // Both combos are emptied first so a repeated load does not add duplicates.
        sourceIfaceCombo.removeAllItems();
        destIfaceCombo.removeAllItems();
        String[] strGeneralInfo = null;
        for (int i = 0; i < vIfaces.size(); i++) {
            String strLine = vIfaces.get(i).toString();
            sourceIfaceCombo.addItem(strLine.substring(0, strLine.indexOf("=")));
            // getItemAt(i) returns the name just added because the source combo was emptied above,
            // keeping both combos in the same order.
            destIfaceCombo.addItem(sourceIfaceCombo.getItemAt(i));
        }
    }

    /**
     * * Collect the form values in SnmpTable column order; null if a field is
     * invalid
     */
    final String[] buildEntryValues() {
        // Position i is SNMP column i, 0 to 19, the layout that rebuildTableModel splits and
        // saveSelectedRow writes back.
        String[] strReturn = new String[20];
        strReturn[0] = (policyCombo.getSelectedIndex() + 1) + "";
        // getSelectedItem returns null on an empty combo, so this throws NullPointerException
        // unless loadInterfaces has filled it.
        strReturn[1] = sourceIfaceCombo.getSelectedItem().toString();
        strReturn[2] = destIfaceCombo.getSelectedItem().toString();
        strReturn[3] = (statusCombo.getSelectedIndex() + 1) + "";
        // An empty field becomes a default MAC before checking; the check runs on the text as
        // typed, and spaces are turned into colons only after it passes.
        strReturn[4] = (matchMacField.getText().equals("") ? "00:00:00:00:00:00" : matchMacField.getText());
        if (!(new checkType()).checkMACType(strReturn[4])) {
            return null;
        }
        strReturn[4] = strReturn[4].replaceAll(" ", ":");
        strReturn[5] = (destMacField.getText().equals("") ? "00:00:00:00:00:00" : destMacField.getText());
        if (!(new checkType()).checkMACType(strReturn[5])) {
            return null;
        }
        strReturn[5] = strReturn[5].replaceAll(" ", ":");
        strReturn[6] = (protocolCombo.getSelectedIndex() + 1) + "";
        strReturn[7] = (sourceIpField.getText().equals("") ? "0.0.0.0" : sourceIpField.getText());
        if (!(new checkType()).checkIPAddressType(strReturn[7])) {
            return null;
        }
        strReturn[8] = (sourceMaskField.getText().equals("") ? "0.0.0.0" : sourceMaskField.getText());
        if (!(new checkType()).checkIPAddressType(strReturn[8])) {
            return null;
        }
        strReturn[9] = (destIpField.getText().equals("") ? "0.0.0.0" : destIpField.getText());
        if (!(new checkType()).checkIPAddressType(strReturn[9])) {
            return null;
        }
        strReturn[10] = (destMaskField.getText().equals("") ? "0.0.0.0" : destMaskField.getText());
        if (!(new checkType()).checkIPAddressType(strReturn[10])) {
            return null;
        }
        // Names become the standard IP protocol numbers: TCP 6, UDP 17, and anything else, here
        // only ICMP, becomes 1.
        strReturn[11] = ipProtocolCombo.getSelectedItem().toString();
        if (strReturn[11].equals("TCP")) {
            strReturn[11] = "6";
        } else if (strReturn[11].equals("UDP")) {
            strReturn[11] = "17";
        } else {
            strReturn[11] = "1";
        }
        // An empty port becomes "-1"; each of the four port texts is passed to checkIntRange with
        // bounds -1 and 65536.
        strReturn[12] = (sourcePortStartField.getText().equals("") ? "-1" : sourcePortStartField.getText());
        if (!(new checkType()).checkIntRange(strReturn[12], -1, 65536)) {
            return null;
        }
        strReturn[13] = (destPortStartField.getText().equals("") ? "-1" : destPortStartField.getText());
        if (!(new checkType()).checkIntRange(strReturn[13], -1, 65536)) {
            return null;
        }
        strReturn[14] = (sourcePortEndField.getText().equals("") ? "-1" : sourcePortEndField.getText());
        if (!(new checkType()).checkIntRange(strReturn[14], -1, 65536)) {
            return null;
        }
        strReturn[15] = (destPortEndField.getText().equals("") ? "-1" : destPortEndField.getText());
        if (!(new checkType()).checkIntRange(strReturn[15], -1, 65536)) {
            return null;
        }
        // Positions 16 and 19 carry fixed values that the form does not expose.
        strReturn[16] = 0 + "";
        strReturn[17] = commentField.getText();
        strReturn[18] = (enableCombo.getSelectedIndex() + 1) + "";
        strReturn[19] = 1 + "";
        return strReturn;
    }

    /**
     * * Copy all rows in the snmp table to the jtable's tablemodel
     */
    final void rebuildTableModel() {
        try {
            int iSnmpRows = snmpTable.getRowCount();
            Vector vRaw = new Vector();
            Vector vActive = new Vector();
            Vector rowOrder = null;
            Vector rawOrder = null;
            // Both vectors are cleared together so that index i in each keeps referring to the
            // same SNMP row.
            if (rowData.size() > 0) {
                rowData.removeAllElements();
                rawRows.removeAllElements();
            }
            // check if there is data in this table
            if (snmpTable.getValueAt(0, 0) == null) {
                return;

            }
            // The table is hidden while its data vector is refilled and shown again after
            // revalidate.
            entryTable.setVisible(false);
            for (int i = 0; i < iSnmpRows; i++) {
                rowOrder = new Vector();
                rawOrder = new Vector();
                // Runs over 20 columns; columns 0, 4, 5, 6, 17 and 18 go to the visible row in
                // that order and the other fourteen go to the hidden row.
                for (int j = 0; j < columnNames.size() + 14; j++) {
                    if (j == 0 || j == 4 || j == 5 || j == 6 || j == 17 || j == 18) {
                        rowOrder.addElement(snmpTable.getValueAt(i, j));
                    } else {
                        rawOrder.addElement(snmpTable.getValueAt(i, j));
                    }
                }
                // Added in the same iteration, so rowData and rawRows always have equal length and
                // matching row order.
                rowData.addElement(rowOrder);
                rawRows.addElement(rawOrder);
            }
            entryTable.revalidate();
            entryTable.setVisible(true);
        } catch (Exception e) {
            // The exception is only printed; rows added before it stay in both vectors.
            e.printStackTrace();
        }

    }

    /**
     * * After getting the last response for all rows, repopulate the table in
     * the form panel
     *
     * @param event snmpTableEvent object
     */
    public void tableChanged(SnmpTableEvent event) {
        // Events before the end of the table are ignored; only the end-of-table event can trigger
        // a rebuild.
        if (event.isEndOfTable()) {
            // Trace from the start value true: first event rebuilds and sets false, second sets
            // true without rebuilding, third rebuilds again.
            if (refreshPending) {
                rebuildTableModel();

                refreshPending = false;
            } else {
                refreshPending = true;
            }
        }
    }
}
