/*
 * Shows one network node on a map as a Swing panel with a status icon above a name label, and
 * keeps its data current from two sources: an update string parsed by applyUpdate, and two SNMP
 * tables polled in the background (client rows every 60 seconds, neighbour rows every 240). The
 * node's status code picks both the icon and the type text, and changes of that code or of the
 * host start or stop the polling and the status timeout timer. The table listeners and the status
 * timer task are built with this instance, so they work on the same fields the panel reads.
 * writingStatistic turns the current clients, neighbours and bridge links into tab-separated
 * records and appends them to a daily file, with zero records for anything seen before but absent
 * now. Both constructors need loadIcons to run before buildUi, because loadIcons registers the
 * table listeners and sets the icons that buildUi and applyUpdate show.
 */
package fentavia;

import com.adventnet.snmp.beans.SnmpTable;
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
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.Vector;

import javax.swing.DebugGraphics;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel size, layout and drag handling are set up in buildUi; the map container is consulted for
 * locking, bounds, redraw and the statistics file name.
 */
public class L2ApUnit extends JPanel   {
	/**
	 * Version 1 sends the community string and version 3 sends principal and passwords;
	 * configureTable treats any version other than 3 like version 1.
	 */
	private int snmpVersion = 1;
	private String principal = "snmpv3rouser";
	private String authPassword = "snmpv3password";
	private String privPassword = "snmpv3passphrase";
	private String community = VersionClass.DEFAULT_RW_COMMUNITY;
	private SnmpTarget snmpTarget;

        /**
         * Written as the type 2 record by writingStatistic.
         */
        String unitType="Unknown";
	private String labelName = "Undefined";
        /**
         * Written as the type 3 record by writingStatistic.
         */
        int statInterval=100;
	private boolean statsEnabled = false;
	/**
	 * Both listeners are constructed with this panel; the coarse one follows the client table and
	 * the fine one the neighbour table.
	 */
	private MemoryCheckTableListener coarseListener = new MemoryCheckTableListener(this);
	private InterfaceRateTableListener fineListener = new InterfaceRateTableListener(this);
	/**
	 * Both timeout values are in milliseconds; startTimeout compares timeoutPeriod with the
	 * current interval to decide whether the running timer can be kept.
	 */
	private int timeoutDelay = 0;
	private int timeoutPeriod = 0;

	/**
	 * reset zeroes staleCounter on every call and refreshCounter only when a ping is requested.
	 */
	int staleCounter = 2;
	int refreshCounter = 0;

	private Color fontColor = Color.black;
	/**
	 * These defaults stand until loadIcons replaces them from the saved node settings file.
	 */
	private ImageIcon offIcon = new ImageIcon("img/node_off.gif");
	private ImageIcon l2Icon = new ImageIcon("img/l2_ok.gif");
	private ImageIcon unknownIcon = new ImageIcon("img/l2_nok.gif");
	private ImageIcon l2GwIcon = new ImageIcon("img/l2gw_ok.gif");
	private ImageIcon relayIcon = new ImageIcon("img/relay_ok.gif");
	private ImageIcon gwIcon = new ImageIcon("img/gateway_ok.gif");
	private ImageIcon clientIcon = new ImageIcon("img/cr_ok.gif");
	private ImageIcon routerIcon = new ImageIcon("img/aprouter.gif");
	private ImageIcon bridgeIcon = new ImageIcon("img/apbridge.gif");
	private ImageIcon dRelayIcon = new ImageIcon("img/drr_ok.gif");
	private ImageIcon dGwIcon = new ImageIcon("img/drg_ok.gif");
	private ImageIcon dClientIcon = new ImageIcon("img/drcr_ok.gif");
        private ImageIcon mlrdIcon = new ImageIcon("img/mlrd.gif");
        private ImageIcon slaveIcon = new ImageIcon("img/slave.gif");
        private ImageIcon masterIcon = new ImageIcon("img/master.gif");
        private ImageIcon wdsIcon = new ImageIcon("img/wds.gif");
       private ImageIcon repeaterIcon = new ImageIcon("img/repeater.gif");
       private ImageIcon clientBridgeIcon = new ImageIcon("img/clientbridge.gif");
       private ImageIcon clientRouterIcon = new ImageIcon("img/clientrouter.gif");
       private ImageIcon wdsRouterIcon = new ImageIcon("img/wdsrouter.gif");

	/**
	 * Controls whether the name label is shown; loadIcons may overwrite it from the saved
	 * settings.
	 */
	private boolean visible = true;
	/** Saved position on the map */
	private Point savedLocation = new Point( 0, 0 );
	String  nodeName;


	/**
	 * -1 until the first status is known, 0 means the node is off, and 1 to 18 are the node types
	 * mapped in getValues and iconForStatus.
	 */
	private int status = -1;
	private String displayName = "";
	private String location = "";
	private String uptime = "";
	private String contact = "";
	private String description = "";
	private String ipAddress = "";
	private String hostAddress = "";
	/**
	 * Refresh interval in seconds, taken from the "&r=" key; startTimeout derives its timer period
	 * from it.
	 */
	private int interval = 60;
	private String lastUpdate = "-";
	/**
	 * Null whenever no status timer is running.
	 */
	private Timer timeoutTimer = null;

	/**
	 * Map coordinates of the node; setMapPosition places the panel 50 pixels left of mapX.
	 */
	private double mapX;
	private double mapY; // positions on the map

	InterfaceL2MapContainer mapContainer;

	private BorderLayout layout = new BorderLayout();
	private JLabel iconLabel = new JLabel();
	JLabel nameLabel = new JLabel();
	/**
	 * Each element is a row Vector; writingStatistic reads the client name at index 1 and its
	 * signal value at index 4.
	 */
	Vector clientRows = new Vector();
        /**
         * Each element is a string of at least three parts joined by '-', split by
         * writingStatistic into two link ids and a signal level.
         */
        Vector bridgeLinks = new Vector();
	/**
	 * seenNames, seenNeighbourIds and seenBridgeIds only grow across calls to writingStatistic,
	 * which uses them to emit zero records for entries that disappear.
	 */
	private Vector seenNames = new Vector();

	private Vector seenNeighbourIds = new Vector();

        private Vector seenBridgeIds = new Vector();

	/**
	 * Rebuilt on every applyUpdate from the "&m=" list, lowercased, each entry expected as an id,
	 * a dot and the rest.
	 */
	private Vector neighbours = new Vector();
        /**
         * False shows nodeName under the icon, true shows labelName.
         */
        public boolean IS_AP_DISPLAY_NAME=false;
        /**
         * Under SNMP version 3 configureTable replaces these instances, so every caller stores the
         * returned table back into the field.
         */
        private SnmpTable clientSnmpTable=new SnmpTable();
        private SnmpTable neighbourSnmpTable=new SnmpTable();
//------------------------------------------------------
public L2ApUnit(String nodeName,double mapX, double mapY,String targetIp,InterfaceL2MapContainer mapContainer)
{
		// loadIcons registers the listeners and sets the icons before applyUpdate chooses an icon
		// for the parsed status.
		loadIcons();
		// hostAddress starts as the empty string, so any other host counts as changed here and
		// applyUpdate already starts polling; buildUi then stops and restarts it.
		applyUpdate(nodeName, targetIp);
		this.mapX = mapX;
		this.mapY = mapY;
		this.mapContainer = mapContainer;
		try {
			buildUi();
		} catch (Exception e) {e.printStackTrace();}
}

/**
 * Builds a node without an update string: status -1, no host, position (0, 0) and the unknown
 * icon.
 */
public L2ApUnit( String nodeName,InterfaceL2MapContainer mapContainer )
{
                this.nodeName = nodeName;
		status=-1;
		loadIcons();

		mapX = 0;
		mapY = 0;
		this.mapContainer = mapContainer;
                iconLabel.setIcon(unknownIcon);

		try {
			buildUi();
		} catch (Exception e) {e.printStackTrace();}
}
//----------------------------------------------------------------
	private void buildUi(){
                iconLabel.setBorder(null);
                iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
                addMouseListener(new L2ApUnitMouseListener(this));
                setName(nodeName);//ustawic nazwe
                nameLabel.setHorizontalAlignment( 0 );
		nameLabel.setHorizontalTextPosition( 0 );
                  // Label text depends on the display mode flag, which is false at construction.
                  if(!IS_AP_DISPLAY_NAME)//default
                nameLabel.setText(nodeName);
                else
                nameLabel.setText(labelName);
		        addMouseMotionListener(new L2ApUnitDragListener(this));
                         nameLabel.setForeground( fontColor );
                         nameLabel.setVisible( visible );
                        // Fixed 120 x 45 panel; setMapPosition then offsets it 50 pixels left of
                        // mapX.
                        setSize( 120, 45 );
                        setLayout( layout );
                        setMapPosition(mapX,mapY);

			// savedLocation is where dragTo falls back when the panel has been moved out of
			// bounds.
			savedLocation = new Point( (int)mapX, (int)mapY );
			setVisible( true );
			setDebugGraphicsOptions( DebugGraphics.NONE_OPTION );
			setOpaque( false );

			add(iconLabel, BorderLayout.NORTH );
			add(nameLabel, BorderLayout.CENTER );

                        // Starts both table polls against the current host, which is empty when
                        // the second constructor is used.
                        startPolling();
                        revalidate();
	}

	/**
	 * Registers the table listeners, then reads a serialized ApUnitClass from
	 * ./Data/nodeDetails.DAT to override icons, label visibility and font colour.
	 */
	final void loadIcons()
	{
                    // Done here so both constructors get the listeners; startPolling removes and
                    // re-adds them, so they stay registered once.
                    clientSnmpTable.addSnmpTableListener(coarseListener);
                    neighbourSnmpTable.addSnmpTableListener(fineListener);

           try
            {
                FileInputStream file=new FileInputStream( "./Data/nodeDetails.DAT" );

                ObjectInputStream object= new ObjectInputStream(file);

                ApUnitClass data=(ApUnitClass)object.readObject();

                offIcon=data.getOffIcon();
                l2Icon=data.getL2Icon();
                unknownIcon=data.getUnknownIcon();
                l2GwIcon=data.getL2gwIcon();
                relayIcon=data.getRelayIcon();
                gwIcon=data.getGwIcon();
                clientIcon=data.getClientIcon();
                routerIcon=data.getRouterIcon();
                bridgeIcon=data.getBridgeIcon();

                dGwIcon=data.getDGwIcon();
                dRelayIcon=data.getDRelayIcon();
                dClientIcon=data.getDClientIcon();
                mlrdIcon=data.getMlrdIcon();
                slaveIcon=data.getSlaveIcon();
                masterIcon=data.getMasterIcon();
                wdsIcon=data.getWdsIcon();
                repeaterIcon=data.getRepeaterIcon();
                clientBridgeIcon=data.getClientBrIcon();

                // Saved label visibility, applied to nameLabel by buildUi and refreshView.
                visible=data.getState();

                fontColor=data.getFontColor();
                
                file.close();
                object.close();

            }

           catch(FileNotFoundException e)
            {
                // Without a settings file every icon, the font colour and label visibility return
                // to their built-in defaults.
                fontColor=Color.black;
                offIcon = new ImageIcon("img/node_off.gif");
		l2Icon = new ImageIcon("img/l2_ok.gif");
		unknownIcon = new ImageIcon("img/l2_nok.gif");
		l2GwIcon = new ImageIcon("img/l2gw_ok.gif");
		relayIcon = new ImageIcon("img/relay_ok.gif");
		gwIcon = new ImageIcon("img/gateway_ok.gif");
		clientIcon = new ImageIcon("img/cr_ok.gif");
                routerIcon = new ImageIcon("img/aprouter.gif"); 
                bridgeIcon = new ImageIcon("img/apbridge.gif");
		dRelayIcon = new ImageIcon("img/drr_ok.gif");
		dGwIcon = new ImageIcon("img/drg_ok.gif");
		dClientIcon = new ImageIcon("img/drcr_ok.gif");
	        mlrdIcon= new ImageIcon("img/mlrd.gif");
                slaveIcon= new ImageIcon("img/slave.gif");
                masterIcon= new ImageIcon("img/master.gif");
                wdsIcon= new ImageIcon("img/wds.gif");
                repeaterIcon= new ImageIcon("img/repeater.gif");
                clientBridgeIcon= new ImageIcon("img/clientbridge.gif");
                clientRouterIcon= new ImageIcon("img/clientrouter.gif");
                wdsRouterIcon= new ImageIcon("img/wdsrouter.gif");
		visible = true;


            }

            catch(Exception e)
            {

            }


	}

	/**
	 * Restarts both table polls against the current host with the stored SNMP settings; each table
	 * has its own try so a failure on one does not stop the other from starting.
	 */
	private void startPolling(){
            try{
		clientSnmpTable.stopPollingTable();
		// configureTable may return a new instance under version 3, so the result replaces the
		// field before the MIB, OID and host are set.
		clientSnmpTable = configureTable(clientSnmpTable, ".1.3.6.1.4.1.14125.1.2.30.3.");
		clientSnmpTable.loadMibs( "./mib/ENGENIUS-MESH-MIB.txt" );
		clientSnmpTable.setTableOIDWoStart( ".1.3.6.1.4.1.14125.1.2.30.3." );
		clientSnmpTable.setTargetHost(getTargetHost());
		// Removing before adding keeps exactly one registration of the listener even when the same
		// table is reused.
		clientSnmpTable.removeSnmpTableListener(coarseListener);
		clientSnmpTable.addSnmpTableListener(coarseListener);
		// Client rows are polled every 60 seconds, neighbours every 240.
		clientSnmpTable.setPollInterval(60);
		clientSnmpTable.startPollingTable();
            }
            catch(Exception e)
            {

            }

		try {
                    neighbourSnmpTable.stopPollingTable();
                    neighbourSnmpTable = configureTable(neighbourSnmpTable, ".1.3.6.1.4.1.14125.1.2.34.1.");
                    neighbourSnmpTable.loadMibs( "./mib/ENGENIUS-MESH-MIB.txt" );
                    neighbourSnmpTable.setTableOIDWoStart( ".1.3.6.1.4.1.14125.1.2.34.1." );
                    neighbourSnmpTable.setTargetHost(getTargetHost());
                    neighbourSnmpTable.removeSnmpTableListener(fineListener);
                    neighbourSnmpTable.addSnmpTableListener(fineListener);
                    neighbourSnmpTable.setPollInterval(240);
                    neighbourSnmpTable.startPollingTable();
		}
		catch(Exception e)
		{  }
	}

	/**
	 * Performs a blocking SNMP get of a single scalar to test whether the node answers, then
	 * returns the shared clientRows, optionally restarting the client poll first.
	 */
	public Vector getClientTable(boolean refresh){

		snmpTarget = createTarget();
                snmpTarget.setTargetHost(getTargetHost());
                snmpTarget.setObjectID(".1.3.6.1.4.1.14125.1.2.30.1.0");
                String TYPE=snmpTarget.snmpGet();

                // A null reply is treated as no answer from the node.
                if (TYPE==null)
                {
                    // Returns null only when the node did not answer, the client table has no rows
                    // and the table reports error code 22.
                    if (clientSnmpTable.getRowCount()==0)
                        if (clientSnmpTable.getErrorCode()==22)
                            return null;
                     if(refresh) {
		clientSnmpTable.stopPollingTable();
		clientSnmpTable.setPollInterval(60);
                clientSnmpTable.startPollingTable();
                     }
		return clientRows;
                }
		// refresh stops and restarts the 60-second client poll.
		if(refresh) {
		clientSnmpTable.stopPollingTable();
		clientSnmpTable.setPollInterval(60);
                clientSnmpTable.startPollingTable();
		}
		return clientRows;
	}

	/**
	 * Stores new SNMP credentials and rebuilds both tables with them; polling restarts only while
	 * the node is not off.
	 */
	public void setPasswords(int snmp_ver, String comm_rw, String prin, String pass_wd, String priv_wd){

		snmpVersion = snmp_ver;
		community = comm_rw;
		principal = prin;
		authPassword = pass_wd;
		privPassword = priv_wd;
		stopPollingTable();

                clientSnmpTable = configureTable(clientSnmpTable, ".1.3.6.1.4.1.14125.1.2.30.3.");
		clientSnmpTable.removeSnmpTableListener(coarseListener);
		clientSnmpTable.addSnmpTableListener(coarseListener);
		// Status 0 means off; -1, the unknown state, still restarts polling.
		if (status != 0){
                clientSnmpTable.setPollInterval(60);
		clientSnmpTable.startPollingTable();
		}

                neighbourSnmpTable = configureTable(neighbourSnmpTable, ".1.3.6.1.4.1.14125.1.2.34.1.");
                neighbourSnmpTable.removeSnmpTableListener(fineListener);
		neighbourSnmpTable.addSnmpTableListener(fineListener);
		if (status != 0){
                neighbourSnmpTable.setPollInterval(240);
		neighbourSnmpTable.startPollingTable();
		}
	}
/*****************************************************************
  Creates target for polling with the stored SNMP parameters
*****************************************************************/
	private SnmpTarget createTarget(){
		// Each call builds a fresh target and also stores it in snmpTarget.
		snmpTarget = new SnmpTarget();
		snmpTarget.setSnmpVersion(snmpVersion);
		// Versions other than 1 and 3 get only the version number set.
		if (snmpVersion == 1) {
			snmpTarget.setCommunity( community );
		} else if (snmpVersion == 3){
			snmpTarget.setPrincipal( principal );
			snmpTarget.setAuthPassword( authPassword );
			//security parameters for snmp 3
			snmpTarget.setPrivPassword( privPassword );
			snmpTarget.manage_v3_tables();
		}
		return snmpTarget;
	}
/*****************************************************************
  Configures a polling table with the stored SNMP parameters
*****************************************************************/
	private SnmpTable configureTable(SnmpTable table, String OID) {
		try {
		if (snmpVersion == 3) {
			// The new instance carries no listeners, so callers register theirs again afterwards.
			table.releaseResources();
			table = new SnmpTable();
			table.setTableOIDWoStart( OID );
			table.setTargetHost(getTargetHost());
  		}

                    // Community, principal and auth password are set for every version; the
                    // privacy settings only for version 3.
                    table.setSnmpVersion(snmpVersion);
		    table.setCommunity( community );
		    table.setPrincipal( principal );
		    table.setAuthPassword( authPassword );
		    table.setAuthProtocol( 21 );

		    if (snmpVersion == 3) {
				table.setPrivPassword( privPassword );
				table.setSecurityModel( 3 );
	  		table.manage_v3_tables();
  		}
		}catch(Exception e) {
  		}

		return table;
	}


	public String getCommunity()
        {
		return community;
	}

	public String getPrivWD()
        {
		return privPassword;
	}

	public String getPassWD()
        {
		return authPassword;
	}

	public String getPrincipal()
        {
		return principal;
	}

	public int getVersion()
        {
		return  snmpVersion;
	}

	/**
	 * Seconds, as last parsed from the "&r=" key.
	 */
	public int getInterval(){
		return interval;
	}

	/**
	 * doPing also clears refreshCounter; staleCounter is cleared on every call.
	 */
	public void reset( boolean doPing ) {

		staleCounter = 0;
		if(doPing)
			refreshCounter = 0;
	}

	public void setLastUpdate( String time) {
			lastUpdate = time;
	}

	public String getLastUpdate() {

		return lastUpdate;
	}

	/**
	 * Parses a new update string, then clears both counters.
	 */
	public void updateData( String name, String host ) {
		applyUpdate( name, host );
		reset( true );
	}

	/**
	 * Keeps a running timer when its period already matches the interval; otherwise cancels it and
	 * schedules ApStatusTimerTask at a fixed rate on a new java.util.Timer thread.
	 */
	public void startTimeout(){
			if(timeoutTimer != null){
				// With an interval of 60 the period is (60 + 1) * 1000 = 61000 ms, so the task
				// runs one second after each expected refresh.
				if((interval+1)*1000 == timeoutPeriod)
					return;
				timeoutTimer.cancel();
			}
			timeoutTimer = new Timer();
			timeoutDelay = (interval+1)*1000;
			timeoutPeriod = (interval+1)*1000;
			timeoutTimer.scheduleAtFixedRate(new ApStatusTimerTask(this), timeoutDelay, timeoutPeriod);
	}

// parses the update string of this node
	private void applyUpdate( String inputString, String host ) {
		// Cleared first, so the list only holds neighbours from this update.
		neighbours.removeAllElements();

		// indexOf gives -1 for a missing key, so -1 + 3 = 2 marks it absent and the value becomes
		// " -"; for "?n=AP1&e=..." the value is "AP1".
		int i = inputString.indexOf( "?n=" )+3;//display name
		String n = (i==2)?" -":inputString.substring( i, inputString.indexOf( "&", i ) ) ;

                int a= inputString.indexOf( "&e=" )+3;//unique device name
		String nn = (a==2)?" -":inputString.substring( a, inputString.indexOf( "&", a ) ) ;

		int b= inputString.indexOf( "&o=" )+3;//status
		String o = (b==2)?" -":inputString.substring( b, inputString.indexOf( "&", b ) ) ;


                 int j = inputString.indexOf( "&l=" )+3;//location
		String l = (j==2)?" -":inputString.substring( j, inputString.indexOf( "&", j ) ) ;


                int k= inputString.indexOf( "&u=" )+3;//uptime
		String u = (k==2)?" -":inputString.substring( k, inputString.indexOf( "&", k ) ) ;


                int k2 = inputString.indexOf( "&c=" )+3;//contact
		String c = (k2==2)?" -":inputString.substring( k2, inputString.indexOf( "&", k2 ) ) ;


                int l2= inputString.indexOf( "&d=" )+3;//description
		String d = (l2==2)?" -":inputString.substring( l2, inputString.indexOf( "&", l2 ) ) ;


                int m =inputString.indexOf( "&r=" )+3;//refresh interval
		String p = (m==2)?" -":inputString.substring( m, inputString.indexOf( "&", m ) ) ;


                // "&i=" cannot match inside "&ip=" because the third character differs.
                int r = inputString.indexOf( "&i=" )+3;//ip_address
		String e = (r==2)?" -":inputString.substring( r, inputString.indexOf( "&", r ) ) ;

                // This key is four characters long, so its absent marker is 3.
                int r2 = inputString.indexOf( "&ip=" )+4;//host
		String ip = (r2==3)?" -":inputString.substring( r2, inputString.indexOf( "&", r2 ) ) ;

		// Statistics are on whenever the "&s=" key is present, whatever its value.
		statsEnabled = (inputString.indexOf( "&s=" )!=-1);

		// The neighbour list is URL-decoded, lowercased and split on commas; an empty list leaves
		// neighbours empty.
		int neighboursPosition = inputString.indexOf("&m=")+3;
		if( neighboursPosition > 2 ) {
			String neighbourString = inputString.substring( neighboursPosition );
			try {
				neighbourString = URLDecoder.decode( neighbourString, "UTF-8" );
                                neighbourString = neighbourString.toLowerCase();
			}catch(UnsupportedEncodingException e_) {e_.printStackTrace();}
			if(!neighbourString.equals("")) {
				String[]tmp = neighbourString.split(",");
				for(int x = 0 ; x < tmp.length ; x++) {
					neighbours.add(tmp[x]);
				}
			}
		}


		// Absent keys keep the " -" marker, which decoding leaves unchanged.
		try {
                        displayName = URLDecoder.decode( n, "UTF-8" );
			location = URLDecoder.decode( l, "UTF-8" );
                        contact = URLDecoder.decode( c, "UTF-8" );
 			description = URLDecoder.decode( d, "UTF-8" );
			ipAddress = URLDecoder.decode( e, "UTF-8" );
                        // Lowercased like the neighbour entries.
                        nodeName=URLDecoder.decode( nn,"UTF-8");
                       nodeName=nodeName.toLowerCase();
		}catch(UnsupportedEncodingException e_11) {}
//FORMAT:uptime to d h m s
                int secs=0;//seconds
                int mins=0;//minutes
                int hrs=0 ;//hours
                int dys=0;//days

                // Uptime must be a plain integer count of seconds. A missing "&u=" yields " -",
                // which is shown as is. For example, 90061 gives
                // 1 day 1 hour 1 min 1 sec.
                if(u.equals(" -"))
                uptime = u;
                else {
                int tick=Integer.parseInt(u);
                secs=tick%60;
                mins=(tick/60)%60;
                hrs=(tick/(3600))%24;
                dys=(tick/(86400));

                // Days are shown only from one full day on: 3725 seconds gives "1 hour 2 min 5
                // sec".
                if(dys==0)
                uptime = hrs+" hour "+ mins+" min "+secs+" sec";
                else
                uptime = dys+" day "+hrs+ " hour "+mins+" min "+secs+" sec";
                }
                // A missing "&r=" keeps the previous interval. The parsed interval drives the
                // timeout period in startTimeout.
                if(!p.equals(" -"))
                interval = Integer.parseInt( p );

		// Polling restarts when the host changes or the node comes back from off.
		boolean hostChanged = false;
		boolean switchedOn = false;

		if(!hostAddress.equals(host)){
			hostAddress = host;
			hostChanged = true;
		}

		// The "&o=" key must be present and numeric; its " -" marker would make parseInt throw.
		int ne = Integer.parseInt( o );
		// Only a change from 0 counts as switching on; a change from -1 relies on hostChanged to
		// start polling.
		if(status == 0 && ne != 0) {
			switchedOn = true;
		}else if(status != 0 && ne == 0) {
			stopPollingTable();
		}
		// restart polling when the host changed or the node came back on
		if(hostChanged || switchedOn)
			startPolling();
		// Stored only after the old and new codes have been compared.
		status = ne;
		iconLabel.setIcon( iconForStatus( status ) );

	}

	public Vector getNeighbours() {
		return neighbours;
	}

	/**
	 * Returns ten fields for display: node name, type text, display name, IP, description,
	 * location, contact, two signal levels and uptime.
	 */
	public String[] getValues() {

		String[]s = new String[10];

		                s[0]=nodeName;

                             	// Codes outside 1 to 18, including 0 and -1, give "Unknown".
                             	if( status == 4 )
				s[1] = "Layer-2 GW";
			else if( status == 5 )
				s[1] = "Layer-2 Relay";
			else if( status == 1 )
				s[1] = "Gateway";
			else if( status == 2 )
				s[1] = "Relay";
			else if( status == 3 )
				s[1] = "Client-Relay";
                        else if(status==6)
                                s[1] = "AP Bridge";
                         else if(status==7)
                                s[1] = "AP Router";
			else if( status == 8 )
				s[1] = "DualRadio GW";
			else if( status == 9 )
				s[1] = "DualRadio Relay";
			else if( status == 10 )
				s[1] = "DualRadio Client-Relay";
                        else if( status == 11 )
				s[1] = "MLRD";
			else if( status == 12 )
				s[1] = "Slave Bridge";
			else if( status == 13 )
				s[1] = "Master Bridge";
			else if( status == 14 )
				s[1] = "WDS Bridge";
                        else if( status == 15 )
				s[1] = "Repeater";
                       else if( status == 16 )
				s[1] = "Client Bridge";
                       else if( status == 17 )
				s[1] = "Client Router";
                         else if( status == 18 )
				s[1] = "WDS Router";
                        else
                       s[1] = "Unknown";

                        s[2]=displayName;
			s[3]=ipAddress;
			s[4]=description;
			s[5]=location;
			s[6]=contact;

                        int a=1;
                        // Each signal level is a blocking SNMP get, so every call to getValues
                        // queries the node twice.
                        s[7]=getSignalLevel(a);

                          int b=2;
                          s[8]=getSignalLevel(b);
                          s[9]=uptime;



		return s;
	}

 /**
  * Channel 1 reads OID index 0 and any other channel reads index 1; the reply gets " dBm"
  * appended, so no reply yields "null dBm".
  */
 private String getSignalLevel(int CHANNEL_NR)
 {
       snmpTarget = createTarget();
       snmpTarget.setTargetHost(getTargetHost());
       int chIndex=CHANNEL_NR;
       if(CHANNEL_NR==1)
           chIndex=0;
       else
           chIndex=1;
       snmpTarget.setObjectID(".1.3.6.1.4.1.14125.1.2.3.1.1.25."+chIndex);
       String s="dBm";
       return (snmpTarget.snmpGet()+" "+s);
 }

	/**
	 * Does nothing when no timer is running; otherwise cancels it and clears the field so
	 * startTimeout will build a new one.
	 */
	public void stopTimeout(){
		if(timeoutTimer == null)
			return;
		timeoutTimer.cancel();
		timeoutTimer = null;
	}

	/**
	 * Reapplies the icon for the current status and the label colour and visibility, e.g. after
	 * these settings change.
	 */
	final void refreshView() {

		iconLabel.setIcon( iconForStatus( status ) );
                nameLabel.setForeground( fontColor );
                nameLabel.setVisible( visible );
		repaint();
		revalidate();
	}

	/**
	 * Moves the node with the mouse unless the map is locked, then redraws the map.
	 */
	final void dragTo( MouseEvent e ) {

		if(mapContainer.getLocked())
			return;
		setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
		Dimension s = mapContainer.getMapPreferredSize();

		Point here = getLocation();
		Point cursorCoords = e.getPoint();

		// If the panel is beyond width - 40 or left of -20, or outside 0 to the height, the drag
		// restarts from savedLocation.
		if(here.x > s.width-40 || here.x < -20)
			here = savedLocation;
		if(here.y > s.height || here.y < 0)
			here = savedLocation;

		// The event point is relative to this panel, so adding the panel location gives map
		// coordinates: panel at (200, 100) plus click (10, 5) gives (210, 105).
		cursorCoords.translate( here.x, here.y );
		setMapPosition( cursorCoords );
		mapContainer.draw();

	}

	final boolean hasStatistics() {
		return statsEnabled;
	}

	/**
	 * Stores the current position as the fallback for dragTo; ignored while the map is locked.
	 */
	final void rememberLocation() {
		if(mapContainer.getLocked())
			return;
		savedLocation = getLocation();
	}

	final void resetCursor() {
                nameLabel.setForeground(fontColor);
		setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
	}


	final double getMapX() {return mapX;}
	final double getMapY() {return mapY;}

	/**
	 * Panel x is mapX - 50, so mapX 210 places the panel at x 160.
	 */
	final void setMapPosition( double x, double y ) {
		mapX = x;
		mapY = y;
		setLocation( (int)mapX-50, (int)mapY );
	}

	final void setMapPosition( Point cursor ) {
		setMapPosition( cursor.getX(), cursor.getY() );
	}

	final int getStatus() { return status; }
	final String getTargetHost() { return hostAddress; }

	/**
	 * Starts or stops polling on a change to or from 0, updates the icon, then stops the status
	 * timer for 0 and starts or keeps it for any other code.
	 */
	final void setStatus( int status ) {
		if(this.status == 0 && status != 0) {
			startPolling();
		}else if(this.status != 0 && status == 0){
			 stopPollingTable();
		}
		this.status = status;
		iconLabel.setIcon( iconForStatus( this.status ) );
		if(this.status == 0)
			stopTimeout();
		else
			startTimeout();
	}

	// GIF of the node
	private ImageIcon iconForStatus( int status )
        {
            if( status==0)
		return offIcon;

            if( status == 4 )
		return l2GwIcon ;
            else if( status ==5 )
		return l2Icon;
            else if( status == 1 ) 
		return gwIcon;
            else if( status == 2 )
                return relayIcon;
            else if( status == 3 )
                return clientIcon;
            else if( status == 7 )
                return routerIcon;
            else if( status == 6 )
                return bridgeIcon;
            else if( status == 8 )
                return dGwIcon;
            else if( status == 9 )
		return dRelayIcon;
	    else if( status == 10 )
		return dClientIcon;
            else if( status == 11 )
                return mlrdIcon;
            else if( status == 12 )
		return slaveIcon;
            else if( status == 13)
                return masterIcon;
            else if( status == 14 )
		return wdsIcon;
            else if( status == 15 )
		return repeaterIcon;
            else if( status == 16 )
                 return clientBridgeIcon;
            else if( status == 17 )
                 return clientRouterIcon;
            else if( status == 18 )
                 return wdsRouterIcon;
               
		return unknownIcon ;
	}

	/**
	 * Stops both table polls; the tables and listeners stay in place for a later restart.
	 */
	public void stopPollingTable()
         {
            clientSnmpTable.stopPollingTable();
            neighbourSnmpTable.stopPollingTable();
	}


  	public String getLabelName()
         {
		return labelName;
	}

	/**
	 * The label text changes only while labelName is displayed; otherwise the new name is kept for
	 * changeLabelStat.
	 */
	public void setLabelName( String newLabel)
         {
            labelName=newLabel;
            if(IS_AP_DISPLAY_NAME)
             nameLabel.setText(labelName);//new text
		
	}

        /**
         * Switches the label between nodeName and labelName.
         */
        public void changeLabelStat(boolean showLabelName)
         {
           IS_AP_DISPLAY_NAME=showLabelName;
            if(!IS_AP_DISPLAY_NAME)
                    nameLabel.setText(nodeName);
                else
                    nameLabel.setText(labelName);
          }
    
//-----------------------------------------------------------------------------------

public void writingStatistic(int isON_OFF,Vector manageClientLIst)
{
    Calendar cal;
    SimpleDateFormat sdf;
    Vector clientsNames=new Vector();
    Vector neighbourNames=new Vector();
    Vector bridgeForwardID=new Vector();
    BufferedWriter writer=null;

    String Statistic;
    String Sufix;
    String dayInfo;

    // Seen sets are updated before the off case clears the lists, so current rows count as seen
    // even on the last call.
    int j=0;
    //szukamy nowo widzianych klientow podọnczonych do ap
    for(;j<clientRows.size();j++)
    {
        String nameKey=((Vector)clientRows.get(j)).get(1).toString();

        if(!seenNames.contains(nameKey))
            seenNames.add(nameKey);
    }
//-------------------------------------------------------------------------------------
    //szukamy nowo widzianych sąsiadów
    for(j=0;j<neighbours.size();j++)
    {
     String nameKey=neighbours.get(j).toString();
        // Each neighbour must contain a '.', otherwise substring throws.
        String bssID=nameKey.substring(0, nameKey.indexOf("."));

        if(!seenNeighbourIds.contains(bssID))
            seenNeighbourIds.add(bssID);
    }
//--------------------------------------------------------------------------------------------
//szukamy nowo widzianych link połączen bridge//dlawygody formatu statystyki

    for(j=0;j<bridgeLinks.size();j++)
    {
        String formatLinkID=bridgeLinks.get(j).toString();
        // Each link must contain a '-', otherwise substring throws.
        String forwardID=formatLinkID.substring(0, formatLinkID.indexOf("-"));

        if(!seenBridgeIds.contains(forwardID))
            seenBridgeIds.add(forwardID);
    }
//--------------------------------------------------------------------------------------------

    cal = new GregorianCalendar();
    sdf=new SimpleDateFormat("yyyy-MM-dd-HH-mm");

    Statistic=sdf.format(cal.getTime()); 
    // getName returns the component name set from nodeName in buildUi.
    Statistic=getName()+"\t"+Statistic+"\t";
    Sufix=null;
    dayInfo=null;

    StringBuffer tmp=new StringBuffer();

    // When off, the lists are emptied, so the rest of the block holds only zero records for
    // everything seen before.
    if(isON_OFF==-1)
    {
        tmp.append(Statistic+"4\tOFF");
        tmp.append("\n");

        neighbours.clear();//czyscimy wszystkie dane i komunikujemy ze AP jest OFF
        clientRows.clear();
        bridgeLinks.clear();
    }
else
{ tmp.append(Statistic+"4\tON");
  tmp.append("\n");
}
//-------------------------------------------------------------------------------------------------
    tmp.append(Statistic+"3\t"+statInterval);
    tmp.append("\n");

    tmp.append(Statistic+"2\t"+unitType);//jaki to typ noda
    tmp.append("\n");

//-------------------------------------------------------------------------------------------------------
    for(int i=0;i<clientRows.size();i++)
    {
        // Type 1 holds the client name and the value at row index 4.
        Sufix="1\t"+((Vector)clientRows.get(i)).get(1).toString();//tutaj nazwa klienta
        Sufix=Sufix+"\t";

        dayInfo=((Vector)clientRows.get(i)).get(4).toString();//tutaj jego potęga sygnalu

        tmp.append(Statistic+Sufix+dayInfo);

        tmp.append("\n");
        clientsNames.add(((Vector)clientRows.get(i)).get(1).toString());//zapisuje nowe nazwy klientow aktualnie podlaczonych
    }
//-------------------------------------------------------------------------------------------------
    String b;

     for(int i=0;i<neighbours.size();i++)
    {
        Sufix="0\t";//oznaczamy ze to proces neighbour

        b=neighbours.get(i).toString();
        // The part before the first dot is the neighbour id; b keeps the rest.
        dayInfo=b.substring(0, b.indexOf("."));//bssID

        b=b.substring(b.indexOf(".")+1);//juz bez bssid
        
        // neighbours handled as managed clients are skipped
        if(!manageClientLIst.contains(dayInfo))
        {
            tmp.append(Statistic+Sufix+dayInfo+"\t"+b);
            tmp.append("\n");

            neighbourNames.add(dayInfo);
        }
    }

    //linki
    for(int i=0;i<bridgeLinks.size();i++)
    {
        String s=bridgeLinks.get(i).toString();

        // "aa-bb-40" gives a type 5 record "aa bb" and a type 6 record "aa 40"; fewer than three
        // parts makes the array index throw.
        String [] info=s.split("-");//mac1-mac2-level

        tmp.append(Statistic+"5\t"+info[0]+"\t"+info[1]);	//link ID
        tmp.append("\n");

        tmp.append(Statistic+"6\t"+info[0]+"\t"+info[2]);	// signal level



        tmp.append("\n");
        bridgeForwardID.add(info[0]);
    }
    //-----------------------------------------------------------------------------------------
    //jesli urzadzenie sie kiedys pojawilo a teraz nie jest widoczny

    j=0;
        // Every client seen in any earlier call but absent now gets a type 1 record with value 0.
        while(j<seenNames.size())
        {
            if(!clientsNames.contains(seenNames.get(j)))
            {
                tmp.append(Statistic+"1\t"+seenNames.get(j)+"\t"+0);
                tmp.append("\n");
            }
            j++;
        }

        //----------------------------------------------------
            j=0;
            while(j<seenNeighbourIds.size())
            {
                if(!neighbourNames.contains(seenNeighbourIds.get(j)))
                {
                    tmp.append(Statistic+"0\t"+seenNeighbourIds.get(j)+"\t"+0);
                    tmp.append("\n");
                }
                j++;
           }

        //-----------------------------------------------------------------

           j=0;

            // Each missing link gets zero records of both type 5 and type 6.
            while(j<seenBridgeIds.size())
            {
                if(!bridgeForwardID.contains(seenBridgeIds.get(j)))
                {
                    tmp.append(Statistic+"5\t"+seenBridgeIds.get(j)+"\t"+0);
                    tmp.append("\n");

                    tmp.append(Statistic+"6\t"+seenBridgeIds.get(j)+"\t"+0);
                    tmp.append("\n");
                }
            j++;
            }
        //---------------------------------------------------------------
    clientsNames.clear();
    neighbourNames.clear();
    bridgeForwardID.clear();
    //-------------------------------------------------------------------

    Statistic=tmp.toString();//stabuffor zmieniam na string

    L2ApUnit v=this;
    GregorianCalendar gcal = new GregorianCalendar();
    // MMM gives a month name in the default locale, so one file per day per map container.
    SimpleDateFormat ssdf=new SimpleDateFormat("yyyyMMMdd");
    Sufix=ssdf.format(gcal.getTime());

    try
{
	// The ./Statistic directory must exist; otherwise FileWriter throws and the block is dropped.
	String path = "./Statistic/" + Sufix + "_" + v.mapContainer.getMCName() + ".stat";
	// Opened in append mode, so every call adds to the day's file.
	writer = new BufferedWriter( new FileWriter( path, true ) );//jesli plik istnieje to dopisuje
	writer.write( Statistic );
	writer.close();
  }

  catch( IOException e)
{

}

}
//-------------------------------------------------------------------------

}
