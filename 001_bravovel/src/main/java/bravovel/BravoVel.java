/*
 * Shows live SNMP statistics for one network node in a Swing window. Three AdventNet SnmpTable
 * pollers read a client table, an interface table and a storage table from the target.
 * togglePolling sets them up for SNMP v1 or v3 from the constructor's arguments, then starts or
 * stops them. This frame listens to the client poller itself: at the end of each client table
 * pass, tableChanged turns raw counters into rates using the counters kept from the prior pass. It
 * then refills the client table and adds one point per client to four JFreeChart line charts
 * through addSeries. Interface and storage updates go to separate listener objects that are given
 * this frame, and a selected client row can be passed to LogoutClientDialog.
 */
package bravovel;

import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

import fentavia.VersionClass;

/**
 * Implements SnmpTableListener so it can be registered on clientPoller. The fields left
 * package-private (the pollers, tables, row vectors, value labels, poll button) can be reached by
 * other classes in bravovel.
 */
public class BravoVel extends JFrame implements SnmpTableListener{
    /**
     * Polling period given to every poller. It is also the divisor that turns counter changes into
     * rates, the step between chart x values (labelled seconds), and the progress bar maximum.
     */
    private int pollInterval=5;
	/**
	 * Sent to the pollers only when snmpVersion is not 3; the v3 constructor leaves it at the
	 * VersionClass default.
	 */
	private String community=VersionClass.DEFAULT_RO_COMMUNITY;
	private String targetHost="0.0.0.0";
	/**
	 * Defaults for the three v3 credential fields; togglePolling sends them only when snmpVersion
	 * is 3, and the v3 constructor overwrites all three.
	 */
	private String principal="snmpv3rwuser";
	private String authPassword="snmpv3password";
	private String privPassword="snmpv3passphrase";
    /**
     * Set to 1 or 3 by the constructors; togglePolling uses it to choose between community and
     * user-based setup.
     */
    private int snmpVersion;

    /**
     * One string per client seen in an earlier pass, in the form
     * key-octets-packets-unicast-nonunicast. tableChanged removes an entry when it reads it and
     * adds a fresh one. Clients that leave the table keep their last entry until togglePolling
     * clears the vector.
     */
    private Vector previousCounters=new Vector();
    private JPanel mainPanel=new JPanel();
    private JSplitPane clientSplit=new JSplitPane();
    private JPanel statusPanel=new JPanel();
    private JPanel notePanel=new JPanel();
    JButton pollButton=new JButton();
    /**
     * The three pollers share target, interval and credentials. clientPoller feeds tableChanged
     * here, and the other two feed InterfaceTableListener and SystemInfoTableListener.
     */
    SnmpTable clientPoller=new SnmpTable();
    SnmpTable interfacePoller=new SnmpTable();
    SnmpTable storagePoller=new SnmpTable();
    private BorderLayout statusLayout=new BorderLayout();
    private JLabel statusLabel=new JLabel();
    JProgressBar pollProgress=new JProgressBar();
    JPanel chartsPanel=new JPanel();
    private PopupMenu popupMenu=new PopupMenu();
    private JPanel spacerPanel=new JPanel();
    private JScrollPane clientTableScroll=new JScrollPane();
    /**
     * Each model is given its matching rows and columns vectors in initComponents.
     */
    private ReadOnlyTableModel clientModel=new ReadOnlyTableModel();
    private ReadOnlyTableModel storageModel=new ReadOnlyTableModel();
    private ReadOnlyTableModel interfaceModel=new ReadOnlyTableModel();
    private JTable clientTable=new JTable();

    
    private ChartPanel txChartPanel;
    private ChartPanel rxChartPanel;
    private ChartPanel txPpsChartPanel;
    private ChartPanel rxPpsChartPanel;
    private JFreeChart kbpsTxChart;
	private JFreeChart kbpsRxChart;
	private JFreeChart ppsTxChart;
	private JFreeChart ppsRxChart;
	/**
	 * The four collections are kept in step: addSeries adds a series with the same key to all four
	 * at the same position. An index found in kbpsTxSeries is therefore used for the other three.
	 */
	private XYSeriesCollection kbpsTxSeries=new XYSeriesCollection();
	private XYSeriesCollection kbpsRxSeries=new XYSeriesCollection();
	private XYSeriesCollection ppsTxSeries=new XYSeriesCollection();
	private XYSeriesCollection ppsRxSeries=new XYSeriesCollection();
	/**
	 * Row vector given to clientModel; tableChanged empties and refills it on each complete client
	 * pass.
	 */
	private Vector clientRows=new Vector();
    private Vector clientColumns=new Vector();
    Vector interfaceRows=new Vector();

    private Vector interfaceColumns=new Vector();
    Vector storageRows=new Vector();
    private Vector storageColumns=new Vector();
    /**
     * Keys already added to the four collections, so addSeries can tell whether a client needs new
     * series.
     */
    private Vector seriesKeys=new Vector();
    GridLayout chartGridLayout=new GridLayout();
    private GridBagLayout mainLayout=new GridBagLayout();
    private JPanel buttonPanel=new JPanel();
    private JPanel tablePanel=new JPanel();
    private GridBagLayout tableLayout=new GridBagLayout();
    /**
     * Count of completed client passes since the last start; multiplied by pollInterval it gives
     * the x value of new points.
     */
    private int sampleIndex=0;
    private JButton gridButton=new JButton(new ImageIcon("./img/grid.gif"));
    private JButton verticalButton=new JButton(new ImageIcon("./img/vert.gif"));
	private JButton blockButton=new JButton(new ImageIcon("./img/blockuser.gif"));
    private JPanel chartsContainer=new JPanel();
    private BorderLayout chartsLayout=new BorderLayout();
	private JPanel toolbarPanel=new JPanel();
	private VerticalFlowLayout toolbarLayout=new VerticalFlowLayout();
	private JTabbedPane tabbedPane=new JTabbedPane();
	private JPanel systemPanel=new JPanel();
	private JScrollPane interfacesScroll=new JScrollPane();
	JTable interfaceTable=new JTable();
	private GridBagLayout systemLayout=new GridBagLayout();
	private JSplitPane systemSplit=new JSplitPane();
	private JPanel hostPanel=new JPanel();
	private BorderLayout hostLayout=new BorderLayout();
	private JPanel hostDetailsPanel=new JPanel();
	private JLabel hostDetailsLabel=new JLabel();
	private JLabel memoryLabel=new JLabel();
	JLabel dateValue=new JLabel();
	private JLabel dateLabel=new JLabel();
	JLabel memoryValue=new JLabel();
	JLabel hostValue=new JLabel();
	private JScrollPane storageScroll=new JScrollPane();
	JTable storageTable=new JTable();
	private GridBagLayout hostDetailsLayout=new GridBagLayout();
	private JLabel uptimeLabel=new JLabel();
	private JTextArea noteArea=new JTextArea();
	private GridBagLayout noteLayout=new GridBagLayout();
	/**
	 * Builds a frame that polls with SNMP v1 and the given community. An exception from
	 * initComponents is only printed, so the frame is still created. Polling does not begin until
	 * togglePolling runs.
	 */
	public BravoVel(String targetHost, int pollInterval, String community){
		this.targetHost=targetHost;
		this.pollInterval=pollInterval;
		this.community=community;
		this.snmpVersion=1;
		try {
			initComponents();
			this.pack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
    /**
     * Same as the community constructor but for SNMP v3 with user-based credentials; community
     * keeps its default and is not used.
     */
    public BravoVel(String targetHost, int pollInterval, String principal, String authPassword, String privPassword) {
    	this.targetHost=targetHost;
    	this.pollInterval=pollInterval;
    	this.principal=principal;
    	this.authPassword=authPassword;
    	this.privPassword=privPassword;
    	this.snmpVersion=3;
		try {
		  this.initComponents();
		  this.pack();
		} catch (Exception ex) {
		  ex.printStackTrace();
		}
    }
    
    /**
     * Builds the window once per frame: four charts bound to the series collections, a poll button
     * above, a status bar below, and two tabs. System Stat holds host details over storage and
     * interface tables; Client Stat holds the charts over the client table.
     */
    private void initComponents(){
        this.setTitle("Live Traffic Statistic [Node: "+this.targetHost+"]");
    	this.kbpsTxChart=ChartFactory.createXYLineChart(
        		"Trasnmission Data", // chart title
                "seconds", // x axis label
                "Kbps", // y axis label
                this.kbpsTxSeries, // data
                PlotOrientation.VERTICAL,
                true, // include legend
                true, // tooltips
                false // urls
            );
    	this.kbpsRxChart=ChartFactory.createXYLineChart(
        		"Reception Data", // chart title
                "seconds", // x axis label
                "Kbps", // y axis label
                this.kbpsRxSeries, // data
                PlotOrientation.VERTICAL,
                true, // include legend
                true, // tooltips
                false // urls
            );
    	this.ppsTxChart=ChartFactory.createXYLineChart(
        		"Trasmission Data", // chart title
                "seconds", // x axis label
                "packet/s", // y axis label
                this.ppsTxSeries, // data
                PlotOrientation.VERTICAL,
                true, // include legend
                true, // tooltips
                false // urls
            );
    	this.ppsRxChart=ChartFactory.createXYLineChart(
        		"Reception Data", // chart title
                "seconds", // x axis label
                "packet/s", // y axis label
                this.ppsRxSeries, // data
                PlotOrientation.VERTICAL,
                true, // include legend
                true, // tooltips
                false // urls
            );
    	this.popupMenu.addActionListener(new RefreshListener(this));
    	this.noteArea.setBackground(SystemColor.windowBorder);
    	this.noteArea.setFont(new Font("Dialog", Font.ITALIC, 10));
    	this.noteArea.setOpaque(false);
    	this.noteArea.setEditable(false);
    	this.noteArea.setText("* Please note that this portion only display the statistic of the client that logged in to the web via captive portal");
    	this.noteArea.setLineWrap(true);
    	this.noteArea.setWrapStyleWord(true);
    	this.notePanel.setLayout(noteLayout);
    	this.popupMenu.add(new MenuItem("Block User"));
    	// The titles set by createXYLineChart are replaced here with bold 12-point versions.
    	this.kbpsTxChart.setTitle(new TextTitle("Transmission Data", 
				new Font("Dialog", Font.BOLD, 12)));
    	this.kbpsRxChart.setTitle(new TextTitle("Reception Data", 
				new Font("Dialog", Font.BOLD, 12)));
    	this.ppsTxChart.setTitle(new TextTitle("Transmission Data", 
				new Font("Dialog", Font.BOLD, 12)));
    	this.ppsRxChart.setTitle(new TextTitle("Reception Data", 
				new Font("Dialog", Font.BOLD, 12)));
    	
    	this.setIconImage((new ImageIcon(VersionClass.IMAGE_PATH1)).getImage());
    	this.txChartPanel=new ChartPanel(this.kbpsTxChart);
    	this.rxChartPanel=new ChartPanel(this.kbpsRxChart);
    	this.txPpsChartPanel=new ChartPanel(this.ppsTxChart);
    	this.rxPpsChartPanel=new ChartPanel(this.ppsRxChart);
    	// The maximum follows the poll interval, although togglePolling switches the bar to
    	// indeterminate while polling.
    	this.pollProgress.setMaximum(this.pollInterval);
    	this.mainPanel.setLayout(mainLayout);
    	this.clientSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
    	// A resize weight of 0.8 gives the top side, where the charts are placed, most of any
    	// extra height when the window grows.
    	this.clientSplit.setResizeWeight(0.8);
    	this.mainPanel.setPreferredSize(new Dimension(500, 650));
        this.chartsPanel.setLayout(chartGridLayout);
        // One column of four rows, filled in the order the chart panels are added below: kbps
        // transmit, kbps receive, packets transmit, packets receive.
        this.chartGridLayout.setColumns(1);
        this.chartGridLayout.setRows(4);
        this.addWindowListener(new WindowCloseHandler(this));
        this.tablePanel.setLayout(tableLayout);
        this.verticalButton.addActionListener(new OneColumnListener(this));
        this.gridButton.addActionListener(new TwoColumnListener(this));
        this.verticalButton.setBorderPainted(false);
        this.verticalButton.setContentAreaFilled(false);
        this.verticalButton.setToolTipText("Arrange graphs in vertical row");
        this.gridButton.setToolTipText("Arrange graphs in grid view");
        this.verticalButton.setMargin(new Insets(2, 2, 2, 2));
        this.blockButton.setToolTipText("Logout and Block user");
	    this.blockButton.setBorderPainted(false);
        this.blockButton.setContentAreaFilled(false);
        this.blockButton.setMargin(new Insets(0, 0, 0, 0));
        this.blockButton.addActionListener(new StartPollingListener(this));
        this.gridButton.setBorderPainted(false);
        this.gridButton.setContentAreaFilled(false);
        this.gridButton.setMargin(new Insets(2, 2, 2, 2));
        this.chartsContainer.setLayout(chartsLayout);
        this.toolbarPanel.setLayout(toolbarLayout);
        this.systemPanel.setLayout(systemLayout);
        this.interfacesScroll.setBorder(new TitledBorder(
        		new EtchedBorder(), "Interfaces Statistic", TitledBorder.LEFT, TitledBorder.TOP,
        		new Font("Dialog", Font.BOLD, 15)));
        this.systemSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
        this.hostPanel.setLayout(hostLayout);
        this.hostDetailsPanel.setLayout(hostDetailsLayout);
        this.hostDetailsLabel.setFont(new Font("Dialog", Font.BOLD, 14));
        this.hostDetailsLabel.setText("Host Details");
        this.memoryLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.memoryLabel.setText("Memory Size");
        this.dateLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.dateLabel.setText("System Date");
        this.hostValue.setFont(new Font("Dialog", Font.ITALIC, 12));
        this.hostValue.setBorder(BorderFactory.createEtchedBorder());
        this.hostValue.setText(" -");
        this.dateValue.setFont(new Font("Dialog", Font.ITALIC, 12));
        this.dateValue.setBorder(BorderFactory.createEtchedBorder());
        this.dateValue.setText(" -");
        this.memoryValue.setFont(new Font("Dialog", Font.ITALIC, 12));
        this.memoryValue.setBorder(BorderFactory.createEtchedBorder());
        this.memoryValue.setText(" -");
        this.uptimeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.uptimeLabel.setText("System Uptime");
        this.clientColumns.add("Client IP Address");
        this.clientColumns.add("Client Mac Address");
        this.clientColumns.add("Online Time");
        this.interfaceColumns.add("Interface");
        this.interfaceColumns.add("In (bps)");
        this.interfaceColumns.add("Out (bps)");
        this.interfaceColumns.add("Ave In (bps)");
        this.interfaceColumns.add("Ave Out (bps)");
        this.interfaceColumns.add("Ave Error In (bps)");
        this.interfaceColumns.add("Ave Error Out (bps)");
        this.storageColumns.add("Description");
        this.storageColumns.add("Allocation Unit");
        this.storageColumns.add("Free Storage");
        this.interfaceModel.setDataVector(this.interfaceRows, this.interfaceColumns);
        this.clientModel.setDataVector(this.clientRows, this.clientColumns);
        this.storageModel.setDataVector(this.storageRows, this.storageColumns);
        // The tables are rebuilt here with their models, replacing the field initializers. This
        // must come before they are put in their scroll panes and before the mouse listener is
        // attached, or the empty default-model instances would be the ones shown.
        this.clientTable=new JTable(this.clientModel);
       this.clientTable.addMouseListener(new TableMouseListener(this));
        this.interfaceTable=new JTable(this.interfaceModel);
        this.storageTable=new JTable(this.storageModel);
        this.pollButton.setText("Start Polling");
        this.pollButton.addActionListener(new PollButtonListener(this));
        this.statusPanel.setLayout(statusLayout);
        this.statusLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.statusLabel.setText("Status ");
        // A zero preferred size means the client table claims no space of its own and takes only
        // what the grid bag weights give it.
        this.clientTableScroll.setPreferredSize(new Dimension(0,0));
        this.chartsPanel.add(this.txChartPanel);
    	this.chartsPanel.add(this.rxChartPanel);
    	this.chartsPanel.add(this.txPpsChartPanel);
    	this.chartsPanel.add(this.rxPpsChartPanel);
    	this.clientSplit.add(this.tablePanel, JSplitPane.BOTTOM);
        this.tablePanel.add(this.clientTableScroll, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 0), 0, 0));
        this.tablePanel.add(this.spacerPanel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 5), 0, 0));
        this.clientTableScroll.getViewport().add(this.clientTable, null);
        this.toolbarPanel.add(this.verticalButton, null);
        this.toolbarPanel.add(this.gridButton, null);
        this.toolbarPanel.add(this.blockButton, null);
        this.chartsContainer.add(notePanel, BorderLayout.NORTH);
    	this.chartsContainer.add(this.chartsPanel, BorderLayout.CENTER);
    	this.chartsContainer.add(this.toolbarPanel, BorderLayout.EAST);
        this.getContentPane().add(this.mainPanel);
        // Main grid: the button panel is at row 0 across two columns, the tabs are at column 1 row
        // 1 taking all extra space, and the status bar is at row 2 across two columns.
        this.mainPanel.add(tabbedPane, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        tabbedPane.add(systemPanel, "System Stat");
        tabbedPane.add(this.clientSplit, "Client Stat");
        systemPanel.add(systemSplit, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 15, 5, 10), 112, 0));
        systemSplit.add(interfacesScroll, JSplitPane.BOTTOM);
        systemSplit.add(hostPanel, JSplitPane.TOP);
        hostPanel.add(hostDetailsPanel,  java.awt.BorderLayout.NORTH);
        // Rows of the host grid: 0 is the heading, 1 pairs uptimeLabel with hostValue, 2 holds the
        // date and 3 the memory. uptimeLabel is added last but its constraints still place it at
        // row 1.
        hostDetailsPanel.add(hostDetailsLabel, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 20, 0));
        hostDetailsPanel.add(hostValue, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 238, 0));
        hostDetailsPanel.add(dateLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 20, 0));
        hostDetailsPanel.add(dateValue, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 238, 0));
        hostDetailsPanel.add(memoryLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 20, 0));
        // Only this cell has a horizontal weight, so column 1 takes all extra width.
        hostDetailsPanel.add(memoryValue, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 238, 0));
        hostDetailsPanel.add(uptimeLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        hostPanel.add(storageScroll, BorderLayout.CENTER);
        storageScroll.getViewport().add(storageTable, null);
        interfacesScroll.getViewport().add(interfaceTable, null);
        this.clientSplit.add(this.chartsContainer, JSplitPane.TOP);
        this.mainPanel.add(this.statusPanel, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 381, 10));
        this.statusPanel.add(this.statusLabel, BorderLayout.WEST);
        this.statusPanel.add(this.pollProgress, BorderLayout.CENTER);
        this.mainPanel.add(this.buttonPanel, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        this.buttonPanel.add(this.pollButton, null);
    	this.notePanel.add(noteArea, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
    	// Divider positions, in pixels, are set only after every child is in place.
    	this.clientSplit.setDividerLocation(432);
    	this.systemSplit.setDividerLocation(230);
    }
	
	/**
	 * Acts as a three-state switch keyed on the poll button's text. Start Polling and Restart
	 * Polling set up and start all three pollers and change the text to End Polling. Any other
	 * text stops them and shows Restart Polling. The label is the only record of whether polling
	 * is on, so renaming these strings means changing every comparison here.
	 */
	final void togglePolling(){
         String command=this.pollButton.getText();
         if(command.equals("Start Polling") || command.equals("Restart Polling")){
        	 SnmpTable st=this.clientPoller;
        	 st.setTargetHost(this.targetHost);
        	 st.setPollInterval(this.pollInterval);
        	 st.setSnmpVersion(this.snmpVersion);
             st=this.interfacePoller;
             st.setTargetHost(this.targetHost);
             st.setPollInterval(pollInterval);
             st.setSnmpVersion(snmpVersion);
             st=this.storagePoller;
             st.setTargetHost(this.targetHost);
             st.setPollInterval(pollInterval);
             st.setSnmpVersion(snmpVersion);
        	 // For v1 each poller gets only the community. For v3 each gets the user, both
        	 // passwords and fixed protocol and security model codes, and manage_v3_tables is
        	 // called after those are set.
        	 if(this.snmpVersion!=3){
        		 this.interfacePoller.setCommunity(community);
        		 this.clientPoller.setCommunity(community);
        		 this.storagePoller.setCommunity(community);
        	 } else {
        		 this.interfacePoller.setPrincipal(this.principal);
                 this.interfacePoller.setAuthPassword(this.authPassword);
                 this.interfacePoller.setAuthProtocol(21);
                 this.interfacePoller.setPrivPassword(this.privPassword);
                 this.interfacePoller.setSecurityModel(3);
                 this.interfacePoller.manage_v3_tables();

                 this.clientPoller.setPrincipal(this.principal);
                 this.clientPoller.setAuthPassword(this.authPassword);
                 this.clientPoller.setAuthProtocol(21);
                 this.clientPoller.setPrivPassword(this.privPassword);
                 this.clientPoller.setSecurityModel(3);
                 this.clientPoller.manage_v3_tables();

                 this.storagePoller.setPrincipal(this.principal);
                 this.storagePoller.setAuthPassword(this.authPassword);
                 this.storagePoller.setAuthProtocol(21);
                 this.storagePoller.setPrivPassword(this.privPassword);
                 this.storagePoller.setSecurityModel(3);
                 this.storagePoller.manage_v3_tables();
        	 }
        	 // The listeners stay on the pollers after End Polling, so they are added on the first
        	 // start only.
        	 if(command.equals("Start Polling")){
        	 this.clientPoller.addSnmpTableListener(this);
           this.interfacePoller.addSnmpTableListener(new InterfaceTableListener(
                   this));
           this.storagePoller.addSnmpTableListener(new SystemInfoTableListener(
                   this));
        	 }
        	 // Chart data, seriesKeys and previousCounters are reset before the pollers start, so
        	 // the x axis begins at 0 again and the first rate uses no counters of an earlier session.
        	 this.sampleIndex=0;
      	     this.kbpsTxSeries.removeAllSeries();
      	     this.kbpsRxSeries.removeAllSeries();
      	     this.ppsTxSeries.removeAllSeries();
      	     this.ppsRxSeries.removeAllSeries();
      	     this.seriesKeys.removeAllElements();
      	     this.previousCounters.removeAllElements();
        	 // Each poller starts in its own try block, so a failed MIB load or start on one still
        	 // lets the others run. The exception is discarded with no message.
        	 try {
        		 this.clientPoller.loadMibs("./mib/ENGENIUS-MESH-MIB.txt");
  				 this.clientPoller.setTableOIDWoStart(".1.3.6.1.4.1.14125.1.2.30.4");
  				 this.clientPoller.startPollingTable();
  			   } catch (Exception ex) {
  				 
  			   }
               
  			   try {
  				 this.interfacePoller.loadMibs("./mib/ENGENIUS-MESH-MIB.txt");
  				 this.interfacePoller.setTableOIDWoStart(".1.3.6.1.4.1.14125.1.2.34.1");
       			 this.interfacePoller.startPollingTable();
         	   } catch (Exception ex) {
        		 
        	   }
        	 
        	   try {
        		 this.storagePoller.loadMibs("./mib/HOST-RESOURCES-MIB.txt");
  				 this.storagePoller.setTableOIDWoStart(".1.3.6.1.2.1.25.2.3");
  				 this.storagePoller.startPollingTable();
  			   } catch (Exception ex) {
  				 
  			   }
      	     // The indeterminate bar only marks that polling is on; it is not tied to the poll
      	     // cycle.
      	     this.pollProgress.setIndeterminate(true);
      	     this.pollButton.setText("End Polling");
         }else{
        	 // Stopping keeps listeners, series and counters; the next Restart Polling clears the
        	 // data before starting again.
        	 this.clientPoller.stopPollingTable();
        	 this.interfacePoller.stopPollingTable();
        	 this.storagePoller.stopPollingTable();
        	 this.pollProgress.setIndeterminate(false);
        	 this.pollButton.setText("Restart Polling");
         }
    }
	
	/**
	 * Adds one point to each of the four charts for one client key. The x value is pollInterval
	 * times sampleIndex, so an interval of 5 with sampleIndex 3 puts the point at x 15. A known
	 * key is found by scanning kbpsTxSeries, and the same index is used in the other three
	 * collections. A new key gets four new series added together, which keeps the collections
	 * aligned.
	 */
	public void addSeries(String key, double kbpsTx, double kbpsRx, double ppsTx, double ppsRx){
		int sample=this.pollInterval*this.sampleIndex;
	    XYSeries kbpsTxData, kbpsRxData, ppsTxData, ppsRxData;
	    if(this.seriesKeys.contains(key)){
	    	kbpsTxData=kbpsRxData=ppsTxData=ppsRxData=null;
	    	for(int counter=0; counter<this.kbpsTxSeries.getSeriesCount(); counter++){
	    		if(this.kbpsTxSeries.getSeries(counter).getKey().equals(key)){
	    			kbpsTxData=this.kbpsTxSeries.getSeries(counter);
	    			kbpsRxData=this.kbpsRxSeries.getSeries(counter);
	    			ppsTxData=this.ppsTxSeries.getSeries(counter);
	    			ppsRxData=this.ppsRxSeries.getSeries(counter);
	    			break;
	    		}
	    	}
	    } else {
	    	this.seriesKeys.add(key);
	    	kbpsTxData=new XYSeries(key);
	    	kbpsRxData=new XYSeries(key);
	    	ppsTxData=new XYSeries(key);
	    	ppsRxData=new XYSeries(key);
	    	this.kbpsTxSeries.addSeries(kbpsTxData);
	    	this.kbpsRxSeries.addSeries(kbpsRxData);
	    	this.ppsTxSeries.addSeries(ppsTxData);
	    	this.ppsRxSeries.addSeries(ppsRxData);
		}
	    kbpsTxData.add(sample, kbpsTx);
	    kbpsRxData.add(sample, kbpsRx);
	    ppsTxData.add(sample, ppsTx);
	    ppsRxData.add(sample, ppsRx);
	}
	
	/**
	 * Runs on every client poller event but acts only on end-of-table events of type 3, so
	 * counters are read once per full pass. For each row with a column 0 value and non-null
	 * columns 2 to 5, it parses the four counters, takes that client's stored counters, computes
	 * rates, adds chart points, stores the new counters and builds a table row. Any exception ends
	 * the pass with a printed trace and leaves sampleIndex unchanged.
	 */
	public void tableChanged(SnmpTableEvent se){
	      if(!se.isEndOfTable()) return;
	      if(se.getType()!=3) return;
	      int rows, clientCounter;
	      Object mac, prevInTc, tmp;
	      prevInTc=tmp=null;
	      double bestRingRate=0;
	      double backhaulQuality=0;
	      double backhaulInfo=0;
	      double onlineClients=0;
	      // Holds the text of columns 2 to 5 for the row being read; it is reused from row to row.
	      String[] receivedRowData=new String[4];
	      try {
	         rows=this.clientPoller.getRowCount();
	         Vector row=new Vector();
	         mac=null;
	         boolean rowIsValid;
	         double newInOctet, prevInOctet, inOctetRate;
	         double newInPkt, prevInPkt, inPktRate;
	         double newInUnicast, prevInUnicast, unicastRate;
	         double newInNonUnicast, prevInNonUnicast, nonUnicastRate;
	         int counter1;
	         inOctetRate=inPktRate=newInOctet = 0;
	         unicastRate=newInUnicast=nonUnicastRate=0;
	         newInNonUnicast=prevInOctet=prevInPkt=0;
	         prevInUnicast=prevInNonUnicast=0;
	         String clientKey;
	         Object objMac;
	         // Clients missing from this pass simply drop out of the table.
	         if(this.clientRows.size()>0) this.clientRows.removeAllElements();
	         for(clientCounter=0; clientCounter<rows; clientCounter++){
	        	 row=new Vector();
	            // Rows with no column 0 value are skipped entirely: no chart point, no counter
	            // update, no table row.
	            if((mac=this.clientPoller.getValueAt(clientCounter, 0))==null) continue;
	            objMac=null;
	            rowIsValid=true;
	            for(int i=0; i<receivedRowData.length; i++){							
	               if((objMac=this.clientPoller.getValueAt(clientCounter, i+2))==null){
	                  rowIsValid=false;
	                  break;
	               } else receivedRowData[i]=objMac.toString();
	            }
	            if(!rowIsValid) continue;
	            // Each counter is the number before the first space, and a value ending in Mb is
	            // multiplied by 1000, so "1.5 Mb" becomes 1500. A value with no space makes
	            // indexOf return -1, so substring throws and the whole pass ends.
	            newInOctet=Double.parseDouble(receivedRowData[0].substring(0, receivedRowData[0].indexOf(" ")));
	            if(receivedRowData[0].endsWith("Mb")) newInOctet*=1000;
	            newInPkt=Double.parseDouble(receivedRowData[1].substring(0, receivedRowData[1].indexOf(" ")));
	            if(receivedRowData[1].endsWith("Mb")) newInPkt*=1000;
	            // Only the first two counters get the Mb scaling; these two are parsed as given.
	            newInUnicast=Double.parseDouble(receivedRowData[2].substring(0, receivedRowData[2].indexOf(" ")));
	            newInNonUnicast=Double.parseDouble(receivedRowData[3].substring(0, receivedRowData[3].indexOf(" ")));
	            rowIsValid=false;
	            // Entries are matched by whether the stored string starts with the key's text. The
	            // first match is read and removed, so the entry added below replaces it.
	            for(counter1=0; counter1<this.previousCounters.size(); counter1++){
	               clientKey=this.previousCounters.get(counter1).toString();
	               if(!clientKey.startsWith(mac.toString())) continue;
	               rowIsValid=true;
	               // Fields 1 to 4 are read by position, in the order they are joined when the
	               // entry is stored at the end of this loop.
	               String[] previousKeyVal=clientKey.split("-");
	               prevInOctet=Double.parseDouble(previousKeyVal[1]);
	               prevInPkt=Double.parseDouble(previousKeyVal[2]);
	               prevInUnicast=Double.parseDouble(previousKeyVal[3]);
	               prevInNonUnicast=Double.parseDouble(previousKeyVal[4]);
	               this.previousCounters.remove(counter1);
	               break;
	            }
	            // A client with no stored counters uses its current values as previous ones, so
	            // its first rates are 0 instead of a jump equal to the whole counter.
	            if(!rowIsValid){
	               prevInOctet=newInOctet;
	               prevInPkt=newInPkt;
	               prevInUnicast=newInUnicast;
	               prevInNonUnicast=newInNonUnicast;
	            }
	            // Table row: the column 0 key, then columns 1 and 6 of the poll row, matching the
	            // three client column headers.
	            row.addElement(mac);
	            row.addElement(this.clientPoller.getValueAt(clientCounter, 1));
	            row.addElement(this.clientPoller.getValueAt(clientCounter, 6));
	            // Each rate is the change over one interval: a previous octet counter of 1200 and
	            // a new one of 1700 with pollInterval 5 gives 100.
	            inOctetRate=(newInOctet-prevInOctet)/pollInterval;
	            inPktRate=(newInPkt-prevInPkt)/pollInterval;
	            unicastRate=(newInUnicast-prevInUnicast)/pollInterval;
	            nonUnicastRate=(newInNonUnicast-prevInNonUnicast)/pollInterval;
	            double[] dataRate=new double[4];
	            dataRate[0]=inOctetRate;
	            dataRate[1]=inPktRate;
	            dataRate[2]=unicastRate;
	            dataRate[3]=nonUnicastRate;
	            // Negative changes are flipped to positive, so a drop from 1700 to 1200 over an
	            // interval of 5 is plotted as 100.
	            for(int i=0; i<dataRate.length; i++){
	            	if(dataRate[i]<0){
	            		dataRate[i]*=-1;
	            	}
	            }
	            // Passed by position: the octet rate fills kbpsTx, the packet rate kbpsRx, the
	            // unicast rate ppsTx and the non-unicast rate ppsRx.
	            this.addSeries(mac.toString(), dataRate[0], dataRate[1], dataRate[2], dataRate[3]);
	            // Stored so the next pass can compare against these values. The numbers are
	            // written as double text, such as 1700.0, which parseDouble reads back after the
	            // split.
	            this.previousCounters.add(mac+"-"+newInOctet+"-"+newInPkt+"-"+newInUnicast+"-"+newInNonUnicast);
	            clientRows.addElement(row);
	         }
	         // Advanced once per completed pass, not per client, so all clients in one pass share
	         // the same x value.
	         this.sampleIndex++;
	         // The selection is cleared after the refill so a kept row index cannot point at a
	         // different client.
	         this.clientTable.clearSelection();
	         this.clientTable.repaint();
	         this.clientTable.revalidate();
	} catch (Exception ex) {
	         ex.printStackTrace();
	}
	}
	/**
	 * Shares showLogoutDialog with onLogoutRequested, so both need a selected client row.
	 */
	final void onBlockRequested(){
		this.showLogoutDialog();
	}
	
	/**
	 * With no row selected it shows an error and stops. Otherwise it passes the column 1 and
	 * column 0 values of the selected row, in that order, plus the target host to
	 * LogoutClientDialog. The dialog is centred on the whole screen from its preferred size, read
	 * before pack: on a 1920 by 1080 screen a 400 by 300 dialog is placed at 760, 390.
	 */
	private void showLogoutDialog(){
		int selectedRow=this.clientTable.getSelectedRow();
		if(selectedRow==-1){
			JOptionPane.showMessageDialog(this, "No client is selected!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		LogoutClientDialog dlg=new LogoutClientDialog(this, this.clientTable.getValueAt(selectedRow, 1).toString(),
				this.clientTable.getValueAt(selectedRow, 0).toString(), this.targetHost);
	    Dimension dlgSize = dlg.getPreferredSize();
	    Dimension frmSize = Toolkit.getDefaultToolkit().getScreenSize();
	    dlg.setLocation((frmSize.width - dlgSize.width) / 2, (frmSize.height - dlgSize.height) / 2);
	    dlg.pack();
	    dlg.setVisible(true);
	}
	
	/**
	 * Shows the AWT popup only for meta-down events, which AWT reports for the right mouse button,
	 * and only when a client row is selected. The popup is added to the frame first because an AWT
	 * PopupMenu needs a parent; adding it again moves it instead of duplicating it. The event is
	 * then passed on to the frame's own mouse processing.
	 */
	final void showPopupMenu(MouseEvent me){
        if(me.isMetaDown() && this.clientTable.getSelectedRow()!=-1){
        	this.add(this.popupMenu);
            this.popupMenu.show(me.getComponent(), me.getX(), me.getY());
            super.processMouseEvent(me);
         }
	}
	
	/**
	 * Takes the same path as onBlockRequested.
	 */
	final void onLogoutRequested(){
		showLogoutDialog();
	}
}
