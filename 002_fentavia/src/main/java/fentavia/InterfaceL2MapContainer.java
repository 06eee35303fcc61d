/*
 * Describes a layer-2 map view. It takes links, placed nodes and block lists, shows status, draws
 * itself and stores per-unit credentials and display filters.
 */
package fentavia;

import java.awt.Dimension;
import java.util.Vector;

public interface InterfaceL2MapContainer {

    public void setLinkList(Vector l);

    public void addNode(String status, double x, double y, String type, String ip);

    public void setReturn();

    /**
     * BlockListDoneListener passes only the blocked entries here when the dialog has no SNMP map
     * container.
     */
    public void setList(Vector l);

    public void setStatus(String s);
    
    public void setStatusMsg(String msg, int type);

    public String getMCName();

    public void draw();

    public Dimension getMapPreferredSize();
    
    public boolean getLocked();

    public void StopAction();

    public void setTransparency(float alpha);

    public void setPort(int selectedIndex);

    public void printDown(String select);

    public void setAPV2Community(String ip, String community);

    public void setAPV3Passwords(String principal, String a, String p, String pp);

    public void setDisplayName(String oldName, String newName);

    public void setPAFilter(boolean on, boolean off, boolean warning, boolean idle, Vector nodes);
}
