/*
 * Builds the main configuration window for one SNMP-managed access point. The constructor reads a
 * device-type string over SNMP, creates one settings page per feature, and jbInit places those
 * pages as named cards beside a navigation tree and under a nested menu bar. refreshStatus, called
 * from jbInit, queries the device's name, location, mode and type. Its results (apType, isUk and
 * the mode text) decide the window title, which tree is loaded, which menu items appear and which
 * choices the System page offers. Every SNMP read goes through one shared SnmpTarget, so each
 * query first sets the object ID and then calls snmpGet.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

import fentavia.VersionClass;

/**
 * Main window; the pages are constructed with this frame, and loadPage, setStatusMsg, expandAll,
 * collapseAll, getOwnParent and shutDown are its public entry points for code holding that
 * reference.
 */
public class apMainFrame extends JFrame implements interfaceStatus {
  /**
   * Filled in by jbInit from getContentPane; it is null until jbInit runs.
   */
  private  JPanel contentPane;

    private JMenuBar menuBar1 = new JMenuBar();
    private JMenu fileMenu = new JMenu();
    private JMenuItem fileExit = new JMenuItem();
    private JMenu helpMenu = new JMenu();
    private JMenuItem helpAbout = new JMenuItem();
    private BorderLayout borderLayout1 = new BorderLayout();
    /**
     * This first instance is not started anywhere in the shown code. refreshStatus replaces it
     * with a fresh, started thread when the name and location reads succeed, and exit clears the
     * running flag of whichever instance the field holds last.
     */
    StatusPollThread pollThread = new StatusPollThread(this);
    private JMenu configMenu = new JMenu();
    JPanel cardPanel = new JPanel();
    private  CardLayout cardLayout = new CardLayout();
    /**
     * Fragment inserted between the enterprises prefix and each object suffix to form every OID
     * this frame queries.
     */
    final String header = apconfiguratorConstant.HEADER;
    /**
     * Empty until refreshStatus sets it to "SRGW", "TULIP", "SOC", "LAYER2" or back to empty;
     * jbInit compares it with equals in many conditions, so these exact spellings matter.
     */
    private String apType = "";
    /**
     * Set only by refreshStatus, and only ever from false to true; it adds " - UK" to the window
     * title.
     */
    private boolean isUk = false;
    
    //Pane
    private  apconfiguratorSystem systemPane;
    private  apconfiguratorNetwork networkPane;
    private apConfiguratorSyslog syslogServerPane;
    private  apconfiguratorSshd sshdPane;
    private  apconfiguratorMesh meshPane;
    private  apconfiguratorCaptive captivePane;
    private  apconfiguratorRoute staticRoutePane;
    private  apconfiguratorVlanTag vlanTabPage;
    private  apconfiguratorWanIface wanIfacePane;
    private  apconfiguratorNtp ntpPane;
    private  apconfiguratorNmsAddress nmsAddressPane;
    private  apconfiguratorDhcpd dhcpdPane;
    private  apconfiguratorMacAccess macAccessPage;
    private  apconfiguratorFirewall firewallPage;

    private  apconfiguratorVlanIface vlanIfacePage;
    /**
     * Declared as JPanel because the constructor chooses between two different page classes for
     * each of these two slots.
     */
    private  JPanel wlan2Page;
    private  JPanel wlan1Page;
    private  apconfiguratorWirelessAp1 wlan3Page;
    private  apconfiguratorNat natPage;
    private  apconfiguratorDatabase userDbPage;

    private  apconfiguratorTmipd mobileIpPage;
    private  apconfiguratorTrafficshaping trafficPage;
    private  apconfiguratorTrap trapPage;
    private  apconfiguratorPptpserver pptpPage;
    private  apconfiguratorHttpd httpdPage;
    private  apconfiguratorSnmpd snmpPage;

    private  apconfiguratorRadius radiusPage;
    private  apconfiguratorOlsr olsrPage;
    private  apconfiguratorDdns ddnsPage;
    private  apconfiguratorZeroconfig zeroConfigPage;
    private  apconfiguratorReset resetPage;
    private  apconfiguratorReboot rebootPage;
    private  apconfiguratorIpsec ipsecPage;
    private  apconfiguratorL2tpc l2tpcPage;
    private  apconfiguratorAutoip autoIpPage;
    private  apconfiguratorRouteDog routeDogPage;
    private  apconfiguratorLinuxDog linuxDogPage;
    private  apconfiguratorAdvanceTuning advancePage;
    private  apconfiguratorDownloadCmd downloadPage;
    private  apconfiguratorWmeTable wmePage;
    private  apconfiguratorQoS qosPage;
    private  apconfiguratorAuthEncry mssidPage;
    private apconfiguratorDhcrelay dhcpRelayPage;
    /**
     * Set only when the mode is 4 through 10, from the two commentWireless probes; otherwise both
     * stay false.
     */
    private boolean wireless0Enabled = false;
    private boolean wireless1Enabled = false;
    private JPanel homePanel = new JPanel();
    private ImageIcon logoIcon = new ImageIcon(VersionClass.IMAGE_PATH5);
     private JSplitPane splitPane = new JSplitPane();
    private JPanel leftPanel = new JPanel();
    private JLabel structureLabel = new JLabel();
    private JScrollPane treeScroll = new JScrollPane();
    private BorderLayout leftLayout = new BorderLayout();
    JTree tree;
    private  DefaultTreeCellRenderer treeRenderer;
    private JPanel treeButtonPanel = new JPanel();
    private GridLayout treeButtonLayout = new GridLayout();
    private JButton expandButton = new JButton();
    private JButton collapseButton = new JButton();
    private JMenu systemMenu = new JMenu();
    private JMenu servicesMenu = new JMenu();
    private  JPanel rightPanel = new JPanel();
    /**
     * Fixed at 42 entries; jbInit gives each one its label and decides per mode which menu
     * receives it.
     */
    private  JMenuItem[] menuItem = new JMenuItem[42];
    JPanel statusPanel = new JPanel();
    private JLabel statusLabel = new JLabel();
    private JLabel modeLabel = new JLabel();
    private JTextField modeField = new JTextField();
    private BorderLayout statusLayout = new BorderLayout();
    JTextField statusField = new JTextField();
    private BorderLayout rightLayout = new BorderLayout();
    /**
     * Numeric mode derived in jbInit from the mode text, in the range 1 to 10; it gates the menu
     * entries and the page adjustments at the end of jbInit.
     */
    private int mode = 1;
    /**
     * Replaced in the constructor by the caller's target, so this default instance is only used if
     * nothing replaces it.
     */
    SnmpTarget target=new SnmpTarget();
    private JMenu commandMenu = new JMenu();
    private  JMenuItem rebootItem = new JMenuItem();
    private JMenuItem resetItem = new JMenuItem();
    private JMenu managementMenu = new JMenu();
    private JLabel logoLabel = new JLabel();
    private JPanel infoPanel = new JPanel();
    private JLabel nameLabel = new JLabel();
    private JLabel systemStatusLabel = new JLabel();
    private JLabel locationLabel = new JLabel();
    private JTextField locationField = new JTextField();
    private JLabel uptimeLabel = new JLabel();
    JTextField uptimeField = new JTextField();
    JTextField snmpStatusField = new JTextField();
    private JTextField nameField = new JTextField();
    private GridBagLayout infoLayout = new GridBagLayout();
    private JLabel titleLabel = new JLabel();
    private GridBagLayout homeLayout = new GridBagLayout();
    private JLabel versionLabel = new JLabel();
    private JMenuItem uploadItem = new JMenuItem();
    private JMenu QosMenu = new JMenu();
    private JMenu securityMenu = new JMenu();
    private JMenu networkMenu = new JMenu();
    private JMenu wlanMenu = new JMenu();
    private JMenu vpnMenu = new JMenu();
    private JMenu wanMenu = new JMenu();
    private JMenu routingMenu = new JMenu();
    private JMenu loginMenu = new JMenu();

    /**
     *Main Frame Constructor
     * @param objectTarget
     */
    public apMainFrame(SnmpTarget objectTarget) {
          // Keeps the caller's target before any query, because every SNMP read in this class goes
          // through the field, not the parameter.
          target=objectTarget;
          
          // Reads the same type object that refreshStatus reads later; here it only chooses the
          // class of the two WLAN pages, since apType and isUk are not set yet.
          String ioMapOid = ".1.3.6.1.4.1"+ header+"1.1.3.0";
          target.setObjectID(ioMapOid);
          
          String ioMapValue = target.snmpGet();
          // A failed read gives null, which becomes "Unknown"; lowercasing then makes the
          // substring test case-insensitive, so for example "SENAO-UK-X" still selects the UK page
          // classes.
          if(ioMapValue == null)
              ioMapValue = "Unknown";
          ioMapValue = ioMapValue.toLowerCase();
          if (ioMapValue.indexOf("senao-uk-") != -1)
          {
           wlan2Page = new apconfiguratorWireless_uk(objectTarget,this);
           wlan1Page = new apconfiguratorWirelessMesh_uk(objectTarget,this);
          }else
          {
           wlan2Page = new apconfiguratorWireless(objectTarget,this);
           wlan1Page = new apconfiguratorWlan0(objectTarget,this);
          }//if ioMapvalue
          // All pages must exist before jbInit runs, because jbInit adds each field to the card
          // panel and later changes fields of vlanIfacePage, systemPane, networkPane and ddnsPage.
          wlan3Page = new apconfiguratorWirelessAp1(objectTarget,this);
          staticRoutePane = new apconfiguratorRoute(objectTarget,this);
        vlanTabPage = new apconfiguratorVlanTag(objectTarget,this);
          systemPane = new apconfiguratorSystem(objectTarget,this);
          networkPane = new apconfiguratorNetwork(objectTarget,this);
        syslogServerPane = new apConfiguratorSyslog(objectTarget,this);
        ntpPane = new apconfiguratorNtp(objectTarget,this);
        nmsAddressPane  = new apconfiguratorNmsAddress(objectTarget,this);
        dhcpdPane  = new apconfiguratorDhcpd(objectTarget,this);
        macAccessPage = new apconfiguratorMacAccess(objectTarget,this);
        natPage = new apconfiguratorNat(objectTarget,this);
        userDbPage = new apconfiguratorDatabase(objectTarget,this);
        firewallPage = new apconfiguratorFirewall(objectTarget,this);
        wanIfacePane = new apconfiguratorWanIface(objectTarget,this);
        vlanIfacePage = new apconfiguratorVlanIface(objectTarget,this);
        meshPane = new apconfiguratorMesh(objectTarget,this);
          sshdPane=new apconfiguratorSshd(objectTarget,this);
          mobileIpPage = new apconfiguratorTmipd(objectTarget,this);
          captivePane= new apconfiguratorCaptive(objectTarget,this);
          trafficPage = new apconfiguratorTrafficshaping(objectTarget,this);
          trapPage = new apconfiguratorTrap(objectTarget,this);
          pptpPage = new apconfiguratorPptpserver(objectTarget,this);
          httpdPage = new apconfiguratorHttpd(objectTarget,this);
          snmpPage = new apconfiguratorSnmpd(objectTarget,this);
          radiusPage = new apconfiguratorRadius(objectTarget,this);
          olsrPage = new apconfiguratorOlsr(objectTarget,this);
          ddnsPage = new apconfiguratorDdns(objectTarget,this);
          zeroConfigPage = new apconfiguratorZeroconfig(objectTarget,this);
          resetPage = new apconfiguratorReset(objectTarget,this);
          rebootPage = new apconfiguratorReboot(objectTarget,this);
          ipsecPage = new apconfiguratorIpsec(objectTarget,this);
          l2tpcPage = new apconfiguratorL2tpc(objectTarget,this);
          autoIpPage = new apconfiguratorAutoip(objectTarget,this);
          routeDogPage = new apconfiguratorRouteDog(objectTarget,this);
          linuxDogPage = new apconfiguratorLinuxDog(objectTarget,this);
          advancePage = new apconfiguratorAdvanceTuning(objectTarget,this);
          downloadPage = new apconfiguratorDownloadCmd(objectTarget,this);
          wmePage = new apconfiguratorWmeTable(objectTarget,this);
          qosPage = new apconfiguratorQoS(objectTarget,this);
          mssidPage = new apconfiguratorAuthEncry(objectTarget,this);
          dhcpRelayPage = new apconfiguratorDhcrelay(objectTarget,this);
        // Without this mask, processWindowEvent would not be called for window events when no
        // window listener is registered, and closing the window would skip the exit cleanup.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try
        {
            // Any exception is only printed, so the constructor still returns a frame that may be
            // partly built, for example with no tree or no menu bar.
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    //Component initialization
    private  void jbInit() {
        // Clearing the leaf, open and closed icons makes the tree show text only; the tree
        // receives this renderer after it is built near the end of jbInit.
        this.setIconImage((new ImageIcon(VersionClass.IMAGE_PATH1)).getImage());
        treeRenderer = new DefaultTreeCellRenderer();
        treeRenderer.setLeafIcon(null);
        treeRenderer.setOpenIcon(null);
        treeRenderer.setClosedIcon(null);
        contentPane=(JPanel)this.getContentPane();
        contentPane.setLayout(borderLayout1);
        // Starting size; the split pane and card panel sizes below are preferred or minimum sizes
        // inside it.
        this.setSize(new Dimension(646, 530));
        fileMenu.setText("File");
        fileExit.setText("Exit");
        fileExit.addActionListener(new MenuExitListener(this));
        helpMenu.setText("Help");
        helpAbout.setText("About");
        helpAbout.addActionListener(new AboutMenuListener(this));
        // Every item gets its own listener instance, so the array holds 42 items all routed to
        // MainFrameConfigMenuListener. Indices used below must stay below 42, and the setText labels
        // double as card names.
        for(int i =0; i< menuItem.length; i++)
      {
            menuItem[i]=new JMenuItem();
            menuItem[i].addActionListener(new MainFrameConfigMenuListener(this));
      }
      configMenu.setText("Configuration");
      cardPanel.setLayout(cardLayout);
      // A resize weight of 0.2 gives the left tree side 20 percent of any extra width when the
      // window is resized; for example, widening the window by 100 pixels widens the tree side by
      // 20.
      splitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
      splitPane.setPreferredSize(new Dimension(427, 273));
      splitPane.setResizeWeight(0.2);
      structureLabel.setFont(new Font("Dialog", Font.BOLD, 12));
      structureLabel.setBorder(BorderFactory.createRaisedBevelBorder());
      structureLabel.setText("Structure");
      leftPanel.setLayout(leftLayout);
      cardPanel.setMinimumSize(new Dimension(45, 243));
      treeButtonPanel.setLayout(treeButtonLayout);
      expandButton.setText("Expand All");
      expandButton.addActionListener(new MainFrameExpandListener(this));
      collapseButton.setText("Collapse All");
      collapseButton.addActionListener(new MainFrameCollapseListener(this));
      systemMenu.setText("System");
      servicesMenu.setText("Services");
      // Each label must equal a card name added further down, except where no card with that name
      // exists; labels with no matching card would show nothing when CardLayout is asked for them.
      menuItem[0].setText("System");
      menuItem[1].setText("Auto IP - WLAN1 & VLAN");
      menuItem[2].setText("Zero Config");
      menuItem[3].setText("Advance");
      menuItem[4].setText("WLAN1");
      menuItem[5].setText("WLAN2");
      menuItem[6].setText("DHCPD");
      menuItem[7].setText("DHCP Relay");
      menuItem[8].setText("WAN Type");
      menuItem[9].setText("Network");
      menuItem[10].setText("DDNS");
      menuItem[11].setText("NAT");
      menuItem[12].setText("Firewall");
      menuItem[13].setText("NTP");
      menuItem[14].setText("IP Sec");
      menuItem[15].setText("L2TP Client");
      menuItem[16].setText("Mesh");
      menuItem[17].setText("Static Route");
      menuItem[18].setText("OLSR");
      menuItem[19].setText("MSSID");
      menuItem[20].setText("MAC Access");
      menuItem[21].setText("VLAN");
      menuItem[22].setText("PPTP Server");
      menuItem[23].setText("Mobile IP");
      menuItem[24].setText("Traffic Shaping");
      menuItem[25].setText("Route Watch Dog");
      menuItem[26].setText("System Watch Dog");
      menuItem[27].setText("SSHD");
      menuItem[28].setText("QoS");
      menuItem[29].setText("WMM");
      menuItem[30].setText("HTTPD");
      menuItem[31].setText("SNMP");
      menuItem[32].setText("Syslog Server");
      menuItem[33].setText("Trap");
      menuItem[34].setText("User Group");
      menuItem[35].setText("Local User Database");
      menuItem[36].setText("NMS Address");
      menuItem[37].setText("Login Parameters");
      menuItem[38].setText("RADIUS");
      menuItem[39].setText("Multicast");
      menuItem[40].setText("OSPFD");
      menuItem[41].setText("Ebtables");
      statusLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      statusLabel.setText("Status: ");
      statusPanel.setLayout(statusLayout);
      statusField.setBorder(BorderFactory.createEtchedBorder());
      statusField.setEditable(false);
      statusField.setText("");
      commandMenu.setEnabled(true);
      commandMenu.setText("Command");
      resetItem.setText("Reset");
      // Reset, Reboot and Upload/Download each use a different listener class, so changing one of
      // these items does not affect the others.
      resetItem.addActionListener(new MainFrameMenuListener(this));
      rebootItem.setHorizontalTextPosition(SwingConstants.LEADING);
      rebootItem.setText("Reboot");
      rebootItem.addActionListener(new MainFrameCardSwitchHandler(this));
      managementMenu.setText("Management");
      homePanel.setLayout(homeLayout);
      logoLabel.setHorizontalAlignment(SwingConstants.CENTER);
      logoLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      logoLabel.setIcon(logoIcon);
      logoLabel.setText("");
      infoPanel.setLayout(infoLayout);
      nameLabel.setFont(new Font("Dialog", Font.PLAIN, 15));
      nameLabel.setText("System Name:  ");
      systemStatusLabel.setFont(new Font("Dialog", Font.PLAIN, 15));
      systemStatusLabel.setText("System Status:");
      locationLabel.setFont(new Font("Dialog", Font.PLAIN, 15));
      locationLabel.setText("System Location");
      nameField.setBackground(SystemColor.control);
      nameField.setFont(new Font("Dialog", Font.ITALIC, 15));
      nameField.setForeground(Color.blue);
      nameField.setAlignmentY((float) 0.5);
      nameField.setBorder(null);
      nameField.setOpaque(false);
      nameField.setEditable(false);
      // Placeholder text; refreshStatus overwrites the name and location fields, and the mode
      // field, before the window is shown.
      nameField.setText("Test");
      locationField.setBackground(SystemColor.control);
      locationField.setFont(new Font("Dialog", Font.ITALIC, 15));
      locationField.setForeground(Color.blue);
      locationField.setAlignmentY((float) 0.5);
      locationField.setBorder(null);
      locationField.setOpaque(false);
      locationField.setEditable(false);
      locationField.setText("Test");
      this.snmpStatusField.setBackground(SystemColor.control);
      this.snmpStatusField.setFont(new Font("Dialog", Font.ITALIC, 15));
      this.snmpStatusField.setForeground(Color.green);
      this.snmpStatusField.setAlignmentY((float) 0.5);
      this.snmpStatusField.setBorder(null);
      this.snmpStatusField.setOpaque(false);
      this.snmpStatusField.setEditable(false);
      // Default status; refreshStatus sets it again to either green "OK" or red "Off".
      this.snmpStatusField.setText("OK");
      infoPanel.setBorder(BorderFactory.createEtchedBorder());
      titleLabel.setFont(new Font("Dialog", Font.BOLD, 30));
      versionLabel.setFont(new Font("Eras Light ITC", Font.ITALIC, 23));
      versionLabel.setText("v " + VersionClass.VERSION);
      uptimeLabel.setFont(new Font("Dialog", Font.PLAIN, 15));
      uptimeLabel.setText("System Uptime");
      modeLabel.setFont(new Font("Dialog", Font.PLAIN, 15));
      modeLabel.setText("System Mode");
      uptimeField.setBackground(SystemColor.control);
      uptimeField.setFont(new Font("Dialog", Font.ITALIC, 15));
      uptimeField.setForeground(Color.blue);
      uptimeField.setBorder(null);
      uptimeField.setOpaque(false);
      uptimeField.setCaretColor(Color.black);
      uptimeField.setEditable(false);
      uptimeField.setText("Test");
      modeField.setBackground(SystemColor.control);
      modeField.setFont(new Font("Dialog", Font.ITALIC, 15));
      modeField.setForeground(Color.blue);
      modeField.setBorder(null);
      modeField.setOpaque(false);
      modeField.setCaretColor(Color.black);
      modeField.setEditable(false);
      modeField.setText("Unknown");
      // The home panel listens to its own component events, such as being shown or hidden as the
      // visible card.
      homePanel.addComponentListener(new MainFrameVisibilityListener(this));
      uploadItem.setText("Upload / Download");
      uploadItem.addActionListener(new MainFrameCardListener(this));
      QosMenu.setText("QoS");
      securityMenu.setText("Security");
      networkMenu.setText("Network");
      wlanMenu.setText("WLAN");
      vpnMenu.setText("VPN");
      wanMenu.setText("WAN");
      routingMenu.setText("Routing");
      loginMenu.setText("Login Setup");
      this.fileMenu.add(fileExit);
      helpMenu.add(helpAbout);
      menuBar1.add(fileMenu);
      menuBar1.add(configMenu);
      menuBar1.add(commandMenu);
      menuBar1.add(helpMenu);
      configMenu.add(systemMenu);
      configMenu.add(networkMenu);
      configMenu.add(securityMenu);
      configMenu.add(servicesMenu);
      configMenu.add(QosMenu);
      configMenu.add(managementMenu);
      configMenu.add(loginMenu);
      // Home panel grid: row 0 holds the title at column 0 and the version at column 1, row 1 the
      // logo across two columns, row 2 the info box, and row 3 a filler.
      homePanel.add(versionLabel,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(16, 0, 0, 0), 0, 0));
      homePanel.add(logoLabel,
                    new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(10, 0, 20, 0), 0, 0));
      // The filler has weighty 1.0 and so takes most of the spare height, which keeps the rows
      // above packed at the top; the info box below takes weight 0.5.
      homePanel.add(new Panel(),
                    new GridBagConstraints(0, 3, 2, 1, 0.0, 1.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 468, 40));
      homePanel.add(infoPanel,
                    new GridBagConstraints(0, 2, 2, 1, 1.0, 0.5
                                           , GridBagConstraints.NORTH,
                                           GridBagConstraints.VERTICAL,
                                           new Insets(0, 15, 0, 10), 71, 0));
      // The info box uses grid rows, not the order of the add calls: 0 name, 1 location, 2 mode, 3
      // status, 4 uptime. Labels in column 0 keep their width, and values in column 1 stretch
      // horizontally.
      infoPanel.add(nameLabel,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 10, 0));
      infoPanel.add(nameField,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 234, 10));
      infoPanel.add(locationLabel,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 10, 0));
      infoPanel.add(locationField,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 234, 10));
      infoPanel.add(systemStatusLabel,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 10, 0));
      infoPanel.add(snmpStatusField,
                    new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 0), 10, 10));
      infoPanel.add(uptimeLabel,
                    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 10, 0));
      infoPanel.add(uptimeField,
                    new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 2, 0), 10, 10));
      infoPanel.add(modeLabel,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 10, 0));
      infoPanel.add(modeField,
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 2, 0), 10, 10));
      homePanel.add(titleLabel,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.VERTICAL,
                                           new Insets(10, 15, 5, 10), 0, 15));
      // CardLayout shows the first card added, so the home panel is what the right side shows
      // until loadPage selects another name.
      cardPanel.add(homePanel, "Home");
      cardPanel.add(systemPane, "System");
      cardPanel.add(networkPane, "Network");
      cardPanel.add(syslogServerPane, "Syslog Server");
      cardPanel.add(staticRoutePane, "Static Route");
      cardPanel.add(ntpPane, "NTP");
      cardPanel.add(dhcpdPane, "DHCPD");
      cardPanel.add(macAccessPage, "MAC Access");
      cardPanel.add(natPage, "NAT");
      cardPanel.add(firewallPage, "Firewall");
      cardPanel.add(vlanIfacePage, "VLAN");
      cardPanel.add(wanIfacePane, "WAN Type");
      cardPanel.add(meshPane, "Mesh");
      cardPanel.add(wlan2Page, "WLAN2");
      // No menuItem label equals "WLAN3" or "VLAN TAG", so the menus never select these two cards.
      cardPanel.add(wlan3Page, "WLAN3");
      cardPanel.add(mobileIpPage, "Mobile IP");
      cardPanel.add(captivePane, "Login Parameters");
      cardPanel.add(trafficPage, "Traffic Shaping");
      cardPanel.add(trapPage, "Trap");
      cardPanel.add(pptpPage, "PPTP Server");
      cardPanel.add(httpdPage, "HTTPD");
      cardPanel.add(snmpPage, "SNMP");
      cardPanel.add(radiusPage, "RADIUS");
      cardPanel.add(olsrPage, "OLSR");
      cardPanel.add(ddnsPage, "DDNS");
      cardPanel.add(zeroConfigPage, "Zero Config");
      cardPanel.add(rebootPage, "Reboot");
      cardPanel.add(resetPage, "Reset");
      cardPanel.add(ipsecPage, "IP Sec");
      cardPanel.add(l2tpcPage, "L2TP Client");
      cardPanel.add(autoIpPage, "Auto IP - WLAN1 & VLAN");
      cardPanel.add(routeDogPage, "Route Watch Dog");
      cardPanel.add(linuxDogPage, "System Watch Dog");
      cardPanel.add(advancePage, "Advance");
      cardPanel.add(downloadPage, "Upload / Download");
      cardPanel.add(sshdPane, "SSHD");
      cardPanel.add(wmePage, "WMM");
      cardPanel.add(qosPage, "QoS");
      cardPanel.add(mssidPage, "MSSID");
      cardPanel.add(wlan1Page, "WLAN1");
      cardPanel.add(vlanTabPage, "VLAN TAG");
      cardPanel.add(nmsAddressPane, "NMS Address");
      cardPanel.add(userDbPage, "Local User Database");
      cardPanel.add(dhcpRelayPage, "DHCP Relay");
      // These four pages are created inline and not kept in fields; target already holds the
      // constructor's argument at this point, so they share the same SnmpTarget as the other
      // pages.
      cardPanel.add(new apconfiguratorUserGroup(target,this), "User Group");
      cardPanel.add(new apconfiguratorMulticast(target,this), "Multicast");
      cardPanel.add(new apconfiguratorOspfd(target,this), "OSPFD");
      cardPanel.add(new apconfiguratorEbtables(target,this), "Ebtables");
      // Must run before the title and tree code below, because it sets apType, isUk and the mode
      // text that the code below reads.
      this.refreshStatus();

        // Example: with apType "SRGW" and isUk true, the title becomes the configurator name
        // followed by " - UK - SRGW (" plus the target host and ")". With apType empty or
        // "LAYER2", the type is left out of the title.
        String strUk = (isUk == true)? " - UK" : "";
      if (apType.equals("") || apType.equals("LAYER2"))
      {
          titleLabel.setText("AP Configurator");
          this.setTitle(VersionClass.CONFIGURATOR_NAME +strUk +" (" + target.getTargetHost() + ")");
      }else
      {
          titleLabel.setText("AP Configurator - " + apType);
          this.setTitle(VersionClass.CONFIGURATOR_NAME +strUk +" - " + apType + " (" + target.getTargetHost() + ")");
      }//if apType
      statusPanel.add(statusLabel, BorderLayout.WEST);
      statusPanel.add(statusField, BorderLayout.CENTER);
      splitPane.add(leftPanel, "left");
      leftPanel.add(treeScroll, BorderLayout.CENTER);
      leftPanel.add(structureLabel, BorderLayout.NORTH);
      leftPanel.add(treeButtonPanel, BorderLayout.SOUTH);
        treeButtonPanel.add(expandButton, null);
        treeButtonPanel.add(collapseButton, null);
      contentPane.add(splitPane, BorderLayout.CENTER);
        splitPane.add(rightPanel, "right");
        rightPanel.setLayout(rightLayout);
        rightPanel.add(statusPanel, BorderLayout.SOUTH);
        rightPanel.add(cardPanel, BorderLayout.CENTER);

      DefaultMutableTreeNode rootNode = null;
      // Reads back the text refreshStatus just wrote, so the mode number comes from that label,
      // not from the raw SNMP value. The checks are substring tests in a fixed order, and the
      // first match wins: "Layer-2 Relay" gives mode 3 because "Layer-2" is tested first, while
      // "Client Relay" and "Dual Radio Client Relay" give mode 2.
      String swMode = modeField.getText();
      double levelValue = 0.0;
      if (swMode.indexOf("Layer-2") != -1)
     {
        mode = 3;
        levelValue = 3.0;
     }else if (swMode.indexOf("Relay") != -1)
     {
        mode = 2;
        levelValue = 2.0;
      }else if (swMode.indexOf("AP Bridge") != -1)
      {
            mode = 5;
              // For modes 4 through 10, the level is the mode plus a tenth: .1 when both radios
              // answer, .2 when only wireless0 answers, .3 when only wireless1 answers, and .4
              // when neither does. For example, AP Bridge with only the second radio gives 5.3.
              wireless0Enabled = commentWireless0();
              wireless1Enabled = commentWireless1();
              if(wireless0Enabled && wireless1Enabled)
            levelValue = 5.1;
              else if(wireless0Enabled)
            levelValue = 5.2;
              else if(wireless1Enabled)
            levelValue = 5.3;
              else
            levelValue = 5.4;
      }else if (swMode.indexOf("AP Router") != -1)
      {
            mode = 4;
              wireless0Enabled = commentWireless0();
              wireless1Enabled = commentWireless1();

              if(wireless0Enabled && wireless1Enabled)
            levelValue = 4.1;
              else if(wireless0Enabled)
            levelValue = 4.2;
              else if(wireless1Enabled)
            levelValue = 4.3;
              else
            levelValue = 4.4;
      }else if (swMode.indexOf("WDS Bridge") != -1)
      {
            mode = 6;
              wireless0Enabled = commentWireless0();
              wireless1Enabled = commentWireless1();

              if(wireless0Enabled && wireless1Enabled)
            levelValue = 6.1;
              else if(wireless0Enabled)
            levelValue = 6.2;
              else if(wireless1Enabled)
            levelValue = 6.3;
              else
            levelValue = 6.4;

      }else if (swMode.indexOf("Repeater") != -1)
      {
            mode = 7;
              wireless0Enabled = commentWireless0();
              wireless1Enabled = commentWireless1();

              if(wireless0Enabled && wireless1Enabled)
            levelValue = 7.1;
              else if(wireless0Enabled)
            levelValue = 7.2;
              else if(wireless1Enabled)
            levelValue = 7.3;
              else
            levelValue = 7.4;
      }else if (swMode.indexOf("Client Router") != -1)
      {
            // "Client Router" is tested before "Client" because the plain "Client" test would also
            // match it and give mode 8 instead of 10.
            mode = 10;
              wireless0Enabled = commentWireless0();
              wireless1Enabled = commentWireless1();

              if(wireless0Enabled && wireless1Enabled)
            levelValue = 10.1;
              else if(wireless0Enabled)
            levelValue = 10.2;
              else if(wireless1Enabled)
            levelValue = 10.3;
              else
            levelValue = 10.4;
      }else if (swMode.indexOf("Client") != -1)
      {
            mode = 8;
              wireless0Enabled = commentWireless0();
              wireless1Enabled = commentWireless1();

              if(wireless0Enabled && wireless1Enabled)
            levelValue = 8.1;
              else if(wireless0Enabled)
            levelValue = 8.2;
              else if(wireless1Enabled)
            levelValue = 8.3;
              else
            levelValue = 8.4;

      }else if (swMode.indexOf("WDS Router") != -1)
      {
            mode = 9;
              wireless0Enabled = commentWireless0();
              wireless1Enabled = commentWireless1();

              if(wireless0Enabled && wireless1Enabled)
            levelValue = 9.1;
              else if(wireless0Enabled)
            levelValue = 9.2;
              else if(wireless1Enabled)
            levelValue = 9.3;
              else
            levelValue = 9.4;
      }else
      {
        // Gateway, Dual Radio Gateway, MLRD, the bridge modes, "null" and "Unknown" all end here
        // as mode 1 with level 1.0.
        mode =1;
        levelValue = 1.0;
     }//swMode
      // The loaded structure is nested arrays: each array's first element is the node label and
      // the rest are its children. The level and the type choose which structure is returned.
      rootNode = buildTree((Object[])apConfiguratorHierachy.loadTree(levelValue,apType));
      this.tree = new JTree(rootNode);
      // Single selection and a hidden root mean the top-level entries appear as separate roots
      // with handles, and the listener receives one selected node at a time.
      tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
      tree.setShowsRootHandles(true);
      tree.setRootVisible(false);
      tree.putClientProperty("JTree.lineStyle", "Horizontal");
      tree.setCellRenderer(treeRenderer);

      tree.addTreeSelectionListener(new MainFrameTreeListener(this));
      treeScroll.getViewport().add(tree, null);
      // Menu contents depend on the mode number and apType. System and Advance are always present,
      // Auto IP appears only in modes 1 and 2, and Zero Config appears in modes 1 and 2, or in
      // mode 4 when apType is not SRGW.
      systemMenu.add(menuItem[0]);
      if(mode ==1 || mode ==2) systemMenu.add(menuItem[1]);
      if(mode ==1 || mode ==2 || (mode==4&& !apType.equals("SRGW"))) systemMenu.add(menuItem[2]);
      systemMenu.add(menuItem[3]);
      networkMenu.add(wlanMenu);
      // WLAN1 is listed only in modes 1 to 3, but its card exists in every mode.
      if(mode ==1 || mode ==2 || mode==3) wlanMenu.add(menuItem[4]);

      wlanMenu.add(menuItem[5]);
      // Modes 1, 2, 4, 9 and 10 put DHCPD under WLAN, and modes 3, 5, 6, 7 and 8 put DHCP Relay
      // under Services, so each mode from 1 to 10 gets exactly one of the two.
      if(mode ==1 || mode ==2 || mode==4 || mode==9|| mode==10) wlanMenu.add(menuItem[6]);
      if(mode ==3 || mode== 5 || mode == 6 || mode == 7 || mode==8) servicesMenu.add(menuItem[7]);
      networkMenu.add(wanMenu);
      // Modes 1, 4, 9 and 10 get WAN Type in this menu. Every other mode gets Network and DDNS instead.
      if(mode ==1 || mode==4 || mode==9 || mode==10) wanMenu.add(menuItem[8]); else { wanMenu.add(menuItem[9]); wanMenu.add(menuItem[10]); }
      // NAT is added in modes 1, 2, 4, 9 and 10; Firewall uses the same set without mode 10.
      if(mode ==1 || mode ==2 || mode==4 || mode==9 || mode==10) wanMenu.add(menuItem[11]);
      if(mode ==1 || mode ==2 || mode==4 || mode==9 ) wanMenu.add(menuItem[12]);
      wanMenu.add(menuItem[13]);
      // The VPN submenu, with IP Sec and L2TP Client, is attached only in mode 1, or in mode 4
      // when apType is not SRGW; in every other case the submenu is never added.
      if(mode ==1 || (mode==4 && !apType.equals("SRGW"))) { wanMenu.add(vpnMenu);vpnMenu.add(menuItem[14]);vpnMenu.add(menuItem[15]); };
      if(mode ==1 || mode ==2 ) networkMenu.add(menuItem[16]);
      networkMenu.add(routingMenu);
      routingMenu.add(menuItem[17]);
      if(mode ==1 || mode ==2 ) routingMenu.add(menuItem[18]);
      // Multicast, OSPFD and Ebtables are added in every mode and for every type.
      routingMenu.add(menuItem[39]);
      routingMenu.add(menuItem[40]);
      securityMenu.add(menuItem[19]);
      securityMenu.add(menuItem[20]);
      securityMenu.add(menuItem[21]);
      securityMenu.add(menuItem[41]);
      // PPTP Server only in mode 1; Mobile IP in modes 1 and 2; Traffic Shaping in modes 1, 2 and
      // 9, and in 4 when not SRGW; Route Watch Dog in modes 1, 2 and 4. System Watch Dog and SSHD
      // are always added.
      if(mode ==1) servicesMenu.add(menuItem[22]);
      if(mode ==1 || mode ==2 ) servicesMenu.add(menuItem[23]);
      if(mode ==1 || mode ==2 || (mode==4 && !apType.equals("SRGW")) || mode == 9) servicesMenu.add(menuItem[24]);
      if(mode ==1 || mode ==2 || mode==4 ) servicesMenu.add(menuItem[25]);
      servicesMenu.add(menuItem[26]);
      servicesMenu.add(menuItem[27]);
      if(mode ==1 || mode ==2 || (mode==4 && !apType.equals("SRGW")) || mode==9) QosMenu.add(menuItem[28]);
      QosMenu.add(menuItem[29]);
      managementMenu.add(menuItem[30]);
      managementMenu.add(menuItem[31]);
      managementMenu.add(menuItem[32]);
      managementMenu.add(menuItem[33]);
      managementMenu.add(menuItem[36]);
      // RADIUS is always added. Login Parameters shares the mode and type rule used for Zero
      // Config, and User Group with Local User Database appear together in modes 1, 2 and 4.
      if( mode ==1 || mode ==2 || (mode==4 && !apType.equals("SRGW")) ) loginMenu.add(menuItem[37]);
      loginMenu.add(menuItem[38]);  //add radius page
      if(mode ==1 || mode ==2 ||  mode==4 ) { loginMenu.add(menuItem[34]); loginMenu.add(menuItem[35]); }
      commandMenu.add(rebootItem);
      commandMenu.add(resetItem);
      commandMenu.add(uploadItem);
    // In modes 7 to 10, three controls of the VLAN page are hidden; the page reads the same
    // otherwise, since only their visibility changes.
    if (mode == 9 || mode == 7 || mode == 8 || mode==10){
    	vlanIfacePage.editInactiveButton.setVisible(false);
    	vlanIfacePage.inactiveVapBox.setVisible(false);
    	vlanIfacePage.inactiveListLabel.setVisible(false);
    }

      // restrict the selectable system modes per AP type
      if(apType.equals("LAYER2")){
        // Each type branch sets exactly one of the System page's six changed flags to true and the
        // other five to false. It then refills the mode combo with that type's list, so the page
        // offers only these choices. LAYER2 sets the description flag, SRGW the mode flag, TULIP
        // the contact flag and SOC the phone flag.
        systemPane.descriptionChanged=true;
        systemPane.locationChanged=false;
        systemPane.modeChanged=false;
        systemPane.contactChanged=false;
        systemPane.phoneChanged=false;
        systemPane.nameChanged=false;

        systemPane.modeCombo.removeAllItems();
        systemPane.modeCombo.addItem("Layer 2 Gateway");
        systemPane.modeCombo.addItem("Layer 2 Relay");
      }else if(apType.equals("SRGW")){
        systemPane.modeChanged= true;
        systemPane.nameChanged=false;
        systemPane.locationChanged=false;
        systemPane.contactChanged=false;
        systemPane.phoneChanged=false;
        systemPane.descriptionChanged=false;

        systemPane.modeCombo.removeAllItems();
        systemPane.modeCombo.addItem("AP Bridge");
        systemPane.modeCombo.addItem("AP Router");
        systemPane.modeCombo.addItem("WDS Bridge");
        systemPane.modeCombo.addItem("Repeater");
        systemPane.modeCombo.addItem("Client");
      }else if(apType.equals("TULIP")){
        systemPane.contactChanged=true;
        systemPane.nameChanged=false;
        systemPane.locationChanged=false;
        systemPane.modeChanged=false;
        systemPane.phoneChanged=false;
        systemPane.descriptionChanged=false;

        systemPane.modeCombo.removeAllItems();
        systemPane.modeCombo.addItem("WDS Router");
        systemPane.modeCombo.addItem("WDS Bridge");
        systemPane.modeCombo.addItem("AP Router");
        systemPane.modeCombo.addItem("AP Bridge");
        systemPane.modeCombo.addItem("Client");
        systemPane.modeCombo.addItem("Client Router");
      }else if(apType.equals("SOC")){
        systemPane.phoneChanged=true;
        systemPane.nameChanged=false;
        systemPane.locationChanged=false;
        systemPane.modeChanged=false;
        systemPane.contactChanged=false;
        systemPane.descriptionChanged=false;

        systemPane.modeCombo.removeAllItems();
        systemPane.modeCombo.addItem("AP Bridge");
        systemPane.modeCombo.addItem("AP Router");
        systemPane.modeCombo.addItem("Repeater");
        systemPane.modeCombo.addItem("Client Bridge");
        systemPane.modeCombo.addItem("Client Router");
      }else if(mode == 4 || mode == 5){
             // Reached only when apType is empty, since the four named types are tested first;
             // modes 4 and 5 then get the name flag and a two-entry mode list.
             systemPane.nameChanged=true;
             systemPane.locationChanged=false;
             systemPane.modeChanged=false;
             systemPane.contactChanged=false;
             systemPane.phoneChanged=false;
             systemPane.descriptionChanged=false;

             systemPane.modeCombo.removeAllItems();
             systemPane.modeCombo.addItem("AP Bridge");
             systemPane.modeCombo.addItem("AP Router");
      }
      // Modes 2, 3, 5, 6, 7 and 8 hide the WAN parts of the Network and DDNS pages. Modes 1, 4, 9
      // and 10, which get the WAN Type menu entry, keep them.
      if (mode==2 || mode==3 || mode==5 || mode==6 || mode==7 || mode==8) {
        networkPane.hideWAN();
        ddnsPage.hideWAN();
      }

      // The status strip starts hidden; loadPage and setStatusMsg still set its text.
      statusPanel.setVisible(false);
      this.setJMenuBar(menuBar1);
      // Fixes the tree side at 172 pixels wide when the window first appears; the resize weight
      // set earlier applies only to later resizing.
      splitPane.setDividerLocation(172);

    }

    //File | Exit action performed
    public void jMenuFileExit_actionPerformed(ActionEvent e) {
        // Order matters here: the poll thread's flag is cleared before the target releases its
        // resources, and the window is disposed last. File Exit, the window close event and
        // shutDown all end in this method.
        pollThread.running = false;
        target.releaseResources();
        this.dispose();
    }

    //Help | About action performed
    public void jMenuHelpAbout_actionPerformed(ActionEvent e) {
        // Modal About box, centered on this frame. Example: a 646x530 frame at (100, 50) with a
        // 300x200 dialog gives (173 + 100, 165 + 50), that is (273, 215).
        MainFrame_AboutBox dlg = new MainFrame_AboutBox(this);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = this.getSize();
        Point loc = this.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.pack();
        dlg.setVisible(true);
    }

    //Overridden so we can exit when window is closed
    @Override
    protected  void processWindowEvent(WindowEvent e) {
        // The superclass handles the event first, so the frame's default close behavior happens
        // before the exit cleanup runs.
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            jMenuFileExit_actionPerformed(null);
        }
    }
    private DefaultMutableTreeNode buildTree(Object obj[]) {
        // Recursive: element 0 becomes this node's label, each nested array becomes a subtree, and
        // any other element becomes a leaf. For example, {"Net", "DNS", {"WAN", "PPP"}} gives Net
        // with children DNS and WAN, and WAN has the child PPP. An empty array throws at index 0.
        DefaultMutableTreeNode r = new DefaultMutableTreeNode(obj[0]);
        for (int i = 1; i < obj.length; i++) {
            DefaultMutableTreeNode c;
            if (obj[i] instanceof Object[])
                c = buildTree((Object[])obj[i]);
            else
                c = new DefaultMutableTreeNode(obj[i]);
            r.add(c);
        }
        return r;
    }
    public boolean commentWireless0(){
     // Changes the shared target's object ID. Any value other than null or the literal text "NULL"
     // counts as the first radio being present.
     String oidout =".1.3.6.1.4.1" + header + "2.3.3.1.2.0";
     target.setObjectID(oidout);
     String temp = target.snmpGet();
     if (temp == null || temp.equals("NULL"))
        return false;
     else
        return true;
    }
    public boolean commentWireless1(){
     // Same test as commentWireless0 but for the second radio's object; it also leaves the shared
     // target pointing at that object.
     String oidout =".1.3.6.1.4.1" + header + "2.3.4.1.2.0";
     target.setObjectID(oidout);
     String temp = target.snmpGet();
     if (temp == null || temp.equals("NULL"))
        return false;
     else
        return true;
    }

    /** for implementation of interface */
    public void expandAll(JTree tree) {
         // The row count is read again on each pass, so rows revealed by expanding a node are
         // reached later in the same loop, and the whole tree opens in one call.
         for (int i=0; i <tree.getRowCount(); i++) tree.expandRow(i);
     }
    public void collapseAll(JTree tree) {
         // Runs from the last row back to the first, so collapsing a row never shifts the index of
         // a row that is still to be visited.
         for (int i=tree.getRowCount()-1; i>=0; i--) tree.collapseRow(i);
     }
     /**
      * Lets code holding this object through its interface get the frame itself, for example as a
      * dialog owner.
      */
     public JFrame getOwnParent() {
         return this;
    }
    public void loadPage(String pageName){
        // Marks the strip as loading before switching. pageName must equal a name used when the
        // card was added in jbInit; CardLayout does nothing for a name it does not know.
        statusField.setForeground(Color.blue);
		statusField.setText("Loading...");
        CardLayout cl = (CardLayout)(cardPanel.getLayout());
        cl.show(cardPanel, pageName);
    }

    /** refresh info in homePage */
    final void refreshStatus(){
        // Reads the name first and then, with GetNext, whatever object follows the name OID, which
        // is shown as the location. The mode and type reads then each reset the object ID
        // themselves.
        String oidSystemName = ".1.3.6.1.4.1"+ header+"2.1.1.0";
        String oidSystemMode = ".1.3.6.1.4.1"+ header+"2.1.8.0";
        String oidIomapType = ".1.3.6.1.4.1"+ header+"1.1.3.0";
        target.setObjectID(oidSystemName);
        String systemNameString = target.snmpGet();
        String systemLocationString = target.snmpGetNext();
        target.setObjectID(oidSystemMode);
        String systemModeString = target.snmpGet();

        target.setObjectID(oidIomapType);
        String iomapString = target.snmpGet();
        // A failed type read becomes "unknown", which matches none of the substrings below, so
        // apType becomes empty and isUk keeps its current value.
        if (iomapString == null)
            iomapString = "unknown";
        iomapString = iomapString.toLowerCase();

        if (iomapString.indexOf("senao-uk-") != -1)
           isUk = true;

        // First match wins, so a type string that contains both "srgw" and "soc" gives SRGW.
        if(iomapString.indexOf("srgw") != -1)
        {
            apType = "SRGW";
        }
        else if(iomapString.indexOf("tulip") != -1 )
        {
            apType = "TULIP";
        }
        else if(iomapString.indexOf("soc") != -1 )
        {
            apType = "SOC";
        }
        else if(iomapString.indexOf("layer2") != -1)
        {
            apType = "LAYER2";
        }else
        {
            apType = "";
        }//if iomapString
        // Polling starts only when both the name and location reads return a value. Each
        // successful call starts a new thread and replaces the field, so calling this again starts
        // another thread.
        if (systemNameString != null && systemLocationString != null)
        {
            snmpStatusField.setForeground(Color.green);
            snmpStatusField.setText("OK");
            pollThread = new StatusPollThread(this);
            pollThread.start();
        }else
        {
            snmpStatusField.setForeground(Color.red);
            snmpStatusField.setText("Off");
            uptimeField.setText("null");
        }//if
        // Matches the enumerated number in parentheses. "(1)" does not match "(10)" to "(18)",
        // because a ")" must directly follow the 1; for example, "clientRouter(17)" shows "Client
        // Router".
        if (systemModeString == null)
        {
            modeField.setText("null");
        }else if (systemModeString.indexOf("(1)") != -1)
        {
            modeField.setText("Gateway");
        }else if (systemModeString.indexOf("(2)") != -1)
        {
            modeField.setText("Relay");
        }else if (systemModeString.indexOf("(3)") != -1)
        {
            modeField.setText("Client Relay");
        }else if (systemModeString.indexOf("(4)") != -1)
        {
            modeField.setText("Layer-2 Gateway");
        }else if (systemModeString.indexOf("(5)") != -1)
        {
            modeField.setText("Layer-2 Relay");
        }else if (systemModeString.indexOf("(6)") != -1)
        {
            modeField.setText("AP Bridge");
        }else if (systemModeString.indexOf("(7)") != -1)
        {
            modeField.setText("AP Router");
        }else if (systemModeString.indexOf("(8)") != -1)
        {
            modeField.setText("Dual Radio Gateway");
        }else if (systemModeString.indexOf("(9)") != -1)
        {
            modeField.setText("Dual Radio Relay");
        }else if (systemModeString.indexOf("(10)") != -1)
        {
            modeField.setText("Dual Radio Client Relay");
        }else if (systemModeString.indexOf("(11)") != -1)
        {
            modeField.setText("MLRD");
        }else if (systemModeString.indexOf("(12)") != -1)
        {
            modeField.setText("Slave Bridge");
        }else if (systemModeString.indexOf("(13)") != -1)
        {
            modeField.setText("Master Bridge");
        }else if (systemModeString.indexOf("(14)") != -1)
        {
            modeField.setText("WDS Bridge");
        }else if (systemModeString.indexOf("(15)") != -1)
        {
            modeField.setText("Repeater");
        }else if (systemModeString.indexOf("(16)") != -1)
        {
            modeField.setText("Client");
        }else if (systemModeString.indexOf("(17)") != -1)
        {
            modeField.setText("Client Router");
        }else if (systemModeString.indexOf("(18)") != -1)
        {
            modeField.setText("WDS Router");
        }else
        {
            modeField.setText("Unknown");
        }//if systemModeString

        // Written last, so on a failed read these fields receive null instead of the "Test"
        // placeholder.
        nameField.setText(systemNameString);
		locationField.setText(systemLocationString);
    }

    /** method to set status msg
     * @param type
     * @param mode
     */
    public void setStatusMsg(boolean type, boolean mode) {
        // type chooses the verb (true means Load, false means Save), and mode chooses success or
        // failure. For example, (false, true) shows "Save.. OK!" in blue, and (true, false) shows
        // "Load.. Failed!" in red. The local header hides the OID header field.
        String msg = "OK!";
		String header = "Load";
		Color color = Color.blue;
        if(!mode){
            msg = "Failed!";
			color = Color.red;
        }
		if(!type) header = "Save";
		statusField.setForeground(color);
        statusField.setText(header + ".. " + msg);
    }

    public void shutDown() {
        // Same cleanup path as the File Exit menu item and the window close event.
        jMenuFileExit_actionPerformed(null);

    }
}
