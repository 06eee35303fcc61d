/*
 * Shows per-node performance charts read from a tab-separated statistic file in a non-modal
 * dialog. Each row names a node, a timestamp split by dashes into year, month, day, hour and
 * minute, a numeric record type, and a key or value. generateAction parses the file into one
 * statisticData per node, filters series against filterList, and builds charts through
 * buildTimeSeries, buildStatusDataset and createChart. showNodeCharts places each node's charts in
 * its own card of chartArea. The card's name also goes into nodeCombo. The show flags and
 * filterList are set by a constructor or by setFilter, and are read only when charts are next
 * generated.
 */
package fentavia;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.time.Minute;
import org.jfree.data.time.SimpleTimePeriod;
import org.jfree.data.time.TimePeriodValues;
import org.jfree.data.time.TimePeriodValuesCollection;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.xy.XYDataset;

/**
 * The dialog works in one of three ways. It opens empty with a file chooser, or it is bound to an
 * L2 map container or to a map container and loads a named statistic at once.
 */
public class PerformanceAnalysis extends JDialog implements InterfacePerformanceAnalysis{
    /**
     * At most one of this field and mapContainer is non-null. setFilter reports new settings to
     * that one.
     */
    private InterfaceL2MapContainer l2MapContainer =null;
    private InterfaceMapContainer mapContainer = null;
    /**
     * The four show flags choose which of the four time-series charts each node card gets. Their
     * count sets columnCount and layoutMode.
     */
    private boolean showNeighbour = true;
    private boolean showClient = true;
    private boolean showDataIn = true;
    private boolean showDataOut=  true;
    /**
     * Entries take the form "<node> -> Neighbour|Client|Data In|Data Out -> <series key>". A
     * series whose string is present is left out of its chart.
     */
    private Vector filterList = new Vector();
    /**
     * The defaults here match the mapping used for three or four enabled charts. buildUi and
     * setFilter overwrite them.
     */
    private int layoutMode = 2;
    private int columnCount = 2;
    private String subject;
    /**
     * Starts empty, so Generate before any file is chosen makes FileReader fail with
     * FileNotFoundException and shows the not-found message.
     */
    private String statisticFile = "";
    
    private JPanel contentPanel = new JPanel();
    private BorderLayout contentLayout = new BorderLayout();
    /**
     * These collections are rebuilt for each node in generateAction. The initial instances are
     * replaced before use.
     */
    private TimeSeriesCollection neighbourData = new TimeSeriesCollection();
    private TimeSeriesCollection clientData = new TimeSeriesCollection();
    private TimeSeriesCollection dataInData = new TimeSeriesCollection();
    private TimeSeriesCollection dataOutData = new TimeSeriesCollection();
    private XYDataset statusData;
    
    /**
     * Holds one statisticData per node name, in the order each node first appears in the file.
     * findStatistic searches it linearly.
     */
    private Vector statistics = new Vector();
    /**
     * A scratch reference shared by the parse loop and the chart-building loop in generateAction.
     */
    private statisticData currentStatistic;  
    
    private JPanel buttonPanel = new JPanel();
    private JButton generateButton = new JButton();
    /**
     * Uses a CardLayout with one ChartGridPanel per node, keyed by the node name.
     */
    JPanel chartArea = new JPanel();
    private JPanel infoPanel = new JPanel();
    private JLabel dateLabel = new JLabel();
    private JLabel nodeListLabel = new JLabel();
    private JTextField dateField = new JTextField();
    private JTextField nodeField = new JTextField();
    private JButton browseButton = new JButton();
    private GridBagLayout infoLayout = new GridBagLayout();
    private JLabel mapLabel = new JLabel();
    private JComboBox nodeCombo = new JComboBox();
    private JPanel nodeListPanel = new JPanel();
    private BorderLayout nodeListLayout = new BorderLayout();
    private JPanel centerPanel = new JPanel();
    private GridBagLayout centerLayout = new GridBagLayout();
    private JButton settingsButton = new JButton();

    
    /**
     * Has no subject or statistic name, so the info panel stays visible and the user picks a file
     * with the browse button before generating.
     */
    public PerformanceAnalysis(Frame frame){
        super(frame,"Perfomace Analysis",false);
        l2MapContainer = null;
        mapContainer = null;          
        try {
            buildUi();
            pack();
        }
        catch(Exception ex) {
          ex.printStackTrace();
        }
    }
    
    /**
     * Runs buildUi before loadStatistic so the layout is computed from the passed flags. pack
     * comes before the deferred AnalysisRunner executes.
     */
    public PerformanceAnalysis(Frame frame, String subject, String statisticName,
                               boolean showNeighbour, boolean showClient,
                               boolean showDataIn, boolean showDataOut, Vector filterList, InterfaceL2MapContainer l2MapContainer) {
        super(frame, "Perfomace Analysis", false);
        this.subject = subject;
        this.l2MapContainer = l2MapContainer;
        mapContainer = null;
        this.showNeighbour = showNeighbour;
        this.showClient = showClient;
        this.showDataIn = showDataIn;
        this.showDataOut = showDataOut;
        this.filterList = filterList;
        try {
          buildUi();
          loadStatistic(statisticName);
          pack();
        }
        catch(Exception ex) {
          ex.printStackTrace();
        }

    }
    
    /**
     * Same as the previous constructor but bound to a plain map container. filterList is kept by
     * reference, not copied.
     */
    public PerformanceAnalysis(Frame frame, String subject, String statisticName,
                               boolean showNeighbour, boolean showClient,
                               boolean showDataIn, boolean showDataOut, Vector filterList, InterfaceMapContainer mapContainer) {
        super(frame, "Perfomace Analysis", false);
        this.subject = subject;
        l2MapContainer = null;
        this.mapContainer = mapContainer;
        this.showNeighbour = showNeighbour;
        this.showClient = showClient;
        this.showDataIn = showDataIn;
        this.showDataOut = showDataOut;
        this.filterList = filterList;
        try {
          buildUi();
          loadStatistic(statisticName);
          pack();
        }
        catch(Exception ex) {
          ex.printStackTrace();
        }

    }
    /**
     * Builds the widget tree once. Listeners get this dialog so they can drive generateAction,
     * chooseStatisticFile, openSettings and card switching.
     */
    private void buildUi(){
        contentPanel.setLayout(contentLayout);
        generateButton.setText("Generate");
        generateButton.addActionListener(new PerformanceGenerateListener(this));
        
        // Layout Control
        int count = 0;
        // Counts the enabled charts. For example, with neighbour and data-in on it gives 2, so
        // columnCount is 2 and layoutMode is 1. A count of 0, 3 or 4 falls to the last branch.
        if(showNeighbour){
            count++;
        }
        
        if(showClient){
            count++;
        }
        if(showDataIn){
            count++;
        }
        if(showDataOut){
            count++;
        }     
        
        if(count == 1){
            columnCount = 1;
            layoutMode = 0;            
        }
        else if(count == 2){
            columnCount = 2;
            layoutMode = 1;            
        }
        else{
            columnCount = 2;
            layoutMode = 2;
        }
     
        
        // CardLayout shows one node's grid at a time. nodeCombo lists the same names used as card
        // keys.
        chartArea.setLayout(new CardLayout());
        contentPanel.setPreferredSize(new Dimension(800,500));
        
        infoPanel.setLayout(infoLayout);
        dateLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        dateLabel.setText("Date: ");
        nodeListLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        nodeListLabel.setText("Node List:  ");
        
        
        browseButton.setText("...");
        browseButton.addActionListener(new PerformanceAnalysisActionListener(this));
        
        dateField.setBackground(Color.white);
        dateField.setForeground(Color.blue);
        dateField.setBorder(BorderFactory.createEtchedBorder());
        dateField.setText("");
        nodeField.setBackground(Color.white);
        nodeField.setForeground(Color.blue);
        nodeField.setBorder(BorderFactory.createEtchedBorder());
        nodeField.setText("");
        mapLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        mapLabel.setText("Map:");
        nodeCombo.setBorder(BorderFactory.createEtchedBorder());
        // Selecting an entry in the combo goes to PerformanceCardListener along with this dialog.
        nodeCombo.addItemListener(new PerformanceCardListener(this));
        
        nodeListPanel.setLayout(nodeListLayout); 
        
        centerPanel.setLayout(centerLayout);
        centerPanel.setBorder(BorderFactory.createEtchedBorder());
        
        chartArea.setBorder(BorderFactory.createEtchedBorder());
        
        settingsButton.setToolTipText("");
        settingsButton.setText("Settings");
        settingsButton.addActionListener(new PerformanceAnalysisRunListener(this));
        
        this.getContentPane().add(contentPanel);
        contentPanel.add(buttonPanel,  BorderLayout.SOUTH);
        buttonPanel.add(settingsButton, null);
        buttonPanel.add(generateButton, null);
        
        contentPanel.add(infoPanel,  BorderLayout.NORTH);
        // The top row is laid out by gridx: mapLabel at 0, dateField at 1, dateLabel at 2,
        // nodeField at 3 and the browse button at 4. Only the two fields take extra width.
        infoPanel.add(dateField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 0), 76, 4));
        infoPanel.add(dateLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 5, 7));
        infoPanel.add(nodeField, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 0), 76, 4));   
        infoPanel.add(browseButton, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 10, 2, 10), 0, 0));
        infoPanel.add(mapLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        
        nodeListPanel.add(nodeListLabel,  BorderLayout.WEST);
        nodeListPanel.add(nodeCombo, BorderLayout.CENTER);
        
        contentPanel.add(centerPanel,  BorderLayout.CENTER);
        // The chart area is in row 1 and fills all spare space. The node list sits above it in row
        // 0 and only stretches horizontally.
        centerPanel.add(chartArea, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 0, 0));
        centerPanel.add(nodeListPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 10), 30, 3));
        
        // These fields only display the node and date parsed from a chosen file name in
        // chooseStatisticFile.
        dateField.setEditable(false);
        nodeField.setEditable(false);
    }
    
    /**
     * Used only by the bound constructors. The file path is fixed by convention, so the file
     * chooser and the Generate button are hidden or disabled.
     */
    private void loadStatistic(String statisticName){
        infoPanel.setVisible(false);
        generateButton.setEnabled(false);
        
        setTitle("Performance Analysis (" + subject + ")");
        
        // For example, statisticName "daily" and subject "nodeA" give
        // "./Statistic/daily_nodeA.stat", relative to the working directory.
        statisticFile = "./Statistic/"+statisticName + "_" + subject +".stat";
        // Defers the AnalysisRunner to the Swing event queue so it runs after the constructor has
        // finished and the dialog has been packed.
        SwingUtilities.invokeLater(new AnalysisRunner(this));
    }
    
    
    /**
     * Returns the first statisticData whose name equals the given node name, or null when none
     * matches. The caller then creates and appends a new one.
     */
    private Object findStatistic(String name){
        for(int i=0;i<statistics.size();i++){
            if(((statisticData)statistics.get(i)).getName().equals(name)){
                return statistics.get(i);
            }
        }
        
        return null;
    } 
    
    /**
     * Adds or reuses the card for nodeName, fills its toolbar with memory and uptime, and adds one
     * chart per enabled flag. It then adds the status bar chart to the card's bottom panel.
     */
    private void showNodeCharts(TimeSeriesCollection neighbourData, TimeSeriesCollection clientData,
                                TimeSeriesCollection dataInData, TimeSeriesCollection dataOutData, 
                                XYDataset statusData,String nodeName, String memory, String uptime){
        
        // A grid is created up front with the current layout. It is replaced if a card with this
        // name already exists in chartArea.
        ChartGridPanel grid = new ChartGridPanel(columnCount, layoutMode);
        boolean contain = false;
        // Looks up an existing card by component name. Because generateAction empties chartArea
        // first, each node gets a new grid there.
        for(int i=0;i< chartArea.getComponentCount();i++){
            String name = chartArea.getComponent(i).getName();
            
            if(name.equals(nodeName)){
                contain = true;
                grid = (ChartGridPanel) chartArea.getComponent(i);
                break; 
            }
        }       
        
        // A new card is registered under the node name as both the component name and the
        // CardLayout key, and the name is added to the combo.
        if(!contain){
            grid.setName(nodeName);
            grid.toolbar.addressValueLabel.setText(nodeName);            
            chartArea.add(grid, nodeName);
            
            nodeCombo.addItem(nodeName);
        } 
        
        grid.toolbar.memoryValueLabel.setText(memory);
        grid.toolbar.uptimeValueLabel.setText(uptime);
        // The last argument to createChart picks the y-axis label: 0 gives RSSI for the neighbour
        // and client charts, and 1 gives octets per second for the data charts.
        if(showNeighbour)
            grid.addChart(new ChartPanel(createChart(neighbourData,"Neighbour Node", 0)), "Neighbour Node");
        if(showClient)
            grid.addChart(new ChartPanel(createChart(clientData,"Client", 0)), "Client");
        if(showDataIn)
            grid.addChart(new ChartPanel(createChart(dataInData,"Data In", 1)), "Data In");
        if(showDataOut)
            grid.addChart(new ChartPanel(createChart(dataOutData,"Data Out", 1)), "Data Out");
        
        // Series 0 is Online and series 1 is Offline, following the order in buildStatusDataset,
        // so online periods show green and offline periods red.
        XYItemRenderer renderer = new XYBarRenderer();
        renderer.setSeriesPaint(0, Color.green);
        renderer.setSeriesPaint(1, Color.red);
        DateAxis xAxis = new DateAxis("Time");
        ValueAxis yAxis = new NumberAxis("");
        yAxis.setTickLabelsVisible(false);
        yAxis.setTickMarksVisible(false);
        // The y axis hides ticks and labels because every status period has the value 1. Only the
        // time span and colour carry meaning.
        XYPlot plot = new XYPlot(statusData, xAxis, yAxis, renderer);
        ChartPanel statusPanel = new ChartPanel(new JFreeChart("Node Status", plot));
        grid.bottomPanel.add(statusPanel);
        grid.revalidate();
        this.validate();
    }
    
    
    /**
     * Builds one per-minute series named after identifier from the rows whose fourth field equals
     * it. Rows need at least four tab-separated fields.
     */
    private static TimeSeries buildTimeSeries(Vector sourceList, Object identifier){
        TimeSeries dataset = new TimeSeries(identifier.toString(), Minute.class);
        String[] token, time;
        // Reused across rows. Indexes 0 to 4 hold year, month, day, hour and minute, as parsed
        // from the second field.
        int[] value = new int[5];
        long v;
        
        for (int i = 0; i < sourceList.size(); i++) {
            v = 0;
            token = sourceList.get(i).toString().split("\t");

            // The value is in the fifth field. A row with exactly four fields is plotted as 0, and
            // one with more than five also plots as 0.
            if (token.length == 5) {
                v = Long.parseLong(token[4]);
            }

            // Compares with equals on the identifier object, so the key must equal the String
            // field for the row to match.
            if (identifier.equals(token[3])) {
                time = token[1].split("-");
                for (int j = 0; j < 5; j++) {
                    value[j] = Integer.parseInt(time[j]);
                }

                // The Minute constructor takes minute, hour, day, month and year, so the indexes
                // are passed in reverse.
                Minute m = new Minute(value[4], value[3], value[2], value[1], value[0]);
                // addOrUpdate keeps only the last value when two rows fall in the same minute.
                dataset.addOrUpdate(m, v);
            }
        }
        return dataset;
    }
    
    /**
     * Turns consecutive status rows into time periods. Each period runs from one row's minute to
     * the next row's minute and goes into the Online series if the earlier row's fourth field is
     * "ON", otherwise into Offline.
     */
    private static XYDataset buildStatusDataset(Vector sourceList) {
        TimePeriodValues onLine = new TimePeriodValues("Online");
        TimePeriodValues offLine = new TimePeriodValues("Offline");
        
        Minute oM = null;
        String oStat = "";
        String cStat;
        String[] token, time;
        
        int[] value = new int[5];
        
        // Seeds the previous minute and state from the first row. With an empty list both series
        // stay empty, and with one row no period is produced.
        if(sourceList.size()> 0){
            token = sourceList.get(0).toString().split("\t");
            time = token[1].split("-");
            for (int i = 0; i < 5; i++) {
                value[i] = Integer.parseInt(time[i]);
            }

            oM = new Minute(value[4], value[3], value[2], value[1], value[0]);            
            oStat = token[3];
        }
        // For example, rows at 10:00 ON, 10:05 OFF and 10:20 ON give Online 10:00–10:05 and
        // Offline 10:05–10:20. The final ON has no end time, so it adds no period.
        for (int i = 1; i < sourceList.size(); i++) {
                        
            token = sourceList.get(i).toString().split("\t");
            time = token[1].split("-");
            for (int j = 0; j < 5; j++) {
                value[j] = Integer.parseInt(time[j]);
            }
            cStat = token[3];                       
            
            // the period up to this entry takes the previous entry's state
            if(oStat.equals("ON"))  
                onLine.add(new SimpleTimePeriod(oM.getStart(), (new Minute(value[4],value[3],value[2],value[1],value[0])).getStart()), 1);
            else
                offLine.add(new SimpleTimePeriod(oM.getStart(), (new Minute(value[4],value[3],value[2],value[1],value[0])).getStart()), 1);
            
           
            // The current row becomes the start of the next period.
            oStat = cStat;            
                     
            oM = new Minute(value[4],value[3],value[2],value[1],value[0]);
        }

        TimePeriodValuesCollection collection1 = new TimePeriodValuesCollection();
        collection1.addSeries(onLine);
        collection1.addSeries(offLine);
        // Periods are treated as spans rather than points, so the bar renderer draws each bar
        // across its full interval.
        collection1.setDomainIsPointsInTime(false);

        return collection1;
    }

    
    /**
     * The cast to DateAxis relies on createTimeSeriesChart building a date domain axis. Ticks are
     * formatted as hours and minutes only.
     */
    private static JFreeChart createChart(TimeSeriesCollection dataset, 
                                      String title, int networkSpeed) {
        JFreeChart chart = ChartFactory.createTimeSeriesChart(
            title,  // title
            "Time",             // x-axis label
            networkSpeed == 0?"RSSI":"Data (octet/s)",   // y-axis label
            dataset,            // data
            true,               // create legend?
            true,               // generate tooltips?
            false               // generate URLs?
        );
        chart.setBackgroundPaint(Color.white);

        XYPlot plot = chart.getXYPlot();
        plot.setBackgroundPaint(Color.lightGray);
        
        plot.setDomainGridlinePaint(Color.white);
        plot.setRangeGridlinePaint(Color.white);
        plot.setDomainCrosshairVisible(true);
        plot.setRangeCrosshairVisible(false);

        // Filled shapes are set only if the factory returned a StandardXYItemRenderer. Any other
        // renderer is left as it is.
        XYItemRenderer r = plot.getRenderer();
        if (r instanceof StandardXYItemRenderer) {
            StandardXYItemRenderer renderer = (StandardXYItemRenderer) r;
            renderer.setShapesFilled(true);
        }
        
        DateAxis axis = (DateAxis) plot.getDomainAxis();
        axis.setDateFormatOverride(new SimpleDateFormat("HH:mm"));
        return chart;
    }
    
    
    /**
     * Rebuilds everything from statisticFile. It clears old cards, statistics and combo items,
     * parses every line into per-node statisticData, then builds and shows each node's charts in
     * first-seen order.
     */
    public void generateAction() {
        int statistic;
        
        // Cards and combo items are removed before parsing so the card lookup in showNodeCharts
        // never finds a stale node.
        chartArea.removeAll();
        for(int i=0;i<statistics.size();i++){
            ((statisticData)statistics.get(i)).clearList();
        }
        statistics.removeAllElements();
        nodeCombo.removeAllItems();        
        this.validate();
        
        clientData = new TimeSeriesCollection();
        neighbourData = new TimeSeriesCollection();
        dataInData = new TimeSeriesCollection();
        dataOutData = new TimeSeriesCollection();
        
        String[] token;
        
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(statisticFile));
            String line;
            while ((line = reader.readLine()) != null) {                
                line = line.trim();
                // Skips blank lines after trimming, and any line of two characters or fewer.
                if(line != null && line.length()>2){
                    token = line.split("\t");
                    // The first field is the node name. A new statisticData is appended the first
                    // time a name appears, even if its type code is not handled below.
                    currentStatistic = (statisticData)findStatistic(token[0]);
                    if(currentStatistic == null){
                        currentStatistic = new statisticData();
                        currentStatistic.setName(token[0]);
                        statistics.add(currentStatistic);
                    }
                    
                    // Type codes: 0 is neighbour, 1 is client, 5 is data in, 6 is data out, 2 is
                    // uptime, 3 is memory and 4 is status. Other codes are ignored. A non-numeric
                    // field throws NumberFormatException, which ends parsing through the general
                    // catch.
                    statistic = Integer.parseInt(token[2]);
                    if(statistic == 0 ){
                        currentStatistic.addNNList(line, token[3]);
                    }
                    else if(statistic == 1){
                        currentStatistic.addClientList(line, token[3]);
                    }
                    else if(statistic == 5){
                        currentStatistic.addInterfaceInList(line, token[3]);
                    }
                    else if(statistic == 6){
                        currentStatistic.addInterfaceOutList(line, token[3]);
                    }
                    else if(statistic == 2){
                        // Uptime is taken only from a line with exactly four fields. An empty
                        // value or "null" in any letter case becomes "Unknown".
                        if(token.length == 4){
                            if(token[3].equals("") || token[3].equalsIgnoreCase("null")){ token[3] = "Unknown";}
                            currentStatistic.setUptime(token[3]);
                        }
                        else{
                            currentStatistic.setUptime("Unknown");
                        }
                    }
                    else if(statistic == 3){                        
                        if(token.length == 4){
                            // A memory value of "100", empty or "null" shows as "Unknown". Any
                            // other value gets a percent sign, so "42" becomes "42%".
                            if(token[3].equals("100") || token[3].equals("") || token[3].equalsIgnoreCase("null")){                                
                                token[3] = "Unknown";
                            }
                           else{
                                token[3] = token[3] + "%";
                            }
                            currentStatistic.setMemory(token[3]);
                        }
                        else{
                            currentStatistic.setMemory("Unknown");
                        }
                    }
                    else if(statistic == 4){
                        currentStatistic.addStatusList(line);
                    }
                }
            }
        }
        catch(FileNotFoundException ex) {
            // After either error the method still goes on to chart whatever nodes were parsed
            // before the failure.
            JOptionPane.showMessageDialog(this,"Statistic" +
                                         " file not found!", "Error", JOptionPane.ERROR_MESSAGE);
        } 
        catch(final Exception ex){
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this,"Unable to read statistic" +
                                         " file!", "Error", JOptionPane.ERROR_MESSAGE);
        }
        finally {
            // Close errors are ignored, since all parsed data is already in statistics.
            if (reader != null) {
                try {
                    reader.close();
                }
                catch(IOException ioex) {
                }
            }
        }
        
        // Fresh collections are made for each node because each node's charts must hold only its
        // own series.
        for(int l=0;l<statistics.size();l++){
            currentStatistic = (statisticData)statistics.get(l);
            
            neighbourData = new TimeSeriesCollection();
            clientData = new TimeSeriesCollection();
            dataInData = new TimeSeriesCollection();
            dataOutData = new TimeSeriesCollection();
            statusData = buildStatusDataset(currentStatistic.getStatusList());
            
            for(int m=0;m<currentStatistic.getNDstList().size();m++){
                // The filter string uses the same "<node> -> <chart> -> <key>" form that
                // filterList holds. For example, "nodeA -> Neighbour -> nodeB" drops that
                // neighbour's series from nodeA's chart.
                if(!filterList.contains(currentStatistic.getName() + " -> Neighbour -> " + currentStatistic.getNDstList().get(m))){
                    TimeSeries dataset = buildTimeSeries(currentStatistic.getNNList(), currentStatistic.getNDstList().get(m));
                    neighbourData.addSeries(dataset);
                }
            }
            
            for(int m=0;m<currentStatistic.getCDstList().size();m++){
                if(!filterList.contains(currentStatistic.getName() + " -> Client -> " + currentStatistic.getCDstList().get(m))){
                    TimeSeries dataset = buildTimeSeries(currentStatistic.getClientList(), currentStatistic.getCDstList().get(m));
                    clientData.addSeries(dataset);
                }
            }
            
            // Data In and Data Out both iterate the single interface key list, each reading its
            // own row list and filter entry.
            for(int m=0;m<currentStatistic.getInterfaceList().size();m++){
                if(!filterList.contains(currentStatistic.getName() + " -> Data In -> " + currentStatistic.getInterfaceList().get(m))){
                    TimeSeries dataset = buildTimeSeries(currentStatistic.getDataInList(), currentStatistic.getInterfaceList().get(m));
                    dataInData.addSeries(dataset);
                }
                if(!filterList.contains(currentStatistic.getName() + " -> Data Out -> " + currentStatistic.getInterfaceList().get(m))){
                    TimeSeries dataset = buildTimeSeries(currentStatistic.getDataOutList(), currentStatistic.getInterfaceList().get(m));
                    dataOutData.addSeries(dataset);
                }
            }
            
            // Memory and uptime come from the last matching type 3 and type 2 lines. They keep
            // statisticData's own value when the file has no such line.
            showNodeCharts(neighbourData, clientData, dataInData, dataOutData, statusData, currentStatistic.getName(),
                           currentStatistic.getMemory(), currentStatistic.getUptime());
        }
    }   
    
    /**
     * Lists only files accepted by FileExtFilter(5), starting in the relative Statistic folder.
     * Choosing one only sets statisticFile and the info fields, and Generate must be pressed to
     * load it.
     */
    final void chooseStatisticFile() {
        JFileChooser fileChooser = new JFileChooser("Statistic/");
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(new FileExtFilter(5));
        fileChooser.setDialogTitle("Load Statistic File");
        
        if(fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            statisticFile = fileChooser.getSelectedFile().getAbsolutePath();
            String name = fileChooser.getSelectedFile().getName();
            // The node is the text before the first underscore, and the date field gets the text
            // between that underscore and the first dot. For example, "nodeA_xyz.stat" gives node
            // "nodeA" and date "xyz". The name must contain both, with the dot after the
            // underscore.
            String node = name.substring(0,name.indexOf("_"));
            String date= name.substring(name.indexOf("_")+1, name.indexOf("."));
            dateField.setText(date);
            nodeField.setText(node);
        }
    }
    
    /**
     * Passes the current flags, filter list and the node names listed in the combo to the settings
     * dialog. That dialog receives this object as the callback that reaches setFilter.
     */
    final void openSettings() {        
        Vector nodeList = new Vector();
        
        for(int i=0;i<nodeCombo.getItemCount(); i++ ){
            nodeList.add(nodeCombo.getItemAt(i));
        }
        
        PerformanceAnalysisSettings settings = new PerformanceAnalysisSettings(this, this);
        settings.setCheckBox(showNeighbour, showClient, showDataIn, showDataOut);
        settings.setNodeList(nodeList);
        settings.setFilterList(filterList);
        // The dialog size is capped at the screen size so the centring arithmetic never gives a
        // negative origin.
        Dimension dialogSize = settings.getSize();
        Dimension frmSize = Toolkit.getDefaultToolkit().getScreenSize();
        
        if (dialogSize.height > frmSize.height) {
            dialogSize.height = frmSize.height;
        }
        if (dialogSize.width > frmSize.width) {
            dialogSize.width = frmSize.width;
        }

        settings.setLocation((frmSize.width - dialogSize.width) / 2,
                          (frmSize.height - dialogSize.height) / 2);
        settings.validate();
        settings.setVisible(true);        
    }

    /**
     * The caller supplies itemCount instead of the flags being recounted. It uses the same mapping
     * as buildUi: 1 gives one column and mode 0, 2 gives two columns and mode 1, and anything else
     * gives two columns and mode 2.
     */
    public void setFilter(boolean showNeighbour, boolean showClient, boolean showDataIn, boolean showDataOut, int itemCount, Vector filterList) {
        this.showNeighbour = showNeighbour;
        this.showClient = showClient;
        this.showDataIn = showDataIn;
        this.showDataOut = showDataOut;
        
        if(itemCount == 1){
            columnCount = 1;
            layoutMode = 0;            
        }
        else if(itemCount == 2){
            columnCount = 2;
            layoutMode = 1;            
        }
        else{
            columnCount = 2;
            layoutMode = 2;
        }
        // New flags, layout and filters take effect only on the next generateAction, because the
        // charts already shown are not rebuilt here.
        this.filterList = filterList;
        
        // The settings are passed on to whichever map container was supplied. When the dialog was
        // opened unbound, with both null, they stay local.
        if(l2MapContainer != null)
            l2MapContainer.setPAFilter(showNeighbour, showClient, showDataIn, showDataOut, filterList);
        else if(mapContainer != null)
            mapContainer.setPAFilter(showNeighbour, showClient, showDataIn, showDataOut, filterList);
    }
}
