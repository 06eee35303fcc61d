/*
 * Describes the main window that hosts map frames. It covers status tabs and messages, adding and
 * removing internal frames, loading unit details and switching views. It also looks up nodes, maps
 * and units by address, MAC or name, and handles map names and trap settings.
 */
package fentavia;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;

/**
 *
 * THE INTERFACE SHOULD BE IMPLEMENTED BY CLASSES WHICH OPERATE ON A MDI PANE
 * CONTAINER.
 */
public interface InterfaceMain {

    public void resetStatusTab(String name);

    public void activated(String name);

    public void setTableIcon(Icon tableI);

    public void setStatusMsg(String y, String name, int i);

    public JFrame getthis();

    public Dimension getSize();

    public Point getLocation();

    public void removeMe(JInternalFrame statFrame);

    /**
     * Takes SNMP v1 and v3 credentials for one address together with the version number and a list
     * of addresses.
     */
    public void downloadDetails(String ip, String community, String auth, String priv, String user, int snmpVersion, Vector addressList);

    public void loadL2Details(String[] string);

    public void showL2Properties(Vector v);

    public void addClientInfo(String type, Vector info);

    public void switchview(int mode);

    public void setloadstatus(int mode);

    public Object[] getNodeList();

    public Object[] getNodeList(String name);
    
    /**
     * MapNameChangeListener calls this with the old and new names after a map has been renamed.
     */
    public void updateCascadesName(String oldName, String newName);

    public Vector getMapList();
    
    public ApUnit getApUnit(String ip);

    public L2ApUnit getL2ApUnit(String l2Mac);

    public String[] getTrapSetting();

    public void reportSuccess(boolean success);

    public boolean isTitleExist(String title);

    public void addMap(String name);

    public void addL2Map(String name);

    public void setLiveStatIp(String ip, String community, String auth, String priv, String user);
}
