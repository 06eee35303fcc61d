/*
 * A Swing panel that reads a QoS table from a device over SNMP, shows it in a JTable and offers a
 * form to edit one entry. The constructor copies connection settings from an SnmpTarget into its
 * own SnmpTable, loads the MIB and registers itself as that table's listener before jbInit builds
 * the widgets. refreshTable points the SnmpTable at the QoS table OID and runs it, and
 * end-of-table events call reloadRows, which copies every cell into the rows vector behind the
 * JTable. loadSelectedRow fills the form from the selected row, buildRowValues turns the form into
 * numeric-coded strings, and saveEntry writes them back to the SnmpTable cell by cell. The button,
 * mouse and component listeners created in jbInit are each handed this panel.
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.checkType;

public class apconfiguratorQoS extends JPanel implements SnmpTableListener
{

    /**
     * Name of the MIB that the constructor passes to snmpTable.loadMibs.
     */
    private String mibName = apconfiguratorConstant.MIB;
    /**
     * Spliced into the table OID in refreshTable, between the enterprises prefix and the
     * "2.19.10." suffix.
     */
    final String oidHeader = apconfiguratorConstant.HEADER;
    // end-of-table events arrive in pairs; only every other one reloads the rows
    private boolean tableEventToggle = true;
    private JLabel titleLabel = new JLabel();
    private JPanel contentPanel = new JPanel();
    private BorderLayout contentLayout = new BorderLayout();
    private JPanel tablePanel = new JPanel();
    private JScrollPane tableScrollPane = new JScrollPane();
    private GridBagLayout rootLayout = new GridBagLayout();
    private JPanel actionPanel = new JPanel();
    JPanel entryPanel = new JPanel();
    private JPanel fieldsPanel = new JPanel();
    private BorderLayout entryLayout = new BorderLayout();
    private GridBagLayout tableLayout = new GridBagLayout();
    private JLabel protocolLabel = new JLabel();
    private JLabel portLabel = new JLabel();
    private JLabel statusLabel = new JLabel();
    private JComboBox protocolBox = new JComboBox();
    private JTextField portField = new JTextField();
    private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
    private JButton expandButton = new JButton();
    private JLabel minSizeLabel = new JLabel();
    private JLabel maxSizeLabel = new JLabel();
    private JLabel priorityLabel = new JLabel();
    private JLabel commentLabel = new JLabel();
    
    /**
     * Created in jbInit over tableModel, so it stays null until jbInit reaches that step; its
     * selection drives loadSelectedRow and saveEntry.
     */
    JTable qosTable;
    
    /**
     * Holds the device-side data: reloadRows reads its cells and saveEntry writes edited values
     * back through setValueAt.
     */
    SnmpTable snmpTable = new SnmpTable();
    private SnmpTableModel tableModel = new SnmpTableModel();
    /**
     * Row data for tableModel, one Vector per table row; reloadRows empties and refills this same
     * vector rather than replacing it.
     */
    private Vector rows=new Vector();
    /**
     * Seven headers; its size bounds the column loops in saveEntry, buildRowValues and reloadRows,
     * so adding a header changes how many cells each of them reads or writes.
     */
    Vector columnNames=new Vector();
    private JTextField minSizeField = new JTextField();
    private JTextField maxSizeField = new JTextField();
    private JComboBox priorityBox = new JComboBox();
    private JTextField commentField = new JTextField();
    private JComboBox statusBox = new JComboBox();
    private JPanel buttonPanel = new JPanel();
    JButton okButton = new JButton();
    private GridBagLayout fieldsLayout = new GridBagLayout();
    JLabel entryTitleLabel = new JLabel();
    private JPanel headerPanel = new JPanel();
    private BorderLayout headerLayout = new BorderLayout();
    private JButton closeButton = new JButton();
    private JLabel actionLabel = new JLabel();
    JComboBox actionBox = new JComboBox();
    private GridBagLayout actionLayout = new GridBagLayout();
    
    /**
     * Receives setStatusMsg(boolean, boolean); refreshTable passes true with the run outcome,
     * saveEntry passes false, true.
     */
    final interfaceStatus statusDisplay;
    
    public apconfiguratorQoS(SnmpTarget target, interfaceStatus statusDisplay)
    {
        this.statusDisplay=statusDisplay;
        
        // Every connection setting except the auth protocol is copied from the target, so this
        // table talks to the same host with the same credentials.
        snmpTable.setSnmpVersion(target.getSnmpVersion());
        snmpTable.setCommunity(target.getCommunity());
        snmpTable.setPrincipal(target.getPrincipal());
        snmpTable.setAuthPassword(target.getAuthPassword());
        snmpTable.setPrivPassword(target.getPrivPassword());
        // Fixed value, not taken from the target like the neighbouring settings.
        snmpTable.setAuthProtocol(21);
        snmpTable.setTargetHost(target.getTargetHost());
        
        // The v3 tables are created only for SNMP version 3; other versions skip this step.
        if(snmpTable.getSnmpVersion() == 3 )
            snmpTable.create_v3_tables();
        
        // A failure in loadMibs is only printed. The listener is registered on its own, so such a
        // failure does not leave it unregistered.
        snmpTable.addSnmpTableListener(this);
        try
        {
            snmpTable.loadMibs(mibName);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }    
        
        try
        {
            // Exceptions from jbInit are only printed, so a failure can leave the panel partly
            // built and qosTable possibly unset.
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception
    {   
        expandButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        refreshButton.setMargin(new Insets(2, 0, 2, 0));
        refreshButton.addActionListener(new QosRefreshListener(this));
        expandButton.setMargin(new Insets(0, 0, 0, 0));
        expandButton.setText(">>");
        expandButton.addActionListener(new QoSActionListener(this));
        closeButton.addActionListener(new QosCloseHandler(this));
        okButton.addActionListener(new QosAddEditListener(this));
        commentLabel.setText("Comment");
        this.addComponentListener(new QosShownListener(this));
        
        // Column order is relied on by index: loadSelectedRow reads cells 0 to 6 in this order and
        // buildRowValues fills the same positions.
        columnNames.add("Protocol");
        columnNames.add("Port");
        columnNames.add("Min Size");
        columnNames.add("Max Size");
        columnNames.add("Priority");
        columnNames.add("Comment");
        columnNames.add("Active");
        // rows is still empty here; the table gets content only after reloadRows runs.
        tableModel.setDataVector(rows, columnNames);
        
        qosTable = new JTable(tableModel);
        // Mouse events on the table go to a separate handler class that receives this panel.
        qosTable.addMouseListener(new apconfiguratorQoS_tableEvent(this));       
                
        titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
        titleLabel.setRequestFocusEnabled(true);
        titleLabel.setText("QoS");
        this.setLayout(rootLayout);
        contentPanel.setMaximumSize(new Dimension(32767, 32767));
        contentPanel.setLayout(contentLayout);
        tablePanel.setLayout(tableLayout);
        tablePanel.setBorder(new TitledBorder(new EtchedBorder(), "QoS Table", 1, 2, new Font("Dialog", Font.BOLD, 15)));
        entryPanel.setLayout(entryLayout);
        fieldsPanel.setLayout(fieldsLayout);
        protocolLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        protocolLabel.setText("Protocol");
        portLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        portLabel.setText("Port");
        statusLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        statusLabel.setText("Status");        
        okButton.setText("OK");
        protocolBox.setBorder(BorderFactory.createLoweredBevelBorder());
        portField.setBorder(BorderFactory.createLoweredBevelBorder());
        portField.setText("");
        statusBox.setBorder(BorderFactory.createLoweredBevelBorder());
        entryTitleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
        entryTitleLabel.setText("Add Table Entry");
        headerPanel.setLayout(headerLayout);
        closeButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        closeButton.setMargin(new Insets(2, 5, 2, 5));
        closeButton.setText("X");
        actionPanel.setLayout(actionLayout);
        actionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        actionLabel.setText("Action");
        actionBox.setBorder(BorderFactory.createLoweredBevelBorder());
        entryPanel.setBorder(BorderFactory.createEtchedBorder());
        maxSizeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        maxSizeLabel.setText("Max Size");
        minSizeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        minSizeLabel.setText("Min Size");
        priorityLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        priorityLabel.setText("Priority");
        commentLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        minSizeField.setBorder(BorderFactory.createLoweredBevelBorder());
        maxSizeField.setBorder(BorderFactory.createLoweredBevelBorder());
        priorityBox.setBorder(BorderFactory.createLoweredBevelBorder());
        commentField.setBorder(BorderFactory.createLoweredBevelBorder());
        this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 359, 15));
        this.add(contentPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 10, 10), 263, 10));
        contentPanel.add(tablePanel, BorderLayout.CENTER);
        tablePanel.add(tableScrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 361, 0));
        tablePanel.add(actionPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 166, 0));
        actionPanel.add(expandButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0
                ,GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));
        tablePanel.add(refreshButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
        actionPanel.add(actionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
        actionPanel.add(actionBox, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 306, 0));
        tablePanel.add(entryPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0, 0));
        entryPanel.add(fieldsPanel, BorderLayout.CENTER);
        fieldsPanel.add(protocolLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        fieldsPanel.add(protocolBox, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 0));
        fieldsPanel.add(portLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        fieldsPanel.add(portField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
        fieldsPanel.add(minSizeLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        fieldsPanel.add(minSizeField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
        fieldsPanel.add(maxSizeLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        fieldsPanel.add(maxSizeField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
        fieldsPanel.add(priorityLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        fieldsPanel.add(priorityBox, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
        fieldsPanel.add(commentLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
        fieldsPanel.add(commentField, new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
        
        tableScrollPane.getViewport().add(qosTable);
        // Item order fixes the codes: buildRowValues sends index + 1, so TCP is 1 and UDP is 2,
        // and "Both", added below, is 3, matching the "(1)", "(2)", "(3)" suffixes checked in
        // loadSelectedRow.
        protocolBox.addItem("TCP");
        protocolBox.addItem("UDP");
        // Priority codes follow the same index + 1 rule: Background 1, Video 2, Voice 3, Best
        // Effort 4.
        priorityBox.addItem("Background");
        priorityBox.addItem("Video");
        priorityBox.addItem("Voice");
        priorityBox.addItem("Best Effort");
        protocolBox.addItem("Both");
        // Enable is code 1 and Disable code 2, matching the "(1)" and "(2)" checks on the Active
        // column.
        statusBox.addItem("Enable");
        statusBox.addItem("Disable");
        
        fieldsPanel.add(statusLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 10, 2));
        fieldsPanel.add(statusBox, new GridBagConstraints(1, 6, 2, 1, 1.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 157, 2));
        entryPanel.add(buttonPanel, BorderLayout.SOUTH);
        buttonPanel.add(okButton, null);
        entryPanel.add(headerPanel, BorderLayout.NORTH);
        headerPanel.add(entryTitleLabel, BorderLayout.CENTER);
        headerPanel.add(closeButton, BorderLayout.EAST);
        // Index 0 is only a prompt, so the real actions sit at indices 1 to 3.
        actionBox.addItem("Please select an action..");
        actionBox.addItem("Add");
        actionBox.addItem("Edit");
        actionBox.addItem("Delete");
        // The entry form starts hidden; saveEntry hides it again after a successful save.
        entryPanel.setVisible(false);
    }
    
    final void refreshTable()
    {
        try
        {
            // .1.3.6.1.4.1 is the standard SNMP enterprises subtree; the full OID is that prefix,
            // oidHeader, then "2.19.10.".
            snmpTable.setTableOIDWoStart(".1.3.6.1.4.1" + oidHeader + "2.19.10.");
            // Rows reach the JTable through tableChanged and reloadRows, not through any return
            // value here.
            snmpTable.run();
            statusDisplay.setStatusMsg(true, true);
            return;
        }
        catch(DataException e)
        {
            // Only a DataException is caught here; it is reported through the status display with
            // a false outcome.
            statusDisplay.setStatusMsg(true, false);
            return;
        }
    }
    
    final void clearForm()
    {
        // Each combo box goes back to its first item, so a cleared form reads as TCP, Background
        // and Enable.
        protocolBox.setSelectedIndex(0);
        portField.setText("");
        minSizeField.setText("");
        maxSizeField.setText("");
        priorityBox.setSelectedIndex(0);
        commentField.setText("");
        statusBox.setSelectedIndex(0);
    }
    
    final void loadSelectedRow()
    {
        int selectedRow;
        // With no row selected the form is cleared instead of filled.
        if((selectedRow = qosTable.getSelectedRow()) == -1)
        {
            clearForm();
            return;
        }
        
        String temp;
        // Cells carry the numeric code as a trailing "(n)"; a protocol cell ending in "(2)"
        // selects index 1, UDP. If no suffix matches, the box keeps whatever it showed before.
        if((temp = qosTable.getValueAt(selectedRow, 0).toString()).endsWith("(1)"))
        {
            protocolBox.setSelectedIndex(0);
        }
        else if(temp.endsWith("(2)"))
        {
            protocolBox.setSelectedIndex(1);
        }
        else if(temp.endsWith("(3)"))
        {
            protocolBox.setSelectedIndex(2);
        }
        // Port, sizes and comment are copied as text, using each cell value's toString.
        portField.setText(qosTable.getValueAt(selectedRow, 1).toString());
        minSizeField.setText(qosTable.getValueAt(selectedRow, 2).toString());
        maxSizeField.setText(qosTable.getValueAt(selectedRow, 3).toString());
        // Priority codes 1 to 4 map to indices 0 to 3, e.g. a cell ending "(3)" selects Voice.
        if((temp = qosTable.getValueAt(selectedRow, 4).toString()).endsWith("(1)"))
        {
            priorityBox.setSelectedIndex(0);
        }
        else if(temp.endsWith("(2)"))
        {
            priorityBox.setSelectedIndex(1);
        }
        else if(temp.endsWith("(3)"))
        {
            priorityBox.setSelectedIndex(2);
        }
        else if(temp.endsWith("(4)"))
        {
            priorityBox.setSelectedIndex(3);
        }
        commentField.setText(qosTable.getValueAt(selectedRow, 5).toString());      
        // The Active column uses the same suffix scheme, with "(1)" for Enable and "(2)" for
        // Disable.
        temp = qosTable.getValueAt(selectedRow, 6).toString();
        if(temp.endsWith("(1)"))
        {
            statusBox.setSelectedIndex(0);
        }
        else if(temp.endsWith("(2)"))
        {
            statusBox.setSelectedIndex(1);
        }
    }
    /**
     * Writes the form into the currently selected table row; with no selection, or when
     * buildRowValues rejects the input, it returns without writing anything and leaves the form
     * open.
     */
    final void saveEntry()
    {
        int selectedRow;
        if((selectedRow = qosTable.getSelectedRow()) == -1)
            return;
        
        String temp[];
        if((temp = buildRowValues()) == null)
            return;
        
        // Writes one cell per header, seven in all, by column position, so the array order from
        // buildRowValues must match columnNames.
        for(int i = 0; i < columnNames.size(); i++)
            snmpTable.setValueAt(temp[i], selectedRow, i);

        // Rebuilds the JTable rows from snmpTable so the edited values show at once.
        reloadRows();
        statusDisplay.setStatusMsg(false, true);
        entryPanel.setVisible(false);
    }
    
    final String[] buildRowValues()
    {
        // One slot more than there are columns: indices 0 to 6 hold the seven column values and
        // index 7 gets its own value below.
        String temp[] = new String[columnNames.size()+1];
        // Combo selections become 1-based code strings, e.g. selecting UDP (index 1) yields "1" +
        // 1 = "2".
        temp[0] = (protocolBox.getSelectedIndex()+1) + "";
        checkType check=new checkType();
        // Text fields are taken as typed; only the three numeric ones are checked in the loop
        // below.
        temp[1] = portField.getText();
        temp[2] = minSizeField.getText();
        temp[3] = maxSizeField.getText();
     
        // port, min size and max size must all lie within 1..65535
        for(int i = 0; i < 3; i++)
            if(!check.checkIntRange(temp[i+1], 1, 65535))
                return null;
        
        // The priority, comment and status slots are filled only after the range check passes, so
        // a null result never carries a partly filled array.
        temp[4] = (priorityBox.getSelectedIndex()+1) + "";
        temp[5] = commentField.getText();
        temp[6] = (statusBox.getSelectedIndex()+1) + "";
        // The extra eighth slot always holds "1"; the column loop in saveEntry stops before it.
        temp[7] = 1+"";
        return temp;
    }
    
    final void reloadRows()
    {
        try
        {
            // Row count is read before any cell so the copy loop covers every row the SnmpTable
            // reports.
            int rowLength=snmpTable.getRowCount();
            Vector buffer=new Vector();
            Object temp=null;
            // Old rows are dropped first, so when the first cell below is null the JTable is left
            // empty rather than stale.
            if(rows.size()>0)
                rows.removeAllElements();
        
            if(snmpTable.getValueAt(0, 0)==null)
            {
            return ;
            }

            // The table is hidden while rows are rebuilt and shown again after revalidate.
            qosTable.setVisible(false);
            for(int i=0; i<rowLength; i++)
            {
                // A fresh Vector per row; reusing one would make every row share the same cells.
                buffer=new Vector();
                for(int j=0; j<columnNames.size(); j++)
                {
                    // Cells are copied as the SnmpTable returns them, which is the "(n)"-suffixed
                    // form loadSelectedRow parses.
                    temp=snmpTable.getValueAt(i,j);
                    buffer.addElement(temp);
                }

                rows.addElement(buffer);
            }

            qosTable.revalidate();
            qosTable.setVisible(true);
        }
        catch(Exception e)
        {
            // Any exception is only printed, and rows can then hold just the rows copied before
            // the failure.
            e.printStackTrace();
        }
    }    
        
    public void tableChanged(SnmpTableEvent event)
    {
        // Only end-of-table events are acted on; other table events are ignored.
        if(event.isEndOfTable())
        {
            // Starting from true, the 1st end-of-table event reloads, the 2nd only flips the flag
            // back, the 3rd reloads again, and so on.
            if(tableEventToggle)
            {
                reloadRows();
                tableEventToggle = false;
            }
            else
                tableEventToggle = true;
        }
    }
}
