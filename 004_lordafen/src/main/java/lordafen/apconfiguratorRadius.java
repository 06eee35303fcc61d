/*
 * Builds a Swing panel that lists and adds entries in a RADIUS server table on a device over SNMP,
 * and shows a block of RADIUS client settings fields. The constructor copies the SNMP version,
 * credentials and host from the given SnmpTarget into a separate SnmpTable, loads the MIB and
 * registers the panel as that table's listener. It then lays out the settings panel, the server
 * JTable and a hidden add-entry form. loadTable starts reading the table; end-of-table events
 * reach tableChanged, which copies SnmpTable cells into the rows vector through refreshTableRows.
 * addEntry turns the form into seven strings with buildEntry, writes them as a new row, then
 * rebuilds the rows.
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

/**
 * Serves as the SnmpTableListener of its own snmpTable, so table events from the agent arrive in
 * tableChanged on this same object.
 */
public class apconfiguratorRadius  extends JPanel implements SnmpTableListener
{

//MIB
private String mib = apconfiguratorConstant.MIB;
/**
 * Concatenated directly after the fixed ".1.3.6.1.4.1" prefix with no dot added, both in loadTable
 * and in addEntry, so both OIDs share one base.
 */
final String header = apconfiguratorConstant.HEADER;
/**
 * Starts true, so the first end-of-table event after registration rebuilds the rows; tableChanged
 * flips it on each end-of-table event.
 */
private boolean refreshToggle = true;
/**
 * Used only by buildEntry, to check that the server port lies in 1..65535.
 */
checkType validator = new checkType();
private JLabel titleLabel = new JLabel();
private JPanel mainPanel = new JPanel();
private BorderLayout mainLayout = new BorderLayout();
private JPanel tablePanel = new JPanel();
private JScrollPane tableScroll = new JScrollPane();
private GridBagLayout rootLayout = new GridBagLayout();
/**
 * fillFormFromSelection uses this table's selected row index directly as an snmpTable row index.
 * This holds because refreshTableRows copies rows in snmpTable order and no sorter is installed.
 */
JTable serverTable;
/**
 * Separate from target. It receives target's settings in the constructor and is both the source of
 * the displayed rows and the object that writes new rows.
 */
SnmpTable snmpTable = new SnmpTable();
SnmpTarget target;
/**
 * Built on rows and columnNames in the constructor, before serverTable is created on top of it.
 */
private SnmpTableModel tableModel = new SnmpTableModel();
private JLabel commentLabel = new JLabel();
private GridBagLayout formLayout = new GridBagLayout();
/**
 * Add-entry form with its header, fields and OK button. It starts hidden, and addEntry hides it
 * again after a successful write.
 */
JPanel entryPanel = new JPanel();
private JLabel typeLabel = new JLabel();
private BorderLayout formLayoutB = new BorderLayout();
private JComboBox typeBox = new JComboBox();
JButton okButton = new JButton();
private JLabel nameLabel = new JLabel();
private JTextField commentField = new JTextField();
private JPanel buttonPanel = new JPanel();
JLabel addTitle = new JLabel();
private JPanel headerPanel = new JPanel();
private JComboBox statusBox = new JComboBox();
private JTextField nameField = new JTextField();
private JPanel formPanel = new JPanel();
private JButton closeButton = new JButton();
private BorderLayout entryLayout = new BorderLayout();
private JLabel statusLabel = new JLabel();
private JPanel actionPanel = new JPanel();
private JLabel actionLabel = new JLabel();
JComboBox actionBox = new JComboBox();
private GridBagLayout actionLayout = new GridBagLayout();
private GridBagLayout tableLayout = new GridBagLayout();
private JLabel portLabel = new JLabel();
private JLabel secretLabel = new JLabel();
private JTextField portField = new JTextField();
private JPasswordField secretField = new JPasswordField();
private JButton addButton = new JButton();
private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
/**
 * Outer vector of five-element row vectors. refreshTableRows clears it and refills it from
 * snmpTable.
 */
private Vector rows = new Vector();
/**
 * Five headers, in the same order as the five cells that refreshTableRows adds to each row.
 */
private Vector columnNames = new Vector();
private JPanel buttonBar = new JPanel();
private JLabel calledStationLabel = new JLabel();
private GridBagLayout settingsLayout = new GridBagLayout();
JTextField nasPortField = new JTextField();
private JButton cancelButton = new JButton();
JCheckBox enableCheck = new JCheckBox();
private JButton saveButton = new JButton();
private JPanel settingsPanel = new JPanel();
private JLabel nasPortLabel = new JLabel();
private JLabel nasIdLabel = new JLabel();
JTextField calledStationField = new JTextField();
JTextField nasIdField = new JTextField();
JTextField interimField = new JTextField();
private JLabel portTypeLabel = new JLabel();
JTextField portTypeField = new JTextField();
private JLabel interimLabel = new JLabel();
/**
 * Receives setStatusMsg calls. loadTable passes true as the first argument, while addEntry and
 * buildEntry pass false. The second argument is true on success and false on failure.
 */
final interfaceStatus status;
private JLabel confirmLabel = new JLabel();
private JPasswordField confirmField = new JPasswordField();

    /**
     * Reads every SNMP setting from target before any layout work, so target must be non-null.
     */
    public apconfiguratorRadius(SnmpTarget target, interfaceStatus status)
    {

        this.status = status;
        SnmpTarget sourceTarget = this.target = target;
        apconfiguratorRadius destTarget = this;

        //copy the SNMP settings from the target
        destTarget.snmpTable.setSnmpVersion(sourceTarget.getSnmpVersion());
        destTarget.snmpTable.setCommunity(sourceTarget.getCommunity());
        destTarget.snmpTable.setPrincipal(sourceTarget.getPrincipal());
        destTarget.snmpTable.setAuthPassword(sourceTarget.getAuthPassword());
        destTarget.snmpTable.setPrivPassword(sourceTarget.getPrivPassword());
        // The auth protocol is set to a fixed value here rather than copied from the target like
        // the other settings.
        destTarget.snmpTable.setAuthProtocol(21);

        destTarget.snmpTable.setTargetHost(sourceTarget.getTargetHost());

        // For SNMPv3 only, create_v3_tables runs before the MIB load; other versions skip it.
        if(destTarget.snmpTable.getSnmpVersion() == 3)
            destTarget.snmpTable.create_v3_tables();

        try
        {
            // If loadMibs throws, the exception is swallowed and addSnmpTableListener on the next
            // line is skipped as well, so tableChanged then never fires and refreshTableRows is
            // not reached that way.
            destTarget.snmpTable.loadMibs(destTarget.mib);
            destTarget.snmpTable.addSnmpTableListener(destTarget);
        }catch(Exception e){}

        // All widget setup shares one try block. An exception prints its stack trace and leaves
        // every later step of the layout unbuilt.
        try
        {
            calledStationLabel.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.calledStationLabel.setText("Called Station ID");
            destTarget.nasPortField.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.nasPortField.setBorder(BorderFactory.createLoweredBevelBorder());
            destTarget.nasPortField.setText("");
            destTarget.cancelButton.setText("Cancel");
            // Each listener class in this constructor receives this panel as its only constructor
            // argument.
            destTarget.cancelButton.addActionListener(new RadiusPageCloseListener(destTarget));
            destTarget.enableCheck.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.enableCheck.setText("Enable RADIUS Client Service");
            destTarget.saveButton.setText("Save changes");
            destTarget.saveButton.addActionListener(new RadiusApplyListener(destTarget));
            destTarget.settingsPanel.setLayout(destTarget.settingsLayout);
            destTarget.nasPortLabel.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.nasPortLabel.setText("NAS Port");
            destTarget.nasIdLabel.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.nasIdLabel.setText("NAS ID");
            destTarget.calledStationField.setFont(new Font("Dialog",Font.PLAIN,11));
            destTarget.calledStationField.setBorder(BorderFactory.createLoweredBevelBorder());
            destTarget.calledStationField.setText("");
            destTarget.nasIdField.setBorder(BorderFactory.createLoweredBevelBorder());
            destTarget.nasIdField.setText("");
            destTarget.addButton.addActionListener(new RadiusTableActionListener(destTarget));
            destTarget.refreshButton.addActionListener(new RadiusActionListener(destTarget));
            destTarget.addComponentListener(new RadiusShownListener(destTarget));
            destTarget.okButton.addActionListener(new RadiusSubmitAction(destTarget));
            destTarget.titleLabel.setRequestFocusEnabled(true);
            destTarget.portTypeLabel.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.portTypeLabel.setText("NAS Port Type");
            destTarget.interimLabel.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.interimLabel.setText("Interim Update Interval");
            destTarget.portTypeField.setBorder(BorderFactory.createLoweredBevelBorder());
            destTarget.portTypeField.setText("");
            destTarget.interimField.setBorder(BorderFactory.createLoweredBevelBorder());
            destTarget.interimField.setText("");
            destTarget.closeButton.addActionListener(new RadiusCloseListener(destTarget));
            destTarget.confirmField.setBorder(BorderFactory.createLoweredBevelBorder());
            destTarget.confirmLabel.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.confirmLabel.setText("Confirm");
            // Header order is Name, Type, Port, Comment, Active. refreshTableRows fills them from
            // snmpTable columns 0, 1, 2, 4 and 5.
            destTarget.columnNames.add("Name");
            destTarget.columnNames.add("Type");
            destTarget.columnNames.add("Port");
            destTarget.columnNames.add("Comment");
            destTarget.columnNames.add("Active");
            destTarget.addButton.setFont(new Font("Dialog",Font.BOLD,11));
            destTarget.refreshButton.setMargin(new Insets(2, 0, 2, 0));
            destTarget.addButton.setMargin(new Insets(0, 0, 0, 0));
            destTarget.addButton.setText(">>");
            // The data vector is set before the JTable is created on the next line, so the table
            // starts with these five columns.
            destTarget.tableModel.setDataVector(destTarget.rows,destTarget.columnNames);
            destTarget.serverTable = new JTable(destTarget.tableModel);
            // The mouse listener on the server table is what ties a clicked row to the form code.
            destTarget.serverTable.addMouseListener(new RadiusEditClickListener(destTarget));
            destTarget.titleLabel.setFont(new Font("Dialog", Font.BOLD, 20));
            destTarget.titleLabel.setText("RADIUS Client");
            destTarget.setLayout(destTarget.rootLayout);
            destTarget.mainPanel.setLayout(destTarget.mainLayout);
            destTarget.tablePanel.setLayout(destTarget.tableLayout);
            // The values 1 and 2 are the TitledBorder constants for LEFT justification and TOP
            // position.
            destTarget.tablePanel.setBorder(new TitledBorder(new EtchedBorder(), "Radius Server Table", 1, 2, new Font("Dialog",Font.BOLD,15)));
            destTarget.commentLabel.setText("Comment");
            destTarget.commentLabel.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.entryPanel.setBorder(BorderFactory.createEtchedBorder());
            destTarget.entryPanel.setLayout(destTarget.entryLayout);
            destTarget.typeLabel.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.typeLabel.setText("Server Type");
            destTarget.typeBox.setBorder(BorderFactory.createLoweredBevelBorder());
            destTarget.okButton.setText("OK");
            destTarget.nameLabel.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.nameLabel.setText("Server Name");
            destTarget.commentField.setBorder(BorderFactory.createLoweredBevelBorder());
            destTarget.commentField.setText("");
            destTarget.addTitle.setFont(new Font("Dialog",Font.BOLD,13));
            destTarget.addTitle.setText("Add Table Entry");
            destTarget.headerPanel.setLayout(destTarget.formLayoutB);
            destTarget.statusBox.setBorder(BorderFactory.createLoweredBevelBorder());
            destTarget.nameField.setBorder(BorderFactory.createLoweredBevelBorder());
            destTarget.nameField.setText("");
            destTarget.formPanel.setLayout(destTarget.formLayout);
            destTarget.closeButton.setFont(new Font("Dialog",Font.BOLD,11));
            destTarget.closeButton.setMargin(new Insets(2, 5, 2, 5));
            destTarget.closeButton.setText("X");
            destTarget.statusLabel.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.statusLabel.setText("Status");
            // Keeps the scrolled server table about 100 pixels high, so the entry form below it
            // stays in view.
            destTarget.tableScroll.setPreferredSize(new Dimension(452, 100));
            destTarget.actionPanel.setLayout(destTarget.actionLayout);
            destTarget.actionLabel.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.actionLabel.setText("Action");
            destTarget.actionBox.setBorder(BorderFactory.createLoweredBevelBorder());
            destTarget.portLabel.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.portLabel.setText("Server Port");
            destTarget.secretLabel.setFont(new Font("Dialog",Font.PLAIN,12));
            destTarget.secretLabel.setText("Server Secret");
            destTarget.portField.setBorder(BorderFactory.createLoweredBevelBorder());
            destTarget.secretField.setBorder(BorderFactory.createLoweredBevelBorder());
            // The root grid uses gridy 0 for the title and gridy 2 for mainPanel. Only mainPanel
            // has weighty 1.0, so it takes any extra height.
            destTarget.add(destTarget.titleLabel,new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 360, 15));
            destTarget.add(destTarget.mainPanel,new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 134, 10));
            destTarget.mainPanel.add(destTarget.tablePanel, BorderLayout.CENTER);
            // tablePanel rows are 0 for the refresh button, 1 for the scrolled table, 2 for the
            // action row and 3 for the entry form. The ipadx of -89 shrinks the scroll pane's
            // minimum width.
            destTarget.tablePanel.add(destTarget.tableScroll,new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), -89, 0));
            destTarget.tablePanel.add(destTarget.entryPanel,new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 68, 0));
            // In formPanel, labels sit in column 0 and most fields span columns 1 to 3 with
            // gridwidth 3. Row 4 instead splits into the secret field in column 1 and the confirm
            // label and field in columns 2 and 3. No component uses row 3.
            destTarget.formPanel.add(destTarget.nameLabel,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            destTarget.formPanel.add(destTarget.nameField,    new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            destTarget.formPanel.add(destTarget.typeLabel,    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            destTarget.formPanel.add(destTarget.typeBox,     new GridBagConstraints(1, 1, 3, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            destTarget.formPanel.add(destTarget.portLabel,      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            destTarget.formPanel.add(destTarget.portField,    new GridBagConstraints(1, 2, 3, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            destTarget.formPanel.add(destTarget.secretLabel,    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            destTarget.formPanel.add(destTarget.secretField,    new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            destTarget.formPanel.add(destTarget.confirmLabel,    new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            destTarget.formPanel.add(destTarget.confirmField,    new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            // addButton sits at gridx 2, to the right of actionLabel at 0 and actionBox at 1.
            destTarget.actionPanel.add(destTarget.addButton,new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0
            ,GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));
            destTarget.tablePanel.add(destTarget.refreshButton,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));
            destTarget.formPanel.add(destTarget.commentLabel,  new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));
            destTarget.formPanel.add(destTarget.commentField,   new GridBagConstraints(1, 5, 3, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));
            destTarget.formPanel.add(destTarget.statusLabel,   new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 10, 2));
            destTarget.formPanel.add(destTarget.statusBox,    new GridBagConstraints(1, 6, 3, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 157, 2));
            // The entry panel's BorderLayout puts the title and X close button at NORTH, the
            // fields at CENTER and the OK button at SOUTH.
            destTarget.entryPanel.add(destTarget.buttonPanel, BorderLayout.SOUTH);
            destTarget.buttonPanel.add(destTarget.okButton, null);
            destTarget.entryPanel.add(destTarget.headerPanel, BorderLayout.NORTH);
            destTarget.entryPanel.add(destTarget.formPanel, BorderLayout.CENTER);
            destTarget.headerPanel.add(destTarget.addTitle, BorderLayout.CENTER);
            destTarget.headerPanel.add(destTarget.closeButton,  BorderLayout.EAST);
            // Index 0 is a prompt, so the real actions are Add at 1, Edit at 2 and Delete at 3.
            destTarget.actionBox.addItem("Please select an action..");
            destTarget.actionBox.addItem("Add");
            destTarget.actionBox.addItem("Edit");
            destTarget.actionBox.addItem("Delete");
            destTarget.tablePanel.add(destTarget.actionPanel,new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308, 3));
            destTarget.actionPanel.add(destTarget.actionLabel,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
            destTarget.actionPanel.add(destTarget.actionBox,   new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 308, 1));
            destTarget.tableScroll.getViewport().add(destTarget.serverTable, null);
            // buildEntry sends index+1, so Enable is "1" and Disable is "2". fillFormFromSelection
            // maps a cell ending in "(1)" back to index 0.
            destTarget.statusBox.addItem("Enable");
            destTarget.statusBox.addItem("Disable");
            // settingsPanel rows run 0 for the checkbox, 1 NAS ID, 2 called station, 3 NAS port, 4
            // port type, 5 interim interval and 6 the save and cancel bar. Components are added
            // out of row order, but gridy fixes their place.
            destTarget.settingsPanel.add(destTarget.enableCheck,    new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 55, 0));
            destTarget.settingsPanel.add(destTarget.nasIdLabel,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            destTarget.settingsPanel.add(destTarget.nasIdField,      new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            destTarget.settingsPanel.add(destTarget.calledStationLabel,   new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            destTarget.settingsPanel.add(destTarget.calledStationField,   new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            destTarget.settingsPanel.add(destTarget.nasPortLabel,   new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
            destTarget.settingsPanel.add(destTarget.nasPortField,     new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            destTarget.settingsPanel.add(destTarget.buttonBar,  new GridBagConstraints(0, 6, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 176, 1));
            destTarget.buttonBar.add(destTarget.saveButton, null);
            destTarget.buttonBar.add(destTarget.cancelButton, null);
            destTarget.settingsPanel.add(destTarget.interimField,      new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            destTarget.settingsPanel.add(destTarget.portTypeLabel,     new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            destTarget.settingsPanel.add(destTarget.portTypeField,     new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            destTarget.settingsPanel.add(destTarget.interimLabel,  new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 4, 0));
            destTarget.mainPanel.add(destTarget.settingsPanel, BorderLayout.NORTH);
            // Authenticate is index 0, which buildEntry sends as "1", and Accounting is index 1,
            // sent as "2".
            destTarget.typeBox.addItem("Authenticate");
            destTarget.typeBox.addItem("Accounting");
            // The form stays hidden until something sets entryPanel visible.
            destTarget.entryPanel.setVisible(false);
        }catch(Exception e){e.printStackTrace();}
    }

//Loads table model
final void loadTable()
{
try{
// Sets the table base, which addEntry extends with "1.<column>.<row>" when writing a row.
snmpTable.setTableOIDWoStart(".1.3.6.1.4.1"+header+"2.24.7.");
// Only a DataException is reported as a failed load; any other exception type propagates to the
// caller.
snmpTable.run();

status.setStatusMsg(true, true);
}catch(DataException e)
{
        status.setStatusMsg(true, false);
    }
}


/**
 * Resets every form field, including the confirm field. Index 0 selects Authenticate and Enable.
 */
final void clearForm()
{
    nameField.setText("");
    typeBox.setSelectedIndex(0);
    portField.setText("");
    secretField.setText("");
    commentField.setText("");
   confirmField.setText("");
    statusBox.setSelectedIndex(0);
}
/**
 * Copies the selected snmpTable row into the form. It does not touch the secret or confirm fields,
 * which keep whatever they held.
 */
final void fillFormFromSelection()
{
    // getSelectedRow returns -1 when nothing is selected, and the form is then cleared instead.
    int selectedRow = serverTable.getSelectedRow();
    if(selectedRow == -1)
    { clearForm(); return; }
    nameField.setText(snmpTable.getValueAt(selectedRow, 0).toString());
    // A type cell ending in "(1)" selects index 0, Authenticate. Any other ending, such as "(2)",
    // selects index 1.
    typeBox.setSelectedIndex((snmpTable.getValueAt(selectedRow, 1).toString().endsWith("(1)"))?0:1);
    portField.setText(snmpTable.getValueAt(selectedRow, 2).toString());
    // snmpTable column 3 is skipped; the comment comes from column 4 and the status from column 5.
    commentField.setText(snmpTable.getValueAt(selectedRow, 4).toString());
    statusBox.setSelectedIndex((snmpTable.getValueAt(selectedRow, 5).toString().endsWith("(1)"))?0:1);
}

/**
 * Writes the form as a new row at the end of the agent's table, then rebuilds the displayed rows.
 */
final void addEntry()
{
    String newEntry[] = buildEntry();
    // A null from buildEntry means the port or secret check failed. Nothing is written and the
    // form stays open.
    if(newEntry == null) { return; }
           // The new row index is the current row count; with 3 existing rows it is 3.
           int newRow = snmpTable.getRowCount();
           String newRowOids[] = new String[7];
           String oid;

           // Entry index i goes to column i+2. With newRow 3, i=0 gives
           // prefix+header+"2.24.7.1.2.3" and i=6 gives prefix+header+"2.24.7.1.8.3".
           for(int i=0; i<7; i++)
        {
            oid = ".1.3.6.1.4.1";
             oid+=header+"2.24.7.1.";
        oid+=(i+2) +"."+ newRow ;
        newRowOids[i] = oid;
           }
           try
        {
            // All seven values go out in one addRow call. Any exception from the write, the
            // refresh or the row rebuild reports failure and leaves the form visible.
            snmpTable.addRow(false, newRowOids, newEntry);
        snmpTable.refreshTable();

        refreshTableRows ();
        status.setStatusMsg(false, true);
        entryPanel.setVisible(false);
    }
    catch(Exception e)
        {
        status.setStatusMsg(false, false);
    }
}

/**
 * Returns seven strings in the order name, type, port, secret, comment, status and a constant "1",
 * or null when a check fails. addEntry writes index i to column i+2.
 */
final String[] buildEntry()
{
    String newEntry[] = new String[7];
    newEntry[0] = nameField.getText();
    // The type is sent as the combo index plus one, so Authenticate is "1" and Accounting is "2".
    newEntry[1] = (typeBox.getSelectedIndex()+1)+"";
    newEntry[2] = portField.getText();
    // The port is checked against 1..65535 inclusive. On rejection this returns null with no
    // dialog and no status message.
    if(!validator.checkIntRange(newEntry[2], 1, 65535))
        { return null; }
    newEntry[3] = "";
    String pass2 = "";
    // The secret is rebuilt from the char array one character at a time; an empty field yields "".
    char[] pass = secretField.getPassword();
    for(int i=0; i<pass.length; i++)
    {
        newEntry[3] += pass[i];
    }
   char[] pass3 = confirmField.getPassword() ;
   for (int i=0;i<pass3.length;i++)
   {
	   pass2=pass2 + pass3[i];
   }
   // A confirm value that differs from the secret shows an error dialog, reports failure and
   // returns null before the comment and status are read.
   if (!pass2.equals(newEntry[3]))
   {
	   JOptionPane.showMessageDialog(apconfiguratorRadius.this, "Please reconfirm your password!", "Error", JOptionPane.ERROR_MESSAGE);
	   status.setStatusMsg(false, false);
	      return null;
   }
	   
    newEntry[4] = commentField.getText();
    // The status is sent as index plus one, so Enable is "1" and Disable is "2".
    newEntry[5] = (statusBox.getSelectedIndex()+1)+"";
    // The seventh value is always "1".
    newEntry[6] = "1";
    return newEntry;
}

/**
 * Rebuilds rows from snmpTable, keeping columns 0, 1, 2, 4 and 5 of each row in that order.
 */
final void refreshTableRows()
{
    try{
    int totalRow = snmpTable.getRowCount();
    Vector<String> VRow = new Vector<String>();
    Object server, type, port, comment, status;
    // rows is cleared first, so stale rows never survive, even when the method returns early on
    // the next check.
    if(rows.size() > 0)
        { rows.removeAllElements(); }
    // A null first cell returns with rows already empty, and serverTable is left visible.
    if(snmpTable.getValueAt(0, 0) == null)  { return; }
    // The table is hidden while rows is refilled, then revalidated and shown again.
    serverTable.setVisible(false);
    for(int i=0; i<totalRow; i++)
    {
        Vector row = new Vector();
        // Five cells per row: name, type, port, then comment from column 4 and status from column
        // 5, matching the five columnNames.
        row.addElement(snmpTable.getValueAt(i, 0));
        row.addElement(snmpTable.getValueAt(i, 1));
        row.addElement(snmpTable.getValueAt(i, 2));
        row.addElement(snmpTable.getValueAt(i, 4));
        row.addElement(snmpTable.getValueAt(i, 5));
        rows.addElement(row);
    }
        serverTable.revalidate();
        serverTable.setVisible(true);
         }catch(Exception ex){ex.printStackTrace();}
}

    /**
     * Non-end events are ignored. With refreshToggle starting true, the first end event rebuilds
     * rows, the second only resets the toggle, the third rebuilds again, and so on.
     */
    public void tableChanged(SnmpTableEvent event)
{
    if(event.isEndOfTable())
    {
        //Load table model when received End of Table event
        //only every other end-of-table event refreshes the rows
    if(refreshToggle)
        { refreshTableRows ();  refreshToggle = false; }
    else
        { refreshToggle = true; }
    }
}
}
