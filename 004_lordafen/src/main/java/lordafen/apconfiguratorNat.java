/*
 * Shows a NAT table read from the device over SNMP and lets the user add entries through an inline
 * form. An SnmpTable, configured from the given SnmpTarget's credentials, walks the table subtree.
 * When it signals end of table, tableChanged copies its rows into the Vector behind the JTable
 * model. The form panel is hidden after construction. readFormValues validates the form, addEntry
 * writes a new row by per-column OIDs and then rereads the table, and fillFormFromSelection copies
 * a selected row back into the form; loads and writes report to the shared interfaceStatus.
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.checkType;

public class apconfiguratorNat extends JPanel implements SnmpTableListener
{

  private String mibName = apconfiguratorConstant.MIB;
  final String oidHeader = apconfiguratorConstant.HEADER;
  private JLabel titleLabel = new JLabel();
  private JPanel mainPanel = new JPanel();
  private BorderLayout mainLayout = new BorderLayout();
  private JPanel tablePanel = new JPanel();
  JCheckBox enableCheckBox = new JCheckBox();
  private JScrollPane tableScroll = new JScrollPane();
  private GridBagLayout tableLayout = new GridBagLayout();
  SnmpTarget target;
  /**
   * Performs the SNMP walk; its rows are the source for tableRows, which holds only what the
   * JTable shows.
   */
  SnmpTable snmpTable = new SnmpTable();
  JTable natTable;
  private SnmpTableModel tableModel = new SnmpTableModel();
  private JPanel formPanel = new JPanel();
  JPanel editPanel = new JPanel();
  private JPanel fieldsPanel = new JPanel();
  private BorderLayout editLayout = new BorderLayout();
  private GridBagLayout tableLayoutManager = new GridBagLayout();
  private JLabel protocolLabel = new JLabel();
  private JLabel portLabel = new JLabel();
  private JLabel commentLabel = new JLabel();
  private JLabel ipAddressLabel = new JLabel();
  private JLabel statusLabel = new JLabel();
  private JComboBox protocolBox = new JComboBox();
  private JTextField commentField = new JTextField();
  private JTextField ipAddressField = new JTextField();
  private JTextField portField = new JTextField();
  private JComboBox statusBox = new JComboBox();
  private JPanel buttonRowPanel = new JPanel();
  JButton okButton = new JButton();
  private GridBagLayout buttonRowLayout = new GridBagLayout();
  JLabel addEntryLabel = new JLabel();
  private JPanel headerPanel = new JPanel();
  private BorderLayout headerLayout = new BorderLayout();
  private JButton closeButton = new JButton();
  private JLabel actionLabel = new JLabel();
  JComboBox actionBox = new JComboBox();
  private GridBagLayout formLayout = new GridBagLayout();
  private JButton arrowButton = new JButton();
  private JButton refreshButton = new JButton(new ImageIcon("./img/refresh.gif"));
  /**
   * Row vectors handed to tableModel in the constructor; refreshTableModel empties and refills
   * this same object instead of handing the model a new one.
   */
  private Vector tableRows = new Vector();
  /**
   * The column order fixes the value order in readFormValues and the column indices read by
   * fillFormFromSelection and refreshTableModel. Its size of five also sizes the OID and value
   * arrays in addEntry and readFormValues, which each get one extra slot.
   */
  Vector columnNames = new Vector();
  /**
   * Starts true, so the first end-of-table event rebuilds the model; tableChanged flips it on each
   * such event.
   */
  private boolean pendingRefresh = true;

  final interfaceStatus status;

  public apconfiguratorNat(SnmpTarget target, interfaceStatus status)
  {
    this.target = target;
    this.status = status;
    // Session settings are copied field by field from the target when the panel is built.
    this.snmpTable.setSnmpVersion(target.getSnmpVersion());
    this.snmpTable.setCommunity(target.getCommunity());
    this.snmpTable.setPrincipal(target.getPrincipal());
    this.snmpTable.setAuthPassword(target.getAuthPassword());
    this.snmpTable.setPrivPassword(target.getPrivPassword());
    // The auth protocol is fixed to 21 here instead of being copied from the target like the other
    // settings.
    this.snmpTable.setAuthProtocol(21);
    this.snmpTable.setTargetHost(target.getTargetHost());

    if (this.snmpTable.getSnmpVersion() == 3)
    {
      this.snmpTable.create_v3_tables();
    }
    try
    {
      // If loadMibs throws, the listener registration on the next line is skipped as well and the
      // exception is discarded, so tableChanged would never be called for this table.
      this.snmpTable.loadMibs(this.mibName);

      this.snmpTable.addSnmpTableListener(this);
    }
    catch (Exception ignored)
    {
    }
    try
    {
      // Each handler is a separate class that receives this panel, which is why fields such as
      // natTable, actionBox, editPanel and okButton are package-visible.
      this.arrowButton.addActionListener(new NatTableActionListener(this));
      this.refreshButton.addActionListener(new NatRefreshHandler(this));
      this.enableCheckBox.addItemListener(new NatItemListener(this));

      this.columnNames.add("Protocol");
      this.columnNames.add("Port");
      this.columnNames.add("IP Address");
      this.columnNames.add("Comment");
      this.columnNames.add("Active");

      this.arrowButton.setFont(new Font("Dialog", Font.BOLD, 11));
      this.refreshButton.setMargin(new Insets(2, 0, 2, 0));
      this.arrowButton.setMargin(new Insets(0, 0, 0, 0));
      this.arrowButton.setText(">>");
      // The model is bound to tableRows and columnNames once; later refreshes change tableRows in
      // place.
      this.tableModel.setDataVector(this.tableRows, this.columnNames);
      this.natTable = new JTable(this.tableModel);
      this.natTable.addMouseListener(new NatEditMouseListener(this));

      this.titleLabel.setFont(new Font("Dialog", Font.BOLD, 20));
      this.titleLabel.setRequestFocusEnabled(true);
      this.titleLabel.setText("NAT");
      this.setLayout(this.tableLayout);
      this.mainPanel.setMaximumSize(new Dimension(32767, 32767));
      this.mainPanel.setLayout(this.mainLayout);
      this.enableCheckBox.setFont(new Font("Dialog", Font.PLAIN, 12));
      this.enableCheckBox.setText("Enable NAT Service");
      this.tablePanel.setLayout(this.tableLayoutManager);
      this.tablePanel.setBorder(new TitledBorder(new EtchedBorder(), "NAT Table", 1, 2, new Font("Dialog", Font.BOLD, 15)));

      this.editPanel.setLayout(this.editLayout);
      this.fieldsPanel.setLayout(this.buttonRowLayout);
      this.protocolLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      this.protocolLabel.setText("Protocol");
      this.portLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      this.portLabel.setText("Port");
      this.commentLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      this.commentLabel.setText("Comment");
      this.statusLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      this.statusLabel.setText("Status");
      this.okButton.setText("OK");
      this.okButton.addActionListener(new NatActionListener(this));

      this.protocolBox.setBorder(BorderFactory.createLoweredBevelBorder());
      this.protocolBox.addItem("TCP");
      this.protocolBox.addItem("UDP");
      this.protocolBox.addItem("Both");
      this.statusBox.addItem("Enable");
      this.statusBox.addItem("Disable");
      this.portField.setBorder(BorderFactory.createLoweredBevelBorder());
      this.commentField.setBorder(BorderFactory.createLoweredBevelBorder());

      this.statusBox.setBorder(BorderFactory.createLoweredBevelBorder());
      this.addEntryLabel.setFont(new Font("Dialog", Font.BOLD, 13));
      this.addEntryLabel.setText("Add Table Entry");
      this.headerPanel.setLayout(this.headerLayout);
      this.closeButton.setFont(new Font("Dialog", Font.BOLD, 11));
      this.closeButton.setMargin(new Insets(2, 5, 2, 5));
      this.closeButton.setText("X");
      this.closeButton.addActionListener(new NatCloseHandler(this));

      this.formPanel.setLayout(this.formLayout);
      this.actionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      this.actionLabel.setText("Action");
      this.actionBox.setBorder(BorderFactory.createLoweredBevelBorder());
      this.editPanel.setBorder(BorderFactory.createEtchedBorder());
      this.ipAddressLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      this.ipAddressLabel.setText("IP Address");
      this.ipAddressField.setBorder(BorderFactory.createLoweredBevelBorder());
      this.addComponentListener(new NatShownListener(this));

      this.add(this.titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 359, 15));

      this.add(this.mainPanel, new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 10, 10), 263, 10));
      this.mainPanel.add(this.tablePanel, "Center");

      this.formPanel.add(this.arrowButton, new GridBagConstraints(2, 0, 1, 1, 0.0D, 1.0D, GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 10, 3));

      this.tablePanel.add(this.refreshButton, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 2, 0));

      this.tablePanel.add(this.tableScroll, new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 361, 0));

      this.tablePanel.add(this.formPanel, new GridBagConstraints(0, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 166, 0));
      this.formPanel.add(this.actionLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));

      this.formPanel.add(this.actionBox, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 306, 0));
      this.tablePanel.add(this.editPanel, new GridBagConstraints(0, 3, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0, 0));

      this.editPanel.add(this.fieldsPanel, "Center");
      this.fieldsPanel.add(this.protocolLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));

      this.fieldsPanel.add(this.protocolBox, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));

      this.fieldsPanel.add(this.portLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));

      this.fieldsPanel.add(this.portField, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));

      this.fieldsPanel.add(this.ipAddressLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));

      this.fieldsPanel.add(this.ipAddressField, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));

      this.tableScroll.getViewport().add(this.natTable);
      this.fieldsPanel.add(this.commentLabel, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 10, 2));

      this.fieldsPanel.add(this.commentField, new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 177, 2));

      this.fieldsPanel.add(this.statusLabel, new GridBagConstraints(0, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 3, 0), 10, 2));

      this.fieldsPanel.add(this.statusBox, new GridBagConstraints(1, 4, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 1), 157, 2));

      this.editPanel.add(this.buttonRowPanel, "South");
      this.buttonRowPanel.add(this.okButton, null);

      this.editPanel.add(this.headerPanel, "North");
      this.headerPanel.add(this.addEntryLabel, "Center");
      this.headerPanel.add(this.closeButton, "East");
      // Index 0 is a prompt entry, so Add, Edit and Delete sit at indices 1 to 3.
      this.actionBox.addItem("Please select an action..");
      this.actionBox.addItem("Add");
      this.actionBox.addItem("Edit");
      this.actionBox.addItem("Delete");
      this.mainPanel.add(this.enableCheckBox, "North");

      // The add form starts hidden; addEntry hides it again after a successful write.
      this.editPanel.setVisible(false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Points the table at subtree 2.17.2. under the header and starts the walk. Success here only
   * means run() did not throw a DataException, and rows arrive later through tableChanged. Both
   * outcomes pass true as the first status argument.
   */
  final void loadNatTable()
  {
    try
    {
      this.snmpTable.setTableOIDWoStart(".1.3.6.1.4.1" + this.oidHeader + "2.17.2.");
      this.snmpTable.run();
      this.status.setStatusMsg(true,true);
    }
    catch (DataException e)
    {
      this.status.setStatusMsg(true,false);
    }
  }

  /**
   * Resets the form to TCP and Enable with all three text fields empty.
   */
  final void clearForm()
  {
    this.protocolBox.setSelectedIndex(0);
    this.portField.setText("");
    this.ipAddressField.setText("");
    this.commentField.setText("");
    this.statusBox.setSelectedIndex(0);
  }

  /**
   * Copies the selected JTable row into the form, or clears the form when nothing is selected (row
   * -1). The protocol is chosen by the suffix of column 0: a value ending in (1) selects TCP, one
   * ending in (2) selects UDP, and anything else falls to Both. Column 4 selects Enable only when
   * its text starts with lowercase enable, otherwise Disable.
   */
  final void fillFormFromSelection()
  {
    int row = this.natTable.getSelectedRow();
    if (row == -1)
    {
      clearForm();
      return;
    }

    String str = this.natTable.getValueAt(row, 0).toString();

    if (str.endsWith("(1)"))
      this.protocolBox.setSelectedIndex(0);
    else if (str.endsWith("(2)"))
      this.protocolBox.setSelectedIndex(1);
    else
      this.protocolBox.setSelectedIndex(2);

    // Cells are read with toString(), so a null cell in columns 1 to 4 throws a
    // NullPointerException here.
    this.portField.setText(this.natTable.getValueAt(row, 1).toString());
    this.ipAddressField.setText(this.natTable.getValueAt(row, 2).toString());
    this.commentField.setText(this.natTable.getValueAt(row, 3).toString());
    this.statusBox.setSelectedIndex(this.natTable.getValueAt(row, 4).toString().startsWith("enable") ? 0 : 1);
  }

  /**
   * Validates the form, then writes a new row whose index is the current row count. With five
   * column names there are six OIDs, with column numbers 2 to 7. With 3 rows loaded the first is
   * ...2.17.2.1.2.3 and the last ...2.17.2.1.7.3, paired by position with the six values from
   * readFormValues.
   */
  final void addEntry()
  {
    String[] values = readFormValues();
    // Invalid input returns here with no status message and the form left open.
    if (values == null)
      return;

    int i = this.snmpTable.getRowCount();

    String[] oids = new String[this.columnNames.size() + 1];

    for (int j = 0; j < this.columnNames.size() + 1; j++)
    {
      oids[j] = ".1.3.6.1.4.1" + this.oidHeader + "2.17.2.1." + (j + 2) + "." + i;
    }
    try
    {
      this.snmpTable.addRow(false, oids, values);
      // After the write the SNMP table is reread and the visible rows are rebuilt. The form is
      // hidden only on success; any exception leaves it open and reports failure.
      this.snmpTable.refreshTable();
      refreshTableModel();
      this.status.setStatusMsg(false,true);
      this.editPanel.setVisible(false);
    }
    catch (Exception e)
    {
      this.status.setStatusMsg(false,false);
    }
  }

  /**
   * Returns six strings in write order, or null when the port is not an integer from 1 to 65535 or
   * the IP address check fails. Combo indices are stored one-based: TCP, UDP and Both become 1, 2
   * and 3, and Enable and Disable become 1 and 2. These are the same numbers fillFormFromSelection
   * matches in parentheses. The last value is always 1.
   */
  final String[] readFormValues()
  {

    String[] values = new String[this.columnNames.size() + 1];
    values[0] = (this.protocolBox.getSelectedIndex() + 1 + "");
    values[1] = this.portField.getText();
    if (!new checkType().checkIntRange(values[1], 1, 65535)) {
      return null;
    }
    values[2] = this.ipAddressField.getText();
    if (!new checkType().checkIPAddressType(values[2]))
      return null;
    values[3] = this.commentField.getText();
    values[4] = (this.statusBox.getSelectedIndex() + 1 + "");
    values[5] = (1 + "");

    return values;
  }

  /**
   * Rebuilds tableRows from the SnmpTable. It empties the vector, returns early with no rows when
   * cell (0,0) is null, and otherwise copies the first five columns of each SNMP row. The JTable
   * is hidden during the copy and revalidated before it is shown again. Exceptions are printed and
   * not reported to status.
   */
  final void refreshTableModel()
  {
    try
    {
      int i = this.snmpTable.getRowCount();
      Vector emptyRow = new Vector();
      Vector row = null;

      if (this.tableRows.size() > 0)
      {
        this.tableRows.removeAllElements();
      }

      if (this.snmpTable.getValueAt(0, 0) == null)
        return;
      this.natTable.setVisible(false);

      for (int j = 0; j < i; j++)
      {
        row = new Vector();
        for (int m = 0; m < this.columnNames.size(); m++)
        {
          row.addElement(this.snmpTable.getValueAt(j, m));
        }
        this.tableRows.addElement(row);
      }

      this.natTable.revalidate();
      this.natTable.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Only end-of-table events matter. Because pendingRefresh alternates, the first, third and fifth
   * such events rebuild the model, while the second, fourth and sixth only set the flag again.
   */
  public void tableChanged(SnmpTableEvent e)
  {
    if (e.isEndOfTable())
    {
      if (this.pendingRefresh)
      {
        refreshTableModel();
        this.pendingRefresh = false;
      }
      else
      {
        this.pendingRefresh = true;
      }
    }
  }
}
