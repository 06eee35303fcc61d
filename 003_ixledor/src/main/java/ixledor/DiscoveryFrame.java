/*
 * Builds the discovery window and holds the list of devices a scan finds. startScan runs a daemon
 * StartScanThread that clears the list and starts the DiscoveryCode scanner, which was given this
 * frame as its InterfaceDiscovery; results come back through foundAP and scanFinished, and both
 * post their work to the Swing event thread. Each device fills one row in rowData (IP, MAC, mode)
 * and, at the same index, one packed string in rowInfo holding name, subnet and the HTTPS and
 * AP-config flags. Selecting a row unpacks that string into the Selected AP panel and the two
 * availability flags. Those flags then decide what the popup menu and mode combo open: the SNMP
 * prompt, or a browser on HTTP or HTTPS. The broadcast address and port can be edited in the
 * settings panel and are read when the next scan starts.
 */
package ixledor;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import fentavia.BrowserTool;
import fentavia.SnmpPrompt;
import fentavia.VersionClass;
import fentavia.checkType;

/**
 * Discovery Tool
 */
public class DiscoveryFrame extends JFrame implements InterfaceDiscovery {
    /**
     * Broadcast target and port for the next scan; StartScanThread reads both when it starts the
     * scanner, and applySettings or resetDefaults change them.
     */
    String broadcastIp = "255.255.255.255";
    int port = 4608;

    /**
     * Set to true by StartScanThread before a scan starts; a StartScanThread that finds it already
     * true returns without starting another scan.
     */
    boolean scanning;
    /**
     * Both come from the selected row's packed info in moveSelection and go back to true when the
     * selection is toggled off; httpsAvailable picks the URL scheme in openWebConfig, and
     * apConfigAvailable gates the AP Configurator choice in the mode combo.
     */
    private boolean httpsAvailable = true;
    private boolean apConfigAvailable = true;

    final DiscoveryCode scanner = new DiscoveryCode(this);
    private JPanel contentPane;
    /**
     * Row that moveSelection last selected, or -1 for none; it is kept apart from the table's own
     * selection so a second click on the same row can be detected and turned into a deselect.
     */
    private int selectedRowIndex = -1;
    private JPanel tablePanel = new JPanel();
    private JScrollPane tableScrollPane = new JScrollPane();
    private JPanel statusPanel = new JPanel();
    private BorderLayout statusLayout = new BorderLayout();
    private JLabel statusLabel = new JLabel();
    JTextField statusField = new JTextField();
    JTable table;
    private Vector columnNames = new Vector();
    /**
     * rowData holds one Vector per table row as IP, MAC, mode, and rowInfo holds at the same index
     * "name@subnet$https$apConfig"; both are appended together in FoundApRunnable and emptied
     * together in clearItem, so an index valid for one is valid for the other.
     */
    Vector rowData = new Vector();
    Vector rowInfo = new Vector();
    JPanel settingsPanel = new JPanel();
    JButton discoverButton = new JButton();
    private Thread scanThread;
    private JPanel selectedApPanel = new JPanel();
    private BorderLayout contentLayout = new BorderLayout();
    /**
     * failedIcon is shown while a scan runs and successIcon when idle; the image paths resolve
     * against the working directory.
     */
    ImageIcon successIcon = new ImageIcon("./img/success.gif");
    ImageIcon failedIcon = new ImageIcon("./img/failed.gif");
    JLabel statusIconLabel = new JLabel();
    private GridBagLayout mainLayout = new GridBagLayout();
    private PopupMenu popupMenu = new PopupMenu();
    private JPanel bottomPanel = new JPanel();
    private JLabel broadcastIpLabel = new JLabel();
    private JLabel portLabel = new JLabel();
    private JTextField broadcastIpField = new JTextField();
    private JTextField portField = new JTextField();
    private GridBagLayout settingsLayout = new GridBagLayout();
    private JToggleButton settingsToggle = new JToggleButton();
    private JButton setButton = new JButton();
    private GridBagLayout bottomLayout = new GridBagLayout();
    private JButton useDefaultButton = new JButton();
    private JComboBox modeCombo = new JComboBox();
    private JLabel configApLabel = new JLabel();
    private JLabel modeValue = new JLabel();
    private JLabel modeLabel = new JLabel();
    private JLabel subnetValue = new JLabel();
    private JLabel subnetLabel = new JLabel();
    private JLabel macValue = new JLabel();
    private JLabel macLabel = new JLabel();
    private JLabel ipValue = new JLabel();
    private JLabel ipLabel = new JLabel();
    private JLabel nameValue = new JLabel();
    private JLabel nameLabel = new JLabel();
    private GridBagLayout selectedApLayout = new GridBagLayout();

    //Construct the frame
    public DiscoveryFrame() {
        // Window events must be enabled for processWindowEvent below to be called; with
        // DO_NOTHING_ON_CLOSE, the close button reaches dispose only through that override.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // An exception anywhere in setup is printed and the remaining setup steps are skipped.
        try {
            new VersionClass();
            //----Set Discovery Screen Size----//
            this.setSize(new Dimension(452, 310));

            //----Set Discovery Window Title----//
            this.setTitle(VersionClass.DISCOVERY_NAME);
            this.setIconImage(new ImageIcon(VersionClass.IMAGE_PATH1).getImage());
            this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            this.settingsPanel.setLayout(settingsLayout);
            this.settingsPanel.setForeground(Color.blue);
            this.settingsPanel.setBorder(new TitledBorder(new EtchedBorder(), "Settings", TitledBorder.LEFT, TitledBorder.TOP, new java.awt.Font("Dialog", Font.PLAIN, 11)));
            this.selectedApPanel.setBorder(new TitledBorder(new EtchedBorder(), "Selected AP", TitledBorder.LEFT, TitledBorder.TOP, new java.awt.Font("Dialog", Font.PLAIN, 11)));

            statusIconLabel.setPreferredSize(new Dimension(40, 0));
            statusIconLabel.setHorizontalAlignment(SwingConstants.CENTER);
            statusIconLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            statusIconLabel.setIcon(successIcon);
            statusIconLabel.setToolTipText("No process is running");

            popupMenu.addActionListener(new EventDelegateListener(this));

            statusField.setBackground(Color.white);
            bottomPanel.setLayout(bottomLayout);

            broadcastIpLabel.setText("Broadcast IP");
            portLabel.setText("Port Number");

            broadcastIpField.setBorder(BorderFactory.createEtchedBorder());
            broadcastIpField.setText("");
            portField.setBorder(BorderFactory.createEtchedBorder());
            portField.setText("");
            settingsToggle.setToolTipText("Configure the Discovery Tool");
            settingsToggle.setText("Settings");
            settingsToggle.addActionListener(new DetailsToggleListener(this));
            setButton.setText("Set");
            setButton.addActionListener(new SetButtonListener(this));
            useDefaultButton.setText("Use Default");
            useDefaultButton.addActionListener(new RefreshActionListener(this));
            modeCombo.setBorder(BorderFactory.createEtchedBorder());
            // Index 0 is a placeholder; onModeSelected acts only on indexes 1 and 2 and puts the
            // combo back to 0 after each choice.
            modeCombo.addItem("- Please Select -");
            modeCombo.addItem("AP Configurator");
            modeCombo.addItem("Web-Based Config.");
            modeCombo.addActionListener(new ModeSelectListener(this));

            selectedApPanel.setLayout(selectedApLayout);
            configApLabel.setText("Configure AP");
            modeValue.setForeground(Color.blue);
            modeValue.setText(" -");
            modeLabel.setText("System Mode");
            subnetValue.setForeground(Color.blue);
            subnetValue.setText(" -");
            subnetLabel.setText("Subnet");
            macValue.setForeground(Color.blue);
            macValue.setText(" -");
            macLabel.setText("MAC Address");
            ipValue.setForeground(Color.blue);
            ipValue.setText(" -");
            ipLabel.setText("IP Address");
            nameValue.setForeground(Color.blue);
            nameValue.setText(" -");
            nameLabel.setText("System Name");
            discoverButton.setToolTipText("Start to scan for APs");

            // The item labels serve as their action commands, and handleMenuAction compares
            // against exactly these strings; item 0 is the entry moveSelection enables or
            // disables.
            popupMenu.add(new MenuItem("AP Configurator"));
            popupMenu.add(new MenuItem("Web-Based Config"));

            columnNames.add("IP Address");
            columnNames.add("MAC Address");
            columnNames.add("Mode");

            // The model is built on rowData and columnNames; later rows are added to and removed
            // from rowData itself, followed by addNotify, rather than through the model.
            NonEditableTableModel dm = new NonEditableTableModel();
            dm.setDataVector(rowData, columnNames);

            table = new JTable(dm);
            // Single selection lets one selectedRowIndex describe the user's choice.
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            table.getTableHeader().setReorderingAllowed(false);
            table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            table.setBackground(SystemColor.white);
            table.setShowHorizontalLines(false);

            table.addKeyListener(new ArrowKeyListener(this));
            table.addMouseListener(new TableMouseListener(this));

            contentPane = (JPanel) this.getContentPane();
            contentPane.setLayout(contentLayout);
            tablePanel.setLayout(mainLayout);
            statusPanel.setLayout(statusLayout);
            statusLabel.setText("Status:  ");

            statusField.setBorder(BorderFactory.createEtchedBorder());
            statusField.setEditable(false);
            statusField.setText("Click the 'Discover' Button to start!");
            discoverButton.setText("Discover!");
            discoverButton.addActionListener(new ScanActionListener(this));
            tablePanel.setPreferredSize(new Dimension(0, 0));
            tablePanel.setSize(new Dimension(0, 40));
            tableScrollPane.setBorder(BorderFactory.createRaisedBevelBorder());
            contentPane.add(tablePanel, BorderLayout.CENTER);
            // tablePanel stacks four rows: status icon, table, Selected AP panel and the hidden
            // settings panel; only the table row has a vertical weight, so it alone grows with the
            // window.
            tablePanel.add(statusIconLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                    , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(3, 0, 1, 10), 0, 0));
            tablePanel.add(tableScrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                    , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 15, 0, 10), 0, 0));
            tableScrollPane.getViewport().add(table, null);
            tablePanel.add(selectedApPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                    , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 15, 2, 10), 0, 0));
            // Selected AP grid: columns 0 and 2 hold captions and columns 1 and 3 hold values,
            // over three rows, with the mode combo in the last cell.
            selectedApPanel.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
            selectedApPanel.add(nameValue, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 6));
            selectedApPanel.add(ipLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
            selectedApPanel.add(ipValue, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 3), 0, 6));
            selectedApPanel.add(macLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
            selectedApPanel.add(macValue, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 6));
            selectedApPanel.add(subnetLabel, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
            selectedApPanel.add(subnetValue, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 3), 69, 6));
            selectedApPanel.add(modeLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
            selectedApPanel.add(modeValue, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 6));
            selectedApPanel.add(configApLabel, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
            selectedApPanel.add(modeCombo, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                    , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 3), 0, 0));
            statusPanel.add(statusLabel, BorderLayout.WEST);
            statusPanel.add(statusField, BorderLayout.CENTER);
            tablePanel.add(settingsPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
                    , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 15, 0, 10), 0, 0));
            settingsPanel.add(broadcastIpLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 4));
            settingsPanel.add(broadcastIpField, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 203, 0));
            settingsPanel.add(portLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 4));
            settingsPanel.add(portField, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 203, 0));
            settingsPanel.add(setButton, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                    , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 0, 0, 0), 0, 0));
            settingsPanel.add(useDefaultButton, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                    , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            contentPane.add(bottomPanel, BorderLayout.SOUTH);
            // Bottom panel: the Settings toggle and the Discover button sit on row 0, and the
            // status line spans both columns on row 1.
            bottomPanel.add(statusPanel, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                    , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
            bottomPanel.add(settingsToggle, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
            bottomPanel.add(discoverButton, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                    , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 15), 0, 0));
            tablePanel.setMinimumSize(new Dimension(164, 154));
            // The fields start out showing the current port and broadcast address, and the
            // settings panel starts hidden.
            portField.setText(port + "");
            broadcastIpField.setText(broadcastIp);
            settingsPanel.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from processWindowEvent with a null event; the argument is not used.
     */
    public void jMenuFileExit_actionPerformed(ActionEvent actionEvent) {
        dispose();
    }

    //Starts the scan on a daemon thread
    final void startScan() {
        // Each call creates a new thread, and StartScanThread itself checks the scanning flag; as
        // a daemon, the thread does not keep the JVM running on its own.
        scanThread = new StartScanThread(this);
        scanThread.setDaemon(true);
        scanThread.start();
    }

    //Overridden so we can exit when window is closed
    @Override
    protected void processWindowEvent(WindowEvent e) {
        super.processWindowEvent(e);
        // super runs first so registered listeners still get the event; a closing event then
        // disposes the frame.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            jMenuFileExit_actionPerformed(null);
        }
    }

    /**
     * Resets to an empty result list; StartScanThread calls this before each new scan.
     */
    public void clearItem() {
        this.selectedRowIndex = -1;

        // Both vectors are emptied together to keep their indexes aligned, and addNotify makes the
        // table pick up the emptied data.
        this.rowData.removeAllElements();
        this.rowInfo.removeAllElements();
        this.table.addNotify();
        this.table.clearSelection();
        repaint();

        this.nameValue.setText(" -");
        this.subnetValue.setText(" -");
        this.ipValue.setText(" -");
        this.modeValue.setText(" -");
        this.macValue.setText(" -");
    }

    /**
     * Everything is copied out of result here, on the caller's thread, and only those values go to
     * the event thread through invokeLater, where FoundApRunnable updates the table.
     */
    public void foundAP(InterfaceDiscovery.Result result) {
        final String foundText = result.toString();
        // infoFields layout: 0 name, 1 IP, 2 subnet, 3 MAC, 4 mode; FoundApRunnable reads it by
        // these indexes.
        final String[] infoFields = new String[5];

        infoFields[0] = result.getName();
        infoFields[1] = result.getIPAddress().toString();
        infoFields[1] = infoFields[1].substring(1);
        infoFields[2] = result.getSubnet();
        infoFields[3] = result.getMACAddress();
        infoFields[4] = result.getMode();
        final boolean httpsSupported = result.hasHttps();
        final boolean apConfigSupported = result.hasApConfig();

        SwingUtilities.invokeLater(
                new FoundApRunnable(this, foundText, infoFields, httpsSupported, apConfigSupported)
        );
    }

    /**
     * The interface notes that this is not called on the event thread, so the UI update is posted
     * through invokeLater.
     */
    public void scanFinished() {
        SwingUtilities.invokeLater(new ScanFinishedTask(this));
    }

    // Shows the running or the idle state: status icon, its tooltip and the Discover button
    static void updateScanState(DiscoveryFrame frame, boolean running) {
        // Running shows failedIcon and disables Discover; idle shows successIcon and enables it
        // again.
        frame.statusIconLabel.setIcon(running ? frame.failedIcon : frame.successIcon);
        frame.statusIconLabel.setToolTipText(running ? "Process is running" : "No process is running");
        frame.discoverButton.setEnabled(!running);
    }

    static void setStatusText(DiscoveryFrame frame, String text) {
        frame.statusField.setText(text);
    }

    /**
     * The target row is the table's current selection plus shift; toggle decides whether landing
     * on the remembered row deselects it.
     */
    final void moveSelection(final int shift, boolean toggle) {
        int oldIndex = table.getSelectedRow();
        final int newIndex = oldIndex + shift;

        // getSelectedRow is -1 when nothing is selected, so shift 0 with no selection, or a shift
        // of -1 from row 0, lands here and changes nothing.
        if (newIndex == -1) {
            return;
        }

        if (newIndex >= table.getRowCount()) {
            return;
        }

        // Toggle on the remembered row deselects it: with row 2 remembered and a click on row 2
        // again, newIndex equals selectedRowIndex, so the labels go back to " -" and both flags to
        // true.
        if (newIndex == this.selectedRowIndex && toggle == true) {
            this.selectedRowIndex = -1;

            table.clearSelection();

            nameValue.setText(" -");
            subnetValue.setText(" -");
            ipValue.setText(" -");
            modeValue.setText(" -");
            macValue.setText(" -");

            httpsAvailable = true;
            apConfigAvailable = true;
        } else {
            this.selectedRowIndex = newIndex;
            String info = rowInfo.get(selectedRowIndex).toString();
            String name = info.substring(0, info.lastIndexOf("@"));
            String separator = info.substring(info.indexOf("$") + 1);

            nameValue.setText(name);
            subnetValue.setText(info.substring(info.lastIndexOf("@") + 1, info.indexOf("$")));

            if (separator.startsWith("true")) {
                httpsAvailable = true;
            } else {
                httpsAvailable = false;
            }

            // The apConfig flag also enables or disables popup item 0, the AP Configurator entry.
            if (separator.endsWith("true")) {
                popupMenu.getItem(0).setEnabled(true);
                apConfigAvailable = true;
            } else {
                popupMenu.getItem(0).setEnabled(false);
                apConfigAvailable = false;
            }

            // IP, mode and MAC come from table columns 0, 2 and 1 rather than from rowInfo.
            ipValue.setText(table.getValueAt(selectedRowIndex, 0).toString());
            modeValue.setText(table.getValueAt(selectedRowIndex, 2).toString());
            macValue.setText(table.getValueAt(selectedRowIndex, 1).toString());
        }
    }

    private void showSnmpPrompt(String destination_ipAddress) {
        SnmpPrompt dialog = new SnmpPrompt(this, destination_ipAddress);
        dialog.setSize(new Dimension(350, 153));

        // center the dialog on the screen
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = dialog.getSize();
        if (dialogSize.height > screenSize.height) {
            dialogSize.height = screenSize.height;
        }
        if (dialogSize.width > screenSize.width) {
            dialogSize.width = screenSize.width;
        }
        dialog.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
        dialog.validate();
        dialog.setVisible(true);
    }

    private void openWebConfig(String destination_ipAddress) {
        URL url = null;
        BrowserTool bt = null;

        // If BrowserTool cannot be created or the URL cannot be built, the method returns with no
        // message; only a failure in showURL reaches the user, as an error dialog.
        try {
            bt = new BrowserTool();
            // The scheme follows the selected row's HTTPS flag; with no selection, httpsAvailable
            // is true, so HTTPS is used.
            if (httpsAvailable) {
                url = new URL("https://" + destination_ipAddress);
            } else {
                url = new URL("http://" + destination_ipAddress);
            }
        } catch (Exception e) {
            return;
        }

        try {
            bt.showURL(url);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    final void handleMenuAction(ActionEvent e) {
        String menuTitle = e.getActionCommand();
        // The IP comes from the row in selectedRowIndex, which jTableList_mouseClicked sets
        // through moveSelection just before it shows the popup.
        String destination_ipAddress = table.getValueAt(selectedRowIndex, 0).toString();

        if (menuTitle.equals("AP Configurator")) {
            showSnmpPrompt(destination_ipAddress);
        } else if (menuTitle.equals("Web-Based Config")) {
            openWebConfig(destination_ipAddress);
        }
    }

    /**
     * Restores the default port and broadcast address both in the fields and in the values the
     * next scan uses, without the checks applySettings makes.
     */
    final void resetDefaults() {
        this.portField.setText("4608");
        this.broadcastIpField.setText("255.255.255.255");
        this.broadcastIp = "255.255.255.255";
        this.port = 4608;
    }

    /**
     * Checks in order: non-empty IP, non-empty port, IP format, then port against bounds 1 and
     * 65535; the first failure ends the method with the stored values unchanged, and only when all
     * pass are both replaced together.
     */
    final void applySettings() {
        String targetPortStr = portField.getText();
        String newBroadcastIp = broadcastIpField.getText();

        if (newBroadcastIp.equals("")) {
            JOptionPane.showMessageDialog(this,
                    "IP Address is empty!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        if (targetPortStr.equals("")) {
            JOptionPane.showMessageDialog(this,
                    "Port number is empty!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        if (new checkType().checkIPAddressType(newBroadcastIp) == false) {
            return;
        }

        if (new checkType().checkIntRange(targetPortStr, 1, 65535) == false) {
            return;
        }

        this.broadcastIp = newBroadcastIp;
        // parseInt is reached only after the range check has accepted the text.
        this.port = Integer.parseInt(targetPortStr);
    }

    /**
     * With no row selected, any choice is undone at once; otherwise index 1 opens the SNMP prompt
     * when AP config is allowed, and index 2 opens the browser.
     */
    final void onModeSelected() {
        if (selectedRowIndex == -1) {
            modeCombo.setSelectedIndex(0);
            return;
        }

        int currentIndex = modeCombo.getSelectedIndex();
        // The target IP is read from the Selected AP label, which moveSelection filled from table
        // column 0.
        String destination_ipAddress = ipValue.getText();

        switch (currentIndex) {
            case 1:
                if (apConfigAvailable) {
                    showSnmpPrompt(destination_ipAddress);
                } else {
                    JOptionPane.showMessageDialog(this,
                            "This feature is disabled for the selected device.",
                            "Error",
                            JOptionPane.ERROR_MESSAGE);
                }

                break;

            case 2:
                openWebConfig(destination_ipAddress);
                break;
        }

        // Going back to the placeholder lets the same option be chosen again later.
        modeCombo.setSelectedIndex(0);
    }

    public void jTableList_mouseClicked(MouseEvent e) {
        // A click is ignored when the table has no selected row.
        if (table.getSelectedRow() == -1) {
            return;
        }

        // isMetaDown is true for the right button; this path selects without toggling, so the row
        // stays selected for the popup, and the popup is added to the frame so it can be shown
        // over the table.
        if (e.isMetaDown()) {
            moveSelection(0, false);
            add(popupMenu);
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
        } else {
            // A left click toggles: it selects a new row, and a click on the remembered row
            // deselects it.
            moveSelection(0, true);
        }
    }
}
