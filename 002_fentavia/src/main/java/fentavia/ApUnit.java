/*
 * Shows one network node as a draggable icon and text label on an InterfaceMapContainer, polls
 * four SNMP tables on the node's address, and appends per-node statistics to a daily file. The
 * constructor loads icon settings, configures the tables and attaches listeners, but polling only
 * starts through applyMode or a credential change. End-of-table events from the AP table reach
 * tableChanged, which queries the node's mode, memory and name through a separate SnmpTarget, sets
 * nodeType and detected, and picks the ok or not-ok icon. applyMode, refreshIcon and tableChanged
 * share nodeType and detected, so once a type is detected, applyMode can only switch the node to
 * mode 2.
 */
package fentavia;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Acts as its own listener for the AP table only; the other three tables report to helper
 * listeners that are each given this unit.
 */
public class ApUnit extends JPanel implements SnmpTableListener
{
    private String dualRadioIp="0.0.0.0";
    /**
     * Last memory value read over SNMP; set to 100 when the reply is not a number, and compared
     * with minMemory after each read.
     */
    private int memory=100;
    private String systemName="Unknown";
    /**
     * Consecutive low-memory readings; reset to 0 by the first reading at or above minMemory.
     */
    private int lowMemoryCount=0;
    private final int minMemory=VersionClass.MIN_MEMORY;
    /**
     * Text colour for the label; replaced from the saved settings file and reapplied by
     * refreshDisplay and resetHighlight.
     */
    private Color fontColor=Color.black;
    /**
     * Default icons; loadNodeDetails may replace the gateway, relay, client and off icons, while
     * the six D-R icons always keep these file images.
     */
    private ImageIcon relayOkIcon = new ImageIcon("img/relay_ok.gif");
    private ImageIcon offIcon = new ImageIcon("img/node_off.gif");
    private ImageIcon gatewayOkIcon = new ImageIcon("img/gateway_ok.gif");
    private ImageIcon relayNokIcon = new ImageIcon("img/relay_nok.gif");
    private ImageIcon gatewayNokIcon = new ImageIcon("img/gateway_nok.gif");
    private ImageIcon clientOkIcon = new ImageIcon("img/cr_ok.gif");
    private ImageIcon clientNokIcon = new ImageIcon("img/cr_nok.gif");
    private ImageIcon drgOkIcon = new ImageIcon("img/drg_ok.gif");
    private ImageIcon drgNokIcon = new ImageIcon("img/drg_nok.gif");
    private ImageIcon drrOkIcon = new ImageIcon("img/drr_ok.gif");
    private ImageIcon drrNokIcon = new ImageIcon("img/drr_nok.gif");
    private ImageIcon drcrOkIcon = new ImageIcon("img/drcr_ok.gif");
    private ImageIcon drcrNokIcon = new ImageIcon("img/drcr_nok.gif");
    private boolean labelVisible = true;
    /**
     * Fallback base for dragging when the current location is outside the map limits; set by the
     * constructor and by rememberLocation.
     */
    private Point lastLocation = new Point(0,0);
    private String statusText;
    private String hostAddress;
    private String labelName="Undefined";
    /**
     * Node kind: 1 relay, 2 not active, 3 gateway, 4 client relay, 5 to 7 the D-R kinds, as the
     * status texts set for each value show.
     */
    private int nodeType;
    /**
     * Last mode passed to applyMode, kept even when the call is refused.
     */
    private int newMode;
    /**
     * 1 once tableChanged has identified the node's mode from SNMP, 0 otherwise; while 1,
     * applyMode accepts only mode 2 or the current nodeType.
     */
    private int detected=0;

    /**
     * Only ever 1 or 3 in this class: 1 after setV2Community, 3 after setV3Passwords.
     */
    private int snmpVersion=1;
    /**
     * Default SNMPv3 credentials, used by createV3Table until setV3Passwords or
     * setV3PasswordsWithoutRun replaces them.
     */
    private String v3Principal="snmpv3rouser";
    private String v3AuthPassword="snmpv3password";
    private String v3PrivPassword="snmpv3passphrase";
    private String community=VersionClass.DEFAULT_RW_COMMUNITY;
    /**
     * Map coordinates of the unit; the panel's left edge sits 42 pixels left of posX (see
     * setPosition).
     */
    private double posX;
    private double posY;
    /**
     * When true the text label shows labelName, otherwise the host address; changeLabelStat keeps
     * the label in step with it.
     */
    public boolean IS_AP_DISPLAY_NAME = false;
    InterfaceMapContainer mapContainer;
    private BorderLayout layout = new BorderLayout();
    private JLabel iconLabel = new JLabel();
    JLabel textLabel = new JLabel();
    
    /**
     * Polled every 20 interval units; its end-of-table events drive tableChanged and fill
     * topologyTable.
     */
    private SnmpTable apTable=new SnmpTable();
    private SnmpTable clientTable=new SnmpTable();
    private SnmpTable neighbourTable=new SnmpTable();
    /**
     * Polled every 240 interval units, twelve times less often than the other three tables, and
     * also read once by the constructor.
     */
    private SnmpTable meshTable=new SnmpTable();

    /**
     * The three helper listeners are final and reattached by registerListeners whenever
     * setV3Passwords swaps in new table objects.
     */
    private final SnmpTableRowCollector clientTableListenerField = new SnmpTableRowCollector(this);
    private final ApUnitTableListener neighbourNameListenerField = new ApUnitTableListener(this);
    private final TopologyTableListener interfaceTableListenerField = new TopologyTableListener(this);

    /**
     * Names ever seen by writingStatistic; never cleared, so a name that disappears is still
     * logged with value 0 on later calls.
     */
    private Vector clientNames=new Vector();
    private Vector neighbourNames=new Vector();
    private Vector interfaceNames=new Vector();
    /**
     * Rows of the AP table's first four columns, rebuilt on each end-of-table event in
     * tableChanged.
     */
    private Vector topologyTable = new Vector();
    /**
     * Read by writingStatistic: clients and neighbours as Vectors indexed by column, interfaces as
     * strings split on '-'; within this class they are only read and cleared.
     */
    Vector clients=new Vector();
    Vector neighbours=new Vector();
    Vector interfaces=new Vector();
    
    /**
     * Settings are loaded first so the label colour and visibility applied below come from the
     * file; the tables are configured before registerListeners, and the mesh table gets one
     * immediate refresh. Polling is not started here. Any exception is printed and the partly
     * built panel is kept.
     */
    public ApUnit(String status, String IPaddress,int nodeType, double x, double y, InterfaceMapContainer imc)
    {
        this.statusText=status;
        this.hostAddress=IPaddress;
        this.nodeType=nodeType;
        this.posX=x;
        this.posY=y;
        this.mapContainer=imc;
        try
        {
            // Must run before the icon choice below, since it may replace the icon fields used
            // there.
            loadNodeDetails();
            iconLabel.setBorder(null);
            iconLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            this.addMouseListener(new ApUnitMouseListener(this));
            // The component name is the host address; writingStatistic and the low-memory message
            // read it back through getName.
            setName(this.hostAddress);
            textLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            textLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
            // IS_AP_DISPLAY_NAME is still false here, so the label starts with the host address.
            textLabel.setText(IS_AP_DISPLAY_NAME ? labelName : this.hostAddress);
            this.addMouseMotionListener(new ApUnitDragListener(this));
            textLabel.setForeground(fontColor);
            
            setApTableParameters();
            setClientTableParameters();
            setNeighbourTableParameters();
            setMeshTableParameters();

            registerListeners();
            // One read of the mesh table now, since polling starts only later.
            this.meshTable.refreshTable();
            textLabel.setVisible(labelVisible);

            // Not-ok icons are shown until tableChanged detects the node and refreshIcon swaps in
            // the ok icon.
            if (this.nodeType==1)
            {
                this.statusText = "Relay - On";
                this.iconLabel.setIcon(relayNokIcon);
            }
            else if (this.nodeType==2)
            {
                this.statusText = "Not Active";
                this.iconLabel.setIcon(offIcon);
            }
            else if (this.nodeType==3)
            {
                this.statusText = "Gateway - On";
                this.iconLabel.setIcon(gatewayNokIcon);
            }
            else if (this.nodeType==5)
            {
                this.statusText = "D-R Gateway";
                this.iconLabel.setIcon(drgNokIcon);
            }
            else if (this.nodeType==6)
            {
                this.statusText = "D-R Relay";
                this.iconLabel.setIcon(drrNokIcon);
            }
            else if (this.nodeType==7)
            {
                this.statusText = "D-R Client Relay";
                this.iconLabel.setIcon(drcrNokIcon);
            }
            
            // Fixed 100 by 45 pixel box with the icon above the text.
            this.setSize(100, 45);
            this.setLayout(layout);
            setPosition(this.posX, this.posY);
            lastLocation = new Point((int) posX,(int) posY);
            this.setVisible(true);
            this.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
            this.setOpaque(false);
            this.add(iconLabel, java.awt.BorderLayout.NORTH);
            this.add(textLabel, java.awt.BorderLayout.CENTER);
            this.revalidate();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads one serialized ApUnitClass from ./Data/nodeDetails.DAT and copies its icons, label
     * visibility and font colour. A missing file restores the default relay, gateway, client and
     * off icons, black text and a visible label; any other exception is ignored, keeping whatever
     * fields were assigned before it.
     */
    final void loadNodeDetails()
    {
        try
        {
            FileInputStream fis=new FileInputStream("./Data/nodeDetails.DAT");
            ObjectInputStream in=new ObjectInputStream(fis);
            ApUnitClass auc=(ApUnitClass)in.readObject();

            gatewayOkIcon = auc.getGwIcon();
            gatewayNokIcon = auc.getGwuIcon();
            relayOkIcon = auc.getRelayIcon();
            relayNokIcon = auc.getRelayuIcon();
            clientOkIcon = auc.getClientIcon();
            clientNokIcon = auc.getClientuIcon();
            offIcon = auc.getOffIcon();
            labelVisible = auc.getState();
            fontColor= auc.getFontColor();

            fis.close();
            in.close();
        }
        catch(FileNotFoundException e)
        {
            fontColor = Color.black;
            relayOkIcon = new ImageIcon("img/relay_ok.gif");
            offIcon = new ImageIcon("img/node_off.gif");
            gatewayOkIcon = new ImageIcon("img/gateway_ok.gif");
            relayNokIcon = new ImageIcon("img/relay_nok.gif");
            gatewayNokIcon = new ImageIcon("img/gateway_nok.gif");
            clientOkIcon = new ImageIcon("img/cr_ok.gif");
            clientNokIcon = new ImageIcon("img/cr_nok.gif");
            labelVisible = true;
        }
        catch(Exception e)
        {
        }
    }

    /**
     * Reapplies icon, colour and label visibility; passing true lets an undetected node fall back
     * to its not-ok or off icon.
     */
    final void refreshDisplay()
    {
        this.refreshIcon(true);
        textLabel.setForeground(fontColor);
        textLabel.setVisible(labelVisible);
        this.repaint();
        this.revalidate();
    }

    /**
     * The event point is relative to this panel, so adding the panel's location gives map
     * coordinates. Example: location (100, 50) and mouse at (10, 5) give (110, 55), so posX
     * becomes 110 and the panel moves to (68, 55). Does nothing while the map is locked.
     */
    final void moveWithMouse(MouseEvent e)
    {
        if (mapContainer.getLocked()) return;
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        Dimension mapSize=mapContainer.getMapPreferredSize();
        Point actLoc=getLocation();
        Point newLoc=e.getPoint();
        // x may go 20 pixels left of the map and must stay 40 short of its width; y must lie
        // between 0 and the map height. Outside these, lastLocation replaces the base, pulling the
        // unit back to the last remembered spot.
        if (actLoc.x>mapSize.width-40 || actLoc.x<-20) actLoc=lastLocation; //dont overrun the map limits
        if (actLoc.y>mapSize.height || actLoc.y<0) actLoc=lastLocation;
        newLoc.translate(actLoc.x, actLoc.y);
        setPosition(newLoc);
        // Asks the container to redraw after each move.
        mapContainer.draw();
    }

    /**
     * Stores the current location as the fallback used by moveWithMouse; skipped while the map is
     * locked.
     */
    final void rememberLocation()
        {
            if (mapContainer.getLocked()) return;
        lastLocation = getLocation();
    }


    /**
     * Restores the normal text colour and cursor.
     */
    final void resetHighlight()
    {
        textLabel.setForeground(fontColor);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    final double getPosX()
    {
        return this.posX;
    }

    final double getPosY()
    {
        return this.posY;
    }

    /**
     * Stores map coordinates and places the panel 42 pixels left of X, so posX is not the left
     * edge. Example: X 200 puts the left edge at 158.
     */
    final void setPosition(double X, double Y)
    {
        this.posX=X;
        this.posY=Y;
        this.setLocation((int)this.posX-42,(int)this.posY);
    }

    final void setPosition(Point newLoc)
    {
        setPosition(newLoc.getX(),newLoc.getY());
    }

    /**
     * Sets status text and not-ok icon, then starts polling for modes 1 and 3 to 7, or stops it
     * for 2. Once detected is 1, only mode 2 or the detected type passes. Example: with detected 1
     * and nodeType 3, applyMode(1) returns at once; applyMode(2) resets detected, shows the off
     * icon, stops polling and sets nodeType to 2.
     */
    final void applyMode(int mode)
    {
        newMode=mode;
        if (detected!=0)// once detected, only accept "not active" or the detected type
        {
            // The empty statement lets accepted modes fall through; all others return here.
            if (newMode==2 || newMode==nodeType); else return;
        }
        if (newMode==1)
        {
            this.statusText="Relay - On";
            iconLabel.setIcon(relayNokIcon);
            // false makes startPolling stop all four tables before restarting them.
            startPolling(false);
        }
        else if (newMode==2)
        {
            // Clearing detected lets the next detection in tableChanged or a later applyMode set
            // the type again.
            detected=0;
            this.statusText="Not Active";
            iconLabel.setIcon(offIcon);
            stopPollingTable();
        }
        else if (newMode==3)
        {
            this.statusText="Gateway - On";
            iconLabel.setIcon(gatewayNokIcon);
            startPolling(false);
        }
        else if (newMode==4)
        {
            this.statusText="Client Relay - On";
            iconLabel.setIcon(clientNokIcon);
            startPolling(false);
        }
        else if (newMode==5)
        {
            this.statusText="D-R Gateway";
            iconLabel.setIcon(drgNokIcon);
            startPolling(false);
        }
        else if (newMode==6)
        {
            this.statusText="D-R Relay";
            iconLabel.setIcon(drrNokIcon);
            startPolling(false);
        }
        else if (newMode==7)
        {
            this.statusText="D-R Client Relay";
            iconLabel.setIcon(drcrNokIcon);
            startPolling(false);
        }
        // detected is 0 here after any mode-2 call, so mode 2 is always stored.
        if (detected==0) this.nodeType=newMode;
    }

    /**
     * AP, client and neighbour tables poll every 20 units, mesh every 240. currentVersionOnly true
     * skips the stop, for callers that have already stopped all four tables.
     */
    private void startPolling(boolean currentVersionOnly)
    {
        if (!currentVersionOnly)
            stopPollingTable();
        apTable.setPollInterval(20);
        clientTable.setPollInterval(20);
        neighbourTable.setPollInterval(20);
        meshTable.setPollInterval(240);
        apTable.startPollingTable();
        clientTable.startPollingTable();
        neighbourTable.startPollingTable();
        meshTable.startPollingTable();
    }

    /**
     * Stops all four tables; a later startPolling or credential change restarts them.
     */
    public void stopPollingTable()
    {
        apTable.stopPollingTable();
        clientTable.stopPollingTable();
        neighbourTable.stopPollingTable();
        meshTable.stopPollingTable();
    }
    /**
     * The fields must already hold the tables to poll, so setV3Passwords calls this after
     * replacing them.
     */
    private void registerListeners()
    {
        apTable.addSnmpTableListener(this);
        clientTable.addSnmpTableListener(clientTableListenerField);
        neighbourTable.addSnmpTableListener(neighbourNameListenerField);
        meshTable.addSnmpTableListener(interfaceTableListenerField);
    }

    final int getNodeType()
    {
        return nodeType;
    }

    final int getDetected()
    {
        return detected;
    }

    final String getStatusText()
    {
        return statusText;
    }

    /**
     * Acts only on end-of-table events of type 3. It reads the mode value to set nodeType and
     * detected, reads system name and memory, chooses the icon, then copies the AP table into
     * topologyTable.
     */
    public void tableChanged(SnmpTableEvent e)
    {
        SnmpTable table = (SnmpTable)e.getSource();
        if (e.isEndOfTable() && e.getType()==3)
        {
            // The target copies version, credentials and host from apTable, so it follows
            // whichever of setV2Community or setV3Passwords ran last.
            SnmpTarget target=new SnmpTarget();
            target.setSnmpVersion(snmpVersion);
            if (snmpVersion==1)
                    target.setCommunity(apTable.getCommunity());
            else if (snmpVersion==3)
            {
                    target.setPrincipal(apTable.getPrincipal());
                    target.setAuthPassword(apTable.getAuthPassword());
                    target.setPrivPassword(apTable.getPrivPassword());
                    target.manage_v3_tables();
            }
            target.setTargetHost(apTable.getTargetHost());

            target.setObjectID(".1.3.6.1.4.1.14125.1.2.1.8.0");
            String operationalModeValue;
            if ((operationalModeValue=target.snmpGet())!=null)
            {
                // Substring tests in this order: "10" must be checked before "1" because a reply
                // containing "10" also contains "1". Example: "10" gives type 7, "8" gives type 5;
                // an unmatched or null reply clears detected.
                if (operationalModeValue.indexOf("10")!=-1) //D-R Client Relay
                {
                    detected=1;
                    nodeType=7;
                    // The three D-R types also look up the second radio's address.
                    updateDualRadioIp(table);
                }
                else if (operationalModeValue.indexOf("1")!=-1) //Gateway
                {
                    detected=1;
                    nodeType=3;
                }
                else if (operationalModeValue.indexOf("2")!=-1) //Relay
                {
                    detected=1;
                    nodeType=1;
                }
                else if (operationalModeValue.indexOf("3")!=-1) //Client Relay
                {
                    detected=1;
                    nodeType=4;
                }
                else if (operationalModeValue.indexOf("8")!=-1) //D-R Gateway
                {
                    detected=1;
                    nodeType=5;
                    updateDualRadioIp(table);
                }
                else if (operationalModeValue.indexOf("9")!=-1) //D-R Relay
                {
                    detected=1;
                    nodeType=6;
                    updateDualRadioIp(table);
                }
                else
                   detected=0;
            }
            else
               detected=0;

            // Reads this value and discards the reply; getClientTable issues the same get before
            // restarting client polling.
            target.setObjectID(".1.3.6.1.4.1.14125.1.2.30.1.0");
            target.snmpGet();

            target.setObjectID(".1.3.6.1.4.1.14125.1.1.1.1.0");
            // May be null when the get fails; stored as is and written by writingStatistic.
            systemName=target.snmpGet();

                    target.setObjectID(".1.3.6.1.4.1.14125.1.1.1.2.0");
            String rcv;
                    if ((rcv = target.snmpGet()) != null)
                    {
                            try
                            {
                                    memory = Integer.parseInt(rcv);
                            }
                            catch(NumberFormatException nfe)
                            {
                                    memory=100;
                            }

                            // Below minMemory the counter rises each poll; only the fourth
                            // consecutive low reading sets the value "1", every other low reading
                            // sets "99". Example: five low readings send 99, 99, 99, 1, 99, so "1"
                            // is sent once per low streak. A null memory reply leaves the counter
                            // unchanged.
                            if (memory < minMemory)
                            {
                                    lowMemoryCount++;
                                    String rebootValue;
                                    if (lowMemoryCount == 4)
                                            {
                                                    target.setObjectID(".1.3.6.1.4.1.14125.1.3.1.1.0");
                                                    rebootValue = "1";
                                            }
                                    else
                                            {
                                                    target.setObjectID(".1.3.6.1.4.1.14125.1.3.5.1.0");
                                                    rebootValue = "99";
                                            }

                                    try
                                    {
                                            if ((target.snmpSet(rebootValue)) != null)
                                                    {
                                                            if (rebootValue.equals("1"))
                                                            {
                                                                    // Posted only when the set returns a reply and the
                                                                    // value sent was "1".
                                                                    mapContainer.setStatusMsg("Memory low! Rebooting " + this.getName() +"..", 2);
                                                            }

                                                    }
                                    }
                                    catch (DataException de)
                                    {
                                            //nothing to do
                                            }

                        }
                    else
                    {
                            lowMemoryCount = 0;
                    }
            }
            // With no rows and error code 22 the not-ok icon for the current type is shown, and
            // type 2 keeps its icon; otherwise refreshIcon(false) shows the ok icon only for a
            // detected node and leaves an undetected node's icon alone.
            if (table.getRowCount()==0)
            {
                if (table.getErrorCode()==22)
                {
                    if (this.nodeType==1)
                        iconLabel.setIcon(relayNokIcon);

                    else if (this.nodeType==3)
                        iconLabel.setIcon(gatewayNokIcon);

                    else if (this.nodeType==4)
                        iconLabel.setIcon(clientNokIcon);

                    else if (this.nodeType==5)
                        iconLabel.setIcon(drgNokIcon);

                    else if (this.nodeType==6)
                        iconLabel.setIcon(drrNokIcon);

                    else if (this.nodeType==7)
                        iconLabel.setIcon(drcrNokIcon);
                    }
                else refreshIcon(false);
                }
            else //Means there are records.
            {
                        refreshIcon(false);//Don't Show "Not Active"
            }
            // Any exception while copying stops the copy silently, leaving topologyTable with the
            // rows built so far.
            try
            {
                int rowCount = apTable.getRowCount();
                Vector content = new Vector();
                Vector tempVector = null;

                // Cleared and rebuilt from scratch so rows gone from the AP table do not linger.
                if(topologyTable.size() > 0)
                        topologyTable.removeAllElements();

                for(int row=0; row < rowCount; row++)
                {
                    tempVector = new Vector();
                    for(int col=0;col<4;col++)
                    {
                        Object o = apTable.getValueAt(row, col);
                        // Column 2 is normalised: any value other than "1" or "2" becomes "0",
                        // e.g. "5" is stored as "0".
                        if((col == 2) && (!o.equals("1") &&  !o.equals("2")))
                            o = "0";
                        tempVector.addElement(o);
                    }
                    topologyTable.addElement(tempVector);
                }
            }
            catch(Exception e1)
            {
            }
        }
    }

    private void updateDualRadioIp(SnmpTable table)
    {
        SnmpTarget target=new SnmpTarget();
        target.setSnmpVersion(snmpVersion);
        if (snmpVersion==1)
                target.setCommunity(apTable.getCommunity());
        else if (snmpVersion==3)
        {
                target.setPrincipal(apTable.getPrincipal());
                target.setAuthPassword(apTable.getAuthPassword());
                target.setPrivPassword(apTable.getPrivPassword());
                target.manage_v3_tables();
        }
        String currentHost=table.getTargetHost();
        target.setTargetHost(currentHost);
        target.setObjectID(".1.3.6.1.4.1.14125.1.2.6.1.1.4.1");
        String TemporaryMacAddress=target.snmpGet();
        String NextHostValue=target.snmpGetNext();
        try
        {
            if(TemporaryMacAddress.equals(currentHost))
                dualRadioIp=NextHostValue;

            if(NextHostValue.equals(currentHost))
                dualRadioIp=TemporaryMacAddress;
        }
        catch(NullPointerException ne)
            {
            dualRadioIp="0.0.0.0";
        }
    }


    /**
     * Returns the last address set by updateDualRadioIp, or 0.0.0.0.
     */
    public String getDualRadioIP()
    {
        return dualRadioIp;
        }

    /**
     * A detected node of type 1 or 3 to 7 gets its ok icon and status text, then returns.
     * Otherwise nothing changes when showNOT_ACTIVE is false; when true, type 2 gets the off icon
     * and the other types their not-ok icon, with statusText left as it was.
     */
    private void refreshIcon(boolean showNOT_ACTIVE)
    {
        if (this.nodeType==1 //relay detected
        && detected==1)
        {
            this.statusText="Relay - On";
            iconLabel.setIcon(relayOkIcon);
            return;
        }
        else if (this.nodeType==3 //gateway detected
        && detected==1)
        {
            this.statusText="Gateway - On";
            iconLabel.setIcon(gatewayOkIcon);
            return;
        }
        else if (this.nodeType==4 //client relay detected
        && detected==1)
        {
            this.statusText="Client Relay - On";
            iconLabel.setIcon(clientOkIcon);
            return;
        }
        else if (this.nodeType==5 //D-R gateway detected
        && detected==1)
         {
            this.statusText="D-R Gateway";
            iconLabel.setIcon(drgOkIcon);
            return;
        }
        else if (this.nodeType==6 //D-R relay detected
        && detected==1)
        {
            this.statusText="D-R Relay";
            iconLabel.setIcon(drrOkIcon);
            return;
        }
        else if (this.nodeType==7 //D-R client relay detected
        && detected==1)
        {
            this.statusText="D-R Client Relay";
            iconLabel.setIcon(drcrOkIcon);
            return;
        }

        if (!showNOT_ACTIVE) return;

        if (this.nodeType==2) //not active
        {
            iconLabel.setIcon(offIcon);
        }
        else if (this.nodeType==1 //relay undetected
        && detected!=1)
        {
            iconLabel.setIcon(relayNokIcon);
        }
        else if (this.nodeType==3 //gateway undetected
        && detected!=1)
        {
            iconLabel.setIcon(gatewayNokIcon);
        }
        else if (this.nodeType==4 //client relay undetected
        && detected!=1)
        {
            iconLabel.setIcon(clientNokIcon);
        }
        else if (this.nodeType==5 //D-R gateway undetected
        && detected!=1)
        {
            iconLabel.setIcon(drgNokIcon);
        }
        else if (this.nodeType==6//D-R relay undetected
        && detected!=1)
        {
            iconLabel.setIcon(drrNokIcon);
        }
        else if (this.nodeType==7 //D-R client relay undetected
        && detected!=1)
        {
            iconLabel.setIcon(drcrNokIcon);
        }
}

    /**
     * Returns the vector that tableChanged rebuilds, so callers see its later changes.
     */
    public Vector getTopologyTable()
    {
        return topologyTable;
    }

    public Vector getInterfaceTable()
    {
        return interfaces;
    }

    /**
     * With refresh true, sends one SNMP get to the host, using the community field rather than
     * apTable's for version 1, and later restarts client polling. Returns null when the client
     * table has no rows and error code 22, before any restart; otherwise returns the clients
     * vector.
     */
    public Vector getClientTable(boolean refresh)
    {
        if (refresh)
        {
                    SnmpTarget target=new SnmpTarget();
                    target.setSnmpVersion(snmpVersion);
                    if (snmpVersion==1)
                            target.setCommunity(community);
                    else if (snmpVersion==3)
                    {
                            target.setPrincipal(apTable.getPrincipal());
                            target.setAuthPassword(apTable.getAuthPassword());
                            target.setPrivPassword(apTable.getPrivPassword());
                            target.manage_v3_tables();
                    }
                    target.setTargetHost(hostAddress);
                    target.setObjectID(".1.3.6.1.4.1.14125.1.2.30.1.0");
                    target.snmpGet();
                        }
        if (clientTable.getRowCount()==0)
        {
            if (clientTable.getErrorCode()==22) return null;
        }
        if (refresh)
        {
            clientTable.stopPollingTable();
            clientTable.setPollInterval(20);
            clientTable.startPollingTable();
                }
        return clients;
    }

    /**
     * Returns null under the same no-rows, error-22 condition as getClientTable, otherwise the
     * neighbours vector.
     */
    public Vector getNeighboursTable()
    {
        if (neighbourTable.getRowCount()==0)
        {
            if (neighbourTable.getErrorCode()==22) return null;
        }
        return neighbours;
    }

    /**
     * Stores the community only; the tables keep their old one until setV2Community runs.
     */
    public void setV2CommunityWithoutRun(String comm)
    {
            community=comm;
    }

    /**
     * Switches all four tables to version 1 with the stored community, keeping the same table
     * objects and listeners. Each table is set in its own try so one failure does not skip the
     * rest. Polling restarts unless the node is type 2, without a second stop since this method
     * already stopped it.
     */
    public void setV2Community(String comm)
    {
            setV2CommunityWithoutRun(comm);
            stopPollingTable();
            snmpVersion=1;
            try
            {
                        apTable=setSnmpV2Settings(apTable);
            }
            catch (Exception e){}
            try
            {
                        clientTable=setSnmpV2Settings(clientTable);
            }
            catch (Exception e){}
            try
            {
                        neighbourTable=setSnmpV2Settings(neighbourTable);
            }
            catch (Exception e){}
            try
            {
                        meshTable=setSnmpV2Settings(meshTable);
            }
            catch (Exception e){}
            if (nodeType!=2) startPolling(true);
    }

    /**
     * Dashes fill the v3 fields so no earlier v3 credentials stay on the table.
     */
    private SnmpTable setSnmpV2Settings(SnmpTable table)
    {
            table.setSnmpVersion(snmpVersion);
            table.setCommunity(community);
            table.setPrincipal("-");
            table.setAuthPassword("-");
            table.setPrivPassword("-");

            return table;
    }

    /**
     * The four setup methods differ only in MIB file, table OID and interval; each uses version 1
     * and the current community, and setV3Passwords later replaces these table objects outright.
     */
    private void setApTableParameters()
    {
        apTable.setSnmpVersion(1);
        apTable.setCommunity(community);
        apTable.loadMibs("./mib/ENGENIUS-MESH-MIB.txt");
        apTable.setTableOIDWoStart(".1.3.6.1.4.1.14125.1.2.14.1.");
        apTable.setTargetHost(hostAddress);
        apTable.setPollInterval(20);
    }
    
    private void setClientTableParameters()
    {
        clientTable.setSnmpVersion(1);
        clientTable.setCommunity(community);
        clientTable.loadMibs("./mib/ENGENIUS-CLIENT-MIB.txt");
        clientTable.setTableOIDWoStart(".1.3.6.1.4.1.14125.1.2.30.3.");
        clientTable.setTargetHost(hostAddress);
        clientTable.setPollInterval(20);
    }
    
    private void setNeighbourTableParameters()
    {
        neighbourTable.setSnmpVersion(1);
        neighbourTable.setCommunity(community);
        neighbourTable.loadMibs("./mib/ENGENIUS-CLIENT-MIB.txt");
        neighbourTable.setTableOIDWoStart(".1.3.6.1.4.1.14125.1.2.30.2.");
        neighbourTable.setTargetHost(hostAddress);
        neighbourTable.setPollInterval(20);
    }
    
    private void setMeshTableParameters()
    {
        meshTable.setSnmpVersion(1);
        meshTable.setCommunity(community);
        meshTable.loadMibs("./mib/ENGENIUS-MESH-MIB.txt");
        meshTable.setTableOIDWoStart(".1.3.6.1.4.1.14125.1.2.34.1.");
        meshTable.setTargetHost(hostAddress);
        meshTable.setPollInterval(240);
    }

    /**
     * Releases the old table and returns a new one carrying the v3 credentials; the caller must
     * store the result and reattach listeners, since the new object has none. The poll interval is
     * set later by startPolling.
     */
    private SnmpTable createV3Table(SnmpTable table, String tableOID)
    {
        table.releaseResources();
        table=new SnmpTable();
            table.setTableOIDWoStart(tableOID);
        table.setSnmpVersion(snmpVersion);
        table.setTargetHost(this.hostAddress);
        table.setCommunity("-");
        table.setPrincipal(v3Principal);
        table.setAuthPassword(v3AuthPassword);
        table.setAuthProtocol(21);
        table.setPrivPassword(v3PrivPassword);
        table.setSecurityModel(3);
        table.manage_v3_tables();
        return table;
    }

    /**
     * Stores v3 credentials only; createV3Table uses them on the next setV3Passwords.
     */
    public void setV3PasswordsWithoutRun(String principal, String authPass, String privPass)
    {
            v3Principal=principal;
            v3AuthPassword=authPass;
            v3PrivPassword=privPass;
    }

    /**
     * Stops polling, replaces each table with a fresh v3 table, then reattaches listeners and
     * restarts polling unless the node is type 2.
     */
    public void setV3Passwords(String principal, String authPass, String privPass)
    {
        snmpVersion=3;
        setV3PasswordsWithoutRun(principal, authPass, privPass);
        stopPollingTable();
        try
        {
            apTable=createV3Table(apTable,".1.3.6.1.4.1.14125.1.2.14.1.");
        }
        catch (Exception e){}
        try
        {
            clientTable=createV3Table(clientTable,".1.3.6.1.4.1.14125.1.2.30.3.");
        }
                catch (Exception e){}
        try
        {
            neighbourTable=createV3Table(neighbourTable,".1.3.6.1.4.1.14125.1.2.30.2.");
        }
                catch (Exception e){}
        try
        {
            meshTable=createV3Table(meshTable,".1.3.6.1.4.1.14125.1.2.34.1.");
        }
                catch (Exception e){}
                // If createV3Table threw, the field still holds the old table with its listener;
                // removing first keeps registerListeners from attaching a second copy.
                apTable.removeSnmpTableListener(this);
                clientTable.removeSnmpTableListener(clientTableListenerField);
                neighbourTable.removeSnmpTableListener(neighbourNameListenerField);
                meshTable.removeSnmpTableListener(interfaceTableListenerField);
        registerListeners();
        if (nodeType!=2) startPolling(true);
    }

    public String getLabelName()
    {
        return labelName;
    }

    /**
     * The label changes at once only when names are shown; otherwise the name appears on the next
     * changeLabelStat(true).
     */
    public void setLabelName(String name)
    {
        labelName = name;
        if(IS_AP_DISPLAY_NAME)
         textLabel.setText(labelName);
    }

    public void changeLabelStat(boolean IS_TEXT_LABEL_ON)
    {
        IS_AP_DISPLAY_NAME = IS_TEXT_LABEL_ON;
        textLabel.setText(IS_AP_DISPLAY_NAME ? labelName : hostAddress);
    }

    /**
     * Appends one block of tab-separated lines to today's statistics file. Each line starts with
     * the component name and a minute timestamp, then a tag: 4 ON or OFF, 3 memory, 2 system name,
     * 1 client with column 4, 0 neighbour with column 2, 5 and 6 interface parts. Names seen on
     * earlier calls but absent now get a line with value 0. detectedr 2 clears the live vectors
     * first, so every remembered name is logged as 0.
     */
    public void writingStatistic(int detectedr,Vector hiddenNodesList)
    {
        // Names are remembered before any clearing below, so they outlive the node going off.
        for(int i=0;i<clients.size();i++)
                {
                     String temporaryVariable = ( (Vector) clients.get(i)).get(1).toString();
                     if(!clientNames.contains(temporaryVariable))
                         clientNames.add(temporaryVariable);
                }

         // Hidden neighbours are remembered too; since the live loop skips them, they are written
         // with value 0.
         for(int i=0;i<neighbours.size();i++)
                {
                     String temporaryVariable = ( (Vector) neighbours.get(i)).get(1).toString();
                     if(!neighbourNames.contains(temporaryVariable))
                         neighbourNames.add(temporaryVariable);
                }
         for(int i=0;i<interfaces.size();i++)
                {
                    String tmpIp = interfaces.get(i).toString();
                    // Each interface entry is expected to look like "ip-a-b". The name is cut before
                    // the last two "-", so a name may contain "-".
                    tmpIp = tmpIp.split("-(?=[^-]*(-[^-]*)?$)")[0];
                    if(!interfaceNames.contains(tmpIp))
                         interfaceNames.add(tmpIp);
                }

        Calendar sZa = new GregorianCalendar();
        SimpleDateFormat sDFa = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        String ts= sDFa.format(sZa.getTime());
        String cur_AP_ip=this.getName();
        String logLine = cur_AP_ip+"\t"+ts+"\t";
        String tmpString = null;
        String[] tmpIfs=null;
        StringBuffer sb = new StringBuffer();
        if(detectedr==2)
        {
            sb.append(logLine+"4\tOFF\n");
            topologyTable.clear();
            clients.clear();
            neighbours.clear();
            interfaces.clear();
        }
        else
            sb.append(logLine+"4\tON\n");

        sb.append(logLine+"3\t"+memory+"\n");
        sb.append(logLine+"2\t"+systemName+"\n");
        String tmpClient, tmpNeigh;
        Vector tmpClientNames=new Vector();
        Vector tmpNeighNames=new Vector();
        Vector tmpGateNames=new Vector();
        for(int i=0;i<clients.size();i++)
        {
            tmpClient="1\t";
             // Example: a client row whose columns 1 and 4 are "x" and "7" gives the line name,
             // time, 1, x, 7.
             tmpClient+=( ( (Vector) clients.get(i)).get(1)).toString()+"\t";
             tmpClient+=( ( (Vector) clients.get(i)).get(4)).toString();
                     sb.append(logLine+tmpClient+"\n");
                     tmpClientNames.add(((Vector) clients.get(i)).get(1).toString());
        }
        for(int i=0;i<neighbours.size();i++)
        {
             tmpNeigh="0\t";
             tmpNeigh+= ( ( (Vector) neighbours.get(i)).get(1)).toString() + "\t" ;
             tmpNeigh+= ( ( (Vector) neighbours.get(i)).get(2)).toString();
             // Neighbours whose name is in hiddenNodesList, with or without a leading '*', are
             // left out of the live lines.
             if(!containsName(((Vector) neighbours.get(i)).get(1).toString(),hiddenNodesList))
             {
                 sb.append(logLine+tmpNeigh+"\n");
                 tmpNeighNames.add(((Vector) neighbours.get(i)).get(1).toString());
            }
        }
        for(int i=0;i<interfaces.size();i++)
        {
            tmpString=interfaces.get(i).toString();
            // Example: "ip-a-b" yields lines "5 ip a" and "6 ip b"; the entry needs two '-' for
            // tmpIfs[2] to exist.
            tmpIfs=tmpString.split("-(?=[^-]*(-[^-]*)?$)");
            sb.append(logLine+"5\t"+tmpIfs[0]+"\t"+tmpIfs[1]+"\n");
            sb.append(logLine+"6\t"+tmpIfs[0]+"\t"+tmpIfs[2]+"\n");
            tmpGateNames.add(tmpIfs[0]);
            }
        // Zero lines for names remembered from earlier calls that are missing from this block.
        for(int i=0;i<clientNames.size();i++)
            if(!tmpClientNames.contains(clientNames.get(i)))
                sb.append(logLine+"1"+"\t"+clientNames.get(i)+"\t"+0+"\n");
        for(int i=0;i<neighbourNames.size();i++)
            if(!tmpNeighNames.contains(neighbourNames.get(i)))
                sb.append(logLine+"0"+"\t"+neighbourNames.get(i)+"\t"+0+"\n");
        for(int i=0;i<interfaceNames.size();i++)
                if(!tmpGateNames.contains(interfaceNames.get(i)))
                {
                    sb.append(logLine+"5\t"+interfaceNames.get(i)+"\t"+0+"\n");
                    sb.append(logLine+"6\t"+interfaceNames.get(i)+"\t"+0+"\n");
                    }
        tmpClientNames.clear();
        tmpNeighNames.clear();
        tmpGateNames.clear();
        logLine=sb.toString();

        Calendar z = new GregorianCalendar();
        // MMM gives a month abbreviation, so there is one file per day per map container name;
        // FileWriter opens it in append mode, and an IOException drops the block silently.
        SimpleDateFormat sDF = new SimpleDateFormat("yyyyMMMdd");
         String todayName, todayDate= sDF.format(z.getTime());
        try
        {
            todayName="./Statistic/" + todayDate+"_"+this.mapContainer.getMCName()+".stat";
            BufferedWriter out = new BufferedWriter(new FileWriter(todayName,true));
            out.write(logLine);
            out.close();
        }
        catch (IOException e)
        {
        }
     }

    /**
     * True when service equals an entry of problems after one leading '*' is stripped. Example:
     * entry "*n1" matches "n1", while "**n1" becomes "*n1" and does not.
     */
    private static boolean containsName(String service,Vector problems)
    {
        String tmpService = null;
        for(int i=0;i<problems.size();i++)
        {
            tmpService=problems.get(i)+"";
            if(tmpService.indexOf("*") == 0)
             tmpService = tmpService.substring(1);

             if(tmpService.equals(service))
             {
                 return true;
              }
        }
        return false;

    }

    /**
     * Getters return the stored credential fields as last set through the setter methods, not
     * values read back from the tables.
     */
    public String getCommunity()
    {
            return this.community;
    }
    public String getPrivWD()
    {
            return this.v3PrivPassword;
    }
    public String getPassWD()
    {
            return this.v3AuthPassword;
    }
    public String getPrincipal()
    {
            return this.v3Principal;
    }
    public int getVersion()
    {
            return this.snmpVersion;
    }
}
