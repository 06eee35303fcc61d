/*
 * Runs as a background thread that maps a mesh topology again and again. Each cycle reads child
 * and parent addresses from an SNMP table polled on the scan address. It then asks every found,
 * unblocked unit for its own topology table, so nodelist and the link rows in buf grow as it goes.
 * The rows are written to a per-map link file. ReadTopology then supplies the links, which are
 * pushed to the map container with the nodes that vanished since the last cycle. A leading "*"
 * marks an address whose link type is HNA, and such addresses are added as gateways.
 */
package fentavia;

import com.adventnet.snmp.beans.SnmpTable;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

public class DownloadTopology extends Thread {

    private String community = VersionClass.DEFAULT_RW_COMMUNITY;
    private String auth = "snmpv3password";
    private String priv = "snmpv3passphrase";
    private String user = "snmpv3rouser";
    private int snmpVersion = 1;
    /**
     * Seconds between cycles, also used for the wait after ten empty retries; each sleep
     * multiplies it by 1000.
     */
    private int time_interval = 10;
    private boolean stop = false;
    /**
     * Rebuilt empty at the start of each cycle and filled by scanApUnit.
     */
    private StringBuffer buf = new StringBuffer(""); //for topology.
    private Vector nodelist = new Vector(); //for topology.
    private SnmpTable tableResultRetriever = new SnmpTable();
    private String ip = "0.0.0.0"; //DUMMY IP
    private InterfaceMapContainer mapContainer;
    private Vector linkList = new Vector();
    private Vector blocklist = new Vector();
    /**
     * Copy of the previous cycle's nodelist; pushResults removes every node seen again, so only
     * the nodes that disappeared are left.
     */
    private Vector oldnodelist = new Vector();
    /**
     * Consecutive cycles whose root scan gave up; reset to 0 when run starts and after any
     * successful scan.
     */
    private int failCount = 0;

    public DownloadTopology(InterfaceMapContainer mapContainer) {
        this.mapContainer = mapContainer;
    }

    /**
     * Stops and releases the previous table, then builds a fresh one for the current address and
     * credentials, so settings changed by the setters apply only through this call. A setup
     * exception is swallowed, and polling still starts with whatever settings were applied.
     */
    public void initTable() {
        tableResultRetriever.stopPollingTable();
        try {
            String tableOid = ".1.3.6.1.4.1.14125.1.2.14.1.";

            tableResultRetriever.releaseResources();

            tableResultRetriever = new SnmpTable();

            tableResultRetriever.setSnmpVersion(snmpVersion);
            tableResultRetriever.setTargetHost(ip);

            tableResultRetriever.setCommunity(community);

            tableResultRetriever.setPrincipal(user);
            tableResultRetriever.setAuthPassword(auth);
            tableResultRetriever.setAuthProtocol(21);
            tableResultRetriever.setPrivPassword(priv);
            tableResultRetriever.setSecurityModel(3);
            tableResultRetriever.loadMibs("./mib/ENGENIUS-MESH-MIB.txt");

            tableResultRetriever.setTableOIDWoStart(tableOid);

            if (snmpVersion == 3) {
                tableResultRetriever.manage_v3_tables();
            }

        } catch (Exception ex) {
        }

        tableResultRetriever.setPollInterval(10);
        tableResultRetriever.startPollingTable();
    }

    @Override
    public void run() {
        failCount = 0;
        initTable();
        // stop is checked again after each cycle, so a pause during a scan skips the sleep;
        // setCompleteScan runs only once the loop ends.
        while (!stop) {
            downloadProgress();
            if (stop) {
                break;
            }
            try {
                sleep(time_interval * 1000);
            } catch (InterruptedException ex) {
            }
        }

        mapContainer.setCompleteScan();
    }

    /**
     * Returns true when the polled table has rows or when a stop arrived while waiting, and false
     * after 20 empty tries. Retry 10 also shows a failure status and waits one full interval
     * before it goes on. Each empty try costs one second plus a recursive call, so the call stack
     * is at most 21 frames deep.
     */
    private boolean scanWithRetry(String ip, int retryCount) {
        if (retryCount == 10) {
            mapContainer.setStatus(" Scan IP Failed!  Retry later.");
            try {
                Thread.sleep(time_interval * 1000);
            } catch (InterruptedException ex) {
            }
            if (!this.getStatus()) {
                return true; //Stopped meanwhile
            }
        } else if (retryCount == 20) {
            return false;
        }

        int nodeCount;
        String hna = "";

        nodeCount = tableResultRetriever.getRowCount();
        for (int i = 0; i < nodeCount; i++) {
            Object childIP, perentIP, linkType;
            if ((childIP = tableResultRetriever.getValueAt(i, 0)) == null) {
                continue; //Cannot add Unit to nodelist
            }
            if ((perentIP = tableResultRetriever.getValueAt(i, 1)) == null) {
                continue; //Cannot add Unit to nodelist
            }
            if ((linkType = tableResultRetriever.getValueAt(i, 2)) == null) {
                continue; //Cannot add Unit to nodelist
            }

            // An HNA link gets a "*" prefix on the child address, which later makes it a gateway
            // node.
            if (linkType.equals("HNA")) {
                hna = "*";
                childIP = hna + childIP;
            }

            addToNodeList(childIP.toString());
            addToNodeList(perentIP.toString());

        }

        // An empty table waits 1 s and retries with a longer status: retry 0 shows "..", retry 3
        // shows "....." (two dots plus one per retry).
        if (nodeCount <= 0) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
            }
            if (!this.getStatus()) {
                return true; //Stopped meanwhile
            }

            String d = "..";
            for (int j = 0; j < retryCount; j++) {
                d = d + ".";
            }
            mapContainer.setStatus(" Retrying " + ip + d);
            retryCount++;
            return scanWithRetry(ip, retryCount);
        }

        return true;
    }

    public void downloadProgress() {
        mapContainer.setAddedCnt(0);
        buf = new StringBuffer("");
        oldnodelist.removeAllElements();
        // The old list must be copied before nodelist is cleared, since pushResults compares the
        // two.
        for (int i = 0; i < nodelist.size(); i++) {
            oldnodelist.add(nodelist.get(i));
        }
        nodelist.removeAllElements();
        mapContainer.setStatus(" Scanning " + ip + "...");

        // On failure the cycle still goes on to scan and push, so the container gets an empty or
        // partial list; after ten failures in a row the container is stopped.
        if (!scanWithRetry(ip, 0)) {
            mapContainer.setStatusMsg("Scan IP timeout!", 1);
            failCount++;
            if (failCount == 10) {
                mapContainer.StopAction();
                mapContainer.setStatusMsg("Force_Stop", -1);
            }
        } else {
            // true also when a stop came meanwhile: the cycle then ends without publishing results
            if (stop) {
                return;
            }
            failCount = 0;
        }

        int i;
        // nodelist.size() is read again on each pass, so addresses that scanApUnit adds during the
        // loop are scanned later in the same cycle.
        for (i = 0; i < nodelist.size(); i++) {
            if (!stop) {
                if (!blocklist.contains(nodelist.get(i)) && !blocklist.contains("*" + nodelist.get(i))
                        && !(nodelist.get(i).toString().startsWith("*") && blocklist.contains(nodelist.get(i).toString().substring(1)))) {
                    mapContainer.setStatus(" Scanning " + nodelist.get(i) + "...");

                    int result = scanApUnit(nodelist.get(i).toString());
                    if (result == -1) {
                        mapContainer.setStatusMsg("Scan " + nodelist.get(i) + " timeout!", 1);
                    }
                }
            } else {
                return;
            }
        }

        try {
            ObjectOutputStream oos = null;
            // The link rows go out as one serialized String headed by a newline, in a file named
            // after the map; any write error is ignored and the push still happens.
            FileOutputStream fout = new FileOutputStream("./Data/" + mapContainer.getMCName() + "link.txt");

            oos = new ObjectOutputStream(fout);
            oos.writeObject("\n" + buf.toString());
            oos.flush();

            oos.close();
            fout.close();

        } catch (Exception e) {
        }
        pushResults();
        mapContainer.setStatus(" Done.. Sleeping...");
    }

    public void setBlockList(Vector blocklist) {
        this.blocklist = blocklist;
    }

    /**
     * Adds every node except the default route to the container, with type 3 for starred gateways
     * and 1 for relays. Each node is struck once from oldnodelist, with or without the "*", so the
     * remaining entries are the nodes that vanished. An exception is printed, and the container
     * still gets the lists and setReturn.
     */
    private void pushResults() {
        try {
            ReadTopology rt = null;
            rt = new ReadTopology(blocklist, mapContainer.getMCName());
            linkList = rt.getList();
            int i;
            for (i = 0; i < nodelist.size(); i++) {
                String ip = nodelist.get(i).toString();
                if (ip.equals("0.0.0.0/0.0.0.0")) {
                    continue;
                }
                if (ip.startsWith("*")) {
                    mapContainer.addNode("Gateway - On", ip.substring(1), community, user, auth, priv, snmpVersion, 3, "Undefined");
                } else {
                    mapContainer.addNode("Relay - On", ip, community, user, auth, priv, snmpVersion, 1, "Undefined");

                }
                for (int j = 0; j < oldnodelist.size(); j++) {
                    if (ip.equals("null") || ip.equals(oldnodelist.get(j))) {
                        oldnodelist.remove(j);
                        break;
                    } else if (("*" + ip).equals(oldnodelist.get(j))) {
                        oldnodelist.remove(j);
                        break;
                    } else if (ip.equals("*" + oldnodelist.get(j))) {
                        oldnodelist.remove(j);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mapContainer.setLinkList(linkList);
        mapContainer.setNodelist(nodelist);
        mapContainer.setOldNodelist(oldnodelist);
        mapContainer.setReturn();
    }

    /**
     * Returns -1 when the container has no unit for the address, with any "*" removed, or else the
     * number of rows in that unit's topology table. Rows with no dist value add nothing.
     */
    private int scanApUnit(String ip) {

        if (ip.startsWith("*")) {
            ip = ip.substring(1);
        }

        ApUnit unitClass = mapContainer.getApUnit(ip);
        if (unitClass == null) {
            return -1;
        }

        Vector v = unitClass.getTopologyTable();
        int counter = v.size();

        for (int i = 0; i < counter; i++) {
            // Columns 0 to 3 of each row are taken as ip, port, dist and link state.
            Object eip = ((Vector) v.get(i)).get(0);
            Object eport = ((Vector) v.get(i)).get(1);
            Object edist = ((Vector) v.get(i)).get(2);
            Object emac = ((Vector) v.get(i)).get(3);

            if (edist == null) {
                continue;
            }
            String hna = "";
            if ((edist.equals("HNA"))) {
                hna = "*";
                eip = hna + eip;
            }
            // Both the ip and the port column are added as nodes, so new addresses join the scan
            // of this cycle.
            addToNodeList(eip.toString());
            addToNodeList(eport.toString());
            // Each row is logged as "ip | port | dist | link state" for the link file.
            buf.append(eip + " | " + eport + " | " + edist + " | " + emac + "\n");
        }

        return counter;
    }

    private void addToNodeList(String nip) {
        int nodeCount;
        nodeCount = nodelist.size();
        for (int i = 0; i < nodeCount; i++) {
            if (nip.equals("null") || nip.equals(nodelist.get(i)) || ("*" + nip).equals(nodelist.get(i)) || nip.equals("0.0.0.0/0.0.0.0")) {
                return;
            } else if (nip.equals("*" + nodelist.get(i))) {
                nodelist.removeElementAt(i);
                nodelist.add(i, nip);
                return;
            }
        }
        nodelist.add(nip);
    }

    public void setScanIP(String str) {
        this.ip = str;
    }

    public void setInterval(int t) {
        time_interval = t;
    }

    /**
     * Switches to SNMP v1 and sets the v3 fields to "-"; initTable must run again for the polled
     * table to use it.
     */
    public void setCommunity(String str) {
        community = str;
        user = "-";
        auth = "-";
        priv = "-";
        snmpVersion = 1;
    }

    /**
     * Switches to SNMP v3 with the given user, auth and priv values and sets community to "-".
     */
    public void setPasswords(String p1, String p2, String p3) {
        community = "-";
        user = p1;
        auth = p2;
        priv = p3;
        snmpVersion = 3;
    }

    /**
     * Also stops table polling at once, so no new rows arrive while the current cycle winds down.
     */
    public void setPause(boolean StopTopology) {
        stop = StopTopology;
        tableResultRetriever.stopPollingTable();
    }

    public boolean getStatus() {
        return !stop;
    }
}
