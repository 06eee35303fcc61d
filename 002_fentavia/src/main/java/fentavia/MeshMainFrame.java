/*
 * Builds and runs the main window of a network management tool: a Swing frame that lays out map
 * desktops, a MIB browser, a trap and alarm viewer, per-map status logs, a node details table,
 * signal strength charts and live-stat settings, and hands each control a listener object that
 * receives this frame. Open maps are internal frames inside whichever of two desktops currently
 * sits in desktopPanel, a tab-style cascade desktop or a grid tile desktop, and viewMode records
 * which one is shown. Each map also gets a titled log tab in statusTabs after the fixed Event Log
 * tab, so map order and status tab order are kept parallel. Client polling runs
 * clientInfoDownloader on a separate thread, and button icons double as the record of whether
 * polling is on. Startup creates working folders and default data files, and both exit paths
 * delete temporary link files before calling System.exit.
 */
package fentavia;

import com.adventnet.snmp.ui.MibTree;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Timer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * All window state lives in instance fields. Many members have no access modifier, so listener
 * classes in the same package that are given this frame can read and change them directly.
 */
public class MeshMainFrame extends JFrame implements InterfaceMain {

    /**
     * viewMode has to agree with which desktop is placed in desktopPanel; showCascadeView and
     * showTileView change the two together, and addMap, isTitleExist, updateCascadesName and
     * activatePreviousMap pick a desktop by reading it.
     */
    private int viewMode = 0,     //Status of View, 0-CascadeView, 1-TileView
                beepLevel = 2,    //0-5, 0:off 5:highest
                msgLevel = 2,     //0-5, 0:off 5:highest
                selectedMapIndex = -1; //-1:none
    /**
     * switchview flips primaryView before each load so new results go into the card set that is
     * not on screen, and setloadstatus later shows that set. reportingEnabled is set through
     * reportSuccess and gates the Reporter starts in setStatusMsg.
     */
    private boolean primaryView = true,     //to indicate the data is to Panel1/Panel2
                    reportingEnabled = true; //to activate the Reporter

    /**
     * Shown as the jMibPanel card of viewPortPanel, in place of the node detail split.
     */
    final MibPanel mibPanel = new MibPanel();
    /**
     * Receives the local traps raised in setStatusMsg and the beep and message levels taken from
     * the two sliders. It is also the jAlarmPanel card of viewPortPanel.
     */
    final AlarmPanel alarmPanel = new AlarmPanel();
    /**
     * The tree component sits in the MIB tab, and jbInit loads one MIB file into it at startup.
     * Its inner JTree is kept in mibTreeView so that a mouse listener can be attached to it.
     */
    MibTree mibTree = new MibTree();
    private JTree mibTreeView;

    /**
     * Stays null until startPolling runs for the first time. After that it is the thread running
     * clientInfoDownloader for continuous polling, and stopPolling and getNodeList interrupt it.
     */
    private Thread pollThread;
    /**
     * The same downloader object serves both continuous polling (startPolling) and single Refresh
     * passes (updateView). Each pass gets a new Thread wrapped around this one runnable.
     */
    DownloadClientInfo clientInfoDownloader = new DownloadClientInfo(this);
    private PopupMenu mapPopupMenu;

    /**
     * Added to statusTabs first, so it always holds index 0. Map log tabs therefore begin at index
     * 1, and updateCascadesName and activatePreviousMap convert between the two numberings by
     * adding or subtracting one.
     */
    private TextPaneContainer eventLogPane = new TextPaneContainer();
    /**
     * Tab order is fixed in jbInit as Map (0), MIB (1) and Alarm (2). Code throughout selects tabs
     * by these index numbers.
     */
    JTabbedPane mainTabs = new JTabbedPane();
    private JPanel contentPane;
    private JMenuBar menuBar = new JMenuBar();
    private JMenu fileMenu = new JMenu();
    private JMenuItem exitItem = new JMenuItem();
    private JMenu helpMenu = new JMenu();
    private JMenuItem aboutItem = new JMenuItem();
    private JToolBar mainToolBar = new JToolBar();
    private BorderLayout frameLayout = new BorderLayout();
    private JSplitPane mapAndLogSplit = new JSplitPane();
    private JSplitPane mainSplit = new JSplitPane();
    /**
     * Each tab holds a TextPaneContainer whose title matches the tab text. setStatusMsg,
     * resetStatusTab and activated find tabs by that stored title, not by the tab text.
     */
    JTabbedPane statusTabs = new JTabbedPane();
    private JPanel mapTabPanel = new JPanel();
    /**
     * Holds exactly one child at any time, either cascadeDesktop or tileDesktop. That is why
     * getComponent(0) is used as "the current map desktop" in getNodeList, getMapList, removeMe
     * and the polling methods.
     */
    JPanel desktopPanel = new JPanel();
    private JSplitPane detailSplit = new JSplitPane();
    private ProfileLog profileLog = new ProfileLog();
    private DetailsTable detailsTable = new DetailsTable(this);
    private JSplitPane lowerSplit = new JSplitPane();
    private JPanel nodeStatsPanel = new JPanel();
    private JPanel refreshControlsPanel = new JPanel();
    private JPanel nodeTitlePanel = new JPanel();
    private JButton nodeTitleCloseButton = new JButton();
    private BorderLayout nodeTitleLayout = new BorderLayout();
    private JLabel nodeTitleLabel = new JLabel();
    private JScrollPane nodeDetailsScroll = new JScrollPane();
    private JPanel nodeInfoPanel = new JPanel();
    private JPanel chartPanel = new JPanel();
    private GridBagLayout mapPanelLayout = new GridBagLayout();
    /**
     * Its icon doubles as the state of the node details download. neutralIcon means a download is
     * in progress, and downloadDetails refuses new requests while it is shown; successIcon and
     * failedIcon mark the finished states.
     */
    private JLabel tableIconLabel;
    /**
     * Rows and columns are recomputed by refreshTileLayout each time maps are added to the tile
     * desktop.
     */
    private GridLayout tileLayout;
    /**
     * Created in jbInit, not in the constructor, because its constructor needs this frame. Map
     * frames are added to it under their map names while viewMode is 1.
     */
    JPanel tileDesktop;
    private JButton trapSetButton;
    /**
     * Each map is a tab, titled with the map name, while viewMode is 0. Its container listener is
     * attached in jbInit.
     */
    JTabbedPane cascadeDesktop;
    private BorderLayout desktopLayout;
    /**
     * A CardLayout panel with three cards: jViewPort (the map, log and client info split),
     * jMibPanel and jAlarmPanel.
     */
    JPanel viewPortPanel;
    /**
     * These three icons are compared by identity against tableIconLabel.getIcon(), so the same
     * instances must be used whenever the label is set.
     */
    private ImageIcon successIcon;
    private ImageIcon failedIcon;
    private ImageIcon neutralIcon;
    private JButton newMapButton;
    private JButton tileButton;
    private JButton cascadeButton;
    private BorderLayout chartLayout;
    private JButton openMapButton;
    ImageIcon collapseIcon;
    ImageIcon expandIcon;
    private ImageIcon startIcon;
    private ImageIcon walkIcon;
    private ImageIcon disableStartIcon;
    private ImageIcon pauseIcon;
    private ImageIcon disablePauseIcon;
    private ImageIcon loadTableIcon;
    private ImageIcon refreshTableIcon;
    private ImageIcon deleteTableIcon;
    private ImageIcon addTableIcon;
    private ImageIcon snmpGetIcon;
    private ImageIcon snmpSetIcon;
    private ImageIcon alarmOnIcon;
    private ImageIcon alarmOffIcon;
    /**
     * While the Start Trap button is disabled, setStatusMsg turns some status messages into local
     * traps. The Stop button starts out disabled.
     */
    JButton stopTrapButton;
    JButton startTrapButton;
    /**
     * Both polling buttons are also used as state flags. A pause icon showing disablePauseIcon
     * means polling is off (stopPolling returns early), and a start icon showing disableStartIcon
     * means polling is on (selectPollingMap returns early).
     */
    private JButton pauseButton;
    private JButton startPollButton;
    private JPanel mibTabPanel;
    private CardLayout viewPortCardLayout;
    private BorderLayout mibTabLayout;
    private BorderLayout mibTitleLayout;
    private JPanel mibTitlePanel;
    private JLabel mibTitleLabel;
    private JButton mibCloseButton;
    private JMenuItem createMapItem;
    private JPanel mibHeaderPanel;
    private BorderLayout mibHeaderLayout;
    private JPanel mibButtonPanel;
    JButton unloadMibButton;
    JButton loadMibButton;
    private GridLayout mibButtonLayout;
    private JPanel alarmTabPanel;
    private BorderLayout alarmTabLayout;
    private BorderLayout alarmTitleLayout;
    private JPanel alarmTitlePanel;
    private JLabel alarmTitleLabel;
    private JButton alarmCloseButton;
    private JPanel alarmSettingsPanel;
    private JLabel severityLabel;
    /**
     * Six severity filters, filled in jbInit in the order Informative, Warning, Minor, Major,
     * Critical, Unknown. They are laid out on screen in a different order.
     */
    JCheckBox[] severityCheckBoxes;
    JPanel trapSettingsPanel;
    private JLabel snmpSettingsLabel;
    private JLabel trapAuthPasswordLabel;
    private JLabel trapUserNameLabel;
    private JLabel trapCommunityLabel;
    private JTextField userNameField;
    private JNewPasswordField communityField;
    private JNewPasswordField passphraseField;
    private JNewPasswordField authPasswordField;
    private JLabel trapPrivPasswordLabel;
    private JScrollPane alarmSettingsScroll;
    private JMenuItem openMapItem;
    private JMenu viewMenu;
    JRadioButtonMenuItem alarmViewItem;
    JRadioButtonMenuItem mibViewItem;
    private JRadioButtonMenuItem cascadeItem;
    private JRadioButtonMenuItem tileItem;
    JRadioButtonMenuItem mapViewItem;
    private ButtonGroup cascadeTileGroup;
    private ButtonGroup viewGroup;
    private JPanel clientInfoPanel;
    JLabel clientPropertiesLabel;
    /**
     * Each of these card panels holds two sets, named "...1" and "...2". setloadstatus shows the
     * set chosen by primaryView and empties the other one.
     */
    JPanel propertiesCards;
    JPanel strengthCards;
    private JPanel properties1Panel;
    private JPanel strength1Panel;
    private JPanel properties2Panel;
    private JPanel strength2Panel;
    private CardLayout strengthCardLayout;
    private CardLayout propertiesCardLayout;
    private JSplitPane nodeDetailSplit;
    private VerticalFlowLayout strengthLayout;
    private VerticalFlowLayout clientInfoLayout;
    private JScrollPane clientInfoScroll;
    JLabel clientSignalLabel;
    private JButton refreshButton;
    /**
     * Switches between the "refresh" card, which holds the poll buttons, and the "load" card,
     * which holds the progress bar. switchview and setloadstatus flip between them.
     */
    private JPanel loadingPanel;
    private CardLayout loadingCardLayout;
    private JProgressBar loadProgress;
    private JLabel offMuteLabel;
    private GridLayout refreshLayout;
    private JLabel targetMapLabel;
    private GridBagLayout nodeStatsLayout;
    private JLabel refreshMapLabel;
    private JPanel liveStatPanel;
    private GridBagLayout nodeInfoLayout;
    private JLabel alarmLevelLabel;
    private JLabel criticalLabel;
    /**
     * Both sliders run from 0 to 5 and start at 2, matching the starting values of msgLevel and
     * beepLevel. applyMsgLevel and applyBeepLevel copy their values into the fields and into
     * alarmPanel.
     */
    private JSlider msgLevelSlider;
    private JSlider beepLevelSlider;
    private JPanel alarmLevelPanel;
    private GridBagLayout alarmLevelLayout;
    private JLabel informativeLabel;
    private JLabel majorLabel;
    private JLabel minorLabel;
    private JLabel warningLabel;
    private GridBagLayout severityLayout;
    private JPanel alarmBeepPanel;
    JLabel alarmBeepLabel;
    JLabel warningMsgLabel;
    private GridBagLayout alarmBeepLayout;
    private JButton deleteRowButton;
    private JButton addRowButton;
    private JButton refreshTableButton;
    private JButton loadTableButton;
    JButton snmpSetButton;
    JButton snmpGetButton;
    private JPanel snmpHeaderPanel;
    private BorderLayout snmpHeaderLayout;
    JLabel snmpToggleLabel;
    private JPanel snmpBodyPanel;
    private BorderLayout snmpBodyLayout;
    private JPanel severityBodyPanel;
    JPanel severityCheckPanel;
    private JPanel severityHeaderPanel;
    private BorderLayout severityBodyLayout;
    JLabel severityToggleLabel;
    private BorderLayout severityHeaderLayout;
    private GridBagLayout severityCheckLayout;
    private JPanel liveStatContainer;
    private JPanel liveStatHeader;
    private BorderLayout liveStatContainerLayout;
    private BorderLayout liveStatHeaderLayout;
    JLabel liveStatToggleLabel;
    JPanel alarmSettingsBody;
    private BorderLayout alarmSettingsLayout;
    private JPanel addAgentPanel;
    private JLabel addAgentLabel;
    private JButton addNowButton;
    private GridBagLayout addAgentLayout;
    private JButton startLiveStatButton;
    private JLabel pollIntervalLabel;
    private JTextField pollIntervalField;
    private GridBagLayout liveStatSettingsLayout;
    JNewPasswordField liveStatCommunityField;
    JNewPasswordField liveStatPasswordField;
    JNewPasswordField liveStatPassphraseField;
    private JPanel liveStatFieldsPanel;
    private JLabel nodeIpLabel;
    private JLabel snmpVersionLabel;
    private JTextField nodeIpField;
    private JLabel secondsLabel;
    private JLabel liveStatTitleLabel;
    private GridBagLayout liveStatMainLayout;
    private JMenuItem legendItem;
    JLabel userNameLabel;
    JLabel passwordLabel;
    JLabel passphraseLabel;
    JLabel communityLabel;
    /**
     * Items are added in jbInit as "2c" at index 0 and "3" at index 1. startLiveStat passes the
     * selected index as the version, not the item text.
     */
    JComboBox snmpVersionCombo;
    JTextField liveStatUserNameField;
    private JMenuItem viewLogItem;
    private JMenu settingsMenu;
    private JMenuItem startTrapItem;
    private JMenuItem endTrapItem;
    private JMenuItem customizeMapItem;
    private JMenu advancedMenu;
    private JMenuItem discoveryToolItem;
    private JMenuItem runLiveStatItem;
    private JButton snmpWalkButton;
    private JMenuItem perfAnalysisItem;
    private JMenuItem addNotificationAgentItem;
    private JMenuItem addTrapAgentItem;
    private BorderLayout trapSettingsLayout;
    private JPanel v2cPanel;
    private JPanel v3Panel;
    private GridLayout v2cLayout;
    private GridLayout v3Layout;
    private JPanel trapSetPanel;

    /**
     * Creates most of the components and icons, then jbInit configures and arranges them. The
     * fields it assigns have to exist before jbInit runs, because jbInit reads them without null
     * checks.
     */
    public MeshMainFrame() {
        new BorderLayout();
        tableIconLabel = new JLabel();
        tileLayout = new GridLayout();
        trapSetButton = new JButton("Set");
        desktopLayout = new BorderLayout();
        viewPortPanel = new JPanel();
        // Each icon is read from a relative ./img/ path, which is resolved against the process
        // working directory. The tool therefore has to be started from its install folder for the
        // icons to appear.
        successIcon = new ImageIcon("./img/success.gif");
        failedIcon = new ImageIcon("./img/failed.gif");
        neutralIcon = new ImageIcon("./img/neutral.gif");
        newMapButton = new JButton(new ImageIcon("./img/new.gif"));
        tileButton = new JButton(new ImageIcon("./img/tile.gif"));
        cascadeButton = new JButton(new ImageIcon("./img/cascade.gif"));
        chartLayout = new BorderLayout();
        openMapButton = new JButton(new ImageIcon("./img/open.gif"));
        collapseIcon = new ImageIcon("./img/collapse.gif");
        expandIcon = new ImageIcon("./img/expand.gif");
        startIcon = new ImageIcon("./img/start.gif");
        walkIcon = new ImageIcon("./img/walk.gif");
        disableStartIcon = new ImageIcon("./img/disablestart.gif");
        pauseIcon = new ImageIcon("./img/pause.gif");
        disablePauseIcon = new ImageIcon("./img/disablepause.gif");
        loadTableIcon = new ImageIcon("./img/loadtable.gif");
        refreshTableIcon = new ImageIcon("./img/refreshtable.gif");
        deleteTableIcon = new ImageIcon("./img/deletetable.gif");
        addTableIcon = new ImageIcon("./img/addtable.gif");
        snmpGetIcon = new ImageIcon("./img/snmpget.gif");
        snmpSetIcon = new ImageIcon("./img/snmpset.gif");
        alarmOnIcon = new ImageIcon("./img/alarmon.gif");
        alarmOffIcon = new ImageIcon("./img/alarmoff.gif");
        stopTrapButton = new JButton(alarmOffIcon);
        startTrapButton = new JButton(alarmOnIcon);
        // The pause button begins with disablePauseIcon and the start button with startIcon, which
        // encodes "not polling" for stopPolling and selectPollingMap.
        pauseButton = new JButton(disablePauseIcon);
        startPollButton = new JButton(startIcon);
        mibTabPanel = new JPanel();
        viewPortCardLayout = new CardLayout();
        mibTabLayout = new BorderLayout();
        mibTitleLayout = new BorderLayout();
        mibTitlePanel = new JPanel();
        mibTitleLabel = new JLabel();
        mibCloseButton = new JButton();
        createMapItem = new JMenuItem();
        mibHeaderPanel = new JPanel();
        mibHeaderLayout = new BorderLayout();
        mibButtonPanel = new JPanel();
        unloadMibButton = new JButton();
        loadMibButton = new JButton();
        mibButtonLayout = new GridLayout();
        alarmTabPanel = new JPanel();
        alarmTabLayout = new BorderLayout();
        alarmTitleLayout = new BorderLayout();
        alarmTitlePanel = new JPanel();
        alarmTitleLabel = new JLabel();
        alarmCloseButton = new JButton();
        alarmSettingsPanel = new JPanel();
        severityLabel = new JLabel();
        // Only the array is created here. The six check boxes are built, styled and given item
        // listeners in jbInit.
        severityCheckBoxes = new JCheckBox[6];
        trapSettingsPanel = new JPanel();
        snmpSettingsLabel = new JLabel();
        trapAuthPasswordLabel = new JLabel();
        trapUserNameLabel = new JLabel();
        trapCommunityLabel = new JLabel();
        userNameField = new JTextField();
        communityField = new JNewPasswordField();
        passphraseField = new JNewPasswordField();
        authPasswordField = new JNewPasswordField();
        trapPrivPasswordLabel = new JLabel();
        alarmSettingsScroll = new JScrollPane();
        openMapItem = new JMenuItem();
        viewMenu = new JMenu();
        alarmViewItem = new JRadioButtonMenuItem();
        mibViewItem = new JRadioButtonMenuItem();
        cascadeItem = new JRadioButtonMenuItem();
        tileItem = new JRadioButtonMenuItem();
        mapViewItem = new JRadioButtonMenuItem();
        cascadeTileGroup = new ButtonGroup();
        viewGroup = new ButtonGroup();
        clientInfoPanel = new JPanel();
        clientPropertiesLabel = new JLabel();
        propertiesCards = new JPanel();
        strengthCards = new JPanel();
        properties1Panel = new JPanel();
        strength1Panel = new JPanel();
        properties2Panel = new JPanel();
        strength2Panel = new JPanel();
        strengthCardLayout = new CardLayout();
        propertiesCardLayout = new CardLayout();
        nodeDetailSplit = new JSplitPane();
        strengthLayout = new VerticalFlowLayout();
        clientInfoLayout = new VerticalFlowLayout();
        clientInfoScroll = new JScrollPane();
        clientSignalLabel = new JLabel();
        refreshButton = new JButton();
        loadingPanel = new JPanel();
        loadingCardLayout = new CardLayout();
        loadProgress = new JProgressBar();
        offMuteLabel = new JLabel();
        refreshLayout = new GridLayout();
        targetMapLabel = new JLabel();
        nodeStatsLayout = new GridBagLayout();
        refreshMapLabel = new JLabel();
        liveStatPanel = new JPanel();
        nodeInfoLayout = new GridBagLayout();
        alarmLevelLabel = new JLabel();
        criticalLabel = new JLabel();
        msgLevelSlider = new JSlider();
        beepLevelSlider = new JSlider();
        alarmLevelPanel = new JPanel();
        alarmLevelLayout = new GridBagLayout();
        informativeLabel = new JLabel();
        majorLabel = new JLabel();
        minorLabel = new JLabel();
        warningLabel = new JLabel();
        severityLayout = new GridBagLayout();
        alarmBeepPanel = new JPanel();
        alarmBeepLabel = new JLabel();
        warningMsgLabel = new JLabel();
        alarmBeepLayout = new GridBagLayout();
        deleteRowButton = new JButton(deleteTableIcon);
        addRowButton = new JButton(addTableIcon);
        refreshTableButton = new JButton(refreshTableIcon);
        loadTableButton = new JButton(loadTableIcon);
        snmpSetButton = new JButton(snmpSetIcon);
        snmpGetButton = new JButton(snmpGetIcon);
        snmpHeaderPanel = new JPanel();
        snmpHeaderLayout = new BorderLayout();
        snmpToggleLabel = new JLabel();
        snmpBodyPanel = new JPanel();
        snmpBodyLayout = new BorderLayout();
        severityBodyPanel = new JPanel();
        severityCheckPanel = new JPanel();
        severityHeaderPanel = new JPanel();
        severityBodyLayout = new BorderLayout();
        severityToggleLabel = new JLabel();
        severityHeaderLayout = new BorderLayout();
        severityCheckLayout = new GridBagLayout();
        liveStatContainer = new JPanel();
        liveStatHeader = new JPanel();
        liveStatContainerLayout = new BorderLayout();
        liveStatHeaderLayout = new BorderLayout();
        liveStatToggleLabel = new JLabel();
        alarmSettingsBody = new JPanel();
        alarmSettingsLayout = new BorderLayout();
        addAgentPanel = new JPanel();
        addAgentLabel = new JLabel();
        addNowButton = new JButton();
        addAgentLayout = new GridBagLayout();
        startLiveStatButton = new JButton();
        pollIntervalLabel = new JLabel();
        pollIntervalField = new JTextField();
        liveStatSettingsLayout = new GridBagLayout();
        liveStatCommunityField = new JNewPasswordField();
        liveStatPasswordField = new JNewPasswordField();
        liveStatPassphraseField = new JNewPasswordField();
        liveStatFieldsPanel = new JPanel();
        nodeIpLabel = new JLabel();
        snmpVersionLabel = new JLabel();
        nodeIpField = new JTextField();
        secondsLabel = new JLabel();
        liveStatTitleLabel = new JLabel();
        liveStatMainLayout = new GridBagLayout();
        legendItem = new JMenuItem();
        userNameLabel = new JLabel();
        passwordLabel = new JLabel();
        passphraseLabel = new JLabel();
        communityLabel = new JLabel();
        snmpVersionCombo = new JComboBox<>();
        liveStatUserNameField = new JTextField();
        viewLogItem = new JMenuItem();
        settingsMenu = new JMenu();
        startTrapItem = new JMenuItem();
        endTrapItem = new JMenuItem();
        customizeMapItem = new JMenuItem();
        advancedMenu = new JMenu();
        discoveryToolItem = new JMenuItem();
        runLiveStatItem = new JMenuItem();
        snmpWalkButton = new JButton(walkIcon);
        perfAnalysisItem = new JMenuItem();
        addNotificationAgentItem = new JMenuItem();
        addTrapAgentItem = new JMenuItem();
        trapSettingsLayout = new BorderLayout();
        v2cPanel = new JPanel();
        v3Panel = new JPanel();
        v2cLayout = new GridLayout();
        v3Layout = new GridLayout();
        trapSetPanel = new JPanel();
        // Window events are delivered to processWindowEvent below even when no listener is
        // registered for them; that override holds the shut-down confirmation.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // If jbInit throws, the stack trace is printed and construction finishes anyway, leaving
        // the layout only partly built.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Initialize component
    private void jbInit() {
        // These desktops take the frame in their constructors, so they are created here after the
        // field initialisers have run, and not alongside them.
        tileDesktop = new ImageBackgroundPanel(this);
        cascadeDesktop = new ImageBackgroundTabbedPane(this);

        tileDesktop.setBackground(Color.white);
        cascadeDesktop.setBackground(Color.white);
        desktopPanel.setBackground(Color.white);
        mibViewItem.setText("Mib View");
        mibViewItem.addActionListener(new MainFrameActionListener(this));
        // Cascade starts selected because viewMode starts at 0, and Map View starts selected
        // because mainTabs starts on its Map tab.
        cascadeItem.setSelected(true);
        cascadeItem.addActionListener(new ResetViewListener(this));
        mapViewItem.setSelected(true);
        mapViewItem.addActionListener(new SelectTab0Listener(this));
        tileItem.addActionListener(new MeshMainFrameActionListener(this));
        alarmViewItem.addActionListener(new SelectTab2Listener(this));
        openMapItem.addActionListener(new MeshMainFrameOpenMapListener(this));
        newMapButton.setToolTipText("Create Map");
        newMapButton.setBorderPainted(false);
        newMapButton.setMargin(new Insets(0, 0, 0, 0));
        openMapButton.setToolTipText("Open Map");
        openMapButton.setBorderPainted(false);
        openMapButton.setMargin(new Insets(0, 0, 0, 0));
        tileButton.setToolTipText("View Tile");
        tileButton.setBorderPainted(false);
        tileButton.setMargin(new Insets(0, 0, 0, 0));
        tileButton.setText("");
        cascadeButton.setToolTipText("View Cascade");
        cascadeButton.setBorderPainted(false);
        cascadeButton.setMargin(new Insets(0, 0, 0, 0));
        lowerSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
        detailSplit.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        detailSplit.setMinimumSize(new Dimension(50, 89));
        eventLogPane.setMinimumSize(new Dimension(249, 49));
        eventLogPane.setPreferredSize(new Dimension(249, 48));
        clientInfoPanel.setLayout(clientInfoLayout);
        clientInfoPanel.setMinimumSize(new Dimension(10, 10));
        clientPropertiesLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        clientPropertiesLabel.setBorder(BorderFactory.createRaisedBevelBorder());
        clientPropertiesLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        clientPropertiesLabel.setHorizontalTextPosition(SwingConstants.LEADING);
        clientPropertiesLabel.setIcon(expandIcon);
        clientPropertiesLabel.setText("Client Properties");
        clientPropertiesLabel.addMouseListener(new MeshMainFrameWindowToggleMouseListener(this));
        strengthLayout.setVgap(3);

        clientInfoLayout.setHgap(0);
        clientInfoLayout.setVgap(3);
        clientInfoLayout.setVerticalFill(false);
        clientSignalLabel.setText("Client Signal Strength");
        clientSignalLabel.addMouseListener(new MeshMainFrameWindowToggleListener(this));
        clientSignalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        clientSignalLabel.setHorizontalTextPosition(SwingConstants.LEADING);
        clientSignalLabel.setIcon(expandIcon);
        clientSignalLabel.setBorder(BorderFactory.createRaisedBevelBorder());
        clientSignalLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        // One VerticalFlowLayout instance is shared by all four strength and properties panels, so
        // a change to its gaps affects all of them.
        strength1Panel.setLayout(strengthLayout);
        properties1Panel.setLayout(strengthLayout);
        properties2Panel.setLayout(strengthLayout);
        strength2Panel.setLayout(strengthLayout);
        strengthCards.setLayout(strengthCardLayout);
        propertiesCards.setLayout(propertiesCardLayout);
        // With horizontal scrolling off and the vertical bar always shown, the client info column
        // keeps a fixed width as cards fill up.
        clientInfoScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        clientInfoScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        nodeStatsPanel.setLayout(nodeStatsLayout);
        refreshButton.setFont(new Font("Dialog", Font.BOLD, 12));
        refreshButton.setText("Refresh");
        refreshButton.addActionListener(new MeshMainFrameUpdateListener(this));
        loadingPanel.setLayout(loadingCardLayout);
        pauseButton.addActionListener(new MeshMainFrameRefreshListener(this));
        // This uses a mouse listener rather than an action listener, so a MouseEvent with
        // coordinates is available. selectPollingMap needs one to place its map popup.
        startPollButton.addMouseListener(new MeshMainFrameMouseListener(this));
        refreshControlsPanel.setLayout(refreshLayout);
        targetMapLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        targetMapLabel.setBorder(null);
        targetMapLabel.setText("Target Map: ");
        refreshMapLabel.setFont(new Font("Dialog", Font.ITALIC, 12));
        refreshMapLabel.setForeground(Color.blue);
        refreshMapLabel.setBorder(BorderFactory.createEtchedBorder());
        refreshMapLabel.setText(" -");

        statusTabs.addChangeListener(new MeshMainFrameStatusTabListener(this));
        alarmLevelLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        alarmLevelLabel.setText("Alarm Level");
        criticalLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        criticalLabel.setForeground(Color.red);
        criticalLabel.setText("Critical");
        beepLevelSlider.setOrientation(JSlider.VERTICAL);
        // A maximum of 5 with JSlider's default minimum of 0 gives the 0 to 5 range that the
        // beepLevel field documents; msgLevelSlider gets the same range below.
        beepLevelSlider.setMaximum(5);
        beepLevelSlider.setMinimumSize(new Dimension(24, 36));
        beepLevelSlider.setPreferredSize(new Dimension(24, 50));
        beepLevelSlider.addChangeListener(new MeshMainFrameStateListener(this));
        beepLevelSlider.addMouseListener(new MeshMainFrameAlarmBeepHoverListener(this));
        alarmLevelPanel.setLayout(alarmLevelLayout);
        msgLevelSlider.setOrientation(JSlider.VERTICAL);
        msgLevelSlider.setMaximum(5);
        msgLevelSlider.setPreferredSize(new Dimension(24, 50));
        msgLevelSlider.addChangeListener(new MeshMainFrameChangeListener(this));
        msgLevelSlider.addMouseListener(new MeshMainFrameHoverColorListener(this));
        informativeLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        informativeLabel.setForeground(Color.cyan);
        informativeLabel.setText("Informative");
        majorLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        majorLabel.setForeground(Color.orange);
        majorLabel.setText("Major");
        minorLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        minorLabel.setForeground(Color.yellow);
        minorLabel.setText("Minor");
        warningLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        warningLabel.setForeground(Color.green);
        warningLabel.setText("Warning");

        alarmLevelPanel.setMaximumSize(new Dimension(230, Integer.MAX_VALUE));
        offMuteLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        offMuteLabel.setText("Off / Mute");
        alarmBeepPanel.setLayout(alarmBeepLayout);
        alarmBeepLabel.setText("Alarm Beep");
        warningMsgLabel.setText("Warning Msg");
        startTrapButton.addActionListener(new StartButtonListener(this));
        stopTrapButton.addActionListener(new MeshMainFrameStopListener(this));
        snmpGetButton.addActionListener(new MeshMainFrameTabListener(this));
        snmpSetButton.addActionListener(new MainFrameLoadListener(this));
        loadTableButton.addActionListener(new MibDiscoverListener(this));
        refreshTableButton.addActionListener(new MeshMainFrameFetchListener(this));
        addRowButton.addActionListener(new MibLoadListener(this));
        deleteRowButton.addActionListener(new TabSwitchListener(this));
        snmpWalkButton.setToolTipText("SnmpWalk");
        snmpWalkButton.addActionListener(new SnmpWalkActionListener(this));
        snmpWalkButton.setBorderPainted(false);
        snmpWalkButton.setMargin(new Insets(0, 0, 0, 0));

        // These SNMP toolbar buttons start out disabled. setLiveStatButtonsEnabled turns four of
        // them on and off together; the Get and Set buttons are left to other code.
        snmpGetButton.setEnabled(false);
        snmpGetButton.setToolTipText("SnmpGet");
        snmpGetButton.setBorderPainted(false);
        snmpGetButton.setMargin(new Insets(0, 0, 0, 0));
        snmpGetButton.setText("");
        snmpSetButton.setEnabled(false);
        snmpSetButton.setToolTipText("SnmpSet");
        snmpSetButton.setBorderPainted(false);
        snmpSetButton.setMargin(new Insets(0, 0, 0, 0));

        loadTableButton.setEnabled(false);
        loadTableButton.setToolTipText("Load Table");
        loadTableButton.setBorderPainted(false);
        loadTableButton.setMargin(new Insets(0, 0, 0, 0));
        refreshTableButton.setEnabled(false);
        refreshTableButton.setToolTipText("Refresh Table");
        refreshTableButton.setBorderPainted(false);
        refreshTableButton.setMargin(new Insets(0, 0, 0, 0));
        addRowButton.setEnabled(false);
        addRowButton.setToolTipText("Add Table Row");
        addRowButton.setBorderPainted(false);
        addRowButton.setMargin(new Insets(0, 0, 0, 0));
        addRowButton.setText("");
        deleteRowButton.setEnabled(false);
        deleteRowButton.setToolTipText("Delete Table Row");
        deleteRowButton.setBorderPainted(false);
        deleteRowButton.setMargin(new Insets(0, 0, 0, 0));
        deleteRowButton.setText("");

        snmpHeaderPanel.setLayout(snmpHeaderLayout);
        snmpToggleLabel.setToolTipText("");
        snmpToggleLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        snmpToggleLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
        snmpToggleLabel.setIcon(expandIcon);
        snmpToggleLabel.addMouseListener(new MeshFrameToggleListener(this));

        snmpBodyPanel.setLayout(snmpBodyLayout);
        snmpBodyPanel.setBorder(BorderFactory.createEtchedBorder());
        snmpBodyPanel.setMinimumSize(new Dimension(156, 164));
        severityBodyPanel.setLayout(severityBodyLayout);
        severityToggleLabel.setIcon(expandIcon);
        severityToggleLabel.addMouseListener(new FrameToggleMouseAdapter(this));
        severityHeaderPanel.setLayout(severityHeaderLayout);
        severityBodyPanel.setBorder(BorderFactory.createEtchedBorder());
        severityBodyPanel.setDebugGraphicsOptions(0);
        severityCheckPanel.setLayout(severityCheckLayout);
        liveStatContainer.setLayout(liveStatContainerLayout);
        liveStatHeader.setLayout(liveStatHeaderLayout);
        liveStatToggleLabel.setIcon(expandIcon);
        liveStatToggleLabel.addMouseListener(new MeshMainFramePanelToggleListener(this));
        liveStatContainer.setBorder(BorderFactory.createEtchedBorder());
        alarmSettingsBody.setLayout(alarmSettingsLayout);
        addAgentLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        addAgentLabel.setText("Add Trap Agents");
        addNowButton.setFont(new Font("Dialog", Font.BOLD, 12));
        addNowButton.setText("Add Now");
        addNowButton.addActionListener(new TrapAgentDialogOpenListener(this));
        addAgentPanel.setLayout(addAgentLayout);
        addAgentPanel.setBorder(BorderFactory.createEtchedBorder());
        addAgentPanel.setMinimumSize(new Dimension(166, 62));
        addAgentPanel.setPreferredSize(new Dimension(166, 62));

        startLiveStatButton.setText("Start Live Stat");
        startLiveStatButton.addActionListener(new MainFrameCommandListener(this));

        pollIntervalLabel.setText("Poll Interval");

        pollIntervalLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        pollIntervalField.setBorder(BorderFactory.createEtchedBorder());
        // The default poll interval of 20 lies inside the 5 to 60 range that startLiveStat checks
        // before starting a run.
        pollIntervalField.setText("20");
        liveStatCommunityField.setBorder(BorderFactory.createEtchedBorder());
        // The community fields start with the read-only community text from VersionClass. The v3
        // trap fields further down get fixed starting text of their own.
        liveStatCommunityField.setText(VersionClass.DEFAULT_RO_COMMUNITY);
        liveStatFieldsPanel.setLayout(liveStatSettingsLayout);
        nodeIpLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        nodeIpLabel.setText("Node IP");
        snmpVersionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        snmpVersionLabel.setText("SNMP v");
        nodeIpField.setBorder(BorderFactory.createEtchedBorder());
        nodeIpField.setText("");
        secondsLabel.setRequestFocusEnabled(true);
        secondsLabel.setText("seconds");
        liveStatTitleLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        liveStatTitleLabel.setText("Live Stat Settings");
        liveStatPanel.setLayout(liveStatMainLayout);
        liveStatPanel.setMinimumSize(new Dimension(48, 121));
        liveStatPanel.setPreferredSize(new Dimension(54, 121));

        startTrapButton.setBorderPainted(false);
        startTrapButton.setMargin(new Insets(0, 0, 0, 0));
        stopTrapButton.setBorderPainted(false);
        stopTrapButton.setMargin(new Insets(0, 0, 0, 0));
        propertiesCards.setBorder(BorderFactory.createEtchedBorder());
        strengthCards.setBorder(BorderFactory.createEtchedBorder());
        legendItem.setText("Legend");
        legendItem.addActionListener(new OpenMapLegendListener(this));
        nodeDetailSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
        nodeTitleLabel.addMouseListener(new SnmpPromptClickListener(this));

        userNameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        userNameLabel.setText("Username");
        passwordLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        passwordLabel.setText("Password");
        passphraseLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        passphraseLabel.setText("Passphrase");
        communityLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        communityLabel.setText("Community");
        snmpVersionCombo.setBorder(BorderFactory.createEtchedBorder());
        // Changes to the SNMP version selection are reported through this item listener. Items are
        // added only later in jbInit, so any events fired by those additions also reach it.
        snmpVersionCombo.addItemListener(new ViewModeChangeListener(this));
        liveStatUserNameField.setBorder(BorderFactory.createEtchedBorder());
        liveStatUserNameField.setText("");
        liveStatPasswordField.setBorder(BorderFactory.createEtchedBorder());
        liveStatPassphraseField.setBorder(BorderFactory.createEtchedBorder());
        viewLogItem.setText("View Log Files");
        viewLogItem.addActionListener(new OpenViewLogListener(this));
        settingsMenu.setText("Settings");
        startTrapItem.setText("Start Trap");
        startTrapItem.addActionListener(new StartTrapItemListener(this));
        endTrapItem.setText("End Trap");
        endTrapItem.addActionListener(new MainFrameStopListener(this));
        customizeMapItem.setText("Customize Map");
        customizeMapItem.addActionListener(new MapCustomizationOpenListener(this));
        advancedMenu.setText("Advanced");
        discoveryToolItem.setText("Discovery Tool");
        discoveryToolItem.addActionListener(new AdvFeatureLaunchListener(this));
        runLiveStatItem.setText("Run Live Stat");
        runLiveStatItem.addActionListener(new MeshMainFrameCommandListener(this));
        perfAnalysisItem.setText("Performance Analysis");
        perfAnalysisItem.addActionListener(new PerformanceAnalysisOpenListener(this));
        addNotificationAgentItem.setText("Add Notification Agent");
        addNotificationAgentItem.addActionListener(new OpenNmsAgentDialogListener(this));
        addTrapAgentItem.setText("Add Trap Agent");
        addTrapAgentItem.addActionListener(new TrapAgentDialogOpener(this));
        trapSettingsPanel.setLayout(trapSettingsLayout);
        v2cPanel.setLayout(v2cLayout);
        v3Panel.setLayout(v3Layout);
        v2cLayout.setColumns(2);
        v3Layout.setColumns(2);
        v3Layout.setRows(4);

        // Grouping makes Cascade and Tile mutually exclusive, and the three view items likewise.
        // showCascadeView and showTileView select the matching item themselves so the menu follows
        // toolbar clicks.
        cascadeTileGroup.add(cascadeItem);
        cascadeTileGroup.add(tileItem);
        viewGroup.add(mapViewItem);
        viewGroup.add(mibViewItem);
        viewGroup.add(alarmViewItem);

        // The working folders and default data files are prepared before the rest of the window is
        // built.
        initDirectory();
        // The inner tree is fetched once here so the mouse listener further down can be attached
        // to it.
        mibTreeView = mibTree.getTree();

        tileDesktop.setBackground(Color.white);
        contentPane = (JPanel) getContentPane();
        contentPane.setLayout(frameLayout);
        // 1020 by 614 is the starting window size; the split divider positions set at the end of
        // jbInit are pixel offsets inside it.
        setSize(new Dimension(1020, 614));
        setTitle(VersionClass.NMS_NAME);
        addWindowListener(new MainFrameWindowCloseListener(this));
        setIconImage(new ImageIcon(VersionClass.IMAGE_PATH1).getImage());
        fileMenu.setText("File");
        exitItem.setText("Exit");
        exitItem.addActionListener(new ExitMenuListener(this));
        helpMenu.setText("Help");
        aboutItem.setText("About");
        aboutItem.addActionListener(new HelpAboutListener(this));
        mainSplit.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        mapAndLogSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
        mapAndLogSplit.setToolTipText("");
        mapAndLogSplit.setDividerSize(5);
        // A resize weight of 0.8 gives the map desktop 80% of any extra height and the status tabs
        // 20%. detailSplit's weight of 1.0 gives all extra width to the map side and none to the
        // client info column.
        mapAndLogSplit.setResizeWeight(0.8);
        detailSplit.setResizeWeight(1.0);
        tableIconLabel.setIcon(failedIcon);
        desktopPanel.setLayout(desktopLayout);
        mapTabPanel.setLayout(mapPanelLayout);
        openMapButton.addActionListener(new MeshMainFrameOpenMapListener(this));
        mainTabs.setTabPlacement(JTabbedPane.BOTTOM);
        mainTabs.setFont(new Font("Dialog", Font.BOLD, 11));
        viewPortPanel.setLayout(viewPortCardLayout);
        mibTabPanel.addComponentListener(new MeshMainFrameMibListener(this));
        mapTabPanel.addComponentListener(new MeshMainFrameViewPortListener(this));
        mibTabPanel.setLayout(mibTabLayout);
        mibTitlePanel.setBorder(BorderFactory.createRaisedBevelBorder());
        mibTitlePanel.setLayout(mibTitleLayout);
        mibTitleLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        mibTitleLabel.setText("MIB Reader");
        mibCloseButton.setFont(new Font("Dialog", Font.BOLD, 11));
        mibCloseButton.setBorder(null);
        mibCloseButton.setBorderPainted(false);
        mibCloseButton.setContentAreaFilled(false);
        mibCloseButton.setMargin(new Insets(2, 4, 2, 8));
        mibCloseButton.setText("X");
        mibTreeView.addMouseListener(new MibTreeSelectionListener(this));
        viewPortPanel.setMinimumSize(new Dimension(432, 279));
        viewPortPanel.setPreferredSize(new Dimension(432, 266));
        mibPanel.setMinimumSize(new Dimension(432, 279));
        mibPanel.setPreferredSize(new Dimension(432, 266));
        createMapItem.setText("Create Map");
        // Ctrl+N and Ctrl+O trigger Create Map and Open Map. The toolbar New and Open buttons get
        // the same listener classes further down.
        createMapItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK, false));
        openMapItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK, false));
        createMapItem.addActionListener(new MeshMainFrameMenuListener(this));
        mibHeaderPanel.setLayout(mibHeaderLayout);
        unloadMibButton.setFont(new Font("Dialog", Font.BOLD, 10));
        unloadMibButton.setBorder(BorderFactory.createEtchedBorder());
        unloadMibButton.setContentAreaFilled(false);
        unloadMibButton.setText("Unload");
        unloadMibButton.addActionListener(new UnloadMibListener(this));
        unloadMibButton.addMouseListener(new HoverColorListener(this));
        loadMibButton.setFont(new Font("Dialog", Font.BOLD, 10));
        loadMibButton.setBorder(BorderFactory.createEtchedBorder());
        loadMibButton.setContentAreaFilled(false);
        loadMibButton.setText("Load");
        loadMibButton.addActionListener(new MibFileLoadListener(this));
        loadMibButton.addMouseListener(new MeshMainFrameHoverListener(this));
        mibButtonPanel.setLayout(mibButtonLayout);
        mibButtonPanel.setMinimumSize(new Dimension(91, 15));
        mibButtonPanel.setPreferredSize(new Dimension(91, 15));
        alarmTabPanel.setLayout(alarmTabLayout);
        alarmTabPanel.addComponentListener(new AlarmPanelShownListener(this));
        alarmTitlePanel.setBorder(BorderFactory.createRaisedBevelBorder());
        alarmTitlePanel.setLayout(alarmTitleLayout);
        alarmTitleLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        alarmTitleLabel.setText("Trap Viewer");
        alarmCloseButton.setFont(new Font("Dialog", Font.BOLD, 11));
        alarmCloseButton.setBorder(null);
        alarmCloseButton.setBorderPainted(false);
        alarmCloseButton.setContentAreaFilled(false);
        alarmCloseButton.setMargin(new Insets(2, 4, 2, 8));
        alarmCloseButton.setText("X");
        lowerSplit.add(nodeInfoPanel, "top");
        alarmSettingsPanel.setLayout(severityLayout);
        // All six filters start checked, so every severity is shown at first. Boxes 2 to 5 (Minor
        // to Unknown) are bold and the first two are plain.
        for (int i = 0; i < severityCheckBoxes.length; i++) {
            severityCheckBoxes[i] = new JCheckBox();
            severityCheckBoxes[i].setPreferredSize(new Dimension(99, 15));
            severityCheckBoxes[i].setSelected(true);
            severityCheckBoxes[i].setFont(new Font("Dialog", i > 1 ? Font.BOLD : Font.PLAIN, 11));
            severityCheckBoxes[i].addItemListener(new MeshMainFrameFilterListener(this));
        }
        // Index-to-severity order here is Informative 0 up to Critical 4, with Unknown 5. Code
        // that reads these boxes by index relies on this order.
        severityCheckBoxes[0].setText("Informative");
        severityCheckBoxes[0].setForeground(Color.cyan);
        severityCheckBoxes[1].setText("Warning");
        severityCheckBoxes[1].setForeground(Color.green);
        severityCheckBoxes[2].setText("Minor");
        severityCheckBoxes[2].setForeground(Color.yellow);
        severityCheckBoxes[3].setText("Major");
        severityCheckBoxes[3].setForeground(Color.orange);
        severityCheckBoxes[4].setText("Critical");
        severityCheckBoxes[4].setForeground(Color.red);
        severityCheckBoxes[5].setText("Unknown");
        severityCheckBoxes[5].setForeground(Color.lightGray);
        severityLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        severityLabel.setText("View (Severity)");
        snmpSettingsLabel.setFont(new Font("Dialog", Font.BOLD, 12));
        snmpSettingsLabel.setText("SNMP Settings");
        trapAuthPasswordLabel.setText("Auth Password");
        trapUserNameLabel.setText("User Name");
        trapCommunityLabel.setText("Community");
        trapPrivPasswordLabel.setText("Priv Password");
        communityField.setBorder(BorderFactory.createLoweredBevelBorder());
        communityField.setPreferredSize(new Dimension(4, 15));
        communityField.setText(VersionClass.DEFAULT_RO_COMMUNITY);
        userNameField.setText("snmpv3rwuser");
        userNameField.setBorder(BorderFactory.createLoweredBevelBorder());
        userNameField.setPreferredSize(new Dimension(4, 15));
        authPasswordField.setText("snmpv3password");
        authPasswordField.setBorder(BorderFactory.createLoweredBevelBorder());
        authPasswordField.setPreferredSize(new Dimension(4, 15));
        passphraseField.setText("snmpv3passphrase");
        passphraseField.setBorder(BorderFactory.createLoweredBevelBorder());
        passphraseField.setPreferredSize(new Dimension(4, 15));
        alarmSettingsScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        trapSetButton.setPreferredSize(new Dimension(38, 18));
        trapSetButton.setMargin(new Insets(2, 6, 2, 6));
        trapSetButton.addActionListener(new TrapSettingListener(this));
        openMapItem.setText("Open Map");
        viewMenu.setText("View");
        alarmViewItem.setText("Alarm View");
        cascadeItem.setText("Cascade");
        tileItem.setText("Tile");
        mapViewItem.setText("Map View");
        // Adding the Event Log tab before any map is what fixes it at index 0 of statusTabs.
        statusTabs.add(eventLogPane, "Event Log");
        nodeTitleCloseButton.setFont(new Font("Dialog", Font.BOLD, 11));
        nodeTitleCloseButton.setBorder(null);
        nodeTitleCloseButton.setBorderPainted(false);
        nodeTitleCloseButton.setContentAreaFilled(false);
        nodeTitleCloseButton.setMargin(new Insets(2, 4, 2, 8));
        nodeTitleCloseButton.setText("X");
        nodeTitlePanel.setLayout(nodeTitleLayout);
        nodeTitleLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        nodeTitleLabel.setText("Node Details");
        nodeTitlePanel.setBorder(BorderFactory.createRaisedBevelBorder());
        nodeInfoPanel.setLayout(nodeInfoLayout);
        nodeInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        nodeInfoPanel.setPreferredSize(new Dimension(27, 421));
        statusTabs.setTabPlacement(JTabbedPane.BOTTOM);
        statusTabs.setFont(new Font("Dialog", Font.BOLD, 11));
        tableIconLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        tableIconLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        tileDesktop.setLayout(tileLayout);
        cascadeDesktop.setFont(new Font("Dialog", Font.BOLD, 11));
        cascadeDesktop.addContainerListener(new MeshMainFrameCascadeDesktopListener(this));
        cascadeDesktop.setBackground(Color.white);
        cascadeDesktop.setTabPlacement(JTabbedPane.BOTTOM);
        tileDesktop.addContainerListener(new MeshMainFrameContainerListener(this));
        newMapButton.addActionListener(new MeshMainFrameMenuListener(this));
        tileButton.addActionListener(new MeshMainFrameActionListener(this));
        cascadeButton.addActionListener(new ResetViewListener(this));
        chartPanel.setLayout(chartLayout);
        nodeDetailsScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        fileMenu.add(createMapItem);
        fileMenu.add(openMapItem);
        fileMenu.addSeparator();
        fileMenu.add(exitItem);
        helpMenu.add(aboutItem);
        helpMenu.add(legendItem);
        menuBar.add(fileMenu);
        menuBar.add(viewMenu);
        menuBar.add(settingsMenu);
        menuBar.add(advancedMenu);
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);
        contentPane.add(mainToolBar, "North");
        // The three title-bar close buttons are built and styled but hidden.
        nodeTitleCloseButton.setVisible(false);
        mibCloseButton.setVisible(false);
        alarmCloseButton.setVisible(false);
        mainToolBar.add(newMapButton, null);
        mainToolBar.add(openMapButton, null);
        mainToolBar.add(cascadeButton, null);
        mainToolBar.add(tileButton, null);
        mainToolBar.addSeparator();
        mainToolBar.add(snmpGetButton, null);
        mainToolBar.add(snmpSetButton, null);
        mainToolBar.add(loadTableButton, null);
        mainToolBar.add(refreshTableButton, null);
        mainToolBar.add(addRowButton, null);
        mainToolBar.add(deleteRowButton, null);
        mainToolBar.add(snmpWalkButton, null);
        mainToolBar.addSeparator();
        mainToolBar.add(startTrapButton, null);
        mainToolBar.add(stopTrapButton, null);
        // The left side of mainSplit is the tabbed pane, and the right side is viewPortPanel with
        // its three cards.
        mainSplit.add(mainTabs, "top");
        mainTabs.add(mapTabPanel, "Map");
        mapTabPanel.add(nodeTitlePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 1, 0, 1), 0, 0));
        nodeTitlePanel.add(nodeTitleCloseButton, "East");
        nodeTitlePanel.add(nodeTitleLabel, "Center");
        mapTabPanel.add(lowerSplit, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 80, 0));
        mainTabs.add(mibTabPanel, "MIB");
        mibTabPanel.add(mibTree, "Center");
        mibTabPanel.add(mibHeaderPanel, "North");
        mibHeaderPanel.add(mibTitlePanel, "Center");
        mibTitlePanel.add(mibCloseButton, "East");
        mibTitlePanel.add(mibTitleLabel, "Center");
        mibHeaderPanel.add(mibButtonPanel, "South");
        mibButtonPanel.add(loadMibButton, null);
        mibButtonPanel.add(unloadMibButton, null);
        mainTabs.add(alarmTabPanel, "Alarm");
        alarmTabPanel.add(alarmTitlePanel, "North");
        alarmTitlePanel.add(alarmCloseButton, "East");
        alarmTitlePanel.add(alarmTitleLabel, "Center");
        alarmTabPanel.add(alarmSettingsScroll, "Center");
        alarmSettingsScroll.getViewport().add(alarmSettingsPanel);
        // The first card added, jViewPort, is the one CardLayout shows at start, so the map view
        // is visible before any other card is chosen.
        mainSplit.add(viewPortPanel, "bottom");
        viewPortPanel.add(detailSplit, "jViewPort");
        // Cascade is placed first, in agreement with viewMode 0. desktopPanel keeps this
        // single-child arrangement from here on.
        desktopPanel.add(cascadeDesktop, "Center");
        clientInfoScroll.getViewport().add(clientInfoPanel, null);
        detailSplit.add(nodeStatsPanel, "bottom");
        nodeStatsPanel.add(clientInfoScroll, new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 105, 0));
        nodeStatsPanel.add(loadingPanel, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 19, 0));
        // The "refresh" card is added first, so the poll buttons show until switchview turns to
        // the progress bar.
        loadingPanel.add(refreshControlsPanel, "refresh");
        loadingPanel.add(loadProgress, "load");
        loadProgress.setForeground(Color.green);
        nodeStatsPanel.add(refreshMapLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(3, 0, 0, 0), 0, 0));
        nodeStatsPanel.add(targetMapLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        clientInfoPanel.add(clientPropertiesLabel, null);
        clientInfoPanel.add(propertiesCards, null);
        refreshControlsPanel.add(startPollButton);
        refreshControlsPanel.add(pauseButton);
        refreshControlsPanel.add(refreshButton);
        clientInfoPanel.add(clientSignalLabel, null);
        clientInfoPanel.add(strengthCards, null);
        // CardLayout shows the first card added, so strength2 and properties2 are on screen at
        // start.
        strengthCards.add(strength2Panel, "strength2");
        strengthCards.add(strength1Panel, "strength1");
        propertiesCards.add(properties2Panel, "properties2");
        propertiesCards.add(properties1Panel, "properties1");
        viewPortPanel.add(mibPanel, "jMibPanel");
        viewPortPanel.add(alarmPanel, "jAlarmPanel");
        startTrapButton.setToolTipText("Start Trap");
        stopTrapButton.setToolTipText("Stop Trap");
        // Stop Trap starts disabled and Start Trap enabled, so setStatusMsg raises no local traps
        // until the buttons are swapped by the trap listeners.
        stopTrapButton.setEnabled(false);
        nodeInfoPanel.add(nodeDetailSplit, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 110));
        nodeInfoPanel.add(tableIconLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 2));
        nodeDetailSplit.add(nodeDetailsScroll, "top");
        nodeDetailSplit.add(chartPanel, "bottom");
        lowerSplit.add(liveStatPanel, "bottom");
        liveStatFieldsPanel.add(pollIntervalField, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 25, 0));
        liveStatFieldsPanel.add(nodeIpField, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        liveStatFieldsPanel.add(nodeIpLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        liveStatFieldsPanel.add(secondsLabel, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 4));
        liveStatFieldsPanel.add(liveStatCommunityField, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        liveStatFieldsPanel.add(pollIntervalLabel, new GridBagConstraints(0, 6, 1, 2, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 5, 4));
        liveStatFieldsPanel.add(snmpVersionLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
        liveStatFieldsPanel.add(userNameLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        liveStatFieldsPanel.add(passwordLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        liveStatFieldsPanel.add(passphraseLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 5, 0));
        liveStatFieldsPanel.add(passwordLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        liveStatFieldsPanel.add(passphraseLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 5, 0));
        liveStatFieldsPanel.add(liveStatPasswordField, new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        liveStatFieldsPanel.add(liveStatPassphraseField, new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // The order of these two items decides the index that startLiveStat passes on: 0 for "2c"
        // and 1 for "3".
        snmpVersionCombo.addItem("2c");
        snmpVersionCombo.addItem("3");
        liveStatFieldsPanel.add(communityLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 5, 0));
        liveStatFieldsPanel.add(snmpVersionCombo, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, -1));
        liveStatFieldsPanel.add(liveStatUserNameField, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        liveStatPanel.add(liveStatTitleLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 136, 5));
        liveStatPanel.add(liveStatFieldsPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 3, 0, 3), 98, 10));
        liveStatPanel.add(startLiveStatButton, new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 20, 0));
        nodeDetailsScroll.getViewport().add(detailsTable, null);
        mapAndLogSplit.add(statusTabs, "bottom");
        mapAndLogSplit.add(desktopPanel, "top");
        detailSplit.add(mapAndLogSplit, "top");
        contentPane.add(mainSplit, "Center");
        snmpHeaderPanel.add(snmpSettingsLabel, "West");
        snmpHeaderPanel.add(snmpToggleLabel, "East");
        snmpBodyPanel.add(trapSettingsPanel, "Center");
        alarmSettingsPanel.add(snmpBodyPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        snmpBodyPanel.add(snmpHeaderPanel, "North");
        // The check boxes are placed from Critical at the top down to Informative, with Unknown
        // last. This is the reverse of their array order except for Unknown.
        severityCheckPanel.add(severityCheckBoxes[4], new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 1, 0, 1), 10, 0));
        severityCheckPanel.add(severityCheckBoxes[3], new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 1, 0, 1), 10, 0));
        severityCheckPanel.add(severityCheckBoxes[2], new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 1, 0, 1), 10, 0));
        severityCheckPanel.add(severityCheckBoxes[1], new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 1, 0, 1), 10, 0));
        severityCheckPanel.add(severityCheckBoxes[0], new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 1, 0, 1), 10, 0));
        severityCheckPanel.add(severityCheckBoxes[5], new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 1, 8, 1), 10, 0));
        alarmLevelPanel.add(msgLevelSlider, new GridBagConstraints(0, 0, 1, 6, 0.4, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
        alarmLevelPanel.add(criticalLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 4));
        alarmLevelPanel.add(beepLevelSlider, new GridBagConstraints(2, 0, 1, 6, 0.4, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
        alarmLevelPanel.add(majorLabel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 4));
        alarmLevelPanel.add(minorLabel, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 4));
        alarmLevelPanel.add(warningLabel, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 4));
        alarmLevelPanel.add(informativeLabel, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 4));
        alarmLevelPanel.add(offMuteLabel, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 4));
        alarmSettingsPanel.add(addAgentPanel, new GridBagConstraints(0, 4, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        addAgentPanel.add(addNowButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 10));
        alarmBeepPanel.add(warningMsgLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 0, 0, 0), 0, 0));
        alarmBeepPanel.add(alarmBeepLabel, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 40, 0, 0), 0, 0));
        alarmSettingsPanel.add(severityBodyPanel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        severityBodyPanel.add(severityHeaderPanel, "North");
        severityHeaderPanel.add(severityLabel, "Center");
        severityHeaderPanel.add(severityToggleLabel, "East");
        severityBodyPanel.add(severityCheckPanel, "Center");
        alarmSettingsPanel.add(liveStatContainer, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        liveStatContainer.add(liveStatHeader, "North");
        liveStatHeader.add(alarmLevelLabel, "Center");
        liveStatHeader.add(liveStatToggleLabel, "East");
        liveStatContainer.add(alarmSettingsBody, "Center");
        alarmSettingsBody.add(alarmBeepPanel, "North");
        alarmSettingsBody.add(alarmLevelPanel, "Center");
        // Setting both sliders to 2 fires their change listeners, which may already feed the
        // starting levels to alarmPanel.
        msgLevelSlider.setValue(2);
        beepLevelSlider.setValue(2);
        viewMenu.add(cascadeItem);
        viewMenu.add(tileItem);
        viewMenu.addSeparator();
        viewMenu.add(mapViewItem);
        viewMenu.add(mibViewItem);
        viewMenu.add(alarmViewItem);
        viewMenu.addSeparator();
        viewMenu.add(viewLogItem);
        settingsMenu.add(startTrapItem);
        settingsMenu.add(endTrapItem);
        settingsMenu.addSeparator();
        settingsMenu.add(customizeMapItem);
        advancedMenu.add(runLiveStatItem);
        advancedMenu.add(discoveryToolItem);
        advancedMenu.add(perfAnalysisItem);
        advancedMenu.add(addTrapAgentItem);
        advancedMenu.add(addNotificationAgentItem);
        // The trap settings panel stacks v2c community fields on top, v3 credential fields in the
        // centre and the Set button at the bottom.
        trapSettingsPanel.add(v3Panel, "Center");
        mapAndLogSplit.setMinimumSize(new Dimension(100, 100));
        statusTabs.setMinimumSize(new Dimension(100, 100));
        v2cPanel.add(trapCommunityLabel);
        v2cPanel.add(communityField);
        v3Panel.add(trapUserNameLabel);
        v3Panel.add(userNameField);
        v3Panel.add(trapAuthPasswordLabel);
        v3Panel.add(authPasswordField);
        v3Panel.add(trapPrivPasswordLabel);
        v3Panel.add(passphraseField);
        trapSetPanel.add(trapSetButton);
        trapSettingsPanel.add(v2cPanel, "North");
        trapSettingsPanel.add(trapSetPanel, "South");
        addAgentPanel.add(addAgentLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 5, 0), 0, 0));
        v2cPanel.setBorder(new TitledBorder(new EtchedBorder(), "v2c", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 10)));
        v3Panel.setBorder(new TitledBorder(new EtchedBorder(), "v3", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 10)));
        // An empty ip makes showNeighbourChart skip its data loop, so this places an empty
        // neighbour chart in the chart panel at startup.
        showNeighbourChart("", null);
        // The MIB file is read from a relative ./mib/ path, so it also depends on the working
        // directory.
        mibTree.addMib("./mib/ENGENIUS-MESH-MIB.txt");
        lowerSplit.setResizeWeight(1.0);
        // Fixed pixel divider positions for the node detail area, the client info column and the
        // table-versus-chart split. They fit the 1020 by 614 starting size.
        lowerSplit.setDividerLocation(310);
        detailSplit.setDividerLocation(510);
        nodeDetailSplit.setDividerLocation(191);
        // runs every 12 hours
        Timer timer = new Timer();
        // The first run is also delayed by 43200000 ms, which is 12 hours. new Timer() starts a
        // non-daemon thread, so the process ends through the System.exit calls in the exit paths.
        timer.scheduleAtFixedRate(new GarbageCollectionTask(), 43200000L, 43200000L);
    }

    //File | Exit action performed
    public void jMenuFileExit_actionPerformed(ActionEvent e) {
        // Only OK shuts down. Temporary link files are removed first, because System.exit ends the
        // process right after.
        int response;
        if ((response = JOptionPane.showConfirmDialog(this,
                "Are you sure you want to shut down the " + VersionClass.NMS_NAME + "?", "Shut Down?",
                JOptionPane.OK_CANCEL_OPTION)) == JOptionPane.OK_OPTION) {
            deleteFiles();
            System.exit(0);
        }
    }

    //Help | About action performed
    public void jMenuHelpAbout_actionPerformed(ActionEvent e) {
        // setModal must come before centerWindow, since centerWindow ends with setVisible(true),
        // and for a modal dialog that call blocks until the box is closed.
        MeshMainFrame_AboutBox dlg = new MeshMainFrame_AboutBox(this);

        dlg.setModal(true);
        MeshMainFrame.centerWindow(dlg);

    }

    //To initialize all the sub directories needed by the nms
    public void initDirectory() {

        // mkdir creates a single level relative to the working directory. Folders that already
        // exist are left alone, so this is harmless on every start.
        File mapDir = new File("./Map/");

        if (!mapDir.exists()) {
            mapDir.mkdir();
        }

        File logDir = new File("./Status_Log/");

        if (!logDir.exists()) {
            logDir.mkdir();
        }

        File alarmLogDir = new File("./Alarm_Log/");

        if (!alarmLogDir.exists()) {
            alarmLogDir.mkdir();
        }

        File statDir = new File("./Statistic/");

        if (!statDir.exists()) {
            statDir.mkdir();
        }

        // A default link settings file is written only when none exists, so saved user settings
        // are not overwritten. The ./Data/ folder is not created here, so it must already exist;
        // if it does not, the write fails, the trace is printed and startup continues.
        File linkDetails = new File("./Data/linkDetails.DAT");

        if (!linkDetails.exists()) {
            FileOutputStream fout = null;
            ObjectOutputStream oos = null;

            // The default link object is built from fixed style values and serialised as one
            // object, which whatever later reads this file has to deserialise as a LinkClass.
            LinkClass lc = new LinkClass(new float[]{20f, 0f, 0f, 0f}, 1.6f, Color.blue,
                    new float[]{20f, 5f, 10f, 5f}, 1.6f, Color.red);

            try {
                fout = new FileOutputStream("./Data/linkDetails.DAT");
                oos = new ObjectOutputStream(fout);

                oos.writeObject(lc);

                oos.flush();
                fout.close();
                oos.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Same pattern as the link file: a freshly built ApUnitClass is serialised only when
        // nodeDetails.DAT is missing.
        File nodeDetails = new File("./Data/nodeDetails.DAT");

        if (!nodeDetails.exists()) {
            ApUnitClass auc = new ApUnitClass();

            FileOutputStream fout = null;
            ObjectOutputStream oos = null;

            try {
                fout = new FileOutputStream("./Data/nodeDetails.DAT");
                oos = new ObjectOutputStream(fout);

                oos.writeObject(auc);

                oos.flush();
                fout.close();
                oos.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }//end initDirectory

    //Overridden so we can exit when window is closed
    @Override
    protected void processWindowEvent(WindowEvent e) {
        // Only a confirmed WINDOW_CLOSING does anything here: files are cleaned up and the process
        // exits. On Cancel, or for any other window event, nothing further happens in this method,
        // so the frame stays shown.
        int response;
        if (e.getID() == WindowEvent.WINDOW_CLOSING && (response = JOptionPane.showConfirmDialog(this,
                "Are you sure you want to shut down the " + VersionClass.NMS_NAME + "?", "Shut Down?",
                JOptionPane.OK_CANCEL_OPTION)) == JOptionPane.OK_OPTION) {
            deleteFiles();
            System.exit(0);
        }
    }

    //Add a map into the main desktop panel
    public void addMap(String mapName) {
        // New maps go into whichever desktop viewMode names. In tile mode the grid is resized to
        // fit, and in cascade mode the new tab is brought to the front.
        MapContainer newMapFrame = new MapContainer(mapName, this);

        if (viewMode == 1) {
            tileDesktop.add(newMapFrame, mapName);
            refreshTileLayout();
        } else {
            cascadeDesktop.add(newMapFrame, mapName);
            cascadeDesktop.setSelectedComponent(newMapFrame);
        }
        // Mode 1 marks a regular map for the Event Log message; addL2Map passes 2.
        addMapTab(mapName, 1);
        newMapFrame.revalidate();
        newMapFrame.setVisible(true);
        newMapFrame.pack();

        // Switching to the Map tab (index 0) makes the new map visible even if the MIB or Alarm
        // tab was showing.
        mainTabs.setSelectedIndex(0);
        validate();
    }

    public void addL2Map(String mapName) {
        // Same steps as addMap, but creates an L2MapContainer and logs it as an L2 map.
        L2MapContainer newMapFrame = new L2MapContainer(mapName, this);

        if (viewMode == 1) {
            tileDesktop.add(newMapFrame, mapName);
            refreshTileLayout();
        } else {
            cascadeDesktop.add(newMapFrame, mapName);
            cascadeDesktop.setSelectedComponent(newMapFrame);
        }
        addMapTab(mapName, 2);
        newMapFrame.revalidate();
        newMapFrame.setVisible(true);
        newMapFrame.pack();

        mainTabs.setSelectedIndex(0);
        validate();
    }

    /**
     * Renaming happens only in cascade view; in tile view this call changes nothing. The first
     * cascade tab whose title equals name is renamed.
     */
    public void updateCascadesName(String name, String newName) {
        if (viewMode == 0) {
            int len = cascadeDesktop.getComponentCount();

            for (int j = 0; j < len; j++) {
                String getTitle = cascadeDesktop.getTitleAt(j);

                if (getTitle.equals(name)) {
                    cascadeDesktop.setTitleAt(j, newName);
                    // Cascade tab j is matched to status tab j+1 because the Event Log tab sits at
                    // 0. The container's stored title is updated too, since setStatusMsg looks
                    // tabs up by that title.
                    statusTabs.setTitleAt(j + 1, newName);
                    ((TextPaneContainer) statusTabs.getComponent(j + 1)).setTitle(newName);
                    break;
                }
            }
        }
    }

    //update the Live Stat pane setting
    public void setLiveStatIp(String ip, String Rcommunity, String useName, String AuthPwd, String PrivPwd) {
        // Fills the live-stat form so that a later Start Live Stat run targets this node with
        // these credentials.
        nodeIpField.setText(ip);
        liveStatCommunityField.setText(Rcommunity);
        liveStatUserNameField.setText(useName);
        liveStatPasswordField.setText(AuthPwd);
        liveStatPassphraseField.setText(PrivPwd);
    }

    //add a status tab for the status viewer at bottom
    private void addMapTab(String mapName, int mode) {
        // A new log tab is appended and titled with the map name, both in the tab text and in the
        // container's own title that the lookups use.
        statusTabs.add(new TextPaneContainer(), mapName);
        ((TextPaneContainer) statusTabs.getComponent(statusTabs.getComponentCount() - 1)).setTitle(mapName);
        if (mode == 1) {
            setStatusMsg("Event Log", "New Map Added: '" + mapName + "'", 2);
        } else {
            setStatusMsg("Event Log", "New L2-Map Added: '" + mapName + "'", 2);
        }
        // The newly added log tab becomes the selected one.
        statusTabs.setSelectedIndex(statusTabs.getComponentCount() - 1);
        validate();
    }

    //refresh the tile view
    final void refreshTileLayout() {
        // The column count is the whole part of the square root of the map count, and the row
        // count is that many maps per row rounded up. With no maps the layout is left as it was,
        // which avoids dividing by zero below.
        int maps = tileDesktop.getComponentCount();

        if (maps == 0) {
            return;
        }

        // For 5 maps: sqrt is about 2.236, so i is 2; 5 % 2 is 1, so j is 5 / 2 + 1 = 3, giving 2
        // columns by 3 rows. For 4 maps: i is 2 and j is 2.
        double t = Math.sqrt(maps);

        int i = (int) t;
        int j;

        if (maps % i != 0) {
            j = maps / i + 1;
        } else {
            j = maps / i;
        }

        // GridLayout uses the row count when it is non-zero and works out the columns from it, so
        // in practice j rows decide the grid.
        tileLayout.setColumns(i);
        tileLayout.setRows(j);
        tileDesktop.setLayout(tileLayout);

    }

    //show cascade view
    final void showCascadeView() {
        // This does nothing if cascade is already showing or the tile desktop is empty; in the
        // empty case viewMode stays 1.
        if (viewMode == 0) {
            return;
        }
        // Frames are copied into a list first because adding a component to a new parent removes
        // it from its old one. Moving them directly while counting up through the old desktop
        // would skip frames.
        Vector mapList = new Vector();

        int maps;

        if ((maps = tileDesktop.getComponentCount()) == 0) {
            return;
        }

        // viewMode is changed before the frames move, so code reached from the desktop container
        // listeners already sees the new mode.
        viewMode = 0;

        for (int j = 0; j < maps; j++) {
            mapList.add(tileDesktop.getComponent(j));
        }

        // desktopPanel keeps a single child, so the tile desktop comes out before the cascade
        // desktop goes in.
        desktopPanel.remove(tileDesktop);
        desktopPanel.add(cascadeDesktop, BorderLayout.CENTER);

        // Each frame becomes a tab titled with its internal frame title, in the same order it had
        // in the grid.
        for (int k = 0; k < maps; k++) {
            JInternalFrame getFrame = (JInternalFrame) mapList.get(k);

            cascadeDesktop.add(getFrame, getFrame.getTitle());
        }

        cascadeDesktop.revalidate();
        cascadeDesktop.setVisible(true);
        cascadeItem.setSelected(true);

        mainTabs.setSelectedIndex(0);
    }

    //show tile view
    final void showTileView() {
        // Mirror of showCascadeView: nothing happens if tile is already showing or there are no
        // maps.
        if (viewMode == 1) {
            return;
        }
        Vector mapList = new Vector();

        int maps;

        if ((maps = cascadeDesktop.getComponentCount()) == 0) {
            return;
        }

        // The mode is switched before the frames move, in the same order as showCascadeView uses.
        viewMode = 1;

        for (int j = 0; j < maps; j++) {
            mapList.add(cascadeDesktop.getComponent(j));
        }

        desktopPanel.remove(cascadeDesktop);
        desktopPanel.add(tileDesktop, BorderLayout.CENTER);

        for (int k = 0; k < maps; k++) {
            JInternalFrame getFrame = (JInternalFrame) mapList.get(k);

            tileDesktop.add(getFrame, getFrame.getTitle());
        }

        // The grid size is set only after all frames have been added, so it is based on the final
        // count.
        refreshTileLayout();
        tileDesktop.revalidate();
        tileDesktop.setVisible(true);
        tileItem.setSelected(true);
        mainTabs.setSelectedIndex(0);
    }

    /**
     * Draws an L2 neighbour chart. Each entry's text is split at its first dot into a category
     * label and an integer value.
     */
    public void showL2Properties(Vector macDetails) {
        chartPanel.removeAll();

        DefaultCategoryDataset dataset = new DefaultCategoryDataset();

        String macValue = null;

        String macAdd;

        String getValue = "";

        if (macDetails != null) {
            for (int i = 0; i < macDetails.size(); i++) {
                macValue = macDetails.get(i).toString();

                // An empty entry ends the loop, so any entries after it are ignored.
                if (macValue.equals("")) {
                    break;
                }

                // For "aa:bb:cc:dd:ee:ff.35" the category becomes "aa:bb:cc:dd:ee:ff" and the
                // value 35. An entry without a dot makes indexOf return -1, and substring then
                // throws.
                macAdd = macValue.substring(0, macValue.indexOf("."));
                getValue = macValue.substring(macValue.indexOf(".") + 1);

                // Using the loop index as the series key gives each bar its own series.
                dataset.addValue(Integer.parseInt(getValue), (i + ""), macAdd);
            }
        }

        // The arguments after the orientation turn the legend off, tooltips on and URLs off, so
        // the chart has no legend.
        JFreeChart chart = ChartFactory.createBarChart3D("", "MAC Address", "RSSI value", dataset,
                PlotOrientation.HORIZONTAL, false, true, false);

        chart.setTitle(new TextTitle("Neighbour Signal Strength", new Font("Dialog", Font.BOLD, 13)));

        ChartPanel panel = new ChartPanel(chart);

        chartPanel.add(panel, BorderLayout.CENTER);

        this.validate();
        this.repaint();
    }

    /**
     * Redraws the neighbour chart for one node. An empty ip or null data gives a chart with no
     * bars.
     */
    private void showNeighbourChart(String ip, Vector neighbourData) {

        chartPanel.removeAll();

        DefaultCategoryDataset dataset = new DefaultCategoryDataset();

        String macAdd;

        String nbrRssi;

        if (!ip.equals("")) {
            if (neighbourData != null) {
                for (int i = 0; i < neighbourData.size(); i++) {
                    // Each neighbour row is itself a Vector: index 1 supplies the category label
                    // and index 2 the RSSI, which must parse as an int.
                    macAdd = ((Vector) neighbourData.get(i)).get(1).toString();
                    nbrRssi = ((Vector) neighbourData.get(i)).get(2).toString();

                    dataset.addValue(Integer.parseInt(nbrRssi), (i + ""), macAdd.toString());
                }
            }
        }

        // The chart is rebuilt from scratch on every call. The previous one was removed with
        // removeAll above.
        JFreeChart chart = ChartFactory.createBarChart3D("", "IP Address", "RSSI value", dataset, PlotOrientation.HORIZONTAL, false, true, false);

        chart.setTitle(new TextTitle("Neighbour Signal Strength", new Font("Dialog", Font.BOLD, 13)));

        ChartPanel panel = new ChartPanel(chart);

        chartPanel.add(panel, BorderLayout.CENTER);

        this.validate();
        this.repaint();

    }

    /**
     * The dialog is placed in the middle of the screen and shown by centerWindow.
     */
    final void showNewMapDialog() {
        NewMapDialog dialog = new NewMapDialog(this);

        centerWindow(dialog);
    }

    /**
     * Starts a details fetch for one node. Mode 3 passes the v3 username and passwords, and any
     * other mode passes only the version string.
     */
    public void downloadDetails(String ip, String version, String username, String authPW, String privPW, int mode, Vector neighbourData) {
        // neutralIcon works as a busy flag: while it is shown, further requests are dropped until
        // setTableIcon puts another icon in place.
        if (tableIconLabel.getIcon() == neutralIcon) {
            return;
        }
        detailsTable.clearTableItems();
        detailsTable.setValueAt(" IP Address", 0, 0);
        if (mode == 3) {
            detailsTable.getDetails(ip, username, authPW, privPW);
        } else {
            detailsTable.getDetails(ip, version);
        }
        // The busy icon is set after getDetails has been called, and the neighbour chart is
        // redrawn straight away from the data supplied by the caller.
        tableIconLabel.setIcon(neutralIcon);
        showNeighbourChart(ip, neighbourData);
    }

    /**
     * The icon set here is compared by identity in downloadDetails, so only neutralIcon blocks new
     * requests.
     */
    public void setTableIcon(Icon imageIcon) {
        tableIconLabel.setIcon(imageIcon);
    }

    /**
     * Shows L2 details: column 1 receives the strings row by row, with a MAC Address label in row
     * 0 of column 0. A null array marks the load as failed.
     */
    public void loadL2Details(String[] details) {
        detailsTable.clearTableItems();
        if (details == null) {
            tableIconLabel.setIcon(failedIcon);
            return;
        }
        detailsTable.setValueAt(" MAC Address", 0, 0);
        for (int i = 0; i < details.length; i++) {
            detailsTable.setValueAt(details[i], i, 1);
        }
        tableIconLabel.setIcon(successIcon);
    }

    //Shows message [ERROR] dialog
    private void showError(String message) {
        // A modal error dialog owned by this frame, used for load and duplicate-title messages.
        JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
    }

    //open the map through the dialog
    final void openMapFile() {
        // The chooser opens in ./Map/ and offers only the three FileExtFilter types, with the "All
        // Files" filter turned off.
        JFileChooser mapFileChooser = new JFileChooser("./Map/");
        mapFileChooser.setAcceptAllFileFilterUsed(false);
        mapFileChooser.addChoosableFileFilter(new FileExtFilter(1));
        mapFileChooser.addChoosableFileFilter(new FileExtFilter(3));
        mapFileChooser.addChoosableFileFilter(new FileExtFilter(4));

        int result;
        if ((result = mapFileChooser.showOpenDialog(this)) == JFileChooser.APPROVE_OPTION) {
            String fileFullPath = mapFileChooser.getSelectedFile().getAbsolutePath();
            try {
                // Files not ending in .map are loaded only when they end in .l2map and no map with
                // that "[L2]"-prefixed name is open; any other extension is silently ignored.
                if (!fileFullPath.endsWith(".map")) {
                    //check for L2 Map
                    if (fileFullPath.endsWith(".l2map") && !isTitleExist("[L2]" + mapFileChooser.getSelectedFile().getName())) {
                        // A null result from loadL2Profile means the file could not be read, and
                        // nothing is added.
                        String[] dstData = profileLog.loadL2Profile(fileFullPath);
                        if (dstData != null) {
                            setCursor(new Cursor(Cursor.WAIT_CURSOR));
                            //Add the loaded L2 map
                            L2MapContainer newL2MapFrame = new L2MapContainer(dstData[0], this);
                            if (viewMode == 1) {
                                tileDesktop.add(newL2MapFrame, dstData[0]);
                                refreshTileLayout();
                            } else {
                                cascadeDesktop.add(newL2MapFrame, dstData[0]);
                                cascadeDesktop.setSelectedComponent(newL2MapFrame);
                            }

                            // The height-to-width ratio is read before setImagePath swaps the
                            // image, and then passed to mapzoom along with the current scroll pane
                            // size.
                            double mapRatio_Height_Width = newL2MapFrame.mapPane.mapHeight / newL2MapFrame.mapPane.mapWidth;

                            newL2MapFrame.mapPane.setImagePath(dstData[1]);

                            // Profile slot 2 of an L2 map holds a port number; text that does not
                            // parse throws NumberFormatException, which the NullPointerException
                            // handler below does not catch.
                            newL2MapFrame.setPort(Integer.parseInt(dstData[2]));

                            newL2MapFrame.mapPane.mapzoom(mapRatio_Height_Width, newL2MapFrame.scrollPane.getSize());

                            newL2MapFrame.mapPane.mapresize();
                            // Nodes and blocked list come from profileLog, so they must be read
                            // after loadL2Profile has loaded that file.
                            newL2MapFrame.addNodes(profileLog.getNodesDetails());
                            newL2MapFrame.draw();
                            newL2MapFrame.setList(profileLog.getBlockedList());
                            newL2MapFrame.setVisible(true);
                            newL2MapFrame.pack();
                            addMapTab(dstData[0], 2);

                            validate();
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                            mainTabs.setSelectedIndex(0);
                        }
                    }
                } else if (!isTitleExist(mapFileChooser.getSelectedFile().getName())) {
                    // For a regular map the profile array holds the name at 0, the image path at
                    // 1, the IP at 2, the community at 3, three v3 credentials at 4 to 6 and the
                    // version at 7.
                    String[] dstData = profileLog.loadProfile(fileFullPath);
                    if (dstData != null) {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        //Add the loaded map
                        MapContainer newMapFrame = new MapContainer(dstData[0], this);
                        if (viewMode == 1) {
                            tileDesktop.add(newMapFrame, dstData[0]);
                            refreshTileLayout();
                        } else {
                            cascadeDesktop.add(newMapFrame, dstData[0]);
                            cascadeDesktop.setSelectedComponent(newMapFrame);
                        }

                        double mapRatio_Height_Width = newMapFrame.mapPane.mapHeight / newMapFrame.mapPane.mapWidth;

                        newMapFrame.mapPane.setImagePath(dstData[1]);
                        newMapFrame.setIP(dstData[2]);

                        // Version "3" sets the three v3 credentials; any other version sets only
                        // the community string.
                        if (dstData[7].equals("3")) {
                            newMapFrame.setInitPasswords(dstData[4], dstData[5], dstData[6]);
                        } else {
                            newMapFrame.setInitCommunity(dstData[3]);
                        }

                        newMapFrame.mapPane.mapzoom(mapRatio_Height_Width, newMapFrame.mapScroll.getSize());

                        newMapFrame.mapPane.mapresize();
                        newMapFrame.addNodes(profileLog.getNodesDetails());
                        newMapFrame.draw();
                        // Regular maps get an empty first list and the blocked list read from the
                        // profile; L2 maps take only the blocked list.
                        newMapFrame.setList(new Vector(), profileLog.getBlockedList());
                        newMapFrame.setVisible(true);
                        newMapFrame.pack();
                        addMapTab(dstData[0], 1);

                        validate();
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        mainTabs.setSelectedIndex(0);
                    }
                }
            } catch (NullPointerException ex) {
                // A NullPointerException anywhere in loading is reported as a generic failure.
                showError("Unable to load map!");
            }
        }
    }

    //Check from all opened map to see if its the same title as current
    public boolean isTitleExist(String title) {
        // Only the desktop currently shown is searched, which works because all open maps are kept
        // in that one desktop.
        JComponent mapContainer;
        int totalMap;

        if (viewMode == 1) {
            mapContainer = tileDesktop;
        } else {
            mapContainer = cascadeDesktop;
        }

        totalMap = mapContainer.getComponentCount();

        for (int i = 0; i < totalMap; i++) {
            // A match is the component name itself, or that name plus ".map" or ".l2map". Opening
            // "site.map" while a map named "site" is open is therefore refused, and an error
            // dialog is shown as a side effect.
            if (mapContainer.getComponent(i).getName().equals(title) || (mapContainer.getComponent(i).getName() + ".map").equals(title) || (mapContainer.getComponent(i).getName() + ".l2map").equals(title)) {
                showError("\"" + title + "\" has been loaded!\n" +
                          "Please try again.");
                return true;
            }
        }
        return false;
    }

    /**
     * Removes a closed map frame from whichever desktop is current. The matching log tab is
     * removed separately through resetStatusTab.
     */
    public void removeMe(JInternalFrame closedFrame) {
        ((JComponent) desktopPanel.getComponent(0)).remove(closedFrame);
        this.repaint();
    }

    /**
     * Removes the first log tab whose stored title equals title. The Event Log tab is among those
     * checked, so passing its title would remove it too.
     */
    public void resetStatusTab(String title) {
        int tabs = statusTabs.getComponentCount();
        TextPaneContainer getPanel = null;
        for (int i = 0; i < tabs; i++) {
            getPanel = (TextPaneContainer) statusTabs.getComponent(i);
            String getTitle = getPanel.getTitle();
            if (getTitle.equals(title)) {
                statusTabs.remove(i);
                break;
            }
        }
    }

    /**
     * Selects the log tab of the map being activated, matching by stored title; if no tab matches,
     * the selection is left unchanged.
     */
    public void activated(String title) {
        int totalTab = statusTabs.getComponentCount();
        TextPaneContainer getNode = null;
        for (int i = 0; i < totalTab; i++) {
            getNode = (TextPaneContainer) statusTabs.getComponent(i);
            String tabTitle = getNode.getTitle();
            if (tabTitle.equals(title)) {
                statusTabs.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * A false value here stops setStatusMsg from starting Reporter threads.
     */
    public void reportSuccess(boolean status) {
        reportingEnabled = status;
    }

    /**
     * Appends a coloured line to the log tab whose stored title is panelTitle: status 0 is green,
     * 1 is red and anything else is cyan. If no tab matches, the message is dropped.
     */
    public void setStatusMsg(String panelTitle, String message, int status) {

        // A new Reporter thread is started for each Event Log message containing one of the three
        // scan phrases, as long as reporting is enabled.
        if (reportingEnabled && panelTitle.equals("Event Log") && (message.indexOf("Scan Started with") != -1 || message.indexOf("Scan IP timeout") != -1 || message.indexOf("Port opened") != -1)) {
            new Reporter(this).start();
        }

        // Local traps are raised only while the Start Trap button is disabled. Scan timeouts
        // become Minor traps and node-down messages become Major; the message is still logged
        // afterwards.
        if (message.startsWith("Scan IP timeout!") && !startTrapButton.isEnabled()) {
            alarmPanel.addLocalTrap("adminNMSScanTimeout", "Minor", panelTitle, null, 0);
        } else if (message.endsWith(" is down!") && !startTrapButton.isEnabled()) {
            alarmPanel.addLocalTrap("adminNMSNodeDown", "Major", panelTitle, message, 1);
        } else if (message.startsWith("Force_Stop") && !startTrapButton.isEnabled() && status == -1) {
            alarmPanel.addLocalTrap("adminForceStop", "Major", panelTitle, null, 2);
            return;
        }

        TextPaneContainer node;
        // Tabs are matched by the container's stored title, not the visible tab text, and only the
        // first match is written to.
        for (int i = 0; i < statusTabs.getComponentCount(); i++) {
            node = (TextPaneContainer) statusTabs.getComponent(i);
            if (node.getTitle().equals(panelTitle)) {
                if (status == 0) {
                    node.logArea.appendLine(message, node.logArea.greenStyle);
                } else if (status == 1) {
                    node.logArea.appendLine(message, node.logArea.redStyle);
                } else {
                    node.logArea.appendLine(message, node.logArea.cyanStyle);
                }
                break;
            }
        }


    }

    /**
     * Returns this frame typed as JFrame, for callers that need an owner window.
     */
    public JFrame getthis() {
        return this;
    }

    /**
     * Four of the SNMP toolbar buttons are switched together; Get, Set and Walk are not affected.
     */
    final void setLiveStatButtonsEnabled(boolean status) {
        loadTableButton.setEnabled(status);
        refreshTableButton.setEnabled(status);
        addRowButton.setEnabled(status);
        deleteRowButton.setEnabled(status);
    }

    //called before the nms shuts down
    public void deleteFiles() {
        // Removes every file in ./Data/ whose name ends with "link.txt". Files that cannot be
        // deleted now are queued with deleteOnExit and removed at JVM shutdown, which follows
        // straight away from the System.exit calls.
        File dataDir = new File("./Data/");
        File[] dataList = dataDir.listFiles();

        for (int i = 0; i < dataList.length; i++) {
            if (dataList[i].getName().endsWith("link.txt")) {
                if (!dataList[i].delete()) {
                    dataList[i].deleteOnExit();
                }
            }
        }
    }

    public String[] getTrapSetting() {
        String[] trapSetting = new String[4];

        // The order of the returned array is community, user name, auth password, then priv
        // password. Callers read it by these positions.
        trapSetting[0] = communityField.getOtherText();

        trapSetting[1] = userNameField.getText();
        trapSetting[2] = authPasswordField.getOtherText();
        trapSetting[3] = passphraseField.getOtherText();

        return trapSetting;
    }

    public void addClientInfo(String nodeIP, Vector clientList) {

        barContainer node = new barContainer(1);

        node.setTitle(nodeIP);

        // A null client list means the read failed and an empty list means no clients were found,
        // and each gets its own failure frame. The same distinction is repeated for the signal
        // bars.
        if (clientList == null) {
            node.createFailedFrame(nodeIP, true);
        } else if (clientList.size() == 0) {
            node.createFailedFrame(nodeIP, false);
        } else {
            node.createNode(clientList);
        }
        // Signal bars are added before the properties card so both columns fill for the same node
        // together. Both go into the card set chosen by primaryView.
        addSignalbars(nodeIP, clientList);
        if (primaryView) {
            properties1Panel.add(node, null);
            properties1Panel.revalidate();
        } else {
            properties2Panel.add(node, null);
            properties2Panel.revalidate();
        }
    }

    /**
     * Starts a new load. New results go into the set that is not being shown, and the progress bar
     * replaces the poll buttons with a range of 0 to total.
     */
    public void switchview(int total) {
        primaryView = !primaryView;
        ((CardLayout) loadingPanel.getLayout()).show(loadingPanel, "load");
        loadProgress.setMaximum(total);
        loadProgress.setValue(0);

    }

    /**
     * Once the value reaches the maximum set by switchview, the poll buttons return, the freshly
     * filled set is shown and the old set is emptied. For total 4 the swap happens on the call
     * with setTo 4.
     */
    public void setloadstatus(int setTo) {
        loadProgress.setValue(setTo);
        if (setTo == loadProgress.getMaximum()) {
            ((CardLayout) loadingPanel.getLayout()).show(loadingPanel, "refresh");
            if (primaryView) {
                ((CardLayout)strengthCards.getLayout()).show(strengthCards,"strength1");
                ((CardLayout)propertiesCards.getLayout()).show(propertiesCards,"properties1");
                properties2Panel.removeAll();
                strength2Panel.removeAll();
            } else {
                ((CardLayout)propertiesCards.getLayout()).show(propertiesCards,"properties2");
                ((CardLayout)strengthCards.getLayout()).show(strengthCards,"strength2");
                properties1Panel.removeAll();
                strength1Panel.removeAll();
            }
        }
    }

    /**
     * The bar length comes from iVal with the scale 95, and the value text shows the number
     * followed by "rssi".
     */
    public barContainer addBar(String val, int iVal) {
        barContainer node = new barContainer(0);
        node.setItem(val);
        node.setBarValue(iVal, 95);
        String representValue = "";
        // Values below 10 get two leading spaces so one-digit and two-digit readings line up: 7
        // becomes "  7 rssi" and 42 becomes "42 rssi".
        if (iVal < 10) {
            representValue = "  ";
        }
        representValue = representValue + iVal + " rssi";
        node.setValue(representValue);
        node.setValueForeground(Color.black);

        return node;
    }

    /**
     * Adds an IP heading, then either a failure label, a "no client" label, or one bar per client
     * row to the strength panel chosen by primaryView.
     */
    public void addSignalbars(String ip, Vector clientNeighbour) {
        String oldname = "";
        String mac = "";
        String clientName = "";
        String rssi = "";
        JLabel ipNameLabel = new JLabel(ip);
        JPanel temp;
        ipNameLabel.setMaximumSize(new Dimension(200, 45));
        ipNameLabel.setPreferredSize(new Dimension(100, 25));
        ipNameLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        ipNameLabel.setFont(new Font("Dialog", Font.BOLD, 11));
        temp = primaryView?strength1Panel:strength2Panel;
        temp.add(ipNameLabel);
        if (clientNeighbour == null) {
            JLabel miniLabel = new JLabel();
            miniLabel.setText("- Failed to read - ");
            miniLabel.setForeground(Color.red);
            miniLabel.setHorizontalAlignment(JLabel.CENTER);
            temp.add(miniLabel);
            
        }else if(clientNeighbour.size()==0){
            JLabel miniLabel = new JLabel("  - No Client Found - ");
            miniLabel.setHorizontalAlignment(JLabel.CENTER);
            temp.add(miniLabel);
        }else {
            // Each row is a Vector read at index 0 for the client name, 1 for the MAC and 4 for
            // the RSSI; the RSSI text must parse as an int.
            for (int i = 0; i < clientNeighbour.size(); i++) {
                clientName = ((Vector) clientNeighbour.get(i)).get(0).toString();
                mac = ((Vector) clientNeighbour.get(i)).get(1).toString();
                rssi = ((Vector) clientNeighbour.get(i)).get(4).toString();
                JLabel miniLabel = new JLabel(clientName);
                // A client name heading is added only when it differs from the previous row's
                // name. Rows named A, A, B give heading A, two bars, heading B, one bar; a name
                // that comes back later after another one gets a second heading.
                if (!oldname.equals(clientName)) {
                    oldname = clientName;
                    miniLabel.setForeground(Color.blue);
                    miniLabel.setFont(new Font("Dialog", Font.ITALIC, 11));
                    temp.add(miniLabel);
                }
                temp.add(addBar(mac, Integer.parseInt(rssi)));
            }
        }
        temp.revalidate();
    }

    /**
     * Finds the map with this name in the current desktop and returns its active nodes for either
     * map type, or null for an unknown container type.
     */
    public Object[] getNodeList(String mapName) {
        JComponent curMap;
        if ((curMap = ((JComponent) desktopPanel.getComponent(0))) == null) {
            return null;
        }

        JInternalFrame checker = null;
        for (int i = 0; i < curMap.getComponentCount(); i++) {
            checker = (JInternalFrame) curMap.getComponent(i);
            if (checker.getName().equals(mapName)) {
                break;
            }
        }

        if (checker == null) {
            return null;
        }
        if (checker instanceof MapContainer) {
            return ((MapContainer) checker).getActiveNodeList();
        } else if (checker instanceof L2MapContainer) {
            return ((L2MapContainer) checker).getActiveNodeList();
        }
        return null;
    }

    /**
     * Returns the active nodes of the map chosen for polling, by position. It also shows that
     * map's name in the Target Map label.
     */
    public Object[] getNodeList() {
        if (selectedMapIndex == -1) {
            return null;
        }

        MapContainer activeMap;

        // If the polled map's index is now past the end, for example index 2 with only 2 maps left
        // after one was closed, polling is stopped, the buttons are reset and null is returned.
        if (((JComponent) desktopPanel.getComponent(0)).getComponentCount() - 1 < selectedMapIndex) {
            clientInfoDownloader.stopThread();
            pollThread.interrupt();
            pauseButton.setIcon(disablePauseIcon);
            startPollButton.setIcon(startIcon);
            refreshMapLabel.setText(" -");
            return null;
        }

        // The container type decides which cast and which node list method is used; regular and L2
        // maps share no common type in this code.
        if (((JComponent) desktopPanel.getComponent(0)).getComponent(selectedMapIndex) instanceof MapContainer) {
            if ((activeMap = (MapContainer) ((JComponent) desktopPanel.getComponent(0)).getComponent(selectedMapIndex)) == null) {
                return null;
            }
            refreshMapLabel.setText(activeMap.getName());
            return activeMap.getActiveNodeList();
        } else if (((JComponent) desktopPanel.getComponent(0)).getComponent(selectedMapIndex) instanceof L2MapContainer) {
            L2MapContainer activeMap_L2;
            if ((activeMap_L2 = (L2MapContainer) ((JComponent) desktopPanel.getComponent(0)).getComponent(selectedMapIndex)) == null) {
                return null;
            }
            refreshMapLabel.setText(activeMap_L2.getName());
            return activeMap_L2.getActiveNodeList();
        }
        return null;
    }

    /**
     * Returns the names of all maps in the current desktop in display order, or null rather than
     * an empty Vector when none are open.
     */
    public Vector getMapList() {
        JComponent curMap;
        int totalNode;

        if ((totalNode = (curMap = ((JComponent) desktopPanel.getComponent(0))).getComponentCount()) == 0) {
            return null;
        }

        Vector mapList = new Vector();

        for (int i = 0; i < totalNode; i++) {
            mapList.addElement(curMap.getComponent(i).getName());
        }

        return mapList;
    }

    /**
     * Returns quietly when polling is already off, as shown by the disabled pause icon, or when no
     * poll thread has been created yet.
     */
    final void stopPolling() {
        if (pauseButton.getIcon() == disablePauseIcon) {
            return;
        }

        if (clientInfoDownloader == null || pollThread == null) {
            return;
        }

        clientInfoDownloader.stopThread();
        pollThread.interrupt();
        pauseButton.setIcon(disablePauseIcon);
        startPollButton.setIcon(startIcon);
    }

    //Refresh button: one pass over the polled map's nodes on a thread of its own
    final void updateView() {
        // runOnce(true) is set before the thread starts, so this run makes a single pass;
        // startPolling sets false for continuous runs.
        clientInfoDownloader.runOnce(true);
        new Thread(clientInfoDownloader).start();
    }

    //View | Mib View: the MIB tab
    final void onMenuAction() {
        // Index 1 of mainTabs is the MIB tab.
        mainTabs.setSelectedIndex(1);
    }

    //a map was picked from the polling popup menu
    final void pollingMapSelected(ActionEvent e) {
        // Records the position of the map whose name matches the menu command and starts polling
        // it. Without a match, selectedMapIndex ends at -1 and nothing starts.
        JComponent mapList = ((JComponent) desktopPanel.getComponent(0));

        int total = mapList.getComponentCount();
        for (int i = 0; i < total; i++) {
            // The loop breaks on a match so that the -1 assigned by earlier non-matching entries
            // does not overwrite the found index.
            if (mapList.getComponent(i).getName().equals(e.getActionCommand())) {
                selectedMapIndex = i;
                refreshMapLabel.setText(e.getActionCommand());
                break;
            } else {
                selectedMapIndex = -1;
            }
        }

        if (selectedMapIndex == -1) {
            return;
        }
        startPolling();
    }

    /**
     * Looks up a node in the polled map. An index of -1 or past the end makes getComponent throw
     * ArrayIndexOutOfBoundsException, which ends in a null return.
     */
    public ApUnit getApUnit(String ip) {
        MapContainer temp;

        try {
            // The polled map is cast to MapContainer, so this lookup is meant for regular maps;
            // getL2ApUnit below handles L2 maps.
            if ((temp = (MapContainer) ((JComponent) desktopPanel.getComponent(0)).getComponent(selectedMapIndex)) == null) {
                return null;
            }

            return temp.getApUnit(ip);
        } catch (ArrayIndexOutOfBoundsException ex) {
        }

        return null;
    }

    /**
     * L2 counterpart of getApUnit, with the same null result for a bad index.
     */
    public L2ApUnit getL2ApUnit(String ip) {
        L2MapContainer temp;

        try {
            if ((temp = (L2MapContainer) ((JComponent) desktopPanel.getComponent(0)).getComponent(selectedMapIndex)) == null) {
                return null;
            }
            return temp.getL2ApUnit(ip);
        } catch (ArrayIndexOutOfBoundsException ex) {
        }

        return null;
    }

    //starts polling directly for a single map, otherwise lets the user pick one
    final void selectPollingMap(MouseEvent e) {
        // While polling is running, the start button shows disableStartIcon and clicks are
        // ignored.
        if (startPollButton.getIcon() == disableStartIcon) {
            return;
        }

        JComponent mapList = ((JComponent) desktopPanel.getComponent(0));
        int total;

        if ((total = mapList.getComponentCount()) == 0) {
            return;
        }

        // With one map there is nothing to choose, so polling starts on index 0 at once.
        if (total == 1) {
            selectedMapIndex = 0;
            refreshMapLabel.setText(mapList.getComponent(0).getName());
            startPolling();
            return;
        }

        // An AWT MenuItem's action command defaults to its label, which here is the map name, so
        // the chosen item's command can be matched against map names as pollingMapSelected does.
        mapPopupMenu = new PopupMenu();

        for (int i = 0; i < total; i++) {
            mapPopupMenu.add(new MenuItem(mapList.getComponent(i).getName()));
        }

        mapPopupMenu.addActionListener(new MainFrameActionHandler(this));

        // An AWT PopupMenu must belong to a component before show can be called, so it is added to
        // the frame first; it then opens at the click point on the clicked component.
        add(mapPopupMenu);
        mapPopupMenu.show(e.getComponent(), e.getX(), e.getY());
        super.processMouseEvent(e);
    }

    /**
     * Any earlier run is stopped before a continuous run with a 60 refresh interval starts on a
     * new thread. Afterwards the icons are swapped to mark polling as on.
     */
    private void startPolling() {
        clientInfoDownloader.stopThread();
        clientInfoDownloader.runOnce(false);
        clientInfoDownloader.setRefreshInterval(60);
        pollThread = new Thread(clientInfoDownloader);
        pollThread.start();
        pauseButton.setIcon(pauseIcon);
        startPollButton.setIcon(disableStartIcon);
    }

    final void activatePreviousMap() {
        int selectedIndex;
        // Index 0 is the Event Log tab, which has no map, so nothing is activated for it.
        if ((selectedIndex = statusTabs.getSelectedIndex()) == 0) {
            return;
        }

        // Log tab i belongs to map i-1. In cascade view that map's tab is selected; in tile view
        // its internal frame is selected, and a veto is ignored.
        if (viewMode == 0) {
            cascadeDesktop.setSelectedIndex(selectedIndex - 1);
        } else if (viewMode == 1) {
            try {
                ((JInternalFrame) tileDesktop.getComponent(selectedIndex - 1)).setSelected(true);
            } catch (PropertyVetoException exx) {
            }
        }
    }

    /**
     * The value lies between 0 and 5 because of the slider range, and it is stored locally and
     * passed on to alarmPanel.
     */
    final void applyBeepLevel() {
        beepLevel = beepLevelSlider.getValue();
        alarmPanel.setBeepLevel(beepLevel);
    }

    /**
     * Same pattern as applyBeepLevel, for the message level slider.
     */
    final void applyMsgLevel() {
        msgLevel = msgLevelSlider.getValue();
        alarmPanel.setMsgLevel(msgLevel);
    }

    /**
     * Centres the window using its preferred size before pack runs, then packs and shows it. A 400
     * by 300 window on a 1280 by 1024 screen is placed at (440, 362).
     */
    static void centerWindow(Window frame) {
        Dimension frameSize = frame.getPreferredSize();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        int x = (screenSize.width - frameSize.width) / 2;
        int y = (screenSize.height - frameSize.height) / 2;

        frame.setLocation(x, y);

        // setVisible(true) comes last, so for a modal dialog this call blocks until the dialog is
        // closed.
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Reads the live-stat form, checks it, and runs the stat job on a new thread. The local
     * variables reuse names of the trap fields but read the live-stat fields.
     */
    final void startLiveStat() {
        String ip = nodeIpField.getText();
        String pollInterval = pollIntervalField.getText();

        String communityField = liveStatCommunityField.getOtherText();
        String userNameField = liveStatUserNameField.getText();
        String authPasswordField = liveStatPasswordField.getOtherText();
        String privPasswordField = liveStatPassphraseField.getOtherText();

        // The index, 0 for "2c" and 1 for "3", is what gets passed on as the version text.
        int snmpVersion = snmpVersionCombo.getSelectedIndex();

        checkType checkResult = new checkType();

        if (ip.equals("")) {
            JOptionPane.showMessageDialog(this, "Please enter the IP Address of the\n"
                    + "AP to be monitored!", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The checks stop at the first failure: an empty IP shows its own error here, while the
        // range check (5 to 60) and the IP format check are done by checkType.
        if (!checkResult.checkIntRange(pollInterval, 5, 60)) {
            return;
        }
        if (!checkResult.checkIPAddressType(ip)) {
            return;
        }
        // Each Start Live Stat click creates a new runner and thread; earlier runs are not stopped
        // here.
        advFeatureRunner liveStatRunner = new advFeatureRunner(pollInterval, String.valueOf(snmpVersion), communityField, userNameField, authPasswordField, privPasswordField, ip);
        Thread liveStatRun = new Thread(liveStatRunner);
        liveStatRun.start();
    }
}
