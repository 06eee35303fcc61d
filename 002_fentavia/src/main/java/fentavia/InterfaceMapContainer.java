/*
 * Describes an SNMP map view as DownloadTopology drives it. Each cycle sets status text, adds
 * nodes and then hands over the links, the new node list and the vanished nodes, followed by
 * setReturn. It also keeps credentials per unit, gives out ApUnits by address and controls drawing
 * and filters.
 */
package fentavia;

import java.awt.Dimension;
import java.util.Vector;

public interface InterfaceMapContainer {

    public MapContainer getOwnParent();

    public void setNodelist(Vector n);

    public void setOldNodelist(Vector n);

    public void setAddedCnt(int i);

    public void setLinkList(Vector ll);

    /**
     * DownloadTopology passes a state label, the address, community, user, auth, priv, the SNMP
     * version, type 3 for a gateway or 1 for a relay, and "Undefined".
     */
    public void addNode(Object state, Object ip, Object co, Object us, Object au, Object pr, int sn, int type, Object date);

    public void setReturn();

    public void setCompleteScan();

    /**
     * BlockListDoneListener passes the available nodes first and the blocked nodes second.
     */
    public void setList(Vector y, Vector m);

    public void setInitCommunity(String c);

    public void setInitPasswords(String a, String b, String c);

    public void setIP(String a);

    public void setDisplayName(String oldName, String newName);

    public void setStatus(String s);
    
    /**
     * DownloadTopology sends type 1 with timeout messages and -1 with "Force_Stop".
     */
    public void setStatusMsg(String msg, int type);

    public ApUnit getApUnit(String ip);

    public String getMCName();

    public void setAPV2Community(String ip, String community);

    public void setAPV3Passwords(String a, String b, String c, String d);

    public void draw();

    public Dimension getMapPreferredSize();

    public boolean getLocked();

    public void StopAction();

    public void setTransparency(float f);

    public void setPAFilter(boolean onlineOnly, boolean includingOffline, boolean withWarning, boolean includingUnmanaged, Vector nodeList);
}
