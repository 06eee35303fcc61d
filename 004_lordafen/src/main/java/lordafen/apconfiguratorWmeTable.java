package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.checkType;

/**
 * Panel that lists the WMM (WME) parameters of each wireless interface, table 2.40.1, and edits
 * them through a form. Each SNMP row has 43 columns and a row status: the interface, WMM and
 * U-APSD are shown in the JTable, and the 40 access category parameters are kept in rawRows.
 * Those are, for Best Effort, Background, Video and Voice in turn, first for the AP and then for
 * the stations: CWmin, CWmax, AIFSN, TXOP limit and a flag (No ACK for the AP, ACM for stations).
 */
public class apconfiguratorWmeTable extends JPanel implements SnmpTableListener {

    private static final String[] CATEGORIES = {"Best Effort", "Background", "Video", "Voice"};
    private String mibName = apconfiguratorConstant.MIB;
    final String header = apconfiguratorConstant.HEADER;
    /**
     * Starts true so the first end-of-table event after construction rebuilds the rows.
     * tableChanged flips it on every end-of-table event.
     */
    private boolean refreshPending = true;
    private JLabel titleLabel = new JLabel();
    private JPanel listPanel = new JPanel();
    private JScrollPane tableScrollPane = new JScrollPane();
    private GridBagLayout mainLayout = new GridBagLayout();
    private GridBagLayout listLayout = new GridBagLayout();
    private JPanel actionPanel = new JPanel();
    private GridBagLayout actionLayout = new GridBagLayout();
    JPanel addEntryPanel = new JPanel();
    private JPanel fieldsPanel = new JPanel();
    private GridBagLayout fieldsLayout = new GridBagLayout();
    private JPanel buttonPanel = new JPanel();
    JLabel addEntryLabel = new JLabel();
    private JLabel actionLabel = new JLabel();
    JComboBox actionCombo = new JComboBox();
    private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
    private JButton expandButton = new JButton();
    JButton okButton = new JButton();
    JTable entryTable;
    SnmpTable snmpTable = new SnmpTable();
    private SnmpTableModel tableModel = new SnmpTableModel();
    private Vector rowData = new Vector();
    private Vector columnNames = new Vector();
    private Vector rawRows = new Vector();
    SnmpTarget target;
    final interfaceStatus statusReceiver;
    private JTextField interfaceField = new JTextField();
    private JComboBox wmmCombo = new JComboBox();
    private JComboBox uapsdCombo = new JComboBox();
    /** CWmin, CWmax, AIFSN and TXOP limit of each category row: AP rows 0, 2, 4, 6, station rows 1, 3, 5, 7. */
    private JTextField[] paramFields = new JTextField[32];
    /** No ACK (AP rows) or ACM (station rows) of each category row. */
    private JCheckBox[] flagChecks = new JCheckBox[8];

    public apconfiguratorWmeTable(SnmpTarget target, interfaceStatus statusReceiver) {
        this.statusReceiver = statusReceiver;
        this.target = target;

        // The table copies the credentials and version of the target so its requests go to the
        // same agent as the rest of the configurator.
        snmpTable.setSnmpVersion(target.getSnmpVersion());
        snmpTable.setCommunity(target.getCommunity());
        snmpTable.setPrincipal(target.getPrincipal());
        snmpTable.setAuthPassword(target.getAuthPassword());
        snmpTable.setPrivPassword(target.getPrivPassword());
        snmpTable.setAuthProtocol(21);
        snmpTable.setTargetHost(target.getTargetHost());
        // Checks the version just copied from the target, so only version 3 targets get the v3
        // tables.
        if (snmpTable.getSnmpVersion() == 3) {
            snmpTable.create_v3_tables();
        }
        try {
            // Both calls share one try. If loading the MIB throws, the listener is never added,
            // tableChanged never runs and the JTable stays empty.
            snmpTable.loadMibs(mibName);
            snmpTable.addSnmpTableListener(this);
        } catch (Exception e) {
        }

        try {
            titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
            titleLabel.setText("WMM");
            this.setLayout(mainLayout);
            refreshButton.setMargin(new Insets(2, 0, 2, 0));
            refreshButton.addActionListener(new WmeTableRefreshListener(this));
            expandButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
            expandButton.setMargin(new Insets(0, 0, 0, 0));
            expandButton.setText(">>");
            expandButton.addActionListener(new WmeTableSelectionListener(this));
            okButton.setText("OK");
            okButton.addActionListener(new WmeTableSubmitListener(this));
            this.addComponentListener(new WmeTableShownListener(this));
            // These three names are the shown columns; rebuildRows reads columnNames.size() + 40
            // = 43 SNMP columns per row.
            columnNames.add("Interface");
            columnNames.add("WMM");
            columnNames.add("U-APSD");
            tableModel.setDataVector(rowData, columnNames);
            entryTable = new JTable(tableModel);
            entryTable.addMouseListener(new WmeTableClickListener(this));
            listPanel.setLayout(listLayout);
            listPanel.setBorder(new TitledBorder(new EtchedBorder(), "WMM List", 1, 2, new Font("Dialog", Font.BOLD, 15)));
            actionPanel.setLayout(actionLayout);
            actionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            actionLabel.setText("Action");
            actionCombo.setBorder(BorderFactory.createLoweredBevelBorder());
            actionCombo.addItem("Please select an action..");
            actionCombo.addItem("Edit");
            addEntryPanel.setLayout(new BorderLayout());
            addEntryPanel.setBorder(BorderFactory.createEtchedBorder());
            addEntryLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
            addEntryLabel.setText("Edit Table Entry");
            fieldsPanel.setLayout(fieldsLayout);
            wmmCombo.addItem("Enable");
            wmmCombo.addItem("Disable");
            uapsdCombo.addItem("Enable");
            uapsdCombo.addItem("Disable");

            // Form: interface, WMM and U-APSD rows, a heading row, then one row a category and
            // side with its four numbers and its flag.
            addField(0, "Interface", interfaceField);
            addField(1, "WMM", wmmCombo);
            addField(2, "U-APSD", uapsdCombo);
            String[] headings = {"CWmin (0-15)", "CWmax (0-15)", "AIFSN (0-15)", "TXOP (0-8192)", "No ACK / ACM"};
            for (int j = 0; j < headings.length; j++) {
                fieldsPanel.add(new JLabel(headings[j]), new GridBagConstraints(j + 1, 3, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 3, 0, 0), 0, 0));
            }
            // Even r is the AP row and odd r the station row of category r / 2. Grid rows start at
            // 4 because rows 0 to 3 hold the interface, WMM, U-APSD and headings. For example, r =
            // 5 is "Background (Station)" on grid row 9, with fields paramFields[20] to [23].
            for (int r = 0; r < 8; r++) {
                fieldsPanel.add(new JLabel(CATEGORIES[r / 2] + ((r % 2 == 0) ? " (AP)" : " (Station)")),
                        new GridBagConstraints(0, r + 4, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
                for (int j = 0; j < 4; j++) {
                    paramFields[r * 4 + j] = new JTextField();
                    paramFields[r * 4 + j].setBorder(BorderFactory.createLoweredBevelBorder());
                    fieldsPanel.add(paramFields[r * 4 + j], new GridBagConstraints(j + 1, r + 4, 1, 1, 1.0, 0.0,
                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 40, 2));
                }
                flagChecks[r] = new JCheckBox();
                fieldsPanel.add(flagChecks[r], new GridBagConstraints(5, r + 4, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            }

            this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 359, 15));
            this.add(listPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 10, 10), 263, 10));
            listPanel.add(refreshButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
            listPanel.add(tableScrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 361, 0));
            listPanel.add(actionPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 166, 0));
            actionPanel.add(actionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
            actionPanel.add(actionCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 306, 0));
            actionPanel.add(expandButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));
            listPanel.add(addEntryPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0, 0));
            tableScrollPane.getViewport().add(entryTable);
            addEntryPanel.add(addEntryLabel, BorderLayout.NORTH);
            addEntryPanel.add(fieldsPanel, BorderLayout.CENTER);
            addEntryPanel.add(buttonPanel, BorderLayout.SOUTH);
            buttonPanel.add(okButton, null);
            // The form stays hidden until an action is chosen, and it is hidden again after a
            // save.
            addEntryPanel.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Puts a label in column 0 and its widget across columns 1 and 2 of the given form row. */
    private void addField(int row, String text, javax.swing.JComponent field) {
        fieldsPanel.add(new JLabel(text), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        field.setBorder(BorderFactory.createLoweredBevelBorder());
        fieldsPanel.add(field, new GridBagConstraints(1, row, 2, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 120, 2));
    }

    /**
     * Set the SnmpTable's table OID and then send a request to the agent to retrieve all rows
     */
    final void loadTable() {
        try {
            // The header is placed between the enterprise prefix and "2.40.1.", so it has to
            // supply the dots on both sides of its own part for the result to be one OID.
            snmpTable.setTableOIDWoStart(".1.3.6.1.4.1" + header + "2.40.1.");
            snmpTable.run();
            // The rows themselves arrive through tableChanged.
            statusReceiver.setStatusMsg(true, true);
        } catch (DataException e) {
            statusReceiver.setStatusMsg(true, false);
        }
    }

    /**
     * Fill out the form with data from the selected row in the table
     */
    final void showSelectedRow() {
        int iRow = entryTable.getSelectedRow();
        // With no selection the form keeps whatever it last showed.
        if (iRow == -1) {
            return;
        }
        interfaceField.setText(entryTable.getValueAt(iRow, 0).toString());
        // A cell ending in "(1)" selects index 0, "Enable". Any other value selects "Disable".
        wmmCombo.setSelectedIndex(entryTable.getValueAt(iRow, 1).toString().endsWith("(1)") ? 0 : 1);
        uapsdCombo.setSelectedIndex(entryTable.getValueAt(iRow, 2).toString().endsWith("(1)") ? 0 : 1);
        // rawRows index k holds SNMP column k + 3: row k / 5 of the form, item k % 5 of that row.
        Vector raw = (Vector) rawRows.get(iRow);
        for (int k = 0; k < 40; k++) {
            // For example, k = 13 is form row 2 (Video, AP), item 3, so paramFields[11], the TXOP
            // limit. k = 14 is flagChecks[2].
            if (k % 5 < 4) {
                paramFields[(k / 5) * 4 + k % 5].setText(raw.get(k).toString());
            } else {
                flagChecks[k / 5].setSelected(raw.get(k).toString().endsWith("(1)"));
            }
        }
    }

    /**
     * Collect the form values in SnmpTable column order, 43 columns and the row status "1";
     * null if a number is out of range
     */
    final String[] collectFormValues() {
        // 43 column values plus the row status in index 43.
        String[] values = new String[44];
        values[0] = interfaceField.getText();
        // Combo indexes are 0-based and the SNMP enumerations start at 1.
        values[1] = (wmmCombo.getSelectedIndex() + 1) + "";
        values[2] = (uapsdCombo.getSelectedIndex() + 1) + "";
        for (int k = 0; k < 40; k++) {
            if (k % 5 < 4) {
                values[k + 3] = paramFields[(k / 5) * 4 + k % 5].getText();
                // The TXOP limit (k % 5 == 3) may be 0 to 8192 and the other three numbers 0 to
                // 15, as the headings say. The first value checkType rejects ends the collection:
                // no status message is set and the form stays open.
                if (!new checkType().checkIntRange(values[k + 3], 0, (k % 5 == 3) ? 8192 : 15)) {
                    return null;
                }
            } else {
                // Checked is 1 and clear is 2, the same numbering the combos use.
                values[k + 3] = flagChecks[k / 5].isSelected() ? "1" : "2";
            }
        }
        values[43] = "1";
        return values;
    }

    /**
     * Add the form as a new row at index getRowCount(), columns 2 to 45 (45 is the row status)
     */
    final void addEntry() {
        String[] values = collectFormValues();
        if (values == null) {
            return;
        }
        String[] oids = new String[values.length];
        for (int i = 0; i < oids.length; i++) {
            // Entry i goes to column i + 2, so values[0] is column 2 and the row status values[43]
            // is column 45. The index is the number of rows now loaded: with 3 rows the new row
            // gets index 3.
            oids[i] = ".1.3.6.1.4.1" + header + "2.40.1.1." + (i + 2) + "." + snmpTable.getRowCount();
        }
        try {
            // The refresh and rebuild run only if addRow did not throw. On any failure the form
            // stays visible and the status reports the save as failed.
            snmpTable.addRow(false, oids, values);
            snmpTable.refreshTable();
            rebuildRows();
            statusReceiver.setStatusMsg(false, true);
            addEntryPanel.setVisible(false);
        } catch (Exception e) {
            statusReceiver.setStatusMsg(false, false);
        }
    }

    /**
     * Copy all rows in the snmp table to the jtable's tablemodel
     */
    final void rebuildRows() {
        rowData.removeAllElements();
        rawRows.removeAllElements();
        for (int i = 0; i < snmpTable.getRowCount(); i++) {
            Vector shown = new Vector();
            Vector raw = new Vector();
            // 3 + 40 = 43 columns. The first three go to the JTable and the rest to rawRows, so
            // raw index k is SNMP column k + 3, which is the mapping showSelectedRow relies on.
            for (int j = 0; j < columnNames.size() + 40; j++) {
                if (j < columnNames.size()) {
                    shown.addElement(snmpTable.getValueAt(i, j));
                } else {
                    raw.addElement(snmpTable.getValueAt(i, j));
                }
            }
            rowData.addElement(shown);
            rawRows.addElement(raw);
        }
        // Fired only after both vectors are refilled, so rawRows.get(i) always matches JTable row
        // i.
        tableModel.fireTableDataChanged();
    }

    /**
     * After the last response for all rows, repopulate the table; a rebuild runs on every second
     * end-of-table event, beginning with the first.
     */
    public void tableChanged(SnmpTableEvent event) {
        // Events other than the end of the table change nothing.
        if (event.isEndOfTable()) {
            // On end-of-table events 1, 3, 5 and so on the rows are rebuilt. On events 2, 4 and so
            // on only the flag is reset.
            if (refreshPending) {
                rebuildRows();
                refreshPending = false;
            } else {
                refreshPending = true;
            }
        }
    }
}
