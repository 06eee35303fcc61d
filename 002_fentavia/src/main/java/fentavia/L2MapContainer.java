/*
 * Hosts one map of AP nodes as an internal frame: a scrollable map pane of node components, plus
 * menus, a toolbar and a status bar that drive it. Nodes arrive either as query-string messages
 * through the message overload of addNode, which also adds each node's neighbours through the
 * address overload, or as rows of a saved profile through addNodes. Links are kept as "a=b"
 * strings in linkList, and draw hands them to the map pane. The route box is component 0 of the
 * map pane, so every loop over nodes either skips the component named "RouteBox" or starts at
 * index 1. Zooming multiplies node positions through zoomTo and replot, saving writes one
 * "$$"-separated line per node, and startPort and StopAction open and close a server together with
 * a periodic refresh timer.
 */
package fentavia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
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

public class L2MapContainer extends JInternalFrame implements InterfaceL2MapContainer
{
    
    /**
     * Listening port handed to the server each time startPort creates one, so a value set through
     * setPort applies from the next start. Both save routines also store it with the map.
     */
    private int port = 8188;
    /**
     * Both timing values are filled in by startTimeout just before scheduling: first run after
     * 60000 ms, then every 300000 ms.
     */
    private int timeoutDelay = 0;
    private int timeoutPeriod = 0;
    /**
     * Timer that drives the periodic refresh task. It is null whenever no refresh is scheduled,
     * and stopTimeout relies on that to make repeated calls harmless.
     */
    private Timer timeoutTimer = null;
    
    /**
     * Filter choices for the performance-analysis dialog. setPAFilter stores them and
     * showPerformanceAnalysis passes them back, so the dialog reopens with the last selection.
     */
    private boolean
        paShowFirst = true,
        paShowSecond = true,
        paShowThird = true,
        paShowFourth = true;
    /**
     * Node selection for the performance-analysis dialog. setPAFilter replaces it with the
     * caller's vector.
     */
    private Vector paNodeList = new Vector();
    
    /**
     * Community given to every neighbour node that addNeighbours creates. Those nodes keep it
     * until it is changed from the popup menu.
     */
    private final String defaultCommunity = VersionClass.DEFAULT_RW_COMMUNITY;
    
    /**
     * Built anew by each startPort. It stays null until the port is first opened, and closeMap
     * checks for that before interrupting it.
     */
    private L2TPServer server;
    
    /**
     * True until the first confirmed save. Only while it is true does saveMap check for an
     * existing file and ask before overwriting.
     */
    private boolean firstSave = true;
    
    /**
     * portOpen guards startPort and StopAction so each acts once per state. labelStatus is passed
     * to every node's changeLabelStat.
     */
    boolean portOpen = false;
    boolean labelStatus = false;
    
    /**
     * Counts nodes reported as found since the last message-based addNode began. Neighbours added
     * through the other overload also increment it.
     */
    private int newNodeCount = 0;
    
    /**
     * Semi-transparent overlay added to the map pane before any node, so it sits at component
     * index 0. Its name "RouteBox" is what the node loops use to skip it.
     */
    ColoredTextPane routeBox = new ColoredTextPane();
    
    /**
     * Names of nodes kept off the map. Both addNode overloads, addNeighbours and getActiveNodeList
     * consult it, and setList replaces it.
     */
    Vector blockedList = new Vector();
    /**
     * Links stored as "owner=neighbour" strings, one per pair whichever side reports it. draw
     * passes the whole vector to the map pane.
     */
    private Vector linkList = new Vector();
    
    private JPanel mainPanel = new JPanel();
    private JPanel toolPanel = new JPanel();
    private BorderLayout mainLayout = new BorderLayout();
    
    MapPane mapPane = new MapPane();
    
    JScrollPane scrollPane = new JScrollPane();
    
    /**
     * Changed only by toggleLock. Other code reads it through getLocked.
     */
    private boolean locked = false;
    
    /**
     * Replaced in jbInit by a menu whose item labels also serve as the action commands compared in
     * handleMenuAction.
     */
    private PopupMenu popupMenu = new PopupMenu();
    private ProfileLog profileLog = new ProfileLog();
    
    /**
     * Main window that receives status messages, details views and the removeMe call when the map
     * closes.
     */
    InterfaceMain mainWindow;
    
    /**
     * Most recently created node. Each addNode overload reassigns it whenever it builds a new
     * component.
     */
    private L2ApUnit lastNode;
    
    private JToolBar toolBar = new JToolBar();
    
    private ImageIcon saveIcon = new ImageIcon("./img/save.gif");
    private ImageIcon zoomInIcon = new ImageIcon("./img/zoomin.gif");
    private ImageIcon zoomOutIcon = new ImageIcon("./img/zoomout.gif");
    private ImageIcon zoomFitIcon = new ImageIcon("./img/zoomfit.gif");
    private ImageIcon importIcon = new ImageIcon("./img/import.gif");
    
    /**
     * The port button switches between these two icons: onlineIcon while the port is closed,
     * offlineIcon while it is open.
     */
    ImageIcon onlineIcon = new ImageIcon("./img/online.gif");
    ImageIcon offlineIcon = new ImageIcon("./img/offline.gif");
    
    private ImageIcon blockedIcon = new ImageIcon("./img/blocked.gif");
    
    private ImageIcon lockIcon = new ImageIcon("./img/lock.gif");
    private ImageIcon unlockIcon = new ImageIcon("./img/unlock.gif");
    
    private ButtonGroup buttonGroup = new ButtonGroup();
    
    private JButton importButton = new JButton(importIcon);
    private JButton saveButton = new JButton(saveIcon);
    private JButton zoomInButton = new JButton(zoomInIcon);
    private JButton zoomOutButton = new JButton(zoomOutIcon);
    private JButton zoomFitButton = new JButton(zoomFitIcon);
    JButton portButton = new JButton(onlineIcon);
    private JButton blockedButton = new JButton(blockedIcon);
    private JButton lockButton = new JButton(lockIcon);
    
    private BorderLayout toolLayout = new BorderLayout();
    private JMenuBar menuBar = new JMenuBar();
    private JMenu fileMenu = new JMenu();
    private JMenuItem closeItem = new JMenuItem();
    private JMenu settingsMenu = new JMenu();
    private JMenuItem importItem = new JMenuItem();
    private JMenu mapMenu = new JMenu();
    private JMenuItem initiatePortItem = new JMenuItem();
    private JMenuItem zoomInItem = new JMenuItem();
    private JMenuItem zoomFitItem = new JMenuItem();
    private JMenuItem zoomOutItem = new JMenuItem();
    private JMenuItem blockListItem = new JMenuItem();
    private JMenuItem saveItem = new JMenuItem();
    
    private JPanel statusPanel = new JPanel();
    private BorderLayout statusLayout = new BorderLayout();
    private JLabel statusLabel = new JLabel();
    private JTextField statusField = new JTextField();
    private JPanel loadPanel = new JPanel();
    private JLabel loadLabel;
    private GridLayout loadLayout = new GridLayout();
    private LoadingIconAnimator animator = new LoadingIconAnimator();
    private JMenuItem saveAsItem = new JMenuItem();
    private JMenuItem printItem = new JMenuItem();
    private JMenuItem lockItem = new JMenuItem();
    private JMenuItem transparencyItem = new JMenuItem();
    JCheckBoxMenuItem displayRouteItem = new JCheckBoxMenuItem();
    private JMenuItem socketPortItem = new JMenuItem();
    private JMenuItem performanceItem = new JMenuItem();
    private JMenu apLabelMenu = new JMenu();
    private JRadioButtonMenuItem nameRadioItem = new JRadioButtonMenuItem();
    private JRadioButtonMenuItem macRadioItem = new JRadioButtonMenuItem();
    
    
    
    /**
     * super(name, false, true) makes the frame non-resizable and closable. Any exception while
     * building the interface, including a vetoed iconify, is printed, and the constructor still
     * returns.
     */
    public L2MapContainer(String name, InterfaceMain mainWindow)
    {
        super(name, false, true);
        this.mainWindow = mainWindow;
        
        try
        {
            setName(name);
            
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Builds the whole interface and wires each menu item, toolbar button and mouse listener to a
     * listener object that holds this container. The route box is added to the map pane before any
     * node, and the two label radio items share one button group, with the MAC item selected at
     * start.
     */
    private void jbInit() throws Exception
    {
        loadLabel = new JLabel(new ImageIcon("./img/load1.gif"));
        
        routeBox.setName("RouteBox");
        // The colour components are floats from 0 to 1, so this gives pure blue at alpha 0.5,
        // letting the map show through the route box.
        routeBox.setBackground(new Color(0/255f, 0/255f, 255/255f, 0.5f));
        routeBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        routeBox.setEditable(false);
        displayRouteItem.setSelected(true);
        displayRouteItem.setText("Display Node Route");        
        socketPortItem.setText("Socket Port");
        
        socketPortItem.addActionListener(new SocketPortListener(this));
        performanceItem.setText("Performance Analysis");
        
        performanceItem.addActionListener(new L2MapPerformanceAnalysisListener(this));
        apLabelMenu.setText("AP Label");
        nameRadioItem.setText("Name");
        
        nameRadioItem.addActionListener(new L2MapShowLabelsListener(this));
        macRadioItem.setText("Mac Address");
        macRadioItem.addActionListener(new LabelStatToggleListener(this));
        mapPane.addMouseListener(new MapHighlightResetListener(this));
        
        mapPane.add(routeBox);
        buttonGroup.add(macRadioItem);
        buttonGroup.add(nameRadioItem);
        macRadioItem.setSelected(true);
        
        animator.attachLabel(loadLabel);
        
        mainPanel.setLayout(mainLayout);
        // Starts the frame iconified. setIcon can throw a veto exception, which is why jbInit
        // declares throws Exception.
        this.setIcon(true);
        this.setJMenuBar(menuBar);
        this.setPreferredSize(new Dimension(97, 103));
        this.setMinimumSize(new Dimension(10, 10));
        this.addInternalFrameListener(new L2MapContainerFrameListener(this));
        this.setFrameIcon(new ImageIcon(VersionClass.IMAGE_PATH1));
        scrollPane.getViewport().setBackground(Color.white);
        
        saveButton.addActionListener(new SaveButtonListener(this));
        zoomInButton.addActionListener(new L2MapZoomInListener(this));
        zoomOutButton.addActionListener(new L2MapZoomOutListener(this));
        zoomFitButton.addActionListener(new L2MapZoomFitListener(this));
        importButton.addActionListener(new ImportButtonListener(this));
        portButton.addActionListener(new L2MapPortToggleListener(this));
        blockedButton.addActionListener(new L2MapContainerUpdateListener(this));
        
        toolPanel.setLayout(toolLayout);
        fileMenu.setText("File");
        settingsMenu.setText("Settings");
        importItem.setText("Import Background");
        importItem.addActionListener(new ImportButtonListener(this));
        closeItem.setText("Close");
        closeItem.addActionListener(new L2MapCloseListener(this));
        mapMenu.setText("Map");
        initiatePortItem.setText("Initiate Port");
        initiatePortItem.addActionListener(new L2MapPortToggleListener(this));
        zoomInItem.setText("Zoom In");
        zoomInItem.addActionListener(new L2MapZoomInItemListener(this));
        zoomOutItem.setText("Zoom Out");
        zoomOutItem.addActionListener(new L2MapZoomOutListener(this));
        zoomFitItem.setText("Zoom Fit");
        zoomFitItem.addActionListener(new L2MapZoomFitItemListener(this));
        blockListItem.setText("Block List");
        blockListItem.addActionListener(new L2MapShowBlockListListener(this));
        saveItem.setText("Save Map");
        saveItem.addActionListener(new SaveItemListener(this));
        statusPanel.setLayout(statusLayout);
        statusLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        statusLabel.setText(" Status: ");
        statusField.setBackground(Color.white);
        statusField.setForeground(Color.blue);
        statusField.setAlignmentY((float) 0.5);
        statusField.setBorder(BorderFactory.createLoweredBevelBorder());
        statusField.setEditable(false);
        statusField.setText(" Ready..");
        loadPanel.setLayout(loadLayout);
        loadLabel.setBorder(BorderFactory.createRaisedBevelBorder());
        toolPanel.setMinimumSize(new Dimension(50, 24));
        saveAsItem.setText("Save Map as ..");
        saveAsItem.addActionListener(new L2MapSaveListener(this));
        importButton.setBorderPainted(false);
        importButton.setMargin(new Insets(0, 0, 0, 0));
        saveButton.setBorderPainted(false);
        saveButton.setMargin(new Insets(0, 0, 0, 0));
        portButton.setBorderPainted(false);
        portButton.setMargin(new Insets(0, 0, 0, 0));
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
        printItem.setText("Print Map");
        printItem.addActionListener(new PrintComponentListener(this));
        lockItem.setText("Lock AP");
        lockItem.addActionListener(new L2MapContainerActionListener(this));
        lockButton.addActionListener(new L2MapRefreshListener(this));
        transparencyItem.setText("Background Transparency");
        transparencyItem.addActionListener(new L2MapTransparencyListener(this));
        
        this.getContentPane().add(mainPanel);
        
        // Item order matters: handleMouse enables or disables items 0 to 2 by index (Show
        // Properties, AP Configurator, Web-Based Config), and handleMenuAction compares against
        // these exact labels.
        popupMenu = new PopupMenu();
        popupMenu.addActionListener(new PopupActionListener(this));
        popupMenu.add(new java.awt.MenuItem("Show Properties"));
        popupMenu.add(new java.awt.MenuItem("AP Configurator"));
        popupMenu.add(new java.awt.MenuItem("Web-Based Config"));
        popupMenu.addSeparator();
        popupMenu.add(new java.awt.MenuItem("Change v2c Community"));
        popupMenu.add(new java.awt.MenuItem("Change v3 Passwords"));
        popupMenu.add(new java.awt.MenuItem("Change Display Name"));
        popupMenu.addSeparator();
        popupMenu.add(new java.awt.MenuItem("Delete from Map"));
        
        mainPanel.add(scrollPane, BorderLayout.CENTER);
        mainPanel.add(toolPanel, BorderLayout.NORTH);
        mainPanel.add(statusPanel, BorderLayout.SOUTH);
        statusPanel.add(statusLabel, BorderLayout.WEST);
        statusPanel.add(statusField, BorderLayout.CENTER);
        statusPanel.add(loadPanel, BorderLayout.EAST);
        loadPanel.add(loadLabel, null);
        
        toolPanel.add(toolBar, BorderLayout.WEST);
        
        saveButton.setToolTipText("Save Map");
        zoomOutButton.setToolTipText("Zoom Out");
        zoomFitButton.setToolTipText("Zoom Fit");
        zoomInButton.setToolTipText("Zoom In");
        importButton.setToolTipText("Import Background Image");
        portButton.setToolTipText("Initiate port");
        lockButton.setToolTipText("Lock AP");
        blockedButton.setToolTipText("Show Blocked-List");
        
        toolBar.add(importButton, null);
        toolBar.add(saveButton, null);
        toolBar.addSeparator();
        toolBar.add(portButton, null);
        toolBar.addSeparator();
        toolBar.add(zoomInButton, null);
        toolBar.add(zoomOutButton, null);
        toolBar.add(zoomFitButton, null);
        toolBar.add(lockButton, null);
        toolBar.addSeparator();
        toolBar.add(blockedButton, null);
        
        scrollPane.getViewport().add(mapPane);
        menuBar.add(fileMenu);
        menuBar.add(settingsMenu);
        menuBar.add(mapMenu);
        fileMenu.add(importItem);
        fileMenu.add(saveItem);
        fileMenu.add(saveAsItem);
        fileMenu.addSeparator();
        fileMenu.add(performanceItem);
        fileMenu.addSeparator();
        fileMenu.add(printItem);
        fileMenu.addSeparator();
        fileMenu.add(closeItem);
        settingsMenu.add(displayRouteItem);
        settingsMenu.add(socketPortItem);
        settingsMenu.addSeparator();
        settingsMenu .add(blockListItem);
        settingsMenu.addSeparator();
        settingsMenu.add(transparencyItem);
        mapMenu.add(initiatePortItem);
        mapMenu.addSeparator();
        mapMenu.add(zoomInItem);
        mapMenu.add(zoomOutItem);
        mapMenu.add(zoomFitItem);
        mapMenu.addSeparator();
        mapMenu.add(lockItem);
        mapMenu.add(apLabelMenu);
        apLabelMenu.add(macRadioItem);
        apLabelMenu.add(nameRadioItem);
        
        // The map pane is sized and the frame packed only after every component is in place, so
        // the preferred sizes used are final.
        mapPane.mapresize();
        scrollPane.revalidate();
        this.repaint();
        this.pack();
    }
    
    /**
     * Creates an illusion of zoom-in, zoom-out appearance on the map image object.
     */
    final boolean zoomTo(double zoom, boolean zoomFit)
    {
        // The scroll positions are read before anything changes, so L2MapCenterScroller can later
        // place the view using the old values and the new factor.
        int hCoord = scrollPane.getHorizontalScrollBar().getValue();
        int vCoord = scrollPane.getVerticalScrollBar().getValue();
        // set the zoom level
        zoom /= 100;
        // The caller passes a percentage, so 150 has become factor 1.5 by this point. If mapzoom
        // refuses, zoomTo returns false before any node moves.
        if(!mapPane.mapzoom(zoom, scrollPane.getSize()))
            return false;
        
        scrollPane.revalidate();
        
        // The map pane is taken out of the scroll pane while it is resized and its nodes are
        // replotted, then put back into the viewport below.
        scrollPane.remove(mapPane);
        mapPane.mapresize();
        // replot multiplies each node position by the same factor given to mapzoom, so the nodes
        // keep their places on the background.
        replot(zoom);
        mapPane.repaint();
        
        scrollPane.getViewport().add(mapPane);
        
        // Zoom fit calls zoomTo repeatedly and does its own scrolling at the end, so the centring
        // task is skipped for it.
        if(zoomFit)
            return true;
        
        // Deferred so the scroll bars are set only after Swing has laid out the resized pane.
        SwingUtilities.invokeLater(new L2MapCenterScroller(this, hCoord, zoom, vCoord));
        
        return true;
    }
    
    /**
     * Changes the zoom level of the map such that it automatically selects the most appropriate 
     * zoom level for viewing all the APs within the current view port.
     */
    public void zoomFitAction()
    {
        int mapCompCount, maxX, minX, maxY, minY, startX, startY;
        // Component 0 is the route box, so a count of 1 means no node and a count of 2 means
        // exactly one node.
        mapCompCount = mapPane.getComponentCount();
        
        if(mapCompCount == 1) // if map pane has no AP added yet
        {
            Dimension viewSize = scrollPane.getSize();
            // Empty map: a single factor taken from the longer viewport side. An 800x600 viewport
            // with mapWidth 400 gives 800/400 = 2, passed on to zoomTo as 200 percent.
            final double zoom =
                viewSize.getWidth()<viewSize.getHeight()?
                viewSize.getHeight()/mapPane.mapHeight:
                    viewSize.getWidth()/mapPane.mapWidth;
            zoomTo(zoom*100, false);
            
            return;
        }
        else if(mapCompCount == 2) // if only one AP
        {
            // One node: scroll so that its location sits at the viewport centre. A node at (500,
            // 300) in an 800x600 viewport gives scroll values 100 and 0.
            scrollPane.getHorizontalScrollBar().setValue
                ((int)(mapPane.getComponent(1).getLocation().getX() - scrollPane.getSize().getWidth()/2));
            scrollPane.getVerticalScrollBar().setValue
                ((int)(mapPane.getComponent(1).getLocation().getY() - scrollPane.getSize().getHeight()/2));
            revalidate();
            return;
        }
        else
        {
            // These hold component indices, not coordinates. The search starts from component 1,
            // the first node.
            maxX = 1;
            maxY = 1;
            minX = 1;
            minY = 1;
            
            Component compArray[] = mapPane.getComponents();
            double zoom = 0, maxX_val, minX_val, maxY_val, minY_val;
            Point position = compArray[1].getLocation();
            maxX_val = position.getX();
            minX_val = position.getX();     //prime for search
            maxY_val = position.getY();     //prime for search
            minY_val = position.getY();     //prime for search
            
            for(int x = 2; x < mapCompCount; x++)
            {
                // search for AP with Maximum X and Minimum X
                // search for AP with Maximum Y and Minimum Y
                position = compArray[x].getLocation();
                
                // Ties use <= and >=, so among equal coordinates the highest index wins. For
                // example, nodes 1 and 2 both at X 10 give minX = maxX = 2.
                if(position.getX() <= minX_val)
                {
                    minX_val = position.getX();
                    minX = x; // minX
                }
                
                if(position.getX() >= maxX_val)
                {
                    maxX_val = position.getX();
                    maxX = x; // maxX
                }
                
                if(position.getY() <= minY_val)
                {
                    minY_val = position.getY();
                    minY = x; // minY
                }
                
                if(position.getY() >= maxY_val)
                {
                    maxY_val = position.getY();
                    maxY = x; // maxY
                }
            }
            
            // The index pairs match on both axes only when every node shares one X and one Y. With
            // no spread to fit, the view just centres on node 1.
            if(minX==maxX && minY==maxY)
            {
                scrollPane.getHorizontalScrollBar().setValue
                    ((int)(mapPane.getComponent(1).getLocation().getX() - scrollPane.getSize().getWidth()/2));
                scrollPane.getVerticalScrollBar().setValue
                    ((int)(mapPane.getComponent(1).getLocation().getY() - scrollPane.getSize().getHeight()/2));
                revalidate();
                return;
            }
            else
            {
                // The extreme indices are kept so that ComponentScrollTask can use them once the
                // zooming has settled.
                startX = minX;
                startY = minY;
                double 
                    zoomX = 0, 
                    zoomY = 0,
                    lastGap = Double.MAX_VALUE;
                // The fit is repeated because each zoom changes node positions; it ends when the
                // computed factor is exactly 1, when zoomTo refuses, or when a pass would not bring
                // the factor closer to 1.
                while(zoom != 1)
                {
                    // calculate zoom level along X..
                    // calculate zoom level along Y..
                    // allow 100px for padding
                    compArray = mapPane.getComponents(); // Get array because, they keep changing along 
                                                        // the loop as map expands gradually
                    zoomX = scrollPane.getWidth()/
                        ((compArray[maxX].getX() - compArray[minX].getX()) + 100.0);
                    zoomY = scrollPane.getHeight()/
                        ((compArray[maxY].getY() - compArray[minY].getY()) + 100.0);
                    // The factor is viewport size divided by node spread plus 100 pixels of
                    // margin, taking the smaller axis so both directions fit. An 800x600 viewport
                    // with spreads 300 and 500 gives 800/400 = 2 and 600/600 = 1. So zoom is 1,
                    // this pass replots by 1, and the loop ends.
                    zoom = zoomX>zoomY?zoomY:zoomX; // The minimum of the two
                    // lastGap starts at Double.MAX_VALUE, so the first pass always zooms. Factor 2
                    // followed by 0.6 continues (gaps 1 then 0.4). Factor 0.6 followed by 1.5
                    // stops, because the gap of 0.5 is not below 0.4.
                    if(Math.abs(zoom - 1) >= lastGap)
                        break;
                    lastGap = Math.abs(zoom - 1);
                    boolean zoomed = zoomTo(zoom*100, true); // Zoom to the value
                    // The pane is resized to its new preferred size so that the next pass reads
                    // positions from the resized map.
                    mapPane.setSize(mapPane.getPreferredSize());
                    mapPane.revalidate();
                    if(!zoomed)
                        break;
                }
                repaint();
                revalidate();
                
                // Deferred until Swing has laid out the zoomed pane. The scroll then uses the
                // indices recorded before zooming started.
                SwingUtilities.invokeLater(new ComponentScrollTask(this, startX, startY));
                return;
            }
        }
    }
    
    /**
     * Serialises each node as one line: name, status, four credential fields passed through
     * profileLog.scrambleKey, version, X, Y and display name, all joined by "$$". Positions are
     * stored relative to the map size rather than in pixels.
     */
    private StringBuffer buildSaveData()
    {
        double mcWidth = mapPane.getMapSize().getWidth();
        double mcHeight = mapPane.getMapSize().getHeight();
        // X is divided by a two-hundredth of the map width after adding 50, and Y by a hundredth
        // of the height. A 1000x500 map gives divisors 5 and 5, so a node at (150, 100) is saved
        // as 40 and 20.
        mcWidth /= 200;
        mcHeight /= 100;
        StringBuffer buffer = new StringBuffer("");
        
        int componentCount = mapPane.getComponentCount();
        // Ten rows, one per field, and one column per component. The route box's column stays
        // null.
        String[][] apUnit = new String[10][componentCount];
        
        for(int x = 0; x < componentCount; x++)
        {
            if(!mapPane.getComponent(x).getName().equals("RouteBox"))
            {
                L2ApUnit mapNode = (L2ApUnit)mapPane.getComponent(x);
                apUnit[0][x] = mapNode.getName();
                apUnit[1][x] = mapNode.getStatus()+"";
                apUnit[2][x] = mapNode.getCommunity();
                apUnit[3][x] = mapNode.getPrincipal();
                apUnit[4][x] = mapNode.getPassWD();
                apUnit[5][x] = mapNode.getPrivWD();
                apUnit[6][x] = String.valueOf(mapNode.getVersion());
                apUnit[7][x] = String.valueOf((mapNode.getLocation().getX()+50)/mcWidth);
                apUnit[8][x] = String.valueOf(mapNode.getLocation().getY()/mcHeight);
                apUnit[9][x] = mapNode.getLabelName();
                buffer.append(
                apUnit[0][x]+"$$"+
                apUnit[1][x]+"$$"+
                profileLog.scrambleKey(apUnit[2][x],true)+ "$$"+
                profileLog.scrambleKey(apUnit[3][x],true)+"$$"+
                profileLog.scrambleKey(apUnit[4][x],true)+"$$"+
                profileLog.scrambleKey(apUnit[5][x],true)+"$$"+
                apUnit[6][x]+"$$"+
                apUnit[7][x]+"$$"+
                apUnit[8][x]+"$$"+
                apUnit[9][x]+"\n");
            }
        }
        
        apUnit = null;
        return buffer;
    }
    
    /**
     * Adds or refreshes the node named in the message's "e" field. Messages without that field and
     * blocked names are ignored. An existing node is updated in place, a new one is created at the
     * scaled position, and in both cases its reported neighbours are added and linked before the
     * map is redrawn.
     */
    public void addNode(String message, double x, double y, String labelStatus, String lastUpdate)
    {
        // Reset for each message. Neighbours added below through the other overload also increment
        // it, so the Event Log total counts this node together with any neighbours first seen in
        // this call.
        newNodeCount = 0;
        double mapWidth = mapPane.getMapSize().getWidth()/200;
        double mapHeight = mapPane.getMapSize().getHeight()/100;
        
        // (0, 0) means no stored position, and the node is placed at pixel (50, 0) without
        // scaling. Any other pair is treated as map-relative: X 40 on a 1000-wide map becomes 200.
        if(x == 0 && y == 0)
        {
            x = 50;
            y = 0;
        }
        else
        {
            x *= mapWidth;
            y *= mapHeight;
        }
        
        int 
            indexBuffer = message.indexOf("&e=")+3,
            indexInt;
        
        // indexOf returned -1 here, and -1 + 3 = 2, which signals that the message has no "&e="
        // field.
        if(indexBuffer == 2)
            return;
        
        // The name runs up to the next "&", so the "e" field must not be the last one in the
        // message. Without a later "&", substring throws.
        indexInt = message.indexOf("&", indexBuffer);
        String nodeName = message.substring(indexBuffer, indexInt);
        
        try
        {
            // The name is decoded and lower-cased before the block-list check and the lookup. If
            // decoding throws, the raw undecoded text is used.
            nodeName = URLDecoder.decode(nodeName, "UTF-8").toLowerCase();
        }
        catch(UnsupportedEncodingException ex)
        {
            
        }
        
        if(blockedList.contains(nodeName))
            return;
        
        L2ApUnit newAP = mapPane.getComponent_L2(nodeName);
        if(newAP != null)
        {
            // Status 0 marks a node that has not reported yet, so its first message counts as a
            // new discovery.
            if(newAP.getStatus() == 0)
            {
                mainWindow.setStatusMsg(getName(), "New L2-Node Found: "+nodeName, 0);
                setStatus(nodeName+" found...");
                newNodeCount++;
            }
            
            newAP.updateData(message,labelStatus);
            newAP.setLastUpdate(lastUpdate);
            newAP.changeLabelStat(this.labelStatus);
            newAP.startTimeout();
            addNeighbours(nodeName, newAP.getNeighbours(), lastUpdate);
        }
        else
        {
            // A new node is built from the message and the scaled position, and its neighbours are
            // read from it right afterwards.
            lastNode = new L2ApUnit(message, x, y, labelStatus, this);
            lastNode.addMouseListener(new MapUnitMouseAdapter(this));
            mapPane.add(lastNode);
            
            mainWindow.setStatusMsg(getName(), "New L2-Node Found: "+nodeName, 0);
            setStatus(nodeName+" found...");
            
            lastNode.startTimeout();
            lastNode.setLastUpdate(lastUpdate);
            lastNode.setLabelName("Undefined");
            lastNode.changeLabelStat(this.labelStatus);
            
            newNodeCount++;
            addNeighbours(nodeName, lastNode.getNeighbours(), lastUpdate);
            mapPane.revalidate();
            mapPane.repaint();
        }
        
        // Redrawn once per message, after all links to this node's neighbours have been recorded.
        draw();
        
        if(newNodeCount > 0)
            mainWindow.setStatusMsg("Event Log", getName()+": "+newNodeCount+" nodes found!", 0);
    }
    
    /**
     * Adds a node known only by name or address, as used for neighbours and for rows from a saved
     * profile. An existing node at status 0 is moved to -1 and logged, and any existing node is
     * then reset with reset(false). A new node takes its position, status, credentials and display
     * name from the arguments.
     */
    public void addNode(String ip, Object version, Object userName, Object authenticationPassword, Object encryptionPassword, int snmpVersion, double x, double y, boolean boot, String lastUpdate, Object displayName)
    {
        // This overload checks the block list using the raw argument. The message overload checks
        // it using the decoded, lower-cased name.
        if(blockedList.contains(ip))
            return;
        
        L2ApUnit node_L2;
        
        if((node_L2 = mapPane.getComponent_L2(ip)) != null)
        {
            if(node_L2.getStatus() == 0)
            {
                mainWindow.setStatusMsg(getName(), "New L2-Node Found: "+ip, 0);
                setStatus(ip+" found...");
                node_L2.setStatus(-1);
                node_L2.setLastUpdate(lastUpdate);
                node_L2.changeLabelStat(labelStatus);
                newNodeCount++;
            }
            
            node_L2.reset(false);
        }
        else
        {
            double mcWidth = mapPane.getMapSize().getWidth()/200;
            double mcHeight = mapPane.getMapSize().getHeight()/100;
            
            // Same position rule as the message overload: (0, 0) gives pixel (50, 0). Anything
            // else is multiplied by a two-hundredth of the map width and a hundredth of its
            // height.
            if(x == 0 && y == 0)
            {
                x = 50;
                y = 0;
            }
            else
            {
                x *= mcWidth;
                y *= mcHeight;
            }
            
            lastNode = new L2ApUnit(ip, this);
            lastNode.addMouseListener(new MapUnitMouseAdapter(this)); // register mouse listeners
            mapPane.add(lastNode);
            
            lastNode.setMapPosition(x, y);
            // boot is true for neighbours, which start at status -1, and false for rows loaded by
            // addNodes, which start at status 0.
            lastNode.setStatus(boot?-1:0);
            lastNode.setLastUpdate(lastUpdate);
            // version carries the community text here. addNeighbours passes the default community
            // with snmpVersion 1, and setAPV2Community also passes 1.
            lastNode.setPasswords(snmpVersion,version.toString(),userName.toString(),authenticationPassword.toString(),encryptionPassword.toString());
            lastNode.setLabelName(displayName.toString());
            lastNode.changeLabelStat(labelStatus);
            
            mainWindow.setStatusMsg(getName(), "New L2-Node Found: "+ip, 0);
            setStatus(ip+" found...");
            newNodeCount++;
            mapPane.revalidate();
            mapPane.repaint();
        }
    }
    
    /**
     * For each neighbour entry, keeps the text before the first ".", adds that node unless it is
     * blocked, and records one link per unordered pair. With "a=b" already listed, owner b and
     * neighbour a match the reversed form, so nothing is added. Each entry must contain a "." or
     * substring throws.
     */
    public void addNeighbours(String ownerAp, Vector list, String lastUpdate)
    {
        int count;
        boolean added;
        String neighbour;
        
        for(int x = 0; x < list.size(); x++)
        {
            added = false;
            neighbour = list.get(x).toString();
            neighbour = neighbour.substring(0, neighbour.indexOf("."));
            
            if(!blockedList.contains(neighbour))
            {
                // Neighbours are created with the default community, fixed v3 user and password
                // strings, version 1, no position and boot true, so they start at status -1 with
                // the label "Undefined".
                addNode(neighbour, defaultCommunity, "snmpv3rouser", "snmpv3password", "snmpv3passphrase", 1, 0, 0, true, lastUpdate, "Undefined");
                
                for(count = 0; count < linkList.size(); count++)
                {
                    if(linkList.get(count).equals(ownerAp+"="+neighbour)
                        || linkList.get(count).equals(neighbour+"="+ownerAp))
                    {
                        added = true;
                        break;
                    }
                }
                
                if(!added)
                {
                    linkList.add(ownerAp+"="+neighbour);
                }
            }
        }
    }

    /**
     * Loads nodes from a table with one column per node. Row 0 only supplies the count, rows 1 to
     * 8 and row 10 feed addNode, and row 9 is not read. Every node is added with boot false and
     * "-" as its last update.
     */
    public void addNodes(Object[][] nodes)
    { 
        int length = nodes[0].length;
        
        for(int x = 0; x < length; x++)
            addNode(nodes[1][x].toString(), nodes[2][x], nodes[3][x], nodes[4][x],
                nodes[5][x], Integer.parseInt(nodes[6][x].toString()), Double.parseDouble(nodes[7][x].toString()),
                    Double.parseDouble(nodes[8][x].toString()), false, "-", nodes[10][x]);
    }
    
    /**
     * Set the positions of all the APs to their respective zoomed positions as though taking
     * the initial positions to the new zoomed level scale.
     * @param one the only factor of the zooming scale
     *
     */
    
    public void replot(double one)
    {
        L2ApUnit tempNode;
        int compCount = mapPane.getComponentCount();
        
        for(int x = 0; x < compCount; x++)
        {
            if(!mapPane.getComponent(x).getName().equals("RouteBox"))
            {
                tempNode = (L2ApUnit)mapPane.getComponent(x);
                // Each node's reported map position is multiplied by the factor, so X 100 with
                // factor 1.5 becomes 150.
                tempNode.setMapPosition(tempNode.getMapX()*one,
                    tempNode.getMapY()*one);
            }
        }
        // Links are redrawn after every node has moved, so the lines follow the new positions.
        draw();
    }
    
    /**
     * Looks a node up by name in the map pane. The setters further down call methods on the result
     * directly, so the node must be on the map.
     */
    public L2ApUnit getL2ApUnit(String name)
    {
        return mapPane.getComponent_L2(name);
    }
    
    public boolean getLocked()
    {
        return locked;
    }

    /**
     * Right button (meta down) opens the node popup, and a double click shows the node's details
     * in the main window. The route box is hidden for any mouse event handled here.
     */
    final void handleMouse(java.awt.event.MouseEvent e)
    {
        routeBox.setVisible(false);
        
        if(e.isMetaDown())
        {
            add(popupMenu);
            String target = ((L2ApUnit)e.getComponent()).getTargetHost();
            // A node without a target host gets neither the configurator nor web config. The
            // configurator also stays disabled for a node that has statistics.
            boolean hasSnmpTarget = !target.equals("");
            boolean hasStatTarget = ((L2ApUnit)e.getComponent()).hasStatistics();
            
            // A node at status 0 has not reported, so the first three popup items are disabled for
            // it.
            if(((L2ApUnit)e.getComponent()).getStatus() == 0)
            {
                popupMenu.getItem(0).setEnabled(false);
                popupMenu.getItem(1).setEnabled(false);
                popupMenu.getItem(2).setEnabled(false);
            }
            else
            {
                popupMenu.getItem(0).setEnabled(true);
                popupMenu.getItem(1).setEnabled(hasSnmpTarget&&!hasStatTarget);
                popupMenu.getItem(2).setEnabled(hasSnmpTarget);
            }
            
            // One popup serves all nodes, so the clicked node's name and target host are packed
            // into the popup's name as "name$target" for handleMenuAction to split.
            popupMenu.setName(e.getComponent().getName()+"$"+target);
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
            super.processMouseEvent(e);
        }
        else if(e.getClickCount() == 2)
        {
            L2ApUnit component_L2 = mapPane.getComponent_L2(e.getComponent().getName());
            // Double clicks on status 0 nodes are ignored. Status -1 nodes clear the details views
            // by passing null.
            if(component_L2.getStatus() == 0)
                return;
            
            if(component_L2.getStatus() == -1 || component_L2.getStatus() == 0)
            {
                mainWindow.loadL2Details(null);
                mainWindow.showL2Properties(null);
            }
            else
            {
                mainWindow.loadL2Details(component_L2.getValues());
                mainWindow.showL2Properties(component_L2.getNeighbours());
            }
        }
    }

    /**
     * Dispatches on the clicked item's label, which AWT returns as the action command when none
     * has been set.
     */
    final void handleMenuAction(java.awt.event.ActionEvent e)
    {
        String params = ((PopupMenu)e.getSource()).getName();
        Object message = null;
        String popupItem = e.getActionCommand();
        // Split at the first "$": "ap1$hostA" gives targetName "ap1" and target "hostA".
        String target = params.substring(params.indexOf("$")+1);
        String targetName = params.substring(0, params.indexOf("$"));
        
        if(popupItem.equals("AP Configurator"))
        {
            SnmpPrompt prompt = new SnmpPrompt(mainWindow.getthis(),target);
            prompt.setSize(new Dimension(350, 153));
            centerWindow(prompt);
            return;
        }
        else if(popupItem.equals("Web-Based Config"))
        {
            // if statistics port, map to port http://, else map to https://
            boolean ifstat = getL2ApUnit(targetName).hasStatistics();
            URL url = null;
            BrowserTool browserTool = null;
            
            try
            {
                browserTool = new BrowserTool();
                // Nodes with statistics open over http and the rest over https. A malformed URL
                // prints its trace, and the method stops.
                if(ifstat)
                    url = new URL("http://"+target);
                else
                    url = new URL("https://"+target);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                return;
            }
            try
            {
                browserTool.showURL(url);
            }
            catch(IOException ex)
            {
                ex.printStackTrace();
                // A browser failure is shown to the user in a dialog, not only printed.
                JOptionPane.showMessageDialog(this, ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            }
            return;
        }
        else if(popupItem.equals("Delete from Map"))
        {
            removeNode(targetName);
            return;
        }
        else if(popupItem.equals("Show Properties"))
        {
            L2ApUnit l2ApUnit = getL2ApUnit(targetName);
            // Same rule as a double click: status 0 or -1 clears the details views, and any other
            // status loads the node's values and neighbours.
            if(l2ApUnit.getStatus() == 0 || l2ApUnit.getStatus() == -1)
            {
                mainWindow.loadL2Details(null);
                mainWindow.showL2Properties(null);
            }
            else
            {
                mainWindow.loadL2Details(l2ApUnit.getValues());
                mainWindow.showL2Properties(l2ApUnit.getNeighbours());
            }
        }
        else if(popupItem.equals("Change v2c Community"))
        {
            // CommunityPrompt is used with mode 2 here, with 4 for the display name and 3 in
            // promptPort. The target is set before centerWindow makes the prompt visible.
            CommunityPrompt prompt = new CommunityPrompt(mainWindow.getthis(), "AP SNMP Community", 2, this);
            prompt.setCommunityTarget(targetName);
            centerWindow(prompt);
            return;
        }
        else if(popupItem.equals("Change v3 Passwords"))
        {
            PasswordsPrompt prompt = new PasswordsPrompt(mainWindow.getthis(), "AP SNMP Passwords", 1, this);
            prompt.setApAddress(targetName);
            centerWindow(prompt);
            return;
        }
        else if(popupItem.equals("Change Display Name"))
        {
            CommunityPrompt prompt = new CommunityPrompt(mainWindow.getthis(), "AP Display Name", 4, this);
            prompt.setDisplayNameTarget(targetName);
            centerWindow(prompt);
            return;
        }
    }
    
    /**
     * Returns "name@host" strings for nodes that are neither blocked nor at status 0. The route
     * box is skipped by name.
     */
    public Object[] getActiveNodeList()
    {
        int compCount = mapPane.getComponentCount();
        String compName;
        Vector data = new Vector();
        Object apNode = null;
        
        for(int x = 0; x < compCount; x++)
        {
            if(!(compName = mapPane.getComponent(x).getName()).equals("RouteBox"))
            {
                if(!blockedList.contains(compName)
                    && ((L2ApUnit)mapPane.getComponent(x)).getStatus() != 0)
                {
                    String host = ((L2ApUnit)mapPane.getComponent(x)).getTargetHost();
                    data.addElement(compName+"@"+host);
                }
            }
        }

        return data.toArray();
    }
    
    /**
     * Reloads the map pane's link details first, then reloads each node's icons and refreshes its
     * view.
     */
    public void refreshMapAndLink()
    {
        mapPane.loadLinkDetails();
        int compCount = mapPane.getComponentCount();
        L2ApUnit mapNode = null;

        for(int x = 0; x < compCount; x++)
        {
            if(!mapPane.getComponent(x).getName().equals("RouteBox"))
            {
                mapNode = (L2ApUnit)mapPane.getComponent(x);
                mapNode.loadIcons();
                mapNode.refreshView();
            }
        }
        mapPane.revalidate();
    }
    
    final void saveMap()
    {
        int input;
        String mapName;
        
        // Only the first save checks for an existing file. Cancelling the overwrite prompt returns
        // with firstSave still true, so the next save asks again. After one confirmed save, later
        // saves write without asking.
        if(firstSave)
        {
            mapName = getName();
            // substring(4) drops a four-character prefix such as the "[L2]" that saveMapAs puts in
            // front of the name.
            mapName = mapName.substring(4);
            
            String fileName = "./Map/"+mapName+".l2map";
            boolean nameExist = new File(fileName).exists();
            
            if(nameExist &&
                ((input = JOptionPane.showConfirmDialog(this,
                    "The map of \""+mapName+"\" is existing."+
                    "\nAre you sure you want to overwrite it?",
                    "Map Profile Exist",
                    JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.WARNING_MESSAGE))
                    != JOptionPane.OK_OPTION))
                return;
            
            firstSave = false;
        }
        mapName = getName();
        mapName = mapName.substring(mapName.indexOf("[L2]")+4);
        // The part of the frame name after "[L2]" names the profile. Status 2 reports success and
        // 1 reports failure, and setStatusMsg also copies either to the event log.
        if(ProfileLog.saveL2MapProfile(mapName, mapPane.getImagePath(), port, buildSaveData(), blockedList, "./Map/"+mapName))
            setStatusMsg("Map is saved.", 2);
        else
            setStatusMsg("Map is not saved!", 1);
    }
    
    /**
     * Lets the user pick a file under Map/, starting from the current map name. Returns true only
     * when the profile was written. Cancelling and failing both return false, and only a failure
     * also sets a status message.
     */
    final boolean saveMapAs()
    {
        String mapName = getName();
        mapName = mapName.substring(mapName.indexOf("[L2]")+4);
        
        MapFileChooser chooser = new MapFileChooser(this, "Map/");
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.addChoosableFileFilter(new FileExtFilter(3));
        chooser.setSelectedFile(new File(mapName));
        String fileName;
        String parentName;
        String absName;
        
        if(chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
        {
            fileName = chooser.getSelectedFile().getAbsoluteFile().getName();
            absName = chooser.getSelectedFile().getAbsolutePath();
            
            // A different file name renames the frame to "[L2]" plus the name without its last
            // extension, so "site.l2map" becomes "[L2]site", and later saveMap calls take that
            // name.
            if(!(fileName.compareTo(mapName) == 0))
            {
                int indexOf;
                parentName = fileName;
                
                if((indexOf = fileName.lastIndexOf(".")) == -1)
                    parentName = parentName;
                else
                    parentName = parentName.substring(0, indexOf);
                
                setName("[L2]"+parentName);
                setTitle(getName());
            }
            
            if(ProfileLog.saveL2MapProfile(fileName,
                mapPane.getImagePath(), port, buildSaveData(), blockedList, absName))
                return true;
            setStatusMsg("Map is not saved!", 1);
            return false;
        }
        else
            return false;
    }
    
    /**
     * After confirmation, stops the node's timeout, removes the node, drops every link whose text
     * contains the name anywhere, and then logs and redraws.
     */
    private void removeNode(String message)
    {
        int proceed;
        
        if((proceed = JOptionPane.showConfirmDialog(this,
            "Are you sure you want to remove this AP\n from the map?",
            "Remove?",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.WARNING_MESSAGE))
            == JOptionPane.YES_OPTION)
        {
            mapPane.getComponent_L2(message).stopTimeout();
            mapPane.remove(mapPane.getComponent_L2(message));
            
            for(int x = 0; x < linkList.size(); x++)
            {
                if(linkList.get(x).toString().indexOf(message) != -1)
                {
                    linkList.removeElementAt(x);
                    // Stepping back after a removal re-examines the element that slid into this
                    // slot. With [a=b, a=c, d=e] and name "a", the first two are removed and d=e
                    // stays.
                    x--;
                }
            }
            
            setStatus(message+" removed from map");
            mainWindow.setStatusMsg("Event Log", getName()+": 1 node removed", 1);
            mainWindow.setStatusMsg(getName(), message+" removed from map", 1);
            
            draw();
            revalidate();
        }
    }
    
    /**
     * Tear-down order: clear the status tab and log the removal, stop the server if one was
     * started, stop each node's polling and timeout, stop this map's refresh timer, then remove
     * components, stop the animation and let the main window drop the frame.
     */
    final void closeMap()
    {
        mainWindow.resetStatusTab(getName());
        mainWindow.setStatusMsg("Event Log", "L2-Map Removed: '"+getName()+"'", 2);
        
        if(server != null)
            server.interrupt();
        
        stopNodePolling();
        stopTimeout();
        removeAll();
        animator.stopAnimation();
        mainWindow.removeMe(this);
    }
    
    private void stopNodePolling()
    {
        int compCount = mapPane.getComponentCount();
        L2ApUnit mapNode;
        
        // Starts at 1 to skip the route box at index 0. Every other component is cast to L2ApUnit.
        for(int x = 1; x < compCount; x++)
        {
            mapNode = (L2ApUnit)mapPane.getComponent(x);
            mapNode.stopPollingTable();
            mapNode.stopTimeout();
            mapNode.removeAll();
        }
    }
    
    /**
     * Each call builds a new java.util.Timer. scheduleAtFixedRate runs L2MapRefreshTask after one
     * minute and then every five minutes.
     */
    public void startTimeout()
    {
        timeoutTimer = new Timer();
        timeoutDelay = 60000;
        timeoutPeriod = 300000;
        timeoutTimer.scheduleAtFixedRate(new L2MapRefreshTask(this), timeoutDelay, timeoutPeriod);
    }

    public void stopTimeout()
    {
        if(timeoutTimer == null)
            return;
        
        // cancel stops all future runs, and clearing the field makes later calls return early.
        timeoutTimer.cancel();
        timeoutTimer = null;
    }

    /**
     * Passes the current link list to the map pane and repaints. Callers use it after any change
     * to the links or to node positions.
     */
    public void draw()
    {
        mapPane.drawL2(linkList);
        mapPane.repaint();
    }
    
    public void setStatus(String message)
    {
        statusField.setText(message);
    }
    
    public String getMCName()
    {
        return this.getName();
    }
    
    /**
     * Adopts the given vector itself as the block list, so this container and the caller share it.
     * Any listed node already on the map is removed along with its links, using the same step-back
     * loop as removeNode.
     */
    public void setList(java.util.Vector list)
    {
        blockedList = list;
        String message = null;
        
        for(int x = 0; x < blockedList.size();x++)
        {
            message = blockedList.get(x).toString();
            L2ApUnit node_L2;
            
            if((node_L2 = mapPane.getComponent_L2(message)) != null)
            {
                node_L2.stopTimeout();
                mapPane.remove(node_L2);
                
                for(int y = 0; y < linkList.size(); y++)
                {
                    if(linkList.get(y).toString().indexOf(message) != -1)
                    {
                        linkList.removeElementAt(y);
                        y--;
                    }
                }
                
                mainWindow.setStatusMsg(getName(), message+" is blocked!", 1);
            }
        }
        
        draw();
        revalidate();
        
        // The Event Log line reports the size of the whole list, not only the nodes removed in
        // this call.
        if(blockedList.size() > 0)
            mainWindow.setStatusMsg("Event Log", getName()+": "+blockedList.size()+" nodes blocked!", 1);
    }
    
    /**
     * Replaces the link-list reference, so draw and the removal loops use the new vector from here
     * on.
     */
    public void setLinkList(java.util.Vector list)
    {
        this.linkList = list;
    }

    /**
     * Clears portOpen and restores the toolbar button, so startPort can run again.
     */
    public void setReturn()
    {
        portOpen = false;
        portButton.setIcon(onlineIcon);
        portButton.setToolTipText("Initiate Port");
    }
    
    /**
     * Clamps the size to the screen for the calculation only, centres the window and makes it
     * visible. A 400x250 window on a 1920x1080 screen is placed at (760, 415).
     */
    static void centerWindow(Window window)
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = window.getSize();
        
        if (frameSize.height > screenSize.height)
            frameSize.height = screenSize.height;
        
        if (frameSize.width > screenSize.width)
            frameSize.width = screenSize.width;
        
        window.setLocation((screenSize.width - frameSize.width)/2,
            (screenSize.height - frameSize.height)/2);
        window.validate();
        window.setVisible(true);
    }
    
    /**
     * Gives the dialog every node name, the current block list and a reference back to this
     * container before showing it.
     */
    final void showBlockList()
    {
        BlockList listBox = new BlockList(mainWindow.getthis(), "Block List", true);
        listBox.setSize(new Dimension(400, 250));
        Vector nodeList = new Vector();
        int mapCompCount = mapPane.getComponentCount();
        
        for(int x = 0; x < mapCompCount; x++)
            if(!mapPane.getComponent(x).getName().equals("RouteBox"))
                nodeList.add(mapPane.getComponent(x).getName());
        
        listBox.updateLists(nodeList, blockedList);
        listBox.l2MapContainer = this;
        centerWindow(listBox);
    }
    
    /**
     * Does nothing while the port is open. A fresh animator replaces the one stopped by the last
     * close, the controls switch to their close state, and the refresh timer starts.
     */
    final void startPort()
    {
        if(portOpen)
            return;
        
        portOpen = true;
        mainWindow.setStatusMsg(getName(), "Port opening...", 0);
        animator = new LoadingIconAnimator();
        animator.attachLabel(loadLabel);
        animator.start();
        portButton.setIcon(offlineIcon);
        portButton.setToolTipText("Close Port");
        initiatePortItem.setText("Close Port");
        startTimeout();
        // The server starts last, so the button reset of a failed bind is not overwritten here.
        server = new L2TPServer(this, port);
        server.start();
    }
    
    /**
     * Does nothing while the port is closed. Otherwise it reverses startPort: stops the refresh
     * timer, interrupts the server, stops the animation and restores the open-state labels.
     */
    public void StopAction()
    {
        if(!portOpen)
            return;
        
        portOpen = false;
        mainWindow.setStatusMsg(getName(), "Port closed!", 1);
        mainWindow.setStatusMsg("Event Log", getName()+": Port closed!", 1);
        stopTimeout();
        server.interrupt();
        animator.stopAnimation();
        portButton.setIcon(onlineIcon);
        portButton.setToolTipText("Initiate Port");
        initiatePortItem.setText("Initiate Port");
    }
    
    final void importBackground()
    {
        String filePath;
        JFileChooser chooser = new JFileChooser("img/");
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.addChoosableFileFilter(new FileExtFilter(0));
        chooser.setDialogTitle("Import Background Image");
        if(chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        {
            filePath = chooser.getSelectedFile().getAbsolutePath();   
            // The ratio is taken from the current map and image widths before the new path is set,
            // then reapplied to the new image, which also gets its transparency reset. If mapzoom
            // refuses, the pane is not resized.
            double zoom = mapPane.mapWidth/mapPane.imageWidth;
            mapPane.setImagePath(filePath);
            mapPane.resetTransparency();
            
            if(!mapPane.mapzoom(zoom, scrollPane.getSize()))
                return;

            mapPane.mapresize();
            this.repaint();
        }
    }
    
    final void toggleLock()
    {
        // The lock state is keyed on the button's tooltip text, so that text, the icon, the menu
        // label and locked must change together. Any other tooltip leaves everything unchanged.
        if(lockButton.getToolTipText().equals("Unlock AP"))
        {
            locked = false;
            lockItem.setText("Lock AP");
            lockButton.setIcon(lockIcon);
            lockButton.setToolTipText("Lock AP");
        }
        else if(lockButton.getToolTipText().equals("Lock AP"))
        {
            locked = true;
            lockItem.setText("Unlock AP");
            lockButton.setIcon(unlockIcon);
            lockButton.setToolTipText("Unlock AP");
        }
    }
    
    // The message is also copied to the event log unless event is -1
    public void setStatusMsg(String message, int event)
    {
        mainWindow.setStatusMsg(getName(), message, event);
        if(event != -1)
            mainWindow.setStatusMsg("Event Log", getName()+": "+message, event);
    }
    
    public Dimension getMapPreferredSize()
    {
        return mapPane.getPreferredSize();
    }

    
    public void setTransparency(float value)
    {
        // The value goes to the map pane, and the repaint shows the new background transparency at
        // once.
        mapPane.setTranparency(value);
        mapPane.repaint();
    }

    final void promptPort()
    {
        // The prompt opens filled with the current port. A new port takes effect only when
        // startPort next creates the server.
        CommunityPrompt prompt = new CommunityPrompt(mainWindow.getthis(), "Port Number", 3, this);
        prompt.secondaryField.setText(String.valueOf(port));
        centerWindow(prompt);
    }
    
    public void setPort(int port)
    {
        this.port = port;
    }
    
    /**
     * Drops every link that mentions the node, redraws, and logs the node as down unless it is
     * still at status 0. The node must be on the map, because its status is read straight from the
     * lookup result.
     */
    public void printDown(String message)
    {
        for(int y = 0; y < linkList.size(); y++)
        {
            if(linkList.get(y).toString().indexOf(message) != -1)
            {
                linkList.remove(y);
                y--;
            }
        }
        
        draw();
        L2ApUnit node_L2;
        
        if((node_L2 = mapPane.getComponent_L2(message)).getStatus() != 0)
        {
            mainWindow.setStatusMsg(getName(), message+" is down!", 1);
            mainWindow.setStatusMsg("Event Log", getName()+": 1 node down!", 1);
            setStatus(message+" is down");
        }
        
        return;
    }
    
    public void setAPV2Community(String message, String passWD)
    {
        // Version 1 with the community, and "-" in the three v3 fields. setAPV3Passwords below
        // uses version 3 with "-" as the community.
        getL2ApUnit(message).setPasswords(1,passWD,"-","-","-");
    }
    
    public void setDisplayName(String message, String displayName)
    {
        getL2ApUnit(message).setLabelName(displayName);
    }
    
    public void setAPV3Passwords(String message, String userName, String authenticationPassword, String encryptionPassword)
    {
        getL2ApUnit(message).setPasswords(3,"-",userName,authenticationPassword,encryptionPassword);
    }

    final void showPerformanceAnalysis()
    {
        Calendar calendar = new GregorianCalendar();
        // The pattern yyyyMMMdd yields a four-digit year, a short month name and a two-digit day.
        // The last filter choices stored by setPAFilter are passed to the dialog.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMMdd");
        
        PerformanceAnalysis pa = new PerformanceAnalysis
            (mainWindow.getthis(), this.getName(),
            String.valueOf(dateFormat.format(calendar.getTime())),
            paShowFirst, paShowSecond, paShowThird, paShowFourth, paNodeList, this);
        centerWindow(pa);
    }
    
    public void setPAFilter(boolean filter1, boolean filter2, boolean filter3, boolean filter4, Vector nodeList)
    {
        paShowFirst = filter1;
        paShowSecond = filter2;
        paShowThird = filter3;
        paShowFourth = filter4;
        // Keeps the caller's vector itself, not a copy.
        paNodeList = nodeList;
    }
    
    // Writes the statistics of every node on the map; index 0 is the route box
    static void writeStatistics(L2MapContainer container)
    {
        // Each node receives its own status together with the container's block list.
        int compCount = container.mapPane.getComponentCount();
        L2ApUnit mapNode;
        
        for(int x = 1; x < compCount; x++)
        {
            mapNode = (L2ApUnit)container.mapPane.getComponent(x);
            mapNode.writingStatistic(mapNode.getStatus(), container.blockedList);
        }
    }
}
