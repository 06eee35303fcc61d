/*
 * Hosts one network map in an internal frame: a MapPane of ApUnit nodes inside a scroll pane, with
 * a toolbar, menus and a status bar whose listeners call back into this container. A scan runs
 * DownloadTopology on its own thread, and results come back through addNode, addNodes, setList,
 * setLinkList, setOldNodelist and setReturn, which add, block, redraw or mark nodes. The route box
 * is added to mapPane before any node, so it stays at component index 0; several loops rely on
 * this and start at index 1. Maps are saved through ProfileLog with node coordinates scaled to a
 * 200 by 100 grid, and zooming rescales every node position.
 */
package fentavia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * Every listener built in initComponents gets this container, so the package-private methods below
 * are the entry points that the menus, buttons and popup use.
 */
@SuppressWarnings({"serial", "rawtypes"})
public class MapContainer extends JInternalFrame implements InterfaceMapContainer {
  // Scan credentials. startScan passes initCommunity to DownloadTopology when authMode is 1 and
  // the three v3 strings otherwise. setInitCommunity and setInitPasswords store new values and
  // switch authMode to 1 or 3. All four strings and authMode are also written into every saved
  // profile.
  private String initCommunity = VersionClass.DEFAULT_RW_COMMUNITY;
  private String v3User = "snmpv3rouser";
  private String v3Password = "snmpv3password";
  private String v3Passphrase = "snmpv3passphrase";
  private int authMode = 1;
  // Seconds between scan passes, set from the chosen interval menu text by
  // setScanIntervalFromEvent. It reaches DownloadTopology only in startScan, so a change made
  // during a scan applies from the next start.
  private int scanInterval = 10;
  // Placeholder until loadScanIpList replaces it with the first saved entry; setScanIp changes it
  // only after validation.
  private String scanIp = "0.0.0.0";
  // Filled in by startTimeout (60000 ms first delay, 300000 ms period); timeoutTimer is null
  // whenever no timer is running.
  private int timeoutDelay = 0;
  private int timeoutPeriod = 0;
  private Timer timeoutTimer = null;
  // Makes saveMap check for an existing profile file only until the first save is confirmed or
  // needs no confirmation.
  private boolean firstSave = true;
  // Set true by startScan and cleared only by setCompleteScan, so StopAction alone does not let
  // startScan run again.
  boolean scanning = false;
  // Passed to changeLabelStat on every node that insertNode creates or refreshes.
  boolean labelStat = false;
  // Filter state kept between Performance Analysis dialogs; setPAFilter stores what the dialog
  // hands back.
  private boolean paFilterFirst = true, paFilterSecond = true, paFilterThird = true, paFilterFourth = true;
  private Vector paFilterList = new Vector();

  // Counts nodes that insertNode added or brought back from type 2 during a pass; setReturn
  // reports it and setAddedCnt resets it.
  private int addedCount = 0;
  private Thread scanThread;
  // Named "RouteBox" in initComponents; loops over mapPane skip it by that name, or start at index
  // 1 because it was added first.
  ColoredTextPane routeBox = new ColoredTextPane();

  //Ignore node list
  Vector blockList = new Vector();
  // Passed to mapPane.draw; whenever it is non-empty, node removal casts it to NodeVector and
  // replaces it with the result of apDeleted.
  private Vector linkList = new Vector();
  // nodeList feeds the Block List dialog; oldNodeList holds the addresses that setReturn reports
  // as down.
  private Vector nodeList = new Vector(), oldNodeList = new Vector();
  private JPanel mainPanel = new JPanel();
  private JPanel topPanel = new JPanel();
  private BorderLayout mainLayout = new BorderLayout();
  MapPane mapPane = new MapPane();
  JScrollPane mapScroll = new JScrollPane();
  // Toggled by toggleLock and exposed through getLocked; nothing in this class reads it otherwise.
  private boolean locked = false;
  // Holds the node most recently created by insertNode; each new node replaces it.
  private ApUnit currentApUnit;
  // Rebuilt in initComponents; handleMouseEvent renames it to "address$status" before each show so
  // that handlePopupAction can tell which node was clicked.
  private PopupMenu popupMenu = new PopupMenu();
  private ProfileLog profileLog = new ProfileLog();
  InterfaceMain mainFrame;
  private JToolBar toolBar = new JToolBar();
  private ImageIcon saveIcon = new ImageIcon("./img/save.gif");
  private ImageIcon zoomInIcon = new ImageIcon("./img/zoomin.gif");
  private ImageIcon zoomOutIcon = new ImageIcon("./img/zoomout.gif");
  private ImageIcon zoomFitIcon = new ImageIcon("./img/zoomfit.gif");
  private ImageIcon importIcon = new ImageIcon("./img/import.gif");
  private ImageIcon stopIcon = new ImageIcon("./img/stop.gif");
  private ImageIcon playIcon = new ImageIcon("./img/play.gif");
  private ImageIcon blockedIcon = new ImageIcon("./img/blocked.gif");
  private ImageIcon lockIcon = new ImageIcon("./img/lock.gif");
  private ImageIcon unlockIcon = new ImageIcon("./img/unlock.gif");
  private ButtonGroup buttonGroup = new ButtonGroup();
  private JButton importButton = new JButton(importIcon);
  private JButton saveButton = new JButton(saveIcon);
  private JButton zoomInButton = new JButton(zoomInIcon);
  private JButton zoomOutButton = new JButton(zoomOutIcon);
  private JButton zoomFitButton = new JButton(zoomFitIcon);
  private JButton stopButton = new JButton(stopIcon);
  private JButton startButton = new JButton(playIcon);
  private JButton blockedButton = new JButton(blockedIcon);
  private JButton lockButton = new JButton(lockIcon);
  JComboBox scanIpCombo = new JComboBox();
  private BorderLayout toolLayout = new BorderLayout();
  private JPanel scanIpPanel = new JPanel();
  private GridBagLayout scanIpLayout = new GridBagLayout();
  private JMenuBar menuBar = new JMenuBar();
  private JMenu fileMenu = new JMenu();
  private JMenuItem closeItem = new JMenuItem();
  private JMenu settingsMenu = new JMenu();
  private JMenuItem importBackgroundItem = new JMenuItem();
  // One DownloadTopology instance serves every scan of this map; startScan wraps it in a new
  // Thread each time and pauses it with setPause.
  private DownloadTopology downloadTopology = new DownloadTopology(this);
  private JMenuItem scanIpV2Item = new JMenuItem();
  private JMenu mapMenu = new JMenu();
  private JMenuItem stopScanItem = new JMenuItem();
  private JMenuItem startScanItem = new JMenuItem();
  private JMenuItem zoomInItem = new JMenuItem();
  private JMenuItem zoomFitItem = new JMenuItem();
  private JMenuItem zoomOutItem = new JMenuItem();
  private JMenuItem scanIpItem = new JMenuItem();
  private JMenuItem blockListItem = new JMenuItem();
  private JMenuItem saveMapItem = new JMenuItem();
  private JPanel statusPanel = new JPanel();
  private BorderLayout statusLayout = new BorderLayout();
  private JLabel statusLabel = new JLabel();
  private JTextField statusField = new JTextField();
  private JMenu scanIntervalMenu = new JMenu();
  private ButtonGroup intervalGroup = new ButtonGroup();
  // Five radio items sharing intervalGroup; their texts are parsed as numbers, so each must begin
  // with an integer followed by a space.
  private JRadioButtonMenuItem[] intervalItems = new JRadioButtonMenuItem[5];
  private JPanel progressPanel = new JPanel();
  private JLabel progressLabel;
  private GridLayout progressLayout = new GridLayout();
  // Replaced by a fresh thread in startScan because a Java Thread cannot be started twice; the
  // instance built here is only given its label.
  private LoadingAnimationThread progressAnimator = new LoadingAnimationThread();
  private JMenuItem saveMapAsItem = new JMenuItem();
  private JMenuItem printMapItem = new JMenuItem();
  private JMenuItem lockApItem = new JMenuItem();
  private JMenuItem v3PasswordsItem = new JMenuItem();
  private JMenuItem transparencyItem = new JMenuItem();
  JCheckBoxMenuItem displayRouteItem = new JCheckBoxMenuItem();
  private JMenuItem performanceItem = new JMenuItem();
  private JMenu apLabelMenu = new JMenu();
  private JRadioButtonMenuItem ipLabelItem = new JRadioButtonMenuItem();
  private JRadioButtonMenuItem nameLabelItem = new JRadioButtonMenuItem();

  // JInternalFrame(title, resizable, closable): the frame is not resizable but can be closed. Any
  // exception from initComponents, including the veto that setIcon may throw, is printed and pack
  // is skipped.
  public MapContainer(String label, InterfaceMain mainFrameObj) {
    super(label,false, true);
    mainFrame = mainFrameObj;
    try {
      setName(label);
      initComponents();
      pack();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Order matters in a few places: routeBox goes into mapPane before any node so it is component
  // 0, and loadScanIpList runs before the combo's key and action listeners are attached, so
  // filling the combo does not trigger them.
  private void initComponents() throws PropertyVetoException {
    for(int i = 0; i < intervalItems.length; i++) {
      intervalItems[i] = new JRadioButtonMenuItem();
      intervalGroup.add(intervalItems[i]);
      intervalItems[i].addActionListener(new MapContainerButtonListener(this));
      scanIntervalMenu.add(intervalItems[i]);
    }
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    // Item 0 matches the default scanInterval of 10, so the selected item and the field agree
    // before the user picks one.
    intervalItems[0].setSelected(true);
    intervalItems[0].setText("10 seconds");
    intervalItems[1].setText("30 seconds");
    intervalItems[2].setText("60 seconds");
    intervalItems[3].setText("120 seconds");
    intervalItems[4].setText("150 seconds");
    progressLabel = new JLabel(new ImageIcon("./img/load1.gif"));
    routeBox.setName("RouteBox");
    // Blue at half opacity, so the map shows through the route box.
    routeBox.setBackground(new Color(0F, 0F, 1F, 0.5F));
    routeBox.setFont(new Font("Dialog", Font.PLAIN, 10));
    routeBox.setEditable(false);
    mapPane.addMouseListener(new MapContainerHoverListener(this));
    buttonGroup.add(ipLabelItem);
    buttonGroup.add(nameLabelItem);
    ipLabelItem.setSelected(true);
    displayRouteItem.setSelected(true);
    displayRouteItem.setText("Display Node Route");
    performanceItem.setText("Performance Analysis");
    performanceItem.addActionListener(new MapPerformanceAnalysisListener(this));
    apLabelMenu.setText("AP Label");
    ipLabelItem.setText("IP Address");
    ipLabelItem.addActionListener(new MapContainerLabelResetListener(this));
    nameLabelItem.setText("Name");
    nameLabelItem.addActionListener(new MapLockListener(this));
    mapPane.add(routeBox);
    progressAnimator.setLabel(progressLabel);
    mainPanel.setLayout(mainLayout);
    // Starts the frame iconified; setIcon can throw PropertyVetoException, which is why this
    // method declares it.
    setIcon(true);
    setJMenuBar(menuBar);
    setPreferredSize(new Dimension(97, 103));
    setMinimumSize(new Dimension(10, 10));
    addInternalFrameListener(new MapContainerFrameListener(this));
    setFrameIcon(new ImageIcon(VersionClass.IMAGE_PATH1));
    mapScroll.getViewport().setBackground(Color.white);
    saveButton.addActionListener(new MapContainerActionListener(this));
    zoomInButton.addActionListener(new MapContainerZoomInButtonListener(this));
    zoomOutButton.addActionListener(new MapContainerZoomOutListener(this));
    zoomFitButton.addActionListener(new MapContainerFitListener(this));
    importButton.addActionListener(new MapContainerUpdateListener(this));
    stopButton.addActionListener(new MapScanStopListener(this));
    startButton.addActionListener(new MapContainerScanListener(this));
    blockedButton.addActionListener(new MapContainerRefreshListener(this));
    scanIpCombo.setBorder(BorderFactory.createLoweredBevelBorder());
    scanIpCombo.setMinimumSize(new Dimension(60, 1));
    scanIpCombo.setPreferredSize(new Dimension(100, 1));
    scanIpCombo.setEditable(true);
    topPanel.setLayout(toolLayout);
    scanIpPanel.setLayout(scanIpLayout);
    fileMenu.setText("File");
    settingsMenu.setText("Settings");
    importBackgroundItem.setText("Import Background");
    importBackgroundItem.addActionListener(new MapContainerImportBackgroundListener(this));
    closeItem.setText("Close");
    closeItem.addActionListener(new MapContainerCloseListener(this));
    scanIpV2Item.setText("Scan-IP v2c Community");
    scanIpV2Item.addActionListener(new MapContainerScanIpCommunityListener(this));
    mapMenu.setText("Map");
    startScanItem.setText("Start Scan");
    startScanItem.addActionListener(new MapScanStartListener(this));
    stopScanItem.setText("Stop Scan");
    stopScanItem.addActionListener(new MapScanStopListener(this));
    zoomInItem.setText("Zoom In");
    zoomInItem.addActionListener(new MapContainerZoomInListener(this));
    zoomOutItem.setText("Zoom Out");
    zoomOutItem.addActionListener(new MapZoomListener(this));
    zoomFitItem.setText("Zoom Fit");
    zoomFitItem.addActionListener(new ZoomFitListener(this));
    scanIpItem.setText("Scan-IP");
    scanIpItem.addActionListener(new MapContainerScanIpPromptListener(this));
    blockListItem.setText("Block List");
    blockListItem.addActionListener(new MapContainerShowBlockListListener(this));
    saveMapItem.setText("Save Map");
    saveMapItem.addActionListener(new MapContainerPerformListener(this));
    statusPanel.setLayout(statusLayout);
    statusLabel.setFont(new Font("SansSerif", Font.PLAIN, 11));
    statusLabel.setText(" Status: ");
    statusField.setBackground(Color.white);
    statusField.setForeground(Color.blue);
    statusField.setAlignmentY(0.5F);
    statusField.setBorder(BorderFactory.createLoweredBevelBorder());
    statusField.setEditable(false);
    statusField.setText(" Ready..");
    scanIntervalMenu.setText("Scan Interval");
    progressPanel.setLayout(progressLayout);
    progressLabel.setBorder(BorderFactory.createRaisedBevelBorder());
    topPanel.setMinimumSize(new Dimension(50, 24));
    saveMapAsItem.setText("Save Map as ..");
    saveMapAsItem.addActionListener(new MapNameChangeListener(this));
    importButton.setBorderPainted(false);
    importButton.setMargin(new Insets(0, 0, 0, 0));
    saveButton.setBorderPainted(false);
    saveButton.setMargin(new Insets(0, 0, 0, 0));
    startButton.setBorderPainted(false);
    startButton.setMargin(new Insets(0, 0, 0, 0));
    stopButton.setBorderPainted(false);
    stopButton.setMargin(new Insets(0, 0, 0, 0));
    zoomInButton.setBorderPainted(false);
    zoomInButton.setMargin(new Insets(0, 0, 0, 0));
    zoomOutButton.setBorderPainted(false);
    zoomOutButton.setMargin(new Insets(0, 0, 0, 0));
    zoomFitButton.setBorderPainted(false);
    zoomFitButton.setMargin(new Insets(0, 0, 0, 0));
    blockedButton.setBorderPainted(false);
    blockedButton.setMargin(new Insets(0, 0, 0, 0));
    lockButton.setBorderPainted(false);
    lockButton.setMargin(new Insets(0, 0, 0, 0));
    printMapItem.setText("Print Map");
    printMapItem.addActionListener(new MapContainerPrintListener(this));
    lockApItem.setText("Lock AP");
    lockApItem.addActionListener(new MapContainerTaskListener(this));
    lockButton.addActionListener(new MapContainerReloadListener(this));
    v3PasswordsItem.setText("Scan-IP v3 Passwords");
    v3PasswordsItem.addActionListener(new MapContainerScanIpPasswordsListener(this));
    transparencyItem.setText("Background Transparency");
    transparencyItem.addActionListener(new MapTransparencyListener(this));
    getContentPane().add(mainPanel);
    // handleMouseEvent enables or disables items 0 to 2 by position, and handlePopupAction
    // compares action commands with these labels. Reordering or renaming items here must be
    // matched in both places.
    popupMenu = new PopupMenu();
    popupMenu.addActionListener(new MapContainerEventListener(this));
    popupMenu.add(new MenuItem("Show Properties"));
    popupMenu.add(new MenuItem("AP Configurator"));
    popupMenu.add(new MenuItem("Web-Based Config"));
    popupMenu.addSeparator();
    popupMenu.add(new MenuItem("Change v2c Community"));
    popupMenu.add(new MenuItem("Change v3 Passwords"));
    popupMenu.add(new MenuItem("Change Display Name"));
    popupMenu.addSeparator();
    popupMenu.add(new MenuItem("Delete from Map"));
    mainPanel.add(mapScroll, BorderLayout.CENTER);
    mainPanel.add(topPanel, BorderLayout.NORTH);
    mainPanel.add(statusPanel, BorderLayout.SOUTH);
    statusPanel.add(statusLabel, BorderLayout.WEST);
    statusPanel.add(statusField, BorderLayout.CENTER);
    statusPanel.add(progressPanel, BorderLayout.EAST);
    progressPanel.add(progressLabel, null);
    topPanel.add(toolBar, BorderLayout.WEST);
    saveButton.setToolTipText("Save Map");
    zoomOutButton.setToolTipText("Zoom Out");
    zoomFitButton.setToolTipText("Zoom Fit");
    zoomInButton.setToolTipText("Zoom In");
    importButton.setToolTipText("Import Background Image");
    startButton.setToolTipText("Start Scan");
    stopButton.setToolTipText("Stop Scan");
    lockButton.setToolTipText("Lock AP");
    blockedButton.setToolTipText("Show Blocked-List");
    toolBar.add(importButton, null);
    toolBar.add(saveButton, null);
    toolBar.addSeparator();
    toolBar.add(startButton, null);
    toolBar.add(stopButton, null);
    toolBar.addSeparator();
    toolBar.add(zoomInButton, null);
    toolBar.add(zoomOutButton, null);
    toolBar.add(zoomFitButton, null);
    toolBar.add(lockButton, null);
    toolBar.addSeparator();
    toolBar.add(scanIpPanel, null);
    // The label in column 0 gets no extra width; the combo in column 1 has weightx 1 and takes all
    // spare width in the panel.
    scanIpPanel.add(new JLabel("Scan-IP: "), new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,15));
    scanIpPanel.add(scanIpCombo, new GridBagConstraints(1,0,1,1,1,0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),10,21));
    toolBar.addSeparator();
    toolBar.add(blockedButton, null);
    loadScanIpList();
    scanIpCombo.addKeyListener(new MapContainerKeyListener(this));
    scanIpCombo.addActionListener(new MapContainerSelectListener(this));
    mapScroll.getViewport().add(mapPane);
    menuBar.add(fileMenu);
    menuBar.add(settingsMenu);
    menuBar.add(mapMenu);
    fileMenu.add(importBackgroundItem);
    fileMenu.add(saveMapItem);
    fileMenu.add(saveMapAsItem);
    fileMenu.addSeparator();
    fileMenu.add(performanceItem);
    fileMenu.addSeparator();
    fileMenu.add(printMapItem);
    fileMenu.addSeparator();
    fileMenu.add(closeItem);
    settingsMenu.add(displayRouteItem);
    settingsMenu.addSeparator();
    settingsMenu.add(scanIpItem);
    settingsMenu.add(scanIpV2Item);
    settingsMenu.add(v3PasswordsItem);
    settingsMenu.add(scanIntervalMenu);
    settingsMenu.addSeparator();
    settingsMenu.add(blockListItem);
    settingsMenu.addSeparator();
    settingsMenu.add(transparencyItem);
    mapMenu.add(startScanItem);
    mapMenu.add(stopScanItem);
    mapMenu.addSeparator();
    mapMenu.add(zoomInItem);
    mapMenu.add(zoomOutItem);
    mapMenu.add(zoomFitItem);
    mapMenu.addSeparator();
    mapMenu.add(lockApItem);
    mapMenu.add(apLabelMenu);
    apLabelMenu.add(ipLabelItem);
    apLabelMenu.add(nameLabelItem);
    // Sizes the map before the first layout, so the scroll pane sees the map's size when the frame
    // is packed.
    mapPane.mapresize();
    mapScroll.revalidate();
    repaint();
  }

  // factor is a percentage: 150 becomes a zoomFactor of 1.5. If mapPane.mapzoom refuses, false is
  // returned and node positions are left alone. Otherwise mapPane is taken out of the scroll pane,
  // resized, every node position is scaled by replot, and the pane is put back. With no_scroll
  // false, a MapZoomScroller is queued with the old scroll offsets to reposition the view after
  // layout.
  final boolean setZoom(double factor, boolean no_scroll) {
    // The offsets are read before zooming because removing and re-adding mapPane changes the
    // scroll bars.
    int offsetX  = mapScroll.getHorizontalScrollBar().getValue();
    int offsetY = mapScroll.getVerticalScrollBar().getValue();
    double zoomFactor = factor/100;
    if (!mapPane.mapzoom(zoomFactor, mapScroll.getSize())) {
      return false;
    }
    //Zoom image
    mapScroll.revalidate();
    mapScroll.remove(mapPane);
    mapPane.mapresize();
    replot(zoomFactor);
    mapPane.repaint();
    mapScroll.getViewport().add(mapPane);
    // zoomFitAction passes true because it queues its own scroll task after its last pass.
    if(no_scroll) {
      return true;
    }else{
      SwingUtilities.invokeLater(new MapZoomScroller(this, offsetX, zoomFactor, offsetY));
    }
    return true;
  }

  // mapPane's component count includes the route box, so 1 means no nodes and 2 means exactly one
  // node at index 1. For an empty map with a 600 by 400 view, width is not less than height, so
  // zoomFactor is 600 / mapWidth; a mapWidth of 1200 gives 0.5 and setZoom(50, false).
  public void zoomFitAction() {
    Dimension dim;
    int num = mapPane.getComponentCount();
    if(num == 1) { //No router is found
      dim = mapScroll.getSize();
      double zoomFactor;
      if(dim.getWidth() < dim.getHeight()) {
        zoomFactor = dim.getHeight() / mapPane.mapHeight;
      }else{
        zoomFactor = dim.getWidth() / mapPane.mapWidth;
      }
      setZoom(zoomFactor * 100, false);
      return;
    }
    if(num == 2) { //Only one router is found
      // Centers the single node: with the node at x 900 and a view 600 wide, the horizontal scroll
      // value becomes 900 - 300 = 600.
      mapScroll.getHorizontalScrollBar().setValue((int) (mapPane.getComponent(1).getLocation().getX() - mapScroll.getSize().getWidth() / 2));
      mapScroll.getVerticalScrollBar().setValue((int) (mapPane.getComponent(1).getLocation().getY() - mapScroll.getSize().getHeight() / 2));
      revalidate();
      return;
    }
    double zoomFactor = 0.0;
    // Indices start at 1 so that the route box at index 0 never counts as a node.
    int xStartNode = 1, xEndNode = 1, yStartNode = 1, yEndNode = 1;
    Point currentPoint;
    Component[] nodes = mapPane.getComponents();
    currentPoint = nodes[1].getLocation();
    double minX = currentPoint.getX();
    double maxX = currentPoint.getX();
    double minY = currentPoint.getY();
    double maxY = currentPoint.getY();
    //Find maximum x,y and minimum x,y
    for(int i = 2; i < num; i++) {
      currentPoint = nodes[i].getLocation();
      if(currentPoint.getX() <= minX) {
        minX = currentPoint.getX();
        xStartNode = i;
      }
      if(currentPoint.getX() >= maxX) {
        maxX = currentPoint.getX();
        xEndNode = i;
      }
      if(currentPoint.getY() <= minY) {
        minY = currentPoint.getY();
        yStartNode = i;
      }
      if(currentPoint.getY() >= maxY) {
        maxY = currentPoint.getY();
        yEndNode = i;
      }
    }
    // Centers on component 1, which holds the common position in this case.
    if(xStartNode == xEndNode && yStartNode == yEndNode) { //All routers are at the same position
      mapScroll.getHorizontalScrollBar().setValue((int) (mapPane.getComponent(1).getLocation().getX() - mapScroll.getSize().getWidth() / 2));
      mapScroll.getVerticalScrollBar().setValue((int) (mapPane.getComponent(1).getLocation().getY() - mapScroll.getSize().getHeight() / 2));
      revalidate();
      return;
    }
    // Fit factor is defined.
    double westFactor = 0.0, northFactor = 0.0;
    // Smallest distance of the fit ratio from 1.0 seen so far; a pass that does not improve on it
    // stops the loop, so a ratio that never reaches exactly 1.0 cannot loop forever.
    double lastGap = Double.MAX_VALUE;
    // Each pass zooms by the ratio between the view and the current node span, so the loop ends
    // when that ratio is exactly 1.0, when setZoom refuses the zoom, or when a pass would not
    // bring the ratio closer to 1.0.
    while(zoomFactor != 1.0) {
      Component[] comp = mapPane.getComponents();
      // Get Fit Factor
      westFactor = mapScroll.getWidth() / (comp[xEndNode].getX() - comp[xStartNode].getX() + 100.0); // Get a margin of 50 pixel arround
      northFactor = mapScroll.getHeight() / (comp[yEndNode].getY() - comp[yStartNode].getY() + 100.0); // Get a margin of 50 pixel arround
      if(westFactor <= northFactor) {
        zoomFactor = westFactor;
      } else {
        zoomFactor = northFactor;
      }
      // Stops before zooming when this pass would not bring the ratio closer to 1.0 than the
      // previous one.
      if(Math.abs(zoomFactor - 1.0) >= lastGap) {
        break;
      }
      lastGap = Math.abs(zoomFactor - 1.0);
      boolean ret = setZoom(zoomFactor * 100, true);
      // Resizes mapPane to its new preferred size, so that the next pass reads node positions from
      // the zoomed layout.
      mapPane.setSize(mapPane.getPreferredSize());
      mapPane.revalidate();
      if(!ret) {
        break;
      }
    }
    repaint();
    revalidate();
    // Scrolling is deferred until after the queued layout, using the nodes found to be leftmost
    // and topmost.
    SwingUtilities.invokeLater(new MapContainerScrollTask(this, xStartNode, yStartNode));
  }

  // Builds one line per node with ten fields joined by "$$": status, address, community,
  // principal, password, privacy value, version, X, Y and label. The four credential fields pass
  // through profileLog.scrambleKey. X is (x + 42) / (mapWidth / 200) and Y is y / (mapHeight /
  // 100). With a 1000 by 500 map, a node at (158, 250) is saved as 40.0 and 50.0.
  private StringBuffer buildMapData() {
    double wRatio = mapPane.getMapSize().getWidth()/200, hRatio = mapPane.getMapSize().getHeight()/100;
    int n = mapPane.getComponentCount();
    StringBuffer content = new StringBuffer("");
    String[][] mapStr = new String[10][n];
    for (int i=0;i<n;i++) {
      // Every component of mapPane must have a name, because getName() is called on each one
      // before the cast.
      if (mapPane.getComponent(i).getName().equals("RouteBox")) continue;
      ApUnit ap = (ApUnit)(mapPane.getComponent(i));
      mapStr[0][i] = ap.getStatusText();
      mapStr[1][i] = ap.getName(); //Address
      mapStr[2][i] = ap.getCommunity();
      mapStr[3][i] = ap.getPrincipal();
      mapStr[4][i] = ap.getPassWD();
      mapStr[5][i] = ap.getPrivWD();
      mapStr[6][i] = String.valueOf(ap.getVersion());
      mapStr[7][i] = String.valueOf((ap.getLocation().getX()+42)/wRatio);  //The net X
      mapStr[8][i] = String.valueOf(ap.getLocation().getY()/hRatio); //The net Y
      mapStr[9][i] = ap.getLabelName(); //Label name
      content.append(mapStr[0][i] + "$$" +
                     mapStr[1][i] + "$$" +
                     profileLog.scrambleKey(mapStr[2][i],true) + "$$" +
                     profileLog.scrambleKey(mapStr[3][i],true) + "$$" +
                     profileLog.scrambleKey(mapStr[4][i],true) + "$$" +
                     profileLog.scrambleKey(mapStr[5][i],true) + "$$" +
                     mapStr[6][i] + "$$" +
                     mapStr[7][i] + "$$" + //The net X
                     mapStr[8][i] + "$$" + //The net Y
                     mapStr[9][i] + "\n"); //Label name
    }
    return content;
  }

  // Passes 0.0 for both coordinates, which insertNode treats as "no saved position".
  public void addNode(Object nodeStatus, Object address, Object primeCommunity, Object user, Object passwd, Object principal, int version, int nodeType, Object labelName) {
    insertNode(nodeStatus, address, primeCommunity, user, passwd, principal, version, nodeType, 0.0, 0.0, labelName);
  }

  // Adds a node or updates an existing one. Blocked addresses, in plain or "*"-prefixed form, are
  // ignored. An existing node of type 2 gets the new mode and counts as newly found. An existing
  // node with getDetected() equal to 0, or with a different type, only gets the new mode.
  private void insertNode(Object nodeStatus, Object address, Object primeCommunity, Object user, Object passwd, Object principal, int version, int nodeType, double posX, double posY, Object labelName) {
    double wRatio = mapPane.getMapSize().getWidth()/200, hRatio = mapPane.getMapSize().getHeight()/100;
    // A saved position is scaled back to pixels: with wRatio 5 and hRatio 5, saved (40, 50)
    // becomes (200, 250). The pair (0, 0) instead places the node at x 42, y 0.
    if (posX==0.0 && posY==0.0) {
      posX = 42.0;
      posY = 0.0;
    }else {
      posX *= wRatio;
      posY *= hRatio;
    }
    if (blockList.contains(address) || blockList.contains("*" + address)) return;
    ApUnit ap = (ApUnit)mapPane.getComponent(address.toString(),true);
    //Existing node have its mode changed if necessary
    if (ap != null) {
      if (ap.getNodeType()==2) {//If the node was gray before
        ap.applyMode(nodeType);
        mainFrame.setStatusMsg(getName(), "New Node Found: " + address,0);
        addedCount++;
      }else if (ap.getDetected()==0 || ap.getNodeType() != nodeType) {//gray back to normal
        ap.applyMode(nodeType);
      }
      ap.changeLabelStat(labelStat);
    }else {
      currentApUnit = new ApUnit(nodeStatus.toString(),address.toString(),nodeType, posX, posY, this);
      currentApUnit.addMouseListener(new MapContainerMouseListener(this));
      // Version 1 sets the v2 community normally and the v3 passwords through the WithoutRun
      // setter; version 3 does the reverse. Any other version leaves both unset.
      if (version==1) {
        currentApUnit.setV2Community(primeCommunity.toString());
        currentApUnit.setV3PasswordsWithoutRun(user.toString(), passwd.toString(), principal.toString());
      }else if (version==3) {
        currentApUnit.setV3Passwords(user.toString(), passwd.toString(), principal.toString());
        currentApUnit.setV2CommunityWithoutRun(primeCommunity.toString());
      }
      // Added after routeBox, so every node has an index of at least 1, which stopAllPolling and
      // writeStatistics rely on.
      mapPane.add(currentApUnit);
      currentApUnit.setLabelName(labelName.toString());
      currentApUnit.changeLabelStat(labelStat);
      mainFrame.setStatusMsg(getName(), "New Node Found: " + address,0);
      addedCount++;
      mapPane.repaint();
    }
  }

  // Column-major input: nodeInstance[column][row], with the row count taken from column 0, so
  // every column needs at least that many entries. Columns 6 and 9 must parse as ints and 7 and 8
  // as doubles. A value that does not parse throws NumberFormatException, and rows inserted before
  // it stay on the map.
  public void addNodes(Object[][] nodeInstance) {
    int sz = nodeInstance[0].length; //The number of row
    for (int i=0;i<sz;i++) {
      // Columns: Status, Address, Community, User, Password, Principal, Version, NetX, NetY, Mode, Label
      insertNode(nodeInstance[0][i],nodeInstance[1][i],nodeInstance[2][i],
                 nodeInstance[3][i],nodeInstance[4][i],nodeInstance[5][i],
                 Integer.parseInt(nodeInstance[6][i].toString()),
                 Integer.parseInt(nodeInstance[9][i].toString()),
                 Double.parseDouble(nodeInstance[7][i].toString()), Double.parseDouble(nodeInstance[8][i].toString()), nodeInstance[10][i]);
    }
  }

  // Multiplies each node's stored position by rate and then redraws the links, so links follow the
  // moved nodes.
  public void replot(double rate) {
    int n = mapPane.getComponentCount();
    for (int i=0;i<n;i++) {
      if (mapPane.getComponent(i).getName().equals("RouteBox")) continue;
      ApUnit ap = (ApUnit)mapPane.getComponent(i);
      ap.setPosition(ap.getPosX()*rate, ap.getPosY()*rate);
    }
    draw();
  }

  public ApUnit getApUnit(String address) {
    return mapPane.getComponent(address,true);
  }

  public boolean getLocked() {
    return locked;
  }

  public MapContainer getOwnParent() {
    return this;
  }

  // Any click hides the route box. A meta-down (right-button) press shows the popup named
  // "address$status", with its first three items disabled for type 2 nodes. Other clicks on a node
  // that is not type 2 start the details download on a double click or live statistics on a single
  // click. AWT reports a double click first with a count of 1, so both actions run for it. The
  // cast requires the event source to be an ApUnit.
  final void handleMouseEvent(MouseEvent e) {
    routeBox.setVisible(false);
    if (e.isMetaDown()){
      add(popupMenu);
      if(((ApUnit)e.getComponent()).getNodeType()==2) {
        popupMenu.getItem(0).setEnabled(false);
        popupMenu.getItem(1).setEnabled(false);
        popupMenu.getItem(2).setEnabled(false);
      }else{
        popupMenu.getItem(0).setEnabled(true);
        popupMenu.getItem(1).setEnabled(true);
        popupMenu.getItem(2).setEnabled(true);
      }
      popupMenu.setName(e.getComponent().getName() + "$" + ((ApUnit)e.getComponent()).getStatusText());
      popupMenu.show(e.getComponent(),e.getX(), e.getY());
      super.processMouseEvent(e);
    }
    else {
      String address = e.getComponent().getName(); //Get the address of the clicked router.
      if (((ApUnit)e.getComponent()).getNodeType()!=2 && e.getClickCount()==2) {
        ApUnit ap = getApUnit(address);
        mainFrame.downloadDetails(address, ap.getCommunity(), ap.getPrincipal(), ap.getPassWD(), ap.getPrivWD(),
        		ap.getVersion(), ap.getNeighboursTable());
      }else if (((ApUnit)e.getComponent()).getNodeType()!=2 && e.getClickCount()==1){//single click
        ApUnit ap = getApUnit(address);
        mainFrame.setLiveStatIp(address, ap.getCommunity(), ap.getPrincipal(), ap.getPassWD(), ap.getPrivWD());
      }
    }
  }

  // The target address is the popup name up to the first "$", so addresses cannot contain "$". AWT
  // MenuItems without an explicit command report their label, which is what these branches
  // compare.
  final void handlePopupAction(ActionEvent pe) {
    String title = ((PopupMenu)pe.getSource()).getName();
    String event = pe.getActionCommand();
    String targetAP = title.substring(0,title.indexOf("$"));
    if (event.equals("AP Configurator")) {
      SnmpPrompt sp = new SnmpPrompt(mainFrame.getthis(), targetAP);
      sp.setSize(new Dimension(350,153));
      centerWindow(sp);
    }else if (event.equals("Web-Based Config")) {
      doBrowse(targetAP);
    }else if (event.equals("Delete from Map")) {
      ApUnit apUnit = getApUnit(targetAP);
      String dualRadio = apUnit.getDualRadioIP();
      int response = JOptionPane.showConfirmDialog(this,"Are you sure you want to remove this AP\n from the map?", "Remove?", JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
      if (response == JOptionPane.YES_OPTION) {
        mapPane.remove(mapPane.getComponent(targetAP,false));
        if(linkList.size() > 0) {
          linkList = ((NodeVector)linkList).apDeleted(targetAP);  //Take link off
          if(!dualRadio.equals("0.0.0.0")) {
            linkList = ((NodeVector)linkList).apDeleted(dualRadio);  //Take link off
          }
        }
        mainFrame.setStatusMsg("Event Log", getName() + ": " + "1 node removed",1);
        mainFrame.setStatusMsg(getName(), targetAP + " removed from map",1);
        draw();
        revalidate();
      }
    }else if (event.equals("Show Properties")) {
      ApUnit apUnit = getApUnit(targetAP);
      mainFrame.downloadDetails(targetAP, apUnit.getCommunity(), apUnit.getPrincipal(),
                                apUnit.getPassWD(), apUnit.getPrivWD(), apUnit.getVersion(), apUnit.getNeighboursTable());
    }else if (event.equals("Change v2c Community")) {
      CommunityPrompt cp = new CommunityPrompt(mainFrame.getthis(), "AP SNMP Community", true, 2, this);
      cp.setCommunityTarget(targetAP);
      centerWindow(cp);
    }else if (event.equals("Change v3 Passwords")) {
      PasswordsPrompt pp = new PasswordsPrompt(mainFrame.getthis(), "AP SNMP Passwords", true, 1, this);
      pp.setApAddress(targetAP);
      centerWindow(pp);
    }else if (event.equals("Change Display Name")) {
      CommunityPrompt cp = new CommunityPrompt(mainFrame.getthis(), "AP Display Name", true, 4, this);
      cp.setDisplayNameTarget(targetAP);
      centerWindow(cp);
    }
  }

  // A profile is looked up as ./Map/<name>.map. Cancelling or closing the dialog returns with
  // firstSave still true, so the next save asks again; once the check passes, later saves
  // overwrite without asking. Success reports level 2 and failure level 1.
  final void saveMap() {
    if (firstSave) {
      if (doesProfileExist(getName())) {
        int response = JOptionPane.showConfirmDialog(this, "The map of \"" + getName() + "\" is existing."
                                                     + "\nAre you sure you want to overwrite it?",
                                                     "Map Profile Exist",JOptionPane.OK_CANCEL_OPTION,JOptionPane.WARNING_MESSAGE);
        // Closing the dialog returns CLOSED_OPTION, which is treated like Cancel.
        if (response != JOptionPane.OK_OPTION) {
          return;
        }
      }
      firstSave = false;
    }
    if (profileLog.saveProfile(getName(), mapPane.getImagePath(),
                           buildMapData(), blockList, scanIp, initCommunity,
                           v3User, v3Password, v3Passphrase, authMode,
                           "./Map/" + getName()))
      setStatusMsg("Map is saved.",2);
    else
      setStatusMsg("Map is not saved!",1);
  }

  // If the chosen file name differs from the frame name, the frame is renamed to that name without
  // its last extension: "office.map" gives "office", and "a.b.map" gives "a.b". The profile is
  // saved under the chosen file name, extension included, at its absolute path. Returns true only
  // when saveProfile succeeds; cancelling returns false without a message.
  final boolean saveMapAs() {
    JFileChooser chooser = new MapProfileFileChooser(this, "Map/");
    chooser.setAcceptAllFileFilterUsed(false);
    chooser.addChoosableFileFilter(new FileExtFilter(1));
    chooser.setSelectedFile(new File(getName()));
    int ret = chooser.showSaveDialog(this);
    if(ret == JFileChooser.APPROVE_OPTION) {
      String selectedFile = chooser.getSelectedFile().getAbsoluteFile().getName();
      String saveMapPath = chooser.getSelectedFile().getAbsolutePath();
      if (selectedFile.compareTo(getName())!=0) { // The new name was given.
        int pos = 0;
        String extLabel = selectedFile;
        if((pos = selectedFile.lastIndexOf(".")) != -1) {
          extLabel = extLabel.substring(0,pos);
        }
        setName(extLabel);
        setTitle(getName());
      }
      if (profileLog.saveProfile(selectedFile, mapPane.getImagePath(),
                             buildMapData(), blockList, scanIp, initCommunity,
                             v3User, v3Password, v3Passphrase, authMode, saveMapPath))
        return true;
      setStatusMsg("Map is not saved!",1);
    }
    return false;
  }

  public void doBrowse(String url) {
    BrowserTool browser = null;
    URL newurl = null;
    try {
      browser = new BrowserTool();
      newurl = new URL("https://" + url);  // Very quick check of user's URL
    } catch(java.lang.Exception e) {
      e.printStackTrace();
      return;
    }
    try {
      browser.showURL(newurl);
    } catch(IOException e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this, e.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
    }
  }

  // Order of shutdown: the status tab is reset and the scan thread paused, the link file is
  // deleted, the refresh timer is cancelled and node polling stopped while the nodes are still
  // present, then the frame's components are removed, the animation stopped and the main window
  // told to drop this map.
  final void closeMap() {
    mainFrame.resetStatusTab(getName());
    mainFrame.setStatusMsg("Event Log", "Map Removed: '" + getName() + "'", 2);
    downloadTopology.setPause(true); //Stop the DownloadTopology thread if it is running
    deleteFile();
    stopTimeout();
    stopAllPolling();
    removeAll();
    progressAnimator.stopAnimation(); //Stop the progress animation
    mainFrame.removeMe(this);
  }

  // Starts at index 1 to skip the route box; every other component must be an ApUnit or the cast
  // fails.
  private void stopAllPolling() {
    int devcount = mapPane.getComponentCount();
    for(int i = 1; i < devcount; i++) {
    	ApUnit node = (ApUnit)mapPane.getComponent(i);
      node.stopPollingTable();
      node.removeAll();
    }
  }

  //The method removes the link file of closing map.
  public void deleteFile() {
    // For a map named "office" the file is ./Data/officelink.txt. If delete() returns false
    // (missing or locked file), the file is registered for deletion when the JVM exits.
    String save = "./Data/";
    String prof = getName();
    if ((new File(save+prof+"link.txt").delete())==false) {
      new File(save+prof+"link.txt").deleteOnExit();
    }
  }

  public void draw() {
    mapPane.draw(linkList);
    mapPane.repaint();
  }

  // With the field at " Scan terminated.", only " Scan initiating..." passes the first test. With
  // the field at " Scan completing...", " Ready.." is dropped but " Scan terminated." is written.
  public void setStatus(String stat) {
    //'Scan terminated' may only be replaced by 'Scan initiating', 'Scan completing' only by 'Scan terminated'
    if(!(statusField.getText().equals(" Scan terminated.") && (!stat.equals(" Scan initiating...")))) {
      if(!(statusField.getText().equals(" Scan completing...") && !stat.equals(" Scan terminated."))) {
        statusField.setText(stat);
      }
    }
  }

  public String getMCName() {
    return getName();
  }

  // Replaces nodeList and blockList and passes the new block list to the scanner. Each blocked
  // address, with any leading "*" removed, is then taken off the map along with its links. The
  // Event Log count is the size of the whole block list, not the number of nodes removed.
  public void setList(Vector bPos, Vector cPos) {
    int size;
    nodeList = bPos;
    blockList = cPos;
    downloadTopology.setBlockList(blockList);
    Vector apList = null;
    /*Delete block nodes from map if necessary.*/
    for(int i = 0; i < blockList.size(); i++) {
      String block_node = blockList.get(i).toString();
      if(block_node.startsWith("*")) {
        block_node = block_node.substring(1);
      }
      ApUnit ap = (ApUnit)mapPane.getComponent(block_node, false);
      if(ap!= null) {
        mapPane.remove(ap);
        if(linkList.size() > 0) {
          linkList = ((NodeVector)linkList).apDeleted(block_node);
        }
        mainFrame.setStatusMsg(getName(), block_node + " is blocked!",1);
      }
    }
    draw();
    revalidate();
    size = blockList.size();
    if(size > 0) {
      mainFrame.setStatusMsg("Event Log", getName() + ": " + size + " nodes blocked!",1);
    }
  }

  /**The method reads the saved Scan-IP list into the combo box. */
  private void loadScanIpList()
  {
    scanIpCombo.removeAllItems();
    Vector ipList = null;
    try {
      FileReader readText = new FileReader("./Data/scaniplist.dat");
      LineNumberReader loadText = new LineNumberReader(readText);
      String temp = "";
      while ((temp=loadText.readLine())!=null) {
        int n = loadText.getLineNumber();
        if (n!=1)
        scanIpCombo.addItem(temp);
      }
      loadText.close();
      readText.close();
      scanIp = scanIpCombo.getItemAt(0).toString();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  // An empty entry shows an error; an entry rejected by checkType is reverted silently; the
  // current address is ignored. Otherwise the list is rewritten with the new address first,
  // followed by up to the first five combo entries that differ from it. With entries A to F and
  // new X, the file holds X and A to E; if X equals C, it holds C, A, B, D and E.
  final void setScanIp(String target) {
    if (target.equals("")) {
      JOptionPane.showMessageDialog(this,"No Scan-IP Address is entered!","Error",JOptionPane.ERROR_MESSAGE);
      scanIpCombo.setSelectedItem(scanIp); //Restore the last scanIp
      return;
    }
    if(new checkType().checkIPAddressType(target)==false) {
      scanIpCombo.setSelectedItem(scanIp); //Restore the last scanIp
      return;
    }
    if (target.equals(scanIp)) return; //The same scanIp is entered.
    scanIp = target;    //Set new scanIp
    //Prepare Array to be saved into File
    final MapContainer this_set = this;
    StringBuffer sb = new StringBuffer("IP List\n"+ scanIp + "\n");
    int n = this_set.scanIpCombo.getItemCount();
    if (n>5)
      n = 5;
    for (int i=0;i<n;i++) {
      if (!scanIp.equals(this_set.scanIpCombo.getItemAt(i))){
        sb.append(this_set.scanIpCombo.getItemAt(i)+"\n");
      }
    }
    try{
      // Same file that loadScanIpList reads as ./Data/scaniplist.dat; the reload that follows
      // makes the new address item 0 and sets scanIp from it again.
      FileOutputStream fos = new FileOutputStream("Data/scaniplist.dat");
      ObjectOutputStream oos = new ObjectOutputStream(fos);
      oos.writeObject(sb.toString());
      oos.flush();
      oos.close();
      fos.close();
    }catch (IOException ex) {
      ex.printStackTrace();
    }
    this_set.loadScanIpList();
    // A running scan is stopped so that the next start uses the new address; the status is set
    // first so that only " Scan terminated." can replace it.
    if (scanning) {
      setStatus(" Scan completing...");
      mainFrame.setStatusMsg(getName(),"Scan-IP Address changed.",2);
      mainFrame.setStatusMsg("Event Log", getName() + ": " + "Scan-IP Address changed.",2);
      StopAction();
    }
  }

  public void setNodelist(Vector nodelist) {
    nodeList = nodelist;
  }

  public void setOldNodelist(Vector oldNodelist) {
    oldNodeList = oldNodelist;
  }

  public void setAddedCnt(int addedCnt) {
    addedCount = addedCnt;
  }

  public void setLinkList(Vector lMat) {
    linkList = lMat;
  }

  // For each address in oldNodeList, blocked entries are skipped (plain, "*"-prefixed, or with "*"
  // stripped), and the others are reported as down and switched to mode 2 if still on the map.
  // With 5 old entries of which 2 are blocked, "3 nodes down!" is logged. addedCount is reported
  // but not reset here.
  public void setReturn() {
    int total = 0, current = 0;
    final MapContainer this_set = this;
    Vector apList = null;
    current = oldNodeList.size();
    for (int i=0;i<current;i++) {
      String apName = oldNodeList.get(i).toString(); //ApName
      if (blockList.contains(apName) ||blockList.contains("*" + apName)){
        total++;
        continue;
      }else if(apName.startsWith("*") && blockList.contains(apName.substring(1))){
        total++;
        continue;
      }
      if(apName.startsWith("*"))
        apName = apName.substring(1);
      mainFrame.setStatusMsg(getName(), apName + " is down!",1);
      ApUnit ap = (ApUnit)mapPane.getComponent(apName, false);
      if (ap!=null)
        ap.applyMode(2);
    }
    current -= total;
    if (current > 0) {
      mainFrame.setStatusMsg("Event Log", getName() + ": " + current + " nodes down!",1);
    }
    mapPane.draw(linkList);
    if (addedCount > 0) {
      mainFrame.setStatusMsg("Event Log", getName() + ": " + addedCount + " nodes found!",0);
    }
    revalidate();
    repaint();
  }

  private boolean doesProfileExist(String prof) {
    return (new File("./Map/" + prof + ".map")).exists();
  }

  // Clamps a copy of the window size to the screen and centers the window. On a 1920 by 1080
  // screen, a 400 by 250 dialog is placed at (760, 415). The window is then made visible.
  static void centerWindow(Window frame) {
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    if (frameSize.height > dim.height) {
      frameSize.height = dim.height;
    }
    if (frameSize.width > dim.width) {
      frameSize.width = dim.width;
    }
    frame.setLocation((dim.width - frameSize.width) / 2, (dim.height - frameSize.height) / 2);
    frame.validate();
    frame.setVisible(true);
  }

  public void setInitCommunity(String com) {
    initCommunity = com;
    // Switches startScan to community mode; setInitPasswords below switches it to mode 3.
    authMode = 1;
  }

  public void setInitPasswords(String user, String passwd, String level) {
    v3User = user;
    v3Password = passwd;
    v3Passphrase = level;
    authMode = 3;
  }

  public void setIP(String target) {
    // setSelectedItem fires the combo's action listeners, so this follows the same path as a user
    // picking an address.
    scanIpCombo.setSelectedItem(target);
  }

  public void setAPV2Community(String router, String com) {
    // The router must be on the map: getApUnit returns what mapPane finds, and calling a method on
    // a null result throws NullPointerException. The same applies to the two setters below.
    ApUnit ap = getApUnit(router);
    ap.setV2Community(com);
  }

  public void setDisplayName(String router, String displayName) {
    ApUnit ap = getApUnit(router);
    ap.setLabelName(displayName);
  }

  public void setAPV3Passwords(String router, String user, String passwd, String level) {
    ApUnit ap =getApUnit(router);
    ap.setV3Passwords(user, passwd, level);
  }

  final void showScanIpPrompt() {
    CommunityPrompt sp = new CommunityPrompt(mainFrame.getthis(), "Scan-IP", true, 1, this);
    sp.ipField.setText(scanIp);
    centerWindow(sp);
  }

  final void showPasswordPrompt() {
    PasswordsPrompt pp = new PasswordsPrompt(mainFrame.getthis(), "", true, 0, this);
    pp.setCurrentUser(v3User);
    centerWindow(pp);
  }

  final void showBlockList() {
    BlockList bl = new BlockList(mainFrame.getthis(), "Block List", true); //Create the block list
    bl.setSize(new Dimension(400, 250));
    // The dialog gets the current node and block lists; when it is used, it calls back through
    // mapContainer, which is set before the dialog is shown.
    bl.updateLists(nodeList, blockList); //Load list
    bl.mapContainer = this;
    centerWindow(bl);
  }

  // Ignored while scanning is true. The scanner is unpaused and given the interval, block list,
  // scan address and credentials before its thread starts. A new Thread and a new animator are
  // made on each start because neither can be restarted.
  final void startScan() {
    if (scanning) return;
    scanning = true;
    mainFrame.setStatusMsg(getName(),"Scan Started with " + scanIp,0);
    mainFrame.setStatusMsg("Event Log", getName() + ": " + "Scan Started with " + scanIp, 0);
    downloadTopology.setPause(false);
    downloadTopology.setInterval(scanInterval);
    downloadTopology.setBlockList(blockList);
    downloadTopology.setScanIP(scanIp);
    if (authMode==1) {
      downloadTopology.setCommunity(initCommunity);
    }else {
      downloadTopology.setPasswords(v3User, v3Password, v3Passphrase);
    }
    scanThread = new Thread(downloadTopology);
    scanThread.start();
    startTimeout(); // Start the timeout
    progressAnimator = new LoadingAnimationThread();
    progressAnimator.setLabel(progressLabel);
    progressAnimator.start();
  }

  // Pauses and interrupts the scan thread, then cancels the timer and the animation. scanning
  // stays true until setCompleteScan runs, so startScan refuses until then.
  public void StopAction() {
    if (scanning==false) return;
    mainFrame.setStatusMsg(getName(),"Scan Stopped!",1);
    mainFrame.setStatusMsg("Event Log", getName() + ": " + "Scan Stopped!", 1);
    downloadTopology.setPause(true);
    scanThread.interrupt();
    stopTimeout();
    progressAnimator.stopAnimation();
  }

  final void importBackground(){
    JFileChooser chooser = new JFileChooser("img/");
    chooser.setAcceptAllFileFilterUsed(false);
    chooser.addChoosableFileFilter(new FileExtFilter(0));
    chooser.setDialogTitle("Import Background Image");
    // Show it.
    int ret = chooser.showOpenDialog(this);
    if(ret == JFileChooser.APPROVE_OPTION) {
      String filePath = chooser.getSelectedFile().getAbsolutePath();
      // The ratio is taken before the new image is loaded, so the new background is zoomed to the
      // scale of the current map: a map width of 1600 over an image width of 800 gives 2.0. If
      // mapzoom refuses, the scan box is not resized.
      double mapZoomRatio = mapPane.mapWidth/mapPane.imageWidth;
      mapPane.setImagePath(filePath);  //Load the image
      mapPane.resetTransparency(); //Reset the background transparency
      if (!mapPane.mapzoom(mapZoomRatio,mapScroll.getSize()))
        return;
      mapPane.mapresize();           // Resize scanbox
      repaint();
    }
  }

  final void toggleLock() {
    // The lock button's tooltip text holds the state: "Unlock AP" means locked. Any other text
    // leaves everything unchanged.
    if (lockButton.getToolTipText().equals("Unlock AP")) {
      locked = false;
      lockApItem.setText("Lock AP");
      lockButton.setIcon(lockIcon);
      lockButton.setToolTipText("Lock AP");
    }else if (lockButton.getToolTipText().equals("Lock AP")) {
      locked = true;
      lockApItem.setText("Unlock AP");
      lockButton.setIcon(unlockIcon);
      lockButton.setToolTipText("Unlock AP");
    }
  }

  final void setScanIntervalFromEvent(ActionEvent buttonevent) {
    String message=buttonevent.getActionCommand();
    int iIndex=message.indexOf(" ");
    // Takes the text before the first space, so "120 seconds" gives 120. A command without a space
    // makes substring throw.
    scanInterval=Integer.parseInt(message.substring(0,iIndex));
  }

  public void setCompleteScan() {
    scanning = false;
    setStatus(" Scan terminated.");
  }

  public void setStatusMsg(String msg, int val) {
    mainFrame.setStatusMsg(getName(),msg,val);
    // Level -1 writes only to this map's tab; any other level is also copied to the Event Log with
    // the map name in front.
    if (val!=-1) {
      mainFrame.setStatusMsg("Event Log", getName() + ": " + msg,val);
    }
  }

  public Object[] getActiveNodeList() {
    // Skips the route box, blocked addresses in either form, and type 2 nodes; returns the
    // remaining addresses in component order.
    int n = mapPane.getComponentCount();
    Vector v = new Vector();
    String apName = "";
    for (int i=0; i<n; i++) {
      apName = mapPane.getComponent(i).getName();
      if((!apName.equals("RouteBox")) && (!blockList.contains(apName)) &&
          (!blockList.contains("*" + apName)) && (((ApUnit)mapPane.getComponent(i)).getNodeType()!=2))
        v.addElement(apName);
    }
    return v.toArray();
  }

  public void refreshMapAndLink() {
    // Link details are reloaded before the nodes, and each node reloads its details and redraws.
    mapPane.loadLinkDetails();
    int n = mapPane.getComponentCount();
    ApUnit ap = null;
    for (int i=0; i<n; i++) {
      if(mapPane.getComponent(i).getName().equals("RouteBox")) continue;
      ap = (ApUnit)mapPane.getComponent(i);
      ap.loadNodeDetails();
      ap.refreshDisplay();
    }
    mapPane.revalidate();
  }

  public Dimension getMapPreferredSize() {
    return mapPane.getPreferredSize();
  }

  public void setTransparency(float t) {
    mapPane.setTranparency(t);
    mapPane.repaint();
  }

  final void showPerformanceAnalysis() {
    Calendar rightnow = new GregorianCalendar();
    // Pattern: four-digit year, abbreviated month name in the default locale, two-digit day, no
    // separators.
    DateFormat fmt = new SimpleDateFormat("yyyyMMMdd");
    PerformanceAnalysis diag = new PerformanceAnalysis(mainFrame.getthis(), getName(), fmt.format(rightnow.getTime()),
                                                       paFilterFirst, paFilterSecond, paFilterThird, paFilterFourth,
                                                       paFilterList, this);
    centerWindow(diag);
  }

  public void setPAFilter(boolean first, boolean second, boolean third, boolean fourth, Vector list) {
    paFilterFirst = first;
    paFilterSecond = second;
    paFilterThird = third;
    paFilterFourth = fourth;
    paFilterList = list;
  }

  /**Timeout timers*/
  public void startTimeout() {
    // A new java.util.Timer is made on each call. MapContainerRefreshTimerTask first runs after 60
    // s and then every 300 s at a fixed rate, on the timer's own thread, not the Swing event
    // thread.
    timeoutTimer = new Timer();
    timeoutDelay = 60*1000; //The first timer is set at 1 minute.
    timeoutPeriod = 5*60*1000; //For the following timer, it is set at 5 minutes.
    timeoutTimer.scheduleAtFixedRate(new MapContainerRefreshTimerTask(this), timeoutDelay, timeoutPeriod);
  }

  public void stopTimeout() {
    // Safe to call when no timer is running; setting the field to null lets startTimeout build a
    // new timer later.
    if(timeoutTimer == null) return;
    timeoutTimer.cancel();
    timeoutTimer = null;
  }

  /**Writes the statistics of every node on the map.*/
  final void writeStatistics() {
    int devcount = mapPane.getComponentCount();
    // Starts at index 1 to skip the route box; each node gets its current type and the block list.
    for(int i = 1; i < devcount; i++) {
      ApUnit node = (ApUnit)mapPane.getComponent(i);
      node.writingStatistic(node.getNodeType(), blockList);
    }
  }
}
