/*
 * Shows a device's VLAN interfaces in a Swing panel using SNMP tables, and writes edits back to
 * the device's VLAN and VAP tables. loadTables fetches the interface and VLAN MIB tables. Their
 * end-of-table events reach tableChanged, which calls rebuildVlanList to join the two tables by
 * name into the JTable rows, the parallel routingModes and vlanNames lists, and the inactive-VAP
 * combo box. showSelectedVlan reads those three lists by one shared row index to fill the hidden
 * edit form. updateVlan, updateInactiveVap and updateActiveVap each take one information array,
 * find the target row by key, then set, delete or add cells and report the result through the
 * shared interfaceStatus.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Also serves as the SnmpTableListener for every table passed through configureTable, so
 * end-of-table events from all of them arrive at tableChanged.
 */
public class apconfiguratorVlanIface extends JPanel implements SnmpTableListener {

    /**
     * MIB name loaded into each SnmpTable by configureTable.
     */
    private String mib = apconfiguratorConstant.MIB;
    /**
     * Inserted after the ".1.3.6.1.4.1" prefix in every table and cell OID this class builds.
     */
    private String header = apconfiguratorConstant.HEADER;
    
    /**
     * Starts true so the first end-of-table event triggers a rebuild; tableChanged flips it on
     * each such event.
     */
    private boolean reloadPending = true;
    private JLabel commentLabel = new JLabel();
    private GridBagLayout tableLayout = new GridBagLayout();
    private JScrollPane vlanScrollPane = new JScrollPane();
    JPanel contentPanel = new JPanel();
    private JLabel idLabel = new JLabel();
    JTextField ipAddressField = new JTextField();
    private GridBagLayout vlanPanelLayout = new GridBagLayout();
    private JPanel vlanPanel = new JPanel();
    private GridBagLayout buttonPanelLayout = new GridBagLayout();
    private JPanel buttonPanel = new JPanel();
    private JPanel formPanel = new JPanel();
    JTable vlanTable;
    /**
     * Interface rows supply the ID, name, link state (column 8) and comment (column 7) shown in
     * the list.
     */
    SnmpTable interfaceTable = new SnmpTable();
    /**
     * VLAN rows, keyed by column 0, supply the IP address, netmask, routing mode and the value
     * parsed for modeBox.
     */
    private SnmpTable vlanMibTable = new SnmpTable();
    /**
     * Set up afresh and re-read on every updateInactiveVap call.
     */
    private SnmpTable inactiveVapTable = new SnmpTable();
    private SnmpTable activeVapTable = new SnmpTable();
    private SnmpTarget snmpTarget;
    /**
     * Its data vector is rows, which rebuildVlanList refills before making the table visible
     * again.
     */
    private SnmpTableModel tableModel = new SnmpTableModel();
    /**
     * One Vector per listed VLAN, with elements in the same order as columnNames.
     */
    private Vector rows = new Vector();
    private Vector columnNames = new Vector();
    /**
     * Kept index-aligned with rows: entry i holds VLAN column 6 for table row i.
     */
    private Vector routingModes = new Vector();
    /**
     * Kept index-aligned with rows: entry i holds VLAN column 1 for table row i.
     */
    private Vector vlanNames = new Vector();
    private JButton closeButton = new JButton();
    private BorderLayout contentLayout = new BorderLayout();
    private BorderLayout headerLayout = new BorderLayout();
    private JButton saveButton = new JButton();
    JComboBox inactiveVapBox = new JComboBox();
    JTextField commentField = new JTextField();
    private JPanel southPanel = new JPanel();
    JLabel inactiveListLabel = new JLabel();
    JLabel editTitleLabel = new JLabel();
    private JPanel northPanel = new JPanel();
    JComboBox enabledBox = new JComboBox();
    private JLabel activeLabel = new JLabel();
    private JLabel titleLabel = new JLabel();
    private JLabel netmaskLabel = new JLabel();
    private JLabel routedLabel = new JLabel();
    JTextField netmaskField = new JTextField();
    JComboBox routedBox = new JComboBox();
    JButton editInactiveButton = new JButton();
    private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
    private GridBagLayout rootLayout = new GridBagLayout();
    private JButton editActiveButton = new JButton();
    /**
     * Receives setStatusMsg(first, ok): loadTables passes true as the first flag and the update
     * methods pass false; the second flag reports success.
     */
    final interfaceStatus status;
    JComboBox modeBox = new JComboBox();
    private JLabel ipLabel = new JLabel();
    private JLabel typeLabel = new JLabel();
    JTextField idField = new JTextField();

    /**
     * Only the interface and VLAN tables are set up here, before any widget is built; the two VAP
     * tables are set up per call in their update methods. Any exception while building the widgets
     * is printed and the rest of the layout is skipped.
     */
    public apconfiguratorVlanIface(SnmpTarget aSnmpTarget, interfaceStatus aStatus) {
        snmpTarget = aSnmpTarget;
        status = aStatus;
        
        configureTable(aSnmpTarget, interfaceTable);
        configureTable(aSnmpTarget, vlanMibTable);

        try {
            editInactiveButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
            editInactiveButton.setMaximumSize(new Dimension(109, 23));
            editInactiveButton.setMinimumSize(new Dimension(109, 23));
            editInactiveButton.setPreferredSize(new Dimension(109, 23));
            refreshButton.setMargin(new Insets(2, 0, 2, 0));
            refreshButton.addActionListener(new VlanIfaceActionListener(this));
            editInactiveButton.setText("Edit Inactive VAP");
            editInactiveButton.addActionListener(new VlanIfaceEditHandler(this));
            editActiveButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
            editActiveButton.setText("Edit Active VAP");
            editActiveButton.addActionListener(new VlanIfaceEditListener(this));
            modeBox.setBorder(BorderFactory.createLoweredBevelBorder());
            modeBox.addActionListener(new VlanIfaceModeListener(this));
            ipLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            ipLabel.setText("IP Address");
            typeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            typeLabel.setText("Type");
            idField.setBorder(BorderFactory.createLoweredBevelBorder());
            idField.setText("");
            // The order of these five names must match the order in which rebuildVlanList adds
            // elements to each row Vector.
            columnNames.add("ID");
            columnNames.add("Name");
            columnNames.add("IP Address");
            columnNames.add("Netmask");
            columnNames.add("Comment");
            tableModel.setDataVector(rows, columnNames);
            // The click listener is added to this JTable only, so a new JTable instance would need
            // it again.
            vlanTable = new JTable(tableModel);
            vlanTable.addMouseListener(new VlanIfaceClickListener(this));
            this.contentPanel.setLayout(contentLayout);
            this.contentPanel.setBorder(BorderFactory.createEtchedBorder());
            commentLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            commentLabel.setText("Comment");
            this.setLayout(rootLayout);
            idLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            idLabel.setText("ID");
            ipAddressField.setBorder(BorderFactory.createLoweredBevelBorder());
            ipAddressField.setText("");
            this.vlanPanel.setLayout(vlanPanelLayout);
            this.vlanPanel.setBorder(new TitledBorder(new EtchedBorder(), "VLAN Table", TitledBorder.LEFT, TitledBorder.TOP, new java.awt.Font("Dialog", java.awt.Font.BOLD, 15)));
            this.buttonPanel.setLayout(buttonPanelLayout);
            this.formPanel.setLayout(tableLayout);
            closeButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
            closeButton.setMargin(new Insets(2, 5, 2, 5));
            closeButton.setText("X");
            closeButton.addActionListener(new VlanIfaceCloseListener(this));
            saveButton.setText("Save Changes");
            saveButton.addActionListener(new VlanIfaceApplyListener(this));
            inactiveVapBox.setBorder(BorderFactory.createLoweredBevelBorder());
            commentField.setBorder(BorderFactory.createLoweredBevelBorder());
            commentField.setText("");
            inactiveListLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            inactiveListLabel.setText("Inactive VAP List");
            editTitleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
            editTitleLabel.setText("Edit Active VAP -- ");
            northPanel.setLayout(headerLayout);
            enabledBox.setBorder(BorderFactory.createLoweredBevelBorder());
            activeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            activeLabel.setText("Active");
            titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
            titleLabel.setToolTipText("");
            titleLabel.setText("VLAN");
            netmaskField.setBorder(BorderFactory.createLoweredBevelBorder());
            routedBox.setBorder(BorderFactory.createLoweredBevelBorder());
            netmaskLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            netmaskLabel.setText("Netmask");
            routedLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            routedLabel.setText("Routed");
            // Item order matters: showSelectedVlan turns a "(n)" suffix into index n-1, so "(1)"
            // selects Routable Address and "(2)" selects NAT Address.
            routedBox.addItem("Routable Address");
            routedBox.addItem("NAT Address");
            // showSelectedVlan always selects index 0, Enable.
            enabledBox.addItem("Enable");
            enabledBox.addItem("Disable");
            addComponentListener(new VlanIfaceShownListener(this));
            // vlanPanel grid rows: 0 refresh button, 1 table scroll pane, 2 button panel, 3 the
            // edit pane.
            vlanPanel.add(vlanScrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 0, 2), 361, 0));
            vlanPanel.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 50, 0));
            // buttonPanel row 1 holds the inactive label, combo box and edit button; row 0 holds
            // the active edit button across all three columns.
            buttonPanel.add(inactiveListLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
            buttonPanel.add(inactiveVapBox, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            vlanPanel.add(contentPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0, 0));
            // formPanel uses grid row 0 for ID, 1 Type, 2 IP address, 3 netmask, 4 routed, 5
            // comment and 6 active.
            formPanel.add(idLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            formPanel.add(ipAddressField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            buttonPanel.add(editInactiveButton, new GridBagConstraints(2, 1, 1, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 5, 0));
            buttonPanel.add(editActiveButton, new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 0, 9, 0), 0, 0));
            vlanPanel.add(refreshButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
            vlanScrollPane.getViewport().add(vlanTable);
            formPanel.add(netmaskLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            formPanel.add(netmaskField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            formPanel.add(routedLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            formPanel.add(routedBox, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 0));
            formPanel.add(commentLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            formPanel.add(commentField, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            formPanel.add(activeLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 10, 2));
            formPanel.add(enabledBox, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 157, 0));
            formPanel.add(modeBox, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            formPanel.add(ipLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
            formPanel.add(typeLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
            formPanel.add(idField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 50, 0));
            contentPanel.add(southPanel, java.awt.BorderLayout.SOUTH);
            southPanel.add(saveButton, null);
            contentPanel.add(northPanel, java.awt.BorderLayout.NORTH);
            contentPanel.add(formPanel, java.awt.BorderLayout.CENTER);
            northPanel.add(editTitleLabel, java.awt.BorderLayout.CENTER);
            northPanel.add(closeButton, java.awt.BorderLayout.EAST);
            this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 348, 15));
            this.add(vlanPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 15, 5, 10), 0, 97));
            // Item order matters for the same "(n)" to n-1 mapping in showSelectedVlan: "(1)"
            // selects Static and "(2)" selects Dynamic.
            modeBox.addItem("Static");
            modeBox.addItem("Dynamic");
            // The edit pane starts hidden; nothing in this class shows it again.
            contentPanel.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Expects information as: [0] VLAN key matched against column 0, [1] IP address, [2] netmask,
     * [3] value for column 6, [4] value for column 7, [5] action "1" to set or "2" to delete, [6]
     * value for column 1. The rows found or added live in vlanMibTable, so the displayed list
     * changes only after the next rebuild.
     */
    final void updateVlan(String[] information) {
        int vlanNumber;
        String tempString;
        boolean vlanRowFound = false;
        
        // Search for the vlan table for the VLAN to update.
        int vlanRowCount = vlanMibTable.getRowCount();
        // On a match, vlanNumber is left at the row position of the match, which the set and
        // delete branches below use.
        for (vlanNumber = 0; vlanNumber < vlanRowCount; ++vlanNumber) {
            tempString = vlanMibTable.getValueAt(vlanNumber, 0).toString();
            if (tempString.equals(information[0])) {
                vlanRowFound = true;
                break;
            }
        }
        
        // If matching row found.
        if (vlanRowFound) {
            
            // Action "1" rewrites the row and sets column 8 to "1"; any action other than "1" or
            // "2" changes nothing, yet success is still reported below.
            if (information[5].equals("1")) {

                // Column 1 is the value that rebuildVlanList copies into vlanNames and that
                // showSelectedVlan parses for modeBox.
                vlanMibTable.setValueAt(information[6], vlanNumber, 1);
            
                // IP address.
                vlanMibTable.setValueAt(information[1], vlanNumber, 2);

                // Netmask.
                vlanMibTable.setValueAt(information[2], vlanNumber, 3);
                
                // Broadcast address derived from IP address and netmask.
                vlanMibTable.setValueAt(combineAddresses(information[1], information[2]), vlanNumber, 4);

                // Column 6 is the value that rebuildVlanList copies into routingModes and that
                // showSelectedVlan parses for routedBox.
                vlanMibTable.setValueAt(information[3], vlanNumber, 6);
            
                vlanMibTable.setValueAt(information[4], vlanNumber, 7);
            
                // Set status.
                vlanMibTable.setValueAt("1", vlanNumber, 8);
            } else if (information[5].equals("2")) {
                // The delete OID uses column 11 with the row position as instance; for the third
                // row (position 2) it ends in "2.6.1.1.11.2".
                String vlanOid = ".1.3.6.1.4.1" + header + "2.6.1.1." + 11 + ".";
                vlanMibTable.deleteRow(vlanOid + vlanNumber);
            }

            // Reached after a set, a delete or an unrecognised action.
            status.setStatusMsg(false, true);
        } else { // No matching rows so add vlan.

            // Create string arrays to hold the attributes and OIDs of the new row.
            String[] rowAtributes = new String[10];
            String[] rowOids = new String[10];

            // Assign values to rowAtributes strings.
            rowAtributes[0] = information[0];
            rowAtributes[1] = information[6];
            rowAtributes[2] = information[1]; // ipAddress
            rowAtributes[3] = information[2]; // netmask
            rowAtributes[4] = combineAddresses(information[1], information[2]); // broadcast address
            // Column 5 of a new row is copied from row 0, so an empty table cannot supply it and
            // the add fails with a status report instead.
            if (vlanRowCount == 0) {
                status.setStatusMsg(false, false);
                return;
            }
            rowAtributes[5] = vlanMibTable.getValueAt(0, 5).toString();
            rowAtributes[6] = information[3];
            rowAtributes[7] = information[4];
            // The action code itself is stored as column 10 (array index 8), and index 9, column
            // 11, is set to "1".
            rowAtributes[8] = information[5];
            rowAtributes[9] = "1";

            // Assign OID strings.
            for (int index = 0; index < rowOids.length; index++) {
                // Array index i maps to column i+2 and the instance is the current row count; with
                // 3 rows, index 0 becomes "...2.6.1.1.2.3" and index 9 becomes "...2.6.1.1.11.3".
                rowOids[index] = ".1.3.6.1.4.1" + header + "2.6.1.1." + (index + 2) + "." + vlanRowCount;
            }

            // Add a row to the vlanMibTable.
            try {
                vlanMibTable.addRow(false, rowOids, rowAtributes);
                // Reloads the table after the add; its end-of-table event also reaches
                // tableChanged.
                vlanMibTable.refreshTable();
				
				// Update statusMsg
				status.setStatusMsg(false, true);
            } catch (Exception e) {
				// Update statusMsg
				status.setStatusMsg(false, false);
            }

        }
    }
    
    /**
     * Uses the same information layout as updateVlan, but only [0] as the VAP key, [4] as the VLAN
     * number and [5] as the action. Unlike updateVlan, it reports no status on a successful set,
     * delete or add.
     */
    final void updateInactiveVap(String[] information) {
        int inactiveVapNumber;
        boolean vapRowFound = false;
        
        // Runs on every call, so each call again copies the target settings and registers this
        // panel as a listener of this table.
        configureTable(snmpTarget, inactiveVapTable);
        try {
            // Cell OIDs for this table are built under "2.5.1.1." below.
            inactiveVapTable.setTableOIDWoStart(".1.3.6.1.4.1" + header + "2.5.1.");
            inactiveVapTable.run();

            // Search for the VAP to update.
            int vapRowCount = inactiveVapTable.getRowCount();
            String tempString;
            for (inactiveVapNumber = 0; inactiveVapNumber < vapRowCount; ++inactiveVapNumber) {
                tempString = inactiveVapTable.getValueAt(inactiveVapNumber, 0).toString();
                if (tempString.equals(information[0])) {
                    vapRowFound = true;
                    break;
                }
            }

            // If matching row found.
            if (vapRowFound) {
                // Action "1" stores the VLAN number in column 8 and "1" in column 9.
                if (information[5].equals("1")) {

                    // VLAN number.
                    inactiveVapTable.setValueAt(information[4], inactiveVapNumber, 8);

                    // Set status.
                    inactiveVapTable.setValueAt("1", inactiveVapNumber, 9);
                } else if (information[5].equals("2")) {
                    // The delete OID uses column 12 with the row position as instance, in the same
                    // way as updateVlan.
                    String vapOid = ".1.3.6.1.4.1" + header + "2.5.1.1." + 12 + ".";
                    inactiveVapTable.deleteRow(vapOid + inactiveVapNumber);
                    
                }
            } else { // No matching rows so add vap.

                // Create string arrays to hold the attributes and OIDs of the new row.
                String[] rowAtributes = new String[11];
                String[] rowOids = new String[11];

                // Assign values to rowAtributes strings; columns 2 - 7 are copied from the first row.
                rowAtributes[0] = information[0];
                rowAtributes[1] = "00:00:00:00:00:00"; // vapMacAddress
				// Columns 2 to 7 are copied from row 0, so a new VAP can only be added when the
				// table already holds at least one row.
				rowAtributes[2] = inactiveVapTable.getValueAt(0, 2).toString();
                rowAtributes[3] = inactiveVapTable.getValueAt(0, 3).toString();
                rowAtributes[4] = inactiveVapTable.getValueAt(0, 4).toString();
                rowAtributes[5] = inactiveVapTable.getValueAt(0, 5).toString();
                rowAtributes[6] = inactiveVapTable.getValueAt(0, 6).toString();
                rowAtributes[7] = inactiveVapTable.getValueAt(0, 7).toString();
                rowAtributes[8] = information[4]; // vlanNumber
                // The action code goes into column 11 (array index 9), and index 10, column 12, is
                // set to "1".
                rowAtributes[9] = information[5];
                rowAtributes[10] = "1";

                // Assign OID strings.
                for (int index = 0; index < rowOids.length; index++) {
                    // As in updateVlan, array index i maps to column i+2 with the current row
                    // count as the instance.
                    rowOids[index] = ".1.3.6.1.4.1" + header + "2.5.1.1." + (index + 2) + "." + vapRowCount;
                }

                // Add a row to the inactiveVapTable.
                try {
                    inactiveVapTable.addRow(false, rowOids, rowAtributes);
                    inactiveVapTable.refreshTable();
                } catch (Exception e) {
					// Only a failed add is reported here.
					status.setStatusMsg(false, false);
                }
            }
        } catch (DataException dataEvent) {
			// Covers a failure of run() before the search.
			status.setStatusMsg(false, false);
		}
    }
    
    /**
     * Unlike the other two update methods, the key is matched against column 2, and no row is
     * added or deleted. A match gets the VLAN number in column 26 and the action code "1" or "2"
     * copied into column 27. No match, or any other action, changes nothing, and only a
     * DataException is reported.
     */
    final void updateActiveVap(String[] information) {
        int vapNumber;
        String tempString;
        boolean vapRowFound = false;
        configureTable(snmpTarget, activeVapTable);
        try {
			activeVapTable.setTableOIDWoStart(".1.3.6.1.4.1" + header + "2.3.1.");
			activeVapTable.run();
		
			// Search for the VAP to update.
			int vapRowCount = activeVapTable.getRowCount();
			for (vapNumber = 0; vapNumber < vapRowCount; ++vapNumber) {
				tempString = activeVapTable.getValueAt(vapNumber, 2).toString();
				if (tempString.equals(information[0])) {
					vapRowFound = true;
					break;
				}
			}
		
			// If matching row found.
			if (vapRowFound) {
				if (information[5].equals("1")) {

					// VLAN number.
					activeVapTable.setValueAt(information[4], vapNumber, 26);

					// Set status.
					activeVapTable.setValueAt("1", vapNumber, 27);
				} else if (information[5].equals("2")) {
				
					// VLAN number.
					activeVapTable.setValueAt(information[4], vapNumber, 26);

					// Set status.
					activeVapTable.setValueAt("2", vapNumber, 27);
				}
			}
        } catch (DataException dataEvent) {
			status.setStatusMsg(false, false);
		}
    }
    
    /**
     * Runs from tableChanged and relies on both interfaceTable and vlanMibTable already holding
     * data. Any exception is printed, which can leave the JTable hidden.
     */
    final void rebuildVlanList() {
        try {
            int interfaceRowCount = interfaceTable.getRowCount();
            Vector vlanRow = new Vector();

            // Reset all lists and components.
            if (rows.size() > 0) {
                rows.removeAllElements();
                inactiveVapBox.removeAllItems();
                routingModes.removeAllElements();
                vlanNames.removeAllElements();
            }

            // The table is hidden while rows is refilled and shown again once the loop ends.
            vlanTable.setVisible(false);

            int vlanRowNumber = 0;

            // lets add the vlan information to the table.

            for (int index = 0; index < interfaceRowCount; index++) {
                // Column 8 is the link state; a value ending in "(2)" marks an inactive interface,
                // whose name goes only into the combo box, upper-cased.
                String interfaceLink = interfaceTable.getValueAt(index, 8).toString();
                String vapName = interfaceTable.getValueAt(index, 4).toString();

                if (interfaceLink.endsWith("(2)")) {
                    inactiveVapBox.addItem(vapName.toUpperCase());
                } else {
                    // Find the row where the interfaceTable vlan number matches the
                    // vlanMibTable vlan number.
                    if ((vlanRowNumber = findVlanRow(vapName)) == -1) {
                        // An interface without a VLAN row is skipped, and the rebuild carries
                        // on with the next interface.
                        continue;
                    }

					// Element order follows columnNames: ID from interface column 3, name from
					// column 4, IP address and netmask from VLAN columns 2 and 3, and comment from
					// interface column 7.
					vlanRow = new Vector();
					vlanRow.addElement(interfaceTable.getValueAt(index, 3));
					vlanRow.addElement(interfaceTable.getValueAt(index, 4));

                    // vlanNames and routingModes gain one entry with each added row, which keeps
                    // them aligned with rows.
                    vlanNames.addElement(vlanMibTable.getValueAt(vlanRowNumber, 1));
                    vlanRow.addElement(vlanMibTable.getValueAt(vlanRowNumber, 2));
					vlanRow.addElement(vlanMibTable.getValueAt(vlanRowNumber, 3));
					vlanRow.addElement(interfaceTable.getValueAt(index, 7));

					routingModes.addElement(vlanMibTable.getValueAt(vlanRowNumber, 6));

                    rows.addElement(vlanRow);
                }
            }

            // Makes the table lay out again with the new rows before it is shown.
            vlanTable.revalidate();
            vlanTable.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private static String combineAddresses(String address, String netmask) {
        String[] addressArray;
        String[] netmaskArray;
        addressArray = address.split("\\.");
        netmaskArray = netmask.split("\\.");

        // XOR with 255 inverts an octet in the 0 to 255 range, so a mask octet of 255 becomes 0
        // and keeps the address bits, while 0 becomes 255 and sets them all.
        int octet1 = Integer.parseInt(addressArray[0]) | (Integer.parseInt(netmaskArray[0]) ^ 255);
        int octet2 = Integer.parseInt(addressArray[1]) | (Integer.parseInt(netmaskArray[1]) ^ 255);
        int octet3 = Integer.parseInt(addressArray[2]) | (Integer.parseInt(netmaskArray[2]) ^ 255);
        int octet4 = Integer.parseInt(addressArray[3]) | (Integer.parseInt(netmaskArray[3]) ^ 255);

        return octet1 + "." + octet2 + "." + octet3 + "." + octet4;
    }
    
    /**
     * Linear search of VLAN column 0 that returns the first matching row position, or -1 when none
     * matches or the table is empty.
     */
    private int findVlanRow(String vlanNumber) {

        int vlanRowCount, vlanMibRowNumber;
        vlanMibRowNumber = -1;

        vlanRowCount = vlanMibTable.getRowCount();
        for (int index = 0; index < vlanRowCount; index++) {
            if (vlanMibTable.getValueAt(index, 0).equals(vlanNumber)) {
                vlanMibRowNumber = index;
                break;
            }
        }

        return vlanMibRowNumber;
    }
    
    /**
     * Copies version, community, principal, passwords and host from the target onto the table,
     * loads the MIB and registers this panel as listener. Called once in the constructor for two
     * tables, and on every VAP update for the other two.
     */
    private void configureTable(SnmpTarget ssnmpTarget, final SnmpTable ittable) {
        ittable.setSnmpVersion(ssnmpTarget.getSnmpVersion());
        ittable.setCommunity(ssnmpTarget.getCommunity());
        ittable.setPrincipal(ssnmpTarget.getPrincipal());
        ittable.setAuthPassword(ssnmpTarget.getAuthPassword());
        ittable.setPrivPassword(ssnmpTarget.getPrivPassword());
        // A fixed value, not taken from the target.
        ittable.setAuthProtocol(21);
        ittable.setTargetHost(ssnmpTarget.getTargetHost());
        // Version 3 tables are created only after the version and credentials above are set.
        if (ittable.getSnmpVersion() == 3) {
            ittable.create_v3_tables();
        }
        try {
            // The listener is registered only after the MIB loads; if loading throws, the method
            // returns quietly and this table's events never reach tableChanged.
            ittable.loadMibs(mib);
            ittable.addSnmpTableListener(this);
        } catch (Exception e) {
            return;
        }
    }
    
    /**
     * Sets each table's OID and runs it, interface table first; if the interface run throws, the
     * VLAN table is not run and failure is reported.
     */
    final void loadTables() {
        
        // Get interface table data.
        try {
			
            // Interface table OIDs are under "2.4.1." and VLAN table OIDs under "2.6.1.".
            interfaceTable.setTableOIDWoStart(".1.3.6.1.4.1" + header + "2.4.1.");
            interfaceTable.run();

			// Get VLAN table data.
            vlanMibTable.setTableOIDWoStart(".1.3.6.1.4.1" + header + "2.6.1.");
            vlanMibTable.run();

            status.setStatusMsg(true, true);
        } catch (DataException dataEvent) {
			status.setStatusMsg(true, false);
		}
        
    }
    
    /**
     * Fills the edit form from the selected table row, does nothing when no row is selected, and
     * takes routing mode and type from the parallel lists at the same index. The text between "("
     * and ")" minus one gives the combo index: a routing mode ending "(2)" selects index 1, NAT
     * Address. A value without parentheses or a non-numeric number throws.
     */
    final void showSelectedVlan() {
        int vlanNumber;
        String tempString;
        int linkIndex;

        // Get the row number of the vlan to edit.
        vlanNumber = vlanTable.getSelectedRow();
        if (vlanNumber == -1) {
            return;
        } else {
            tempString = vlanTable.getValueAt(vlanNumber, 1).toString();
            editTitleLabel.setText("Edit Active VAP -- " + tempString.toUpperCase());

            // Set values for edit pane.
            ipAddressField.setText(vlanTable.getValueAt(vlanNumber, 2).toString());
            netmaskField.setText(vlanTable.getValueAt(vlanNumber, 3).toString());
            idField.setText(vlanTable.getValueAt(vlanNumber, 0).toString());
            // routingModes is indexed by the JTable's selected row, which matches rows only while
            // the table shows rows in their stored order.
            tempString = routingModes.get(vlanNumber).toString();
            tempString = tempString.substring(tempString.indexOf("(") + 1, tempString.indexOf(")"));
            linkIndex = Integer.parseInt(tempString) - 1;
            routedBox.setSelectedIndex(linkIndex);
            commentField.setText(vlanTable.getValueAt(vlanNumber, 4).toString());
            // Always shows Enable; the form does not read the row's stored state.
            enabledBox.setSelectedIndex(0);
            // vlanNames holds VLAN column 1; a value ending "(1)" selects index 0, Static.
            tempString = vlanNames.get(vlanNumber).toString();
            tempString = tempString.substring(tempString.indexOf("(") + 1, tempString.indexOf(")"));
            linkIndex = Integer.parseInt(tempString) - 1;
            modeBox.setSelectedIndex(linkIndex);
        }
    }
    
    /**
     * Rebuilds only on end-of-table events, and only on every second one, starting with the first.
     * Events from every table registered in configureTable count toward this alternation,
     * including the VAP tables re-run by the update methods.
     */
    public void tableChanged(SnmpTableEvent evt) {
        if (evt.isEndOfTable()) {
            if (reloadPending) {
                rebuildVlanList();
                reloadPending = false;
            } else {
                reloadPending = true;
            }
        }
    }

}
