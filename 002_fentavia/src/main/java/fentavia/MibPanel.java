/*
 * Swing panel that collects SNMP settings (version, host, community strings or version 3
 * credentials), an OID and an input value, then runs walk, get, set or table operations against
 * that host. Scalar operations each build a fresh SnmpTarget through prepareTarget, write their
 * result or failure text into outputArea and release the target's resources. Table operations
 * build a fresh SnmpTable through prepareTable and show rows in dataTable. A CardLayout swaps
 * between the text output and the table. loadTable reads mibNode, so mibNode must be set before
 * loadTable or deleteRow runs.
 */
package fentavia;

import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpOID;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class MibPanel extends JPanel {

    /**
     * Default MIB file, relative to the working directory; setMibPath replaces it with another
     * file under ./mib/.
     */
    private String mibPath = "./mib/ENGENIUS-MESH-MIB.txt";
    /**
     * Replaced on every prepareTarget call; walk, get and set release its resources when done.
     */
    private SnmpTarget snmpTarget;
    /**
     * Replaced on every prepareTable call, which also runs the table retrieval.
     */
    SnmpTable snmpTable;
    private SnmpTableModel tableModel;
    /**
     * Dereferenced without a null check in loadTable, so it must be assigned before loadTable or
     * deleteRow is called.
     */
    MibNode mibNode;
    private JScrollPane descriptionScroll;
    private JScrollPane outputScroll;
    private JLabel outputLabel = new JLabel("Output: ");
    /**
     * Starts as one placeholder column so the first table model has a column; loadTable replaces
     * it, and fetchTable uses its length as the number of columns to copy.
     */
    private String[] columnNames = {"none"};
    private BorderLayout mainLayout = new BorderLayout();
    private JPanel centerPanel = new JPanel();
    private JPanel settingsPanel = new JPanel();
    private JSplitPane splitPane = new JSplitPane();
    private JLabel descriptionLabel = new JLabel();
    JTextArea descriptionArea = new JTextArea();
    /**
     * Holds two cards: "scroll1" for the table and "scroll2" for the text output.
     */
    private JPanel cardPanel = new JPanel();
    private CardLayout cardLayout = new CardLayout();
    private JTextField authNameField = new JTextField();
    JTextField ipField = new JTextField();
    JTextField syntaxField = new JTextField();
    /**
     * The password-style fields are read through getOtherText; only the read and write community
     * fields are used for version 1, and only the auth and privacy fields for version 3.
     */
    private JNewPasswordField readCommunityField = new JNewPasswordField();
    private JNewPasswordField writeCommunityField = new JNewPasswordField();
    private JNewPasswordField privacyPasswordField = new JNewPasswordField();
    JTextField inputValueField = new JTextField();
    JTextField oidField = new JTextField();
    private JNewPasswordField authPasswordField = new JNewPasswordField();
    /**
     * Replaced in jbInit and again in loadTable, each time wrapping the JTable current at that
     * moment.
     */
    JScrollPane tableScroll = new JScrollPane();
    private GridBagLayout settingsLayout = new GridBagLayout();
    private GridBagLayout centerLayout = new GridBagLayout();
    JTable dataTable = new JTable();
    private JLabel versionLabel = new JLabel();
    private JComboBox snmpVersionBox = new JComboBox();
    JTextArea outputArea = new JTextArea();
    private JPanel upperPanel = new JPanel();
    private JPanel lowerPanel = new JPanel();
    /**
     * One GridBagLayout instance serves as the layout of both upperPanel and lowerPanel.
     */
    private GridBagLayout sectionLayout = new GridBagLayout();
    private JPanel totalRowPanel = new JPanel();
    /**
     * Shows the row count written by fetchTable; its panel is visible only in table view.
     */
    private JTextField totalRowValue = new JTextField();
    private GridBagLayout totalRowLayout = new GridBagLayout();

    public MibPanel() {
        // Any exception from jbInit is printed and swallowed, so the constructor returns a panel
        // even if set-up stopped partway.
        try {
            jbInit(); //setup UI
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the whole widget tree; the settings grid, description area, output area and table are
     * all created here once, before any SNMP operation can run.
     */
    private void jbInit() throws Exception {
        this.setLayout(mainLayout);
        tableScroll = new JScrollPane(dataTable);
        descriptionScroll = new JScrollPane(descriptionArea);
        outputScroll = new JScrollPane(outputArea);
        //Center panel
        centerPanel.setLayout(centerLayout);
        //Settings Panel
        settingsPanel.setLayout(settingsLayout);
        descriptionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        descriptionLabel.setText("Description: ");
        cardPanel.setLayout(cardLayout);
        oidField.setBorder(BorderFactory.createEtchedBorder());
        oidField.setEditable(false);
        inputValueField.setBorder(BorderFactory.createEtchedBorder());
        authNameField.setBorder(BorderFactory.createEtchedBorder());
        ipField.setBorder(BorderFactory.createEtchedBorder());
        writeCommunityField.setBorder(BorderFactory.createEtchedBorder());
        authPasswordField.setBorder(BorderFactory.createEtchedBorder());
        privacyPasswordField.setBorder(BorderFactory.createEtchedBorder());
        descriptionArea.setBorder(BorderFactory.createEtchedBorder());
        descriptionArea.setEditable(false);
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        versionLabel.setText("Version");
        snmpVersionBox.setBorder(BorderFactory.createEtchedBorder());
        outputArea.setBorder(BorderFactory.createEtchedBorder());
        outputArea.setEditable(false);
        outputArea.setText("");
        syntaxField.setBorder(BorderFactory.createEtchedBorder());
        syntaxField.setEditable(false);
        upperPanel.setLayout(sectionLayout);
        lowerPanel.setLayout(sectionLayout);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // A weight of 0.5 splits extra height evenly between the description half and the output
        // half.
        splitPane.setResizeWeight(.5);
        totalRowPanel.setLayout(totalRowLayout);
        totalRowValue.setBorder(BorderFactory.createLoweredBevelBorder());
        totalRowValue.setEditable(false);
        outputLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        readCommunityField.setBorder(BorderFactory.createEtchedBorder());
        this.add(centerPanel, BorderLayout.CENTER);
        // The settings row gets zero vertical weight, so the split pane below, with weight 1.0,
        // takes all spare height.
        centerPanel.add(settingsPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 0, 5), 10, 0));
        centerPanel.add(splitPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 100, 0));
        splitPane.add(upperPanel, "top");
        splitPane.add(lowerPanel, "bottom");

        upperPanel.add(descriptionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
        upperPanel.add(descriptionScroll, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 10, 10));
        // Rows in lowerPanel follow gridy, not the order of adding: output label at 0, total row
        // panel at 1, card panel at 2.
        lowerPanel.add(cardPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 10, 10));
        lowerPanel.add(outputLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
        lowerPanel.add(totalRowPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 15, 2, 10), 0, 0));
        totalRowPanel.add(new JLabel("Total Row: "), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        totalRowPanel.add(totalRowValue, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 0));
        // The settings grid has four columns of label/field pairs: row 0 holds SNMP version and IP
        // address, row 1 read community and username, row 2 write community and authentication
        // password, row 3 input value and privacy password, row 4 OID and syntax.
        settingsPanel.add(new JLabel("IP Address"), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 10, 2));
        settingsPanel.add(new JLabel("Read-Community"), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 10, 2));
        settingsPanel.add(ipField, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 10, 2));
        settingsPanel.add(new JLabel("Write-Community"), new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 10, 2));
        settingsPanel.add(readCommunityField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 10, 2));
        settingsPanel.add(writeCommunityField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 10, 2));
        settingsPanel.add(authNameField, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 10, 2));
        settingsPanel.add(new JLabel("Authentication Password"), new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 10, 2));
        settingsPanel.add(authPasswordField, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 10, 2));
        settingsPanel.add(new JLabel("Privacy Password"), new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 10, 2));
        settingsPanel.add(privacyPasswordField, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 10, 2));
        settingsPanel.add(new JLabel("Input Value"), new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 10, 2));
        settingsPanel.add(inputValueField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 10, 2));
        settingsPanel.add(new JLabel("OID"), new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 3, 0), 10, 2));
        settingsPanel.add(oidField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 0), 10, 2));
        settingsPanel.add(new JLabel("Syntax"), new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 10, 2));
        settingsPanel.add(syntaxField, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 0), 10, 2));
        settingsPanel.add(new JLabel("SNMP Version"), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 2));
        settingsPanel.add(snmpVersionBox, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 1, 0));
        settingsPanel.add(new JLabel("Username"), new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 10, 2));

        // CardLayout shows the first card added, so the text output card is visible until
        // viewTable or loadTable switches it.
        cardPanel.add(outputScroll, "scroll2");
        cardPanel.add(tableScroll, "scroll1");
        // Index 0 maps to SNMP version 1 and any other index to version 3 in prepareTable and
        // prepareTarget.
        snmpVersionBox.addItem("Version 1 or 2c");
        snmpVersionBox.addItem("Version 3");
        // Hidden until viewTable shows the table card.
        totalRowPanel.setVisible(false);
        // Column names are passed to the model before iniTable, the same order loadTable uses.
        tableModel = new SnmpTableModel();
        tableModel.getinput(columnNames);
        tableModel.iniTable();
        dataTable = new JTable(tableModel);
        dataTable.setPreferredScrollableViewportSize(new Dimension(400, 280));
        this.setVisible(true);
        this.revalidate();

    }
    //Method to prepare table

    private boolean prepareTable(boolean flag1) {
        // flag1 picks the community for version 1: true uses the read community (loadTable), false
        // the write community (addRow, deleteRow). Returns false only when the IP field is empty,
        // after showing a dialog.
        if (ipField.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "No Target Host IP Address!", "Error", JOptionPane.ERROR_MESSAGE);
            outputArea.setText("(No Target Host IP Address found)");
            return false;
        } else {
            // The version 3 branch ignores both community fields and sets principal, passwords and
            // security model instead.
            int i = snmpVersionBox.getSelectedIndex() != 0 ? 3 : 1;
            snmpTable = new SnmpTable();
            snmpTable.setSnmpVersion(i);
            snmpTable.setTargetHost(ipField.getText());
            if (i == 1) {
                if (flag1) {
                    snmpTable.setCommunity(readCommunityField.getOtherText());
                } else {
                    snmpTable.setCommunity(writeCommunityField.getOtherText());
                }
            } else {
                snmpTable.setPrincipal(authNameField.getText());
                snmpTable.setAuthPassword(authPasswordField.getOtherText());
                snmpTable.setAuthProtocol(21);
                snmpTable.setPrivPassword(privacyPasswordField.getOtherText());
                snmpTable.setSecurityModel(3);
                snmpTable.manage_v3_tables();
            }
            try {
                snmpTable.loadMibs(mibPath);
                // A trailing dot is added to the OID text, so "1.2.3" becomes "1.2.3." before the
                // table is run.
                snmpTable.setTableOIDWoStart(oidField.getText() + ".");
                snmpTable.run();
            } catch (Exception exc) {
                // The same message is shown for any exception here, including one thrown by run
                // rather than by loading the MIB.
                outputArea.setText("(Failed to load MIB at \"" + mibPath + "\")");
            }
            // Returns true even when the block above failed, so callers carry on and use
            // snmpTable.
            return true;
        }
    }

    /**
     * The name is always taken relative to ./mib/; for example "X.txt" gives "./mib/X.txt".
     */
    public void setMibPath(String s) {
        mibPath = "./mib/" + s;
    }

    /**
     * flag1 true uses the OID exactly as typed (walk); false appends ".0" for a scalar instance
     * (get, set). flag2 true picks the read community, false the write community; walk passes
     * (true, true), get (false, true), set (false, false).
     */
    private boolean prepareTarget(boolean flag1, boolean flag2) {
        if (ipField.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "No Target Host IP Address!", "Error", JOptionPane.ERROR_MESSAGE);
            outputArea.setText("(No Target Host IP Address found)");
            return false;
        } else {
            int i = snmpVersionBox.getSelectedIndex() != 0 ? 3 : 1;
            snmpTarget = new SnmpTarget();
            snmpTarget.setSnmpVersion(i);
            snmpTarget.setTargetHost(ipField.getText());
            if (i == 1) {
                if (flag2) {
                    snmpTarget.setCommunity(readCommunityField.getOtherText());
                } else {
                    snmpTarget.setCommunity(writeCommunityField.getOtherText());
                }
            } else {
                snmpTarget.setPrincipal(authNameField.getText());
                snmpTarget.setAuthPassword(authPasswordField.getOtherText());
                snmpTarget.setAuthProtocol(21);
                snmpTarget.setPrivPassword(privacyPasswordField.getOtherText());
                snmpTarget.setSecurityModel(3);
                snmpTarget.manage_v3_tables();
            }
            snmpTarget.setObjectID(oidField.getText() + (flag1 ? "" : ".0"));
            try {
                snmpTarget.setLoadFromCompiledMibs(true);
                snmpTarget.loadMibs(mibPath);
            } catch (Exception exc) {
                // A load failure is only reported; the method still returns true, so the request
                // is still sent.
                outputArea.setText("(Failed to load MIB at \"" + mibPath + "\")");
            }
            return true;
        }
    }

    //View & Hide Table
    public void viewTable() {
        ((CardLayout) cardPanel.getLayout()).show(cardPanel, "scroll1");
        // The row count panel is shown only together with the table card; viewScalar hides it
        // again.
        totalRowPanel.setVisible(true);
    }

    /**
     * Switches back to the text output card and hides the row count panel.
     */
    public void viewScalar() {
        ((CardLayout) cardPanel.getLayout()).show(cardPanel, "scroll2");
        totalRowPanel.setVisible(false);
    }

    //Method to set data to table
    public void fetchTable(SnmpTable snmptable) {
        // Copies every cell of the given table into dataTable as a String, row by row;
        // String.valueOf turns a null cell into "null". columnNames must hold as many entries as
        // the source has columns. For 3 rows and 4 columns this makes 12 setValueAt calls and
        // shows "3" as the total.
        try {
            int j = snmptable.getRowCount();
            totalRowValue.setText(j + "");
            // One array is reused for every row; each cell is written to dataTable right after it
            // is read, so the reuse does not mix rows.
            String as[] = new String[columnNames.length];
            tableModel.settablelength(j);
            tableModel.iniTable();
            dataTable.updateUI();
            // The table stays hidden while cells are written and is shown again after the loops.
            dataTable.setVisible(false);
            for (int i = 0; i < j; i++) {
                for (int k = 0; k < columnNames.length; k++) {
                    as[k] = String.valueOf(snmptable.getValueAt(i, k));
                    dataTable.setValueAt(as[k], i, k);
                }

            }

            dataTable.setVisible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Uses the OID as typed and the read community, switches to the text view, then steps through
     * the subtree with GETNEXT and appends one line per returned value.
     */
    final void walk() {
        if (!prepareTarget(true, true)) {
            return;
        }
        viewScalar();
        SnmpOID asnmpoid[] = null;
        String values[];
        int i = 0;
        // A null OID list means the OID text could not be resolved, and no request is sent.
        if ((asnmpoid = snmpTarget.getSnmpOIDList()) == null) {
            outputArea.setText("(Walk Failed...Invalid Object-ID)");
        } else {
            outputArea.setText("");
            // The first OID is the root; the walk stops once a returned OID leaves its subtree.
            SnmpOID snmpoid = asnmpoid[0];
            // The counter check runs first, so i counts attempts and caps the walk at 10000 steps;
            // the loop also ends when GETNEXT returns null.
            for (; (i++ < 10000) && ((values = snmpTarget.snmpGetNextList()) != null) && snmpTarget.isInSubTree(snmpoid, snmpTarget.getSnmpOID()); ) {
                int i1 = 0;
                for (i1 = 0; i1 < values.length; i1++) {
                    String s1 = snmpTarget.getObjectID(i1);
                    // Keeps the last two dot-separated parts of the OID as the label:
                    // "1.3.6.1.2.1.1.5.0" becomes "5.0"; with only one dot, as in "x.0", the whole
                    // string stays.
                    int j1 = s1.lastIndexOf(".");
                    j1 = s1.substring(0, j1).lastIndexOf(".");
                    s1 = s1.substring(j1 + 1);
                    outputArea.append(s1 + ": " + values[i1] + "\n");
                }

            }

            // i is 1 only when the first attempt produced no value inside the subtree, whether
            // null or outside it; the timeout text then replaces the output.
            if (i == 1) {
                outputArea.setText("(Walk Failed...Timed Out)");
            }
        }
        // Reached on both the invalid-OID path and the walk path, so the target is released either
        // way.
        snmpTarget.releaseResources();
    }

    /**
     * Sends the input field's text to the OID plus ".0", using the write community for version 1.
     */
    final void set() {
        if (!prepareTarget(false, false)) {
            return;
        }
        String s = inputValueField.getText();
        String s1 = null;
        try {
            s1 = snmpTarget.snmpSet(s);
            // A null reply or an exception both give the same failure text.
            if (s1 == null) {
                outputArea.setText("(Set Failed...)");
            } else {
                outputArea.setText("(Set Successful...)");
            }
        } catch (Exception exception) {
            outputArea.setText("(Set Failed...)");
        }
        snmpTarget.releaseResources();
    }

    /**
     * Reads the OID plus ".0" with the read community and shows the value, or a failure message
     * when the reply is null.
     */
    final void get() {
        if (!prepareTarget(false, true)) {
            return;
        }
        String s = snmpTarget.snmpGet();
        if (s != null) {
            outputArea.setText(s);
        } else {
            outputArea.setText("(Get Failed...)");
        }

        snmpTarget.releaseResources();
    }

    /**
     * Runs the table retrieval with the read community, rebuilds dataTable with columns taken from
     * mibNode, then queues a MibPanelFetchThread on the event thread.
     */
    final void loadTable() {
        if (!prepareTable(true)) {
            return;
        }
        Vector vector = mibNode.getTableItems();
        // When the node's next leaf is not readable, the first table item is dropped: 5 items give
        // 4 columns taken from items 1 to 4.
        if (mibNode.getNextLeafNode().isReadable()) {
            columnNames = new String[vector.size()];
            for (int i = 0; i < vector.size(); i++) {
                columnNames[i] = vector.get(i).toString();
            }

        } else {
            columnNames = new String[vector.size() - 1];
            for (int j = 0; j < vector.size() - 1; j++) {
                columnNames[j] = vector.get(j + 1).toString();
            }

        }
        tableModel = new SnmpTableModel();
        tableModel.getinput(columnNames);
        tableModel.iniTable();
        dataTable = new JTable(tableModel);
        dataTable.setPreferredScrollableViewportSize(new Dimension(400, 280));
        // The old scroll pane is removed and the new one is added under the same card name, so
        // "scroll1" always shows the current table.
        cardPanel.remove(tableScroll);
        tableScroll = new JScrollPane(dataTable);
        cardPanel.add(tableScroll, "scroll1");
        ((CardLayout) cardPanel.getLayout()).show(cardPanel, "scroll1");
        // fetchTable writes cells by view column index, so fixed column order keeps view and model
        // columns the same.
        dataTable.getTableHeader().setReorderingAllowed(false);
        // Runs after loadTable returns, on the event dispatch thread; loadTable does not call
        // viewTable, so the row count panel's visibility is left as it was.
        SwingUtilities.invokeLater(new MibPanelFetchThread(this));
    }

    /**
     * Appends one row using the write community; the values must be in column order and match the
     * table's column count.
     */
    final void addRow(String as[]) {
        if (!prepareTable(false)) {
            return;
        }
        // The current row count becomes the new row's index.
        int i = snmpTable.getRowCount();
        int j = snmpTable.getColumnCount();
        if (j != as.length) {
            JOptionPane.showMessageDialog(this, "Please check the table input sequence!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Column sub-ids start at 2: with OID "1.2.3", 3 columns and 4 rows, the cell OIDs are
        // "1.2.3.1.2.4", "1.2.3.1.3.4" and "1.2.3.1.4.4".
        String s = oidField.getText() + ".1.";
        String as1[] = new String[j];
        for (int k = 0; k < j; k++) {
            as1[k] = s + (k + 2) + "." + i;
        }

        try {
            // Any exception from addRow is discarded, and the refresh below is queued either way.
            snmpTable.addRow(false, as1, as);
        } catch (Exception exception) {
        }
        // The refresh is queued on the event dispatch thread, so it runs after addRow returns.
        SwingUtilities.invokeLater(new MibPanelRefreshThread(this));
    }

    /**
     * Deletes the selected row after confirmation, using the write community, then reloads the
     * table.
     */
    final void deleteRow() {
        if (!prepareTable(false)) {
            return;
        }
        // Returns -1 when nothing is selected.
        int i = dataTable.getSelectedRow();
        if (i == -1) {
            JOptionPane.showMessageDialog(this, "Please select an entry to be deleted!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        int j = JOptionPane.showConfirmDialog(this, "Delete the selected row?", "Delete?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (j == JOptionPane.YES_OPTION) {
            // The sub-id is the column count plus one, the last column sub-id that addRow uses;
            // with OID "1.2.3", 3 columns and row 2 selected, the OID is "1.2.3.1.4.2".
            int k = snmpTable.getColumnCount() + 1;
            String s = oidField.getText() + ".1." + k + ".";
            dataTable.clearSelection();
            snmpTable.deleteRow(s + i);
            // The reload runs prepareTable again with the read community and replaces dataTable.
            loadTable();
        }
    }

}
