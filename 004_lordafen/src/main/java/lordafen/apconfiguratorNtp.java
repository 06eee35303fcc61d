/*
 * A Swing panel that shows and edits a device's NTP server table and two NTP scalar settings over
 * SNMP. The constructor copies the connection settings of the given SnmpTarget into its own
 * SnmpTable, loads the MIB, registers the panel as that table's listener, builds the layout and
 * fills the time zone list from a data file. refreshTable starts a walk of the server table, and
 * tableChanged, at the end of the table, calls reloadRows to copy the SnmpTable's cells into the
 * row vector behind the JTable. Row edits go from the selection into the form fields, through
 * buildRowValues, and back into the SnmpTable in saveSelectedRow, while applySettings writes the
 * two scalars through the SnmpTarget and reports each outcome to the status handler.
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
import java.io.FileReader;
import java.io.LineNumberReader;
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

public class apconfiguratorNtp extends JPanel implements SnmpTableListener
{
    private String mibName = apconfiguratorConstant.MIB;
    final String oidPrefix = apconfiguratorConstant.HEADER;
    /**
     * Flips on each end-of-table event so that only alternate events rebuild the local rows; it
     * starts true, so the first completed walk is copied.
     */
    private boolean pendingRefresh = true;
    private JLabel titleLabel = new JLabel();
    private JPanel buttonPanel = new JPanel();
    private JPanel mainPanel = new JPanel();
    private JButton saveButton = new JButton();
    private JButton cancelButton = new JButton();
    private BorderLayout mainLayout = new BorderLayout();
    private JPanel tablePanel = new JPanel();
    private JPanel optionsPanel = new JPanel();
    private JLabel timezoneLabel = new JLabel();
    JCheckBox enableCheckBox = new JCheckBox();
    JComboBox timezoneComboBox = new JComboBox();
    private GridBagLayout optionsLayout = new GridBagLayout();
    private JScrollPane tableScrollPane = new JScrollPane();
    private GridBagLayout rootLayout = new GridBagLayout();
    JTable ntpTable;
    /**
     * Replaced in the constructor by the caller's target, which applySettings then uses for scalar
     * sets; the instance created here is only a placeholder until then.
     */
    SnmpTarget target = new SnmpTarget();
    SnmpTable snmpTable = new SnmpTable();
    private SnmpTableModel tableModel = new SnmpTableModel();
    /**
     * Backing store for the JTable's rows, one Vector of cell values per row; reloadRows empties
     * and refills this same object rather than creating a new one.
     */
    private Vector rows = new Vector();
    Vector columnNames = new Vector();
    private JLabel commentLabel = new JLabel();
    private GridBagLayout formLayout = new GridBagLayout();
    JPanel editPanel = new JPanel();
    private JLabel minPoolLabel = new JLabel();
    private BorderLayout headerLayout = new BorderLayout();
    private JTextField minPoolField = new JTextField();
    JButton okButton = new JButton();
    private JLabel serverNameLabel = new JLabel();
    private JTextField commentField = new JTextField();
    private JPanel southPanel = new JPanel();
    JLabel headerLabel = new JLabel();
    private JPanel headerPanel = new JPanel();
    private JComboBox activeComboBox = new JComboBox();
    private JTextField serverField = new JTextField();
    private JPanel formPanel = new JPanel();
    private JButton closeButton = new JButton();
    private BorderLayout editLayout = new BorderLayout();
    private JLabel statusLabel = new JLabel();
    private JPanel actionPanel = new JPanel();
    private JLabel actionLabel = new JLabel();
    JComboBox actionComboBox = new JComboBox();
    private GridBagLayout actionLayout = new GridBagLayout();
    private GridBagLayout tablePanelLayout = new GridBagLayout();
    private JLabel maxPoolLabel = new JLabel();
    private JButton actionButton = new JButton();
    private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
    private JTextField maxPoolField = new JTextField();
    /**
     * Receives every success or failure report; the first flag is true for table reads and false
     * for writes.
     */
    final interfaceStatus statusHandler;
    JCheckBox daylightCheckBox = new JCheckBox();

    public apconfiguratorNtp(SnmpTarget target, interfaceStatus Handler)
    {
        statusHandler = Handler;
        this.target = target;
        
        // The SnmpTable needs its own copy of the credentials and host because it keeps its
        // session settings apart from the SnmpTarget used for scalar sets.
        snmpTable.setSnmpVersion(target.getSnmpVersion());
        snmpTable.setCommunity(target.getCommunity());
        snmpTable.setPrincipal(target.getPrincipal());
        snmpTable.setAuthPassword(target.getAuthPassword());
        snmpTable.setPrivPassword(target.getPrivPassword());
        snmpTable.setAuthProtocol(21);
        snmpTable.setTargetHost(target.getTargetHost());
 
        // SNMPv3 needs its user and security tables created before MIB loading and any request.
        if (snmpTable.getSnmpVersion() == 3)
            snmpTable.create_v3_tables();
        
        try 
        { 
            // If loading the MIB throws, the next line is skipped as well, so the panel never
            // receives tableChanged events and the JTable stays empty.
            snmpTable.loadMibs(mibName); 
            snmpTable.addSnmpTableListener(this);
        }catch ( Exception asx ) { }
        
        try
        {
            saveButton.addActionListener(new NtpApplyListener(this));
            
            daylightCheckBox.setFont(new Font("Dialog", Font.PLAIN, 12));
            daylightCheckBox.setText("Day Light Saving");
            
            //load table stuff
            columnNames.add("Server");
            columnNames.add("Min Pool");
            columnNames.add("Max Pool");
            columnNames.add("Comment");
            columnNames.add("Active");            
            // The column names must be in the model before the JTable is built on it, so the table
            // starts with its five headers and no rows.
            tableModel.setDataVector (rows,columnNames);
            ntpTable = new JTable(tableModel);
            
            titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
            titleLabel.setText("NTP");
            refreshButton.setMargin(new Insets(2, 0, 2, 0));
            refreshButton.addActionListener(new NtpRefreshListener(this));
            this.setLayout(rootLayout);
            saveButton.setText("Save changes");
            cancelButton.setText("Cancel");
            cancelButton.addActionListener(new NtpHideListener(this));
            mainPanel.setLayout(mainLayout);
            optionsPanel.setLayout(optionsLayout);
            timezoneLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            timezoneLabel.setText("TimeZone");
            enableCheckBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            enableCheckBox.setText("Enable NTP Service ?");
            tablePanel.setLayout(tablePanelLayout);
            tablePanel.setBorder(new TitledBorder(new EtchedBorder(), "NTP Table", 1, 2, new java.awt.Font("Dialog", java.awt.Font.BOLD, 15)));
            timezoneComboBox.setBorder(BorderFactory.createLoweredBevelBorder());
            commentLabel.setText("Comment");
            commentLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            editPanel.setBorder(BorderFactory.createEtchedBorder());
            editPanel.setLayout(editLayout);
            minPoolLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            minPoolLabel.setText("Min Pool");
            minPoolField.setBorder(BorderFactory.createLoweredBevelBorder());
            minPoolField.setText("");
            okButton.setText("OK");
            okButton.addActionListener(new NtpAddListener(this));
            serverNameLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            serverNameLabel.setText("Server Name");
            commentField.setBorder(BorderFactory.createLoweredBevelBorder());
            commentField.setText("");
            headerLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
            headerLabel.setText("Add Table Entry");
            headerPanel.setLayout(headerLayout);
            activeComboBox.setBorder(BorderFactory.createLoweredBevelBorder());
            serverField.setBorder(BorderFactory.createLoweredBevelBorder());
            serverField.setText("");
            formPanel.setLayout(formLayout);
            closeButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
            closeButton.setMargin(new Insets(2, 5, 2, 5));
            closeButton.setText("X");
            closeButton.addActionListener(new NtpActionListener(this));
            statusLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            statusLabel.setText("Status");
            tableScrollPane.setPreferredSize(new Dimension(452, 100));
            actionPanel.setLayout(actionLayout);
            actionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            actionLabel.setText("Action");
            actionComboBox.setBorder(BorderFactory.createLoweredBevelBorder());
            maxPoolField.setBorder(BorderFactory.createLoweredBevelBorder());
            maxPoolLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
            maxPoolLabel.setText("Max Pool");
            this.addComponentListener(new NtpShownAdapter(this));
            actionButton.addActionListener(new NtpTableActionListener(this));
            this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 360, 15));
            tablePanel.add(refreshButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
            buttonPanel.add(saveButton, null);
            buttonPanel.add(cancelButton, null);
            optionsPanel.add(daylightCheckBox, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            this.add(mainPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 134, 10));
            mainPanel.add(tablePanel, java.awt.BorderLayout.CENTER);
            tablePanel.add(tableScrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), -89, 0));
            tablePanel.add(editPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 68, 0));
            formPanel.add(serverNameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            formPanel.add(serverField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            formPanel.add(minPoolLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            formPanel.add(minPoolField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            formPanel.add(maxPoolLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            formPanel.add(maxPoolField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            formPanel.add(commentLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            formPanel.add(commentField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            formPanel.add(statusLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 10, 2));
            formPanel.add(activeComboBox, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 157, 2));
            editPanel.add(southPanel, java.awt.BorderLayout.SOUTH);
            southPanel.add(okButton, null);
            editPanel.add(headerPanel, java.awt.BorderLayout.NORTH);
            editPanel.add(formPanel, java.awt.BorderLayout.CENTER);
            headerPanel.add(headerLabel, java.awt.BorderLayout.CENTER);
            headerPanel.add(closeButton, java.awt.BorderLayout.EAST);
            // Index 0 is a prompt rather than an action, so the real actions are indexes 1 to 3.
            actionComboBox.addItem("Please select an action..");
            actionComboBox.addItem("Add");
            actionComboBox.addItem("Edit");
            actionComboBox.addItem("Delete");
            actionButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
            actionButton.setMargin(new Insets(0, 0, 0, 0));
            actionButton.setText(">>");
            // The order matters: buildRowValues turns index 0 into "1" and index 1 into "2", and
            // fillFormFromSelection picks index 0 or 1 from the cell text.
            activeComboBox.addItem("Enable");
            activeComboBox.addItem("Disable");
            ntpTable.addMouseListener(new NtpEditMouseAdapter(this));
            tablePanel.add(actionPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308, 3));
            actionPanel.add(actionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
            actionPanel.add(actionComboBox, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308, 1));
            actionPanel.add(actionButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0
                    ,GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));
            tableScrollPane.getViewport().add(ntpTable, null);
            mainPanel.add(optionsPanel, java.awt.BorderLayout.NORTH);
            optionsPanel.add(enableCheckBox, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 55, 0));
            optionsPanel.add(timezoneLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 9));
            optionsPanel.add(timezoneComboBox, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 176, 1));
            optionsPanel.add(buttonPanel, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 176, 1));
            
            // Runs after the combo box is placed in the layout, so any entries read later still
            // show up in it.
            loadTimeZones();
            
            // The add and edit form stays hidden until a listener shows it; saveSelectedRow hides
            // it again after a write.
            editPanel.setVisible(false);
        } catch( Exception e ) { e.printStackTrace(); }
    }
    
    /**
     * Adds a "Please Select" placeholder at index 0, then one entry per line of
     * ./Data/timezone.DAT, read relative to the working directory. If the file is missing or a
     * read fails, the exception is swallowed and only the entries added up to that point remain,
     * possibly just the placeholder.
     */
    void loadTimeZones()
    {
        try
        {
            timezoneComboBox.addItem("Please Select");
            FileReader fr = new FileReader("./Data/timezone.DAT");
            LineNumberReader lnr = new LineNumberReader(fr);
            String temp=null;
            while((temp= lnr.readLine())!=null)
                timezoneComboBox.addItem(temp);
            fr.close(); lnr.close();
        }catch(Exception ex){}
    }
    
    /**
     * Walks the whole table under the enterprise prefix and the MIB header, at branch 2.11.3, the
     * same branch whose scalars .1 and .2 applySettings sets. The rows themselves reach the panel
     * through tableChanged, not through this call. A DataException is reported as a failed read.
     */
    final void refreshTable() // get all rows
    {
        try
	{
            snmpTable.setTableOIDWoStart(".1.3" +".6.1.4.1" + oidPrefix + "2.11.3.");
		snmpTable.run();
            statusHandler.setStatusMsg(true,true);
	}catch(DataException ex) { statusHandler.setStatusMsg(true,false); }
    }
    
    /**
     * Returns one more slot than there are columns. Slots 0 to 4 follow the column order Server,
     * Min Pool, Max Pool, Comment, Active, and slot 5 always holds "1". Because saveSelectedRow
     * writes only the first columnNames.size() slots, it never writes slot 5. For example,
     * selecting Disable gives slot 4 the value "2".
     */
    final String[] buildRowValues() // build a new row with form values
    {
        String[] rowValues = new String[columnNames.size()+1];
        rowValues[0] = serverField.getText(); rowValues[1] = minPoolField.getText();
        rowValues[2] = maxPoolField.getText(); rowValues[3] = commentField.getText();
        rowValues[4] = (activeComboBox.getSelectedIndex()+1)+""; //1 = enable, 2=disable
        rowValues[5] = "1";
        return rowValues;
    }
    
    /**
     * Copies every row of the SnmpTable into rows, reading the first five columns by index.
     */
    final void reloadRows() // make local copy of table
    {
        try
        {
            int nrows = snmpTable.getRowCount();
            Vector rowData = new Vector();
            rowData = null;
            // Clears the old copy first, so the return on the next line leaves an empty table
            // rather than stale rows.
            if(rows.size() > 0 ) rows.removeAllElements();
            // An empty first cell is taken to mean the walk returned nothing, and the method
            // returns before any row is copied.
            if(snmpTable.getValueAt(0,0)==null)return;
            // The JTable is hidden while its backing vector is rebuilt in place and shown again
            // after revalidate, so it is never drawn from a half-filled vector.
            ntpTable.setVisible(false);
            for(int r=0;r<nrows;r++)
            {
                rowData = new Vector();
                for(int c=0;c<columnNames.size();c++)
                    rowData.addElement(snmpTable.getValueAt(r,c));
                rows.addElement(rowData);
            }
            ntpTable.revalidate(); ntpTable.setVisible(true);
        }catch(Exception e) { e.printStackTrace(); }
    }
    
    /**
     * Also sets the status choice back to Enable, index 0.
     */
    final void clearForm() // reset all field to empty
    {
        serverField.setText(""); minPoolField.setText("");
        maxPoolField.setText(""); commentField.setText("");
        activeComboBox.setSelectedIndex(0);
    }
    
    /**
     * With no selection the form is cleared instead. Otherwise each field is filled from the same
     * column index that buildRowValues writes back, and every cell of the selected row must be
     * non-null because toString is called on each one.
     */
    final void fillFormFromSelection() // fill fields with JTable values
    {
        int row = ntpTable.getSelectedRow();
        if(row == -1) { clearForm(); return; }
        serverField.setText(ntpTable.getValueAt(row,0).toString());
        minPoolField.setText(ntpTable.getValueAt(row,1).toString());
        maxPoolField.setText(ntpTable.getValueAt(row,2).toString());
        commentField.setText(ntpTable.getValueAt(row,3).toString());
        // The test is case-sensitive, so only text beginning with lowercase "enable" selects
        // Enable; any other text, such as "Enabled" or "1", selects Disable.
        activeComboBox.setSelectedIndex((ntpTable.getValueAt(row,4).toString().startsWith("enable") ? 0:1));
    }

    /**
     * Writes the form values into the SnmpTable at the index of the selected JTable row, which
     * assumes the JTable rows are in the same order as the SnmpTable rows, as reloadRows leaves
     * them. It does nothing when no row is selected. After the write it rebuilds the local copy
     * from the SnmpTable, reports success and hides the edit form.
     */
    final void saveSelectedRow() // write changes to snmptable
    {
        int sel_row = ntpTable.getSelectedRow();
        if(sel_row == -1) return;
        String[] row_values =  buildRowValues();
        // Only columnNames.size() values, five, are written, so the extra sixth value from
        // buildRowValues is ignored here.
        for(int c=0;c<columnNames.size();c++)
            snmpTable.setValueAt(row_values[c],sel_row,c);
        reloadRows(); 
        statusHandler.setStatusMsg(false,true); //set done flag to true
        editPanel.setVisible(false);
    }
    
    //Override methods
    public void tableChanged(SnmpTableEvent e) 
    {
        if(e.isEndOfTable())
        {
            if(pendingRefresh) { reloadRows(); pendingRefresh = false; }
            else pendingRefresh=true;
        }
    }
     /*
     *  Apply new values
     */
    final void applySettings(String[] Values) 
    {
        int data=0;
        // The index only advances after a set returns a result. On the first null result or
        // DataException the method reports failure and returns at once, so when the first set
        // fails the second is never tried and no success is reported.
        while(data<2)
        {
            try 
            {
                // The OID suffix is data + 1, so pass 0 writes object .1 and pass 1 writes object
                // .2 under branch 2.11.
                target.setObjectID(".1.3" +".6.1.4.1" + oidPrefix + "2.11." + (data+1)+".0");
                if(target.snmpSet(Values[data])!=null) data++;
                else { statusHandler.setStatusMsg(false,false); return; } // exit if snmp error occured
            } catch (DataException e) { statusHandler.setStatusMsg(false,false); return; } // exit if error occured
        }
            // Reached only after both sets have returned a result.
            statusHandler.setStatusMsg(false,true); //set done flag to true
    }

}
