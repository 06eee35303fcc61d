/*
 * Shows and edits a device's VLAN tag entries over SNMP in a Swing panel. The constructor copies
 * the connection settings of the given SnmpTarget into an SnmpTable, loads the MIB, registers the
 * panel as a table listener and builds the list and the hidden edit form. loadTable walks the SNMP
 * table, and the end-of-table event reaches tableChanged, which calls refreshRows to copy the
 * current interface's rows into the JTable data and the parallel rowKeys vector. loadSelectedRow
 * fills the form from the selected row, and updateEntry writes it back through buildEntryValues at
 * the SNMP row recorded in rowKeys. loadGlobalSettings reads the interface name, gateway, DNS
 * server and priority that act as the row filter and as entry defaults.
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.checkType;

public class apconfiguratorVlanTag
        extends JPanel implements SnmpTableListener {
    /**
     * Loaded into snmpTable by the constructor. If loading throws, the exception is swallowed and
     * the listener registration that follows it in the same try is skipped.
     */
    private String mibName = apconfiguratorConstant.MIB;
    /**
     * Placed between the fixed ".1.3.6.1.4.1" prefix and the table suffix with no separator added,
     * so it has to carry its own leading and trailing dots for the OIDs built below to be well
     * formed.
     */
    final String enterpriseOid = apconfiguratorConstant.HEADER;

    private String gateway = "0.0.0.0";
    private String dnsServer = "0.0.0.0";
    /**
     * Prefix of every entry ID this panel shows or writes. refreshRows keeps only rows whose first
     * column starts with this name plus a dot, and buildEntryValues prepends it the same way.
     */
    private String interfaceName = "ixp0";
    /**
     * Written as column 6 of every entry built by buildEntryValues.
     */
    private String vlanPriority = "1";
    /**
     * Starts true so that the first end-of-table event refreshes the rows. tableChanged flips it
     * on each such event.
     */
    private boolean skipReload = true;

    private JLabel titleLabel = new JLabel();
    private JPanel centerPanel = new JPanel();
    private BorderLayout centerLayout = new BorderLayout();
    private JPanel listPanel = new JPanel();
    private JScrollPane tableScrollPane = new JScrollPane();
    private GridBagLayout mainLayout = new GridBagLayout();
    JTable vlanTable;
    SnmpTable snmpTable = new SnmpTable();
    private SnmpTarget target;
    private SnmpTableModel tableModel = new SnmpTableModel();
    private JLabel commentLabel = new JLabel();
    private GridBagLayout formLayout = new GridBagLayout();
    JPanel editPanel = new JPanel();
    private JLabel typeLabel = new JLabel();
    private BorderLayout headerLayout = new BorderLayout();
    JTextField netmaskField = new JTextField();
    JButton okButton = new JButton();
    private JLabel idLabel = new JLabel();
    private JTextField commentField = new JTextField();
    private JPanel buttonPanel = new JPanel();
    JLabel formTitleLabel = new JLabel();
    private JPanel headerPanel = new JPanel();
    private JComboBox activeCombo = new JComboBox();
    private JTextField idField = new JTextField();
    private JPanel formPanel = new JPanel();
    private JButton closeButton = new JButton();
    private BorderLayout editLayout = new BorderLayout();
    private JLabel statusLabel = new JLabel();
    private JPanel actionPanel = new JPanel();
    private JLabel actionLabel = new JLabel();
    private JPanel backPanel = new JPanel();
    JComboBox actionCombo = new JComboBox();
    private GridBagLayout actionPanelLayout = new GridBagLayout();
    private GridBagLayout listLayout = new GridBagLayout();
    JLabel ipLabel = new JLabel();
    JLabel netmaskLabel = new JLabel();
    JTextField ipField = new JTextField();
    JComboBox typeCombo = new JComboBox();
    private JButton moveButton = new JButton();
    private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
    /**
     * Data vector handed to the table model. refreshRows empties and refills this same object
     * instead of replacing it, and keeps rowKeys in step with it index by index.
     */
    private Vector rows = new Vector();
    private Vector columnNames = new Vector();
    /**
     * One vector per displayed row. It holds the SNMP row index as a string, then the hidden SNMP
     * columns 1, 4, 5 and 6, and its position matches the JTable row.
     */
    Vector rowKeys = new Vector();
    final interfaceStatus statusHandler;
    private JButton backButton = new JButton();

    public apconfiguratorVlanTag(SnmpTarget tg, interfaceStatus status) {
        statusHandler = status;
        target = tg;
        apconfiguratorVlanTag panel = this;

        // The table queries the same host with the same SNMP version, community and credentials as
        // the target.
        panel.snmpTable.setSnmpVersion(tg.getSnmpVersion());
        panel.snmpTable.setCommunity(tg.getCommunity());
        snmpTable.setPrincipal(tg.getPrincipal());
        snmpTable.setAuthPassword(tg.getAuthPassword());
        snmpTable.setPrivPassword(tg.getPrivPassword());
        snmpTable.setAuthProtocol(21);
        snmpTable.setTargetHost(tg.getTargetHost());
        // create_v3_tables is called only for SNMP version 3, after the principal and passwords
        // have been set.
        if (snmpTable.getSnmpVersion() == 3) {
            snmpTable.create_v3_tables();
        }
        // Registration shares the try with loadMibs. A MIB load failure therefore leaves
        // tableChanged unregistered, and refreshRows is never triggered by a walk.
        try {
            snmpTable.loadMibs(mibName);
            snmpTable.addSnmpTableListener(this);
        }
        catch (Exception ex) {}
        try {
            refreshButton.addActionListener(new VlanTagSaveListener(panel));
            moveButton.addActionListener(
                    new VlanTagTableActionListener(panel));
            typeCombo.addItemListener(new VlanTagModeListener(panel));
            backButton.setText("Back");
            backButton.addActionListener(new VlanTagWanTypeListener(panel));
            // Five visible columns. refreshRows fills each row in this order from SNMP columns 0,
            // 2, 3, 7 and 8.
            columnNames.add("ID");
            columnNames.add("IP");
            columnNames.add("Netmask");
            columnNames.add("Comment");
            columnNames.add("Active");
            moveButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
            refreshButton.setMargin(new Insets(2, 0, 2, 0));
            moveButton.setMargin(new Insets(0, 0, 0, 0));
            moveButton.setText(">>");
            // The model gets rows and columnNames before vlanTable is created from it.
            tableModel.setDataVector(rows, columnNames);
            vlanTable = new JTable(tableModel);
            vlanTable.addMouseListener(new VlanTagMouseListener(panel));
            titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
            titleLabel.setText("VLAN Tag for WAN");
            setLayout(mainLayout);
            centerPanel.setLayout(centerLayout);
            listPanel.setLayout(listLayout);
            listPanel.setBorder(new TitledBorder(new EtchedBorder(),
                                                 "VLAN Tag List",
                                                 TitledBorder.LEFT,
                                                 TitledBorder.TOP,
                                                 new java.awt.Font("Dialog", java.awt.Font.BOLD,
                    15)));
            commentLabel.setText("Comment");
            commentLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            editPanel.setBorder(BorderFactory.createEtchedBorder());
            editPanel.setLayout(editLayout);
            typeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            typeLabel.setText("Type");
            netmaskField.setBorder(BorderFactory.createLoweredBevelBorder());
            netmaskField.setText("");
            okButton.setText("OK");
            okButton.addActionListener(new VlanTagSubmitHandler(panel));
            idLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            idLabel.setText("ID");
            commentField.setBorder(BorderFactory.createLoweredBevelBorder());
            commentField.setText("");
            formTitleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
            formTitleLabel.setText("Add Table Entry");
            headerPanel.setLayout(headerLayout);
            activeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            idField.setBorder(BorderFactory.createLoweredBevelBorder());
            idField.setText("");
            formPanel.setLayout(formLayout);
            closeButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
            closeButton.setMargin(new Insets(2, 5, 2, 5));
            closeButton.setText("X");
            closeButton.addActionListener(new VlanTagResetListener(panel));
            statusLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            statusLabel.setText("Status");
            tableScrollPane.setPreferredSize(new Dimension(452, 100));
            actionPanel.setLayout(actionPanelLayout);
            actionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            actionLabel.setText("Action");
            actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            ipLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            ipLabel.setText("IP");
            netmaskLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            netmaskLabel.setText("Netmask");
            ipField.setBorder(BorderFactory.createLoweredBevelBorder());
            typeCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            addComponentListener(new VlanTagShownListener(panel));
            // The main panel stacks the title at grid row 0, centerPanel at row 1 and the Back
            // panel at row 2. centerPanel is the only one with vertical weight, so it takes any
            // extra height.
            this.add(titleLabel,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,
                                            new Insets(0, 15, 0, 10), 360, 15));
            this.add(backPanel,
                     new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,
                                            new Insets(0, 15, 0, 10), 0, 0));
            backPanel.add(backButton, null);
            this.add(centerPanel,
                     new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                            , GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,
                                            new Insets(0, 15, 0, 10), 134, 10));
            centerPanel.add(listPanel, BorderLayout.CENTER);
            // listPanel rows are the refresh button at 0, this scroll pane at 1 (the only vertical
            // weight), the action bar at 2 and the edit form at 3.
            listPanel.add(tableScrollPane,
                          new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                                 , GridBagConstraints.CENTER,
                                                 GridBagConstraints.BOTH,
                                                 new Insets(0, 0, 0, 0), -89,
                    0));
            listPanel.add(editPanel,
                          new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.CENTER,
                                                 GridBagConstraints.BOTH,
                                                 new Insets(5, 10, 0, 10), 68, 0));
            // Form rows are ID 0, Type 1, IP 2, Netmask 3, Comment 5 and Status 6. Grid row 4
            // holds no component, so GridBagLayout gives it no height.
            formPanel.add(idLabel,
                          new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 3, 0, 0), 10, 2));
            formPanel.add(idField,
                          new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 0, 0, 1), 20, 2));
            formPanel.add(typeLabel,
                          new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 3, 0, 0), 10, 2));
            formPanel.add(netmaskField,
                          new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(0, 0, 0, 1), 177, 2));
            formPanel.add(ipLabel,
                          new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 3, 0, 0), 10, 2));
            formPanel.add(ipField,
                          new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(0, 0, 0, 1), 177, 2));
            formPanel.add(netmaskLabel,
                          new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 3, 0, 0), 10, 2));
            formPanel.add(typeCombo,
                          new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(0, 0, 0, 1), 177, 2));
            actionPanel.add(moveButton,
                            new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0
                                                   , GridBagConstraints.EAST,
                                                   GridBagConstraints.VERTICAL,
                                                   new Insets(0, 0, 0, 0), 10,
                    3));
            listPanel.add(refreshButton,
                            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.EAST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 0, 0, 2), 2, 0));
            formPanel.add(commentLabel,
                          new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 3, 0, 0), 10, 2));
            formPanel.add(commentField,
                          new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(0, 0, 0, 1), 177, 2));
            formPanel.add(statusLabel,
                          new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 3, 3, 0), 10, 2));
            formPanel.add(activeCombo,
                          new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.CENTER,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(0, 0, 3, 1), 157, 2));
            editPanel.add(buttonPanel, BorderLayout.SOUTH);
            buttonPanel.add(okButton, null);
            editPanel.add(headerPanel, BorderLayout.NORTH);
            editPanel.add(formPanel, BorderLayout.CENTER);
            headerPanel.add(formTitleLabel, BorderLayout.CENTER);
            headerPanel.add(closeButton, BorderLayout.EAST);
            // Index 0 is only a prompt; Add, Edit and Delete follow at indexes 1 to 3.
            actionCombo.addItem("Please select an action..");
            actionCombo.addItem("Add");
            actionCombo.addItem("Edit");
            actionCombo.addItem("Delete");
            listPanel.add(actionPanel,
                          new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.CENTER,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(0, 0, 0, 0), 308, 3));
            actionPanel.add(actionLabel,
                            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 0, 0, 0), 10,
                    3));
            actionPanel.add(actionCombo,
                            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                   , GridBagConstraints.CENTER,
                                                   GridBagConstraints.HORIZONTAL,
                                                   new Insets(0, 0, 0, 0), 308, 1));
            tableScrollPane.getViewport().add(vlanTable, null);
            // Item order is tied to the data: index 0 (Static) becomes type value 1 and index 1
            // (DHCP) becomes 2 in buildEntryValues.
            typeCombo.addItem("Static");
            typeCombo.addItem("DHCP");
            // Enable at index 0 becomes active value 1 and Disable becomes 2. loadSelectedRow
            // relies on the same order when it reads a row back.
            activeCombo.addItem("Enable");
            activeCombo.addItem("Disable");
            // The edit form starts hidden, and updateEntry hides it again after a successful
            // write.
            editPanel.setVisible(false);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Walks the table under the enterprise subtree "2.6.1." and reports through the status
     * handler: (true, true) when run returns normally, and (true, false) when it throws a
     * DataException. Other exceptions propagate to the caller. The rows themselves are copied
     * later, when the walk's end-of-table event reaches tableChanged.
     */
    final void loadTable() {
        try {
            snmpTable.setTableOIDWoStart(".1.3.6.1.4.1" + enterpriseOid +
                                         "2.6.1.");
            snmpTable.run();
            statusHandler.setStatusMsg(true, true);
        }
        catch (DataException ex) {
            statusHandler.setStatusMsg(true, false);
        }
    }

    /**
     * Empties the text fields and puts both combos back on index 0, which is Static for type and
     * Enable for status.
     */
    final void clearForm() {
        idField.setText("");
        typeCombo.setSelectedIndex(0);
        netmaskField.setText("");
        ipField.setText("");
        commentField.setText("");
        activeCombo.setSelectedIndex(0);
    }

    /**
     * Copies the selected JTable row into the form, or clears the form when nothing is selected.
     * ID, IP, netmask and comment come from visible cells 0 to 3. The type comes from the hidden
     * value kept in rowKeys, because the type is not a JTable column.
     */
    final void loadSelectedRow() {
        int row = vlanTable.getSelectedRow();
        if (row == -1) {
            clearForm();
            return;
        }
        idField.setText(vlanTable.getValueAt(row, 0).toString());
        // The row's type (rowKeys element 1): a value ending in "(1)" is "Static", else "DHCP".
        typeCombo.setSelectedIndex(((Vector) rowKeys.get(row)).get(1).toString().endsWith("(1)") ? 0 : 1);
        ipField.setText(vlanTable.getValueAt(row, 1).toString());
        netmaskField.setText(vlanTable.getValueAt(row, 2).toString());
        commentField.setText(vlanTable.getValueAt(row, 3).toString());
        // Visible column 4 holds SNMP column 8. A value ending in "(1)" selects Enable, and
        // anything else selects Disable.
        activeCombo.setSelectedIndex(vlanTable.getValueAt(row, 4).toString().
                                     endsWith("(1)") ? 0 : 1);
    }

    /**
     * Writes the form back to the SNMP row recorded for the selected JTable row. rowKeys element 0
     * holds that SNMP index, which can be larger than the JTable index because refreshRows skips
     * other interfaces' rows. If buildEntryValues rejects the form, the method returns before
     * anything is written. Otherwise the view is rebuilt from snmpTable, status (false, true) is
     * reported and the form is hidden.
     */
    final void updateEntry() {
        int row = vlanTable.getSelectedRow();
        int tmp = Integer.parseInt(((Vector) rowKeys.get(row)).get(0).toString());
        if (tmp == -1) {
            return;
        }
        String values[] = buildEntryValues();
        if (values == null) {
            return;
        }
        // values[i] goes to SNMP column i, so the array order must match the column order that
        // refreshRows reads back.
        for (int i = 0; i < values.length; i++) {
            snmpTable.setValueAt(values[i], tmp, i);
        }
        refreshRows();
        statusHandler.setStatusMsg(false, true);
        editPanel.setVisible(false);
    }

    /**
     * Builds ten column values from the form, or returns null after the first failed check so that
     * nothing gets written. The layout is 0 ID, 1 type, 2 IP, 3 netmask, 4 gateway, 5 DNS, 6
     * priority, 7 comment, 8 active and 9 the constant "1".
     */
    final String[] buildEntryValues() {
        checkType chk = new checkType();
        String values[] = new String[10];
        values[0] = idField.getText();
        if (values[0].equals("")) {
            JOptionPane.showMessageDialog(this, "No ID found.", "Error", JOptionPane.ERROR_MESSAGE);
            return null;
        }
        // IDs outside 1 to 4095, as checked by checkIntRange, reject the entry.
        if (!chk.checkIntRange(values[0], 1, 4095)) {
            return null;
        }
        // For example, ID 100 with interface ixp0 becomes "ixp0.100". This is the form refreshRows
        // filters on and strips back to "100".
        values[0] = interfaceName + "." + values[0];
        // Static (index 0) gives "1" and DHCP (index 1) gives "2".
        values[1] = (typeCombo.getSelectedIndex() + 1) + "";

        if (values[1].equals("1")) {
            values[2] = ipField.getText();
            if (values[2].equals("")) {
                values[2] = "0.0.0.0";
            }
            if (!chk.checkIPAddressType(values[2])) {
                return null;
            }
            values[3] = netmaskField.getText();
            if (values[3].equals("")) {
                values[3] = "0.0.0.0";
            }
            if (!chk.checkIPAddressType(values[3])) {
                return null;
            }
            values[4] = gateway;
        }
        else if (values[1].equals("2")) {
            values[2] = "0.0.0.0";
            values[3] = "0.0.0.0";
            values[4] = "0.0.0.0";
        }
        values[5] = dnsServer;
        values[6] = vlanPriority;
        values[7] = commentField.getText();
        // Enable gives "1" and Disable gives "2".
        values[8] = (activeCombo.getSelectedIndex() + 1) + "";
        values[9] = "1";
        return values;
    }

    /**
     * Issues four GETs on the target under enterprise "2.6.1.1.n.0" for n = 2, 6, 7 and 8, filling
     * interfaceName, gateway, dnsServer and vlanPriority in that order. Running it before
     * refreshRows and buildEntryValues makes the row filter and entry defaults come from the
     * device rather than from the initial field values.
     */
    final void loadGlobalSettings() {
        target.setObjectID(".1.3.6.1.4.1" + enterpriseOid + "2.6.1.1.2.0");
        interfaceName = target.snmpGet();
        target.setObjectID(".1.3.6.1.4.1" + enterpriseOid + "2.6.1.1.6.0");
        gateway = target.snmpGet();
        target.setObjectID(".1.3.6.1.4.1" + enterpriseOid + "2.6.1.1.7.0");
        dnsServer = target.snmpGet();
        target.setObjectID(".1.3.6.1.4.1" + enterpriseOid + "2.6.1.1.8.0");
        vlanPriority = target.snmpGet();
    }

    /**
     * Rebuilds the JTable data from snmpTable. Each accepted SNMP row is split into five visible
     * cells in rows and the index plus hidden columns in rowKeys. SNMP column 9 is not read.
     * Exceptions are printed and leave whatever was built so far.
     */
    final void refreshRows() {
        try {
            int size = snmpTable.getRowCount();
            Vector rowData = new Vector();
            rowData = null;
            Vector allKeys = new Vector();
            allKeys = null;
            // Both vectors are cleared together so that their indexes stay aligned.
            if (rows.size() > 0) {
                rows.removeAllElements();
                rowKeys.removeAllElements();
            }
            // The table is hidden while its data is rebuilt. When the first SNMP cell is null, the
            // method returns with both vectors empty and the table still hidden.
            vlanTable.setVisible(false);
            Object cellData = null;

            if (snmpTable.getValueAt(0, 0) == null) {
                return;
            }
            // Only rows of the current interface are shown; the hidden columns go to rowKeys
            for (int i = 0; i < size; i++) {
                rowData = new Vector();
                allKeys = new Vector();
                String tmp;
                // With interfaceName ixp0, "ixp0.100" passes and shows as "100". "ixp01.5" fails,
                // because the dot is part of the prefix being matched.
                if ((tmp = snmpTable.getValueAt(i, 0).toString()).startsWith(
                        interfaceName + ".")) {
                    // The SNMP row index is stored as a string so updateEntry can write back to
                    // the right row even after rows of other interfaces were skipped.
                    allKeys.addElement(i + "");
                    rowData.addElement(tmp.substring(tmp.indexOf(".") + 1));
                    allKeys.addElement(snmpTable.getValueAt(i, 1));
                    rowData.addElement(snmpTable.getValueAt(i, 2));
                    rowData.addElement(snmpTable.getValueAt(i, 3));
                    allKeys.addElement(snmpTable.getValueAt(i, 4));
                    allKeys.addElement(snmpTable.getValueAt(i, 5));
                    allKeys.addElement(snmpTable.getValueAt(i, 6));
                    rowData.addElement(snmpTable.getValueAt(i, 7));
                    rowData.addElement(snmpTable.getValueAt(i, 8));
                    rows.addElement(rowData);
                    rowKeys.addElement(allKeys);
                }
            }

            vlanTable.revalidate();
            vlanTable.setVisible(true);

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Events other than end-of-table leave skipReload unchanged. Because skipReload starts true,
     * the first, third, fifth and later odd end-of-table events call refreshRows, and the even
     * ones only set the flag back to true.
     */
    public void tableChanged(SnmpTableEvent snmpTableEvent) {
        // Rows are refreshed on every second end-of-table event
        if (snmpTableEvent.isEndOfTable()) {
            if (skipReload) {
                refreshRows();
                skipReload = false;
            }
            else {
                skipReload = true;
            }
        }
    }
}
